package audio;

import android.content.Context;
import android.media.AudioRecord;

/**
 * Microphone capture for the recording: startRecording opens audioRecord and a reader thread
 * (MediaTask kind 17) that feeds the AAC encoder once listener is set.
 */
public class AudioCapture {
    public int bufferSize;
    public boolean isRecording;
    public volatile boolean isStopped;
    public boolean debug;
    public Context context;
    public AudioRecord audioRecord;
    public Thread thread;
    // ForwardingCallback(0, activity): its target is the MainActivity whose encoder gets the PCM
    public Object listener;

    public void stop() {
        // Set first, and volatile, so the reader thread can see it and leave before the join
        // below.
        isStopped = true;
        if (thread != null) {
            try {
                // Waits for the reader thread before audioRecord is stopped and released.
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the teardown goes on regardless.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        isRecording = false;
    }
}
