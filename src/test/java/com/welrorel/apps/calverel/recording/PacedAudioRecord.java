package com.welrorel.apps.calverel.recording;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Microphone for the recording tests: frame-aligned minimum buffer sizes (as devices report) and
 * reads of silence paced like 44.1 kHz stereo 16-bit audio.
 */
@Implements(AudioRecord.class)
public class PacedAudioRecord {
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        // For 44100 Hz stereo: 44100 / 10 * 2 * 2 = 17640 bytes, or 100 ms. Dividing first keeps
        // the size a whole number of 4-byte frames.
        return sampleRate / 10 * channelCount * 2;
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        return AudioRecord.SUCCESS;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offset, int size, boolean blocking) {
        try {
            // 44100 * 2 * 2 = 176400 bytes a second, about 176 bytes per ms, so 17640 bytes sleeps
            // 100 ms. The floor of 1 ms keeps tiny reads from spinning.
            Thread.sleep(Math.max(1, size / 176));
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller's thread can still see it.
            Thread.currentThread().interrupt();
        }
        // Always reports a full read and never writes into the buffer.
        return size;
    }
}
