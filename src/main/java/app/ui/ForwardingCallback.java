package app.ui;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Holds a target for a callback: kind 0 is AudioCapture's listener holding the MainActivity whose
 * encoder gets the audio; as a Consumer it forwards cues to a CuesSink target.
 */
public final class ForwardingCallback implements Consumer {
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        ((subtitle.CuesSink) this.target).onCues((CuesWithTiming) object);
    }
}
