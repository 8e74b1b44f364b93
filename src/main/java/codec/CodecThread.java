/*
 * Drains one MediaCodec encoder's output into a MediaMuxer shared with a second thread: kind 0
 * writes the audio track and any other kind writes the video track. Both threads share the track
 * indices and the started flag through AppConfig. The muxer can start only after each thread has
 * added its track, so whichever adds last starts it and sends event 1 to the callback. codec,
 * bufferInfo and muxer must be set before start(); setting stopped or clearing codec from another
 * thread ends the loop. Each thread keeps its own first timestamp and writes its samples relative
 * to it.
 */
package codec;

import recorder.RecordEventListener;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

import config.AppConfig;

public final class CodecThread extends Thread {

    /**
     * 0 selects the audio loop; every other value runs the video loop.
     */
    public final int kind;

    public CodecThread(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                super.run();
                MediaCodec audioCodec = codec;
                audioCodec.start();
                while (true) {
                    // Checked on every pass, so setting stopped or clearing codec ends the
                    // loop; the timeout is zero, so this loop busy-polls. The codec is read once
                    // a pass, as another thread may clear the field meanwhile.
                    audioCodec = codec;
                    if (stopped || audioCodec == null) {
                        return;
                    }
                    try {
                        // Either the index of a ready output buffer or a negative INFO_ code;
                        // negative codes other than a format change, such as try-again-later,
                        // match neither branch, and the loop polls again.
                        int dequeueOutputBuffer = audioCodec.dequeueOutputBuffer(bufferInfo, 0);
                        // The output format is known now, the point at which the track can be
                        // added.
                        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The muxer may start only after both tracks exist, so whichever
                            // thread adds its track last starts it; the muxer's lock keeps the
                            // two threads from doing this at once.
                            synchronized (muxer) {
                                AppConfig.audioTrackIndex = muxer.addTrack(audioCodec.getOutputFormat());
                                // -1 means the video thread has not added its track yet, so
                                // starting is left to it; both indices must hold -1 before a
                                // recording begins.
                                if (AppConfig.videoTrackIndex != -1) {
                                    muxer.start();
                                    AppConfig.muxerStarted = true;

                                    try {
                                        // Event 1 with an empty message reports that the muxer is
                                        // running; an IOException from the listener is rethrown
                                        // unchecked, and the catch below does not catch it, so it
                                        // ends this thread.
                                        callback.onRecordEvent(1, "");
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else if (dequeueOutputBuffer >= 0) {
                            // The position and limit narrow the buffer to the bytes of this one
                            // sample.
                            ByteBuffer byteBuffer = audioCodec.getOutputBuffers()[dequeueOutputBuffer];
                            byteBuffer.position(bufferInfo.offset);
                            byteBuffer.limit(bufferInfo.offset + bufferInfo.size);
                            // For example, a first buffer at 5,000,000 µs is written as 0, and a
                            // later one at 5,033,000 µs is written as 33,000.
                            if (presentationTimeUs == 0) {
                                presentationTimeUs = bufferInfo.presentationTimeUs;
                            }
                            bufferInfo.presentationTimeUs -= presentationTimeUs;
                            // Samples produced before the muxer starts are dropped, but their
                            // buffers are still released below, so the codec keeps getting output
                            // buffers back.
                            if (AppConfig.muxerStarted) {
                                muxer.writeSampleData(AppConfig.audioTrackIndex, byteBuffer, bufferInfo);
                            }
                            // The field is read again, so a codec cleared during this pass is not
                            // touched.
                            MediaCodec mediaCodec = codec;
                            if (mediaCodec != null) {
                                mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                            }
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException, such as one from a codec stopped by another
                        // thread, ends the loop and the thread.
                        Log.e("AudioCodecThread2.class", "MediaCodec error: " + e.getMessage());
                        return;
                    }
                }
            // Mirrors the audio branch, using videoTrackIndex and starting the muxer once the
            // audio track exists.
            default:
                super.run();
                MediaCodec videoCodec = codec;
                videoCodec.start();
                while (true) {
                    videoCodec = codec;
                    if (stopped || videoCodec == null) {
                        return;
                    }
                    try {
                        int dequeueOutputBuffer = videoCodec.dequeueOutputBuffer(bufferInfo, 0);
                        if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            synchronized (muxer) {
                                AppConfig.videoTrackIndex = muxer.addTrack(videoCodec.getOutputFormat());
                                if (AppConfig.audioTrackIndex != -1) {
                                    muxer.start();
                                    AppConfig.muxerStarted = true;

                                    try {
                                        callback.onRecordEvent(1, "");
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else if (dequeueOutputBuffer >= 0) {
                            ByteBuffer byteBuffer = videoCodec.getOutputBuffers()[dequeueOutputBuffer];
                            byteBuffer.position(bufferInfo.offset);
                            byteBuffer.limit(bufferInfo.offset + bufferInfo.size);
                            if (presentationTimeUs == 0) {
                                presentationTimeUs = bufferInfo.presentationTimeUs;
                            }
                            bufferInfo.presentationTimeUs -= presentationTimeUs;
                            if (AppConfig.muxerStarted) {
                                muxer.writeSampleData(AppConfig.videoTrackIndex, byteBuffer, bufferInfo);
                            }
                            MediaCodec mediaCodec = codec;
                            if (mediaCodec != null) {
                                mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                            }
                        }
                    } catch (IllegalStateException e) {
                        Log.e("VideoCodecThread2.class", "MediaCodec error: " + e.getMessage());
                        return;
                    }
                }
        }
    }

    // 是否已经停止编码的标志
    public volatile boolean stopped;

    // 配置和操作音视频解码信息
    public MediaCodec codec;
    /**
     * Filled by each dequeue and reused on every pass; its timestamp is rewritten in place before
     * the sample is written.
     */
    public MediaCodec.BufferInfo bufferInfo;

    // 音视频混合器
    public MediaMuxer muxer;

    public boolean ready;

    /**
     * Receives event 1 when the shared muxer starts.
     */
    public RecordEventListener callback;

    // Output file of the segment, reported with event 2.
    public String path;

    // Set once the shared muxer has been stopped, so it is not stopped twice.
    public boolean muxerStopped;

    // 首帧时间戳，用于换算相对时间戳
    public long presentationTimeUs;

}
