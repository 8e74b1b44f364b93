/*
 * Passive holder with no methods or checks: each field is public and assigned by the code that
 * runs a session, so any ordering between codecs, muxer and render thread is kept there.
 */
package app.render;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.view.Surface;

import app.egl.render.EglRendererCallback;

import codec.CodecThread;
import codec.EglRenderThread;

/*
 * Holds the state of one encoding session: encoders, muxer, track indexes and buffer info.
 * */
public final class EncoderSession {

    public String path;

    public CodecThread audioThread;
    public CodecThread videoThread;

    public MediaCodec videoCodec;
    public MediaCodec audioCodec;

    public MediaMuxer muxer;

    public EglRenderThread renderThread;

    /**
     * Stays 0 until assigned, the same value as a real first track index.
     */
    public int videoTrackIndex;

    public int audioTrackIndex;

    public Surface inputSurface;


    public EglRendererCallback renderer;

    public long presentationTimeUs;
    public int frameIndex = 0;

    public MediaCodec.BufferInfo videoBufferInfo;
    public int outputIndex;
    public MediaCodec.BufferInfo audioBufferInfo;
    public int encoderStatus;

    public int sampleRate, channelCount, bitsPerSample, width, height;
}
