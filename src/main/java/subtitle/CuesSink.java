package subtitle;

import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Receives the cues of a subtitle track as they are decoded.
 */
public interface CuesSink {
    void onCues(CuesWithTiming cues);
}
