package recorder;

import java.io.IOException;

/**
 * Recording events raised by the codec threads and stopRecording: 1 = muxer started, 2 = segment
 * finished at path.
 */
public interface RecordEventListener {
    void onRecordEvent(int event, String path) throws IOException;
}
