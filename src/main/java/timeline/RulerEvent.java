package timeline;

import util.TimeUtils;

/**
 * One recorded segment on the day ruler: its span and the file that plays it.
 */
public final class RulerEvent {
    public final long startMillis;
    public final long endMillis;
    public final String source;

    public RulerEvent(long startMillis, long endMillis, String source) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.source = source;
    }

    /** Seconds from the start of its own day to the segment start. */
    public float startSecondOfDay() {
        // Example: a start at 08:30:15.500 local time gives 30615.5; uses the device's current
        // time zone.
        return (startMillis - TimeUtils.dayStartMillis(startMillis)) / 1000f;
    }
}
