/*
 * Builds, once when the class loads, a lookup from each constant's ordinal to a small case number
 * that a switch can branch on.
 */
package app.report;

import com.amap.api.col.s.cf;

/** Maps each privacy verdict's ordinal to the case number of its message (0: no message). */
public final class SwitchMapHolder {
    /**
     * Sized by values().length so every constant has a slot; constants not assigned below keep 0.
     */
    public static final int[] messageCaseByOrdinal = new int[cf.c.values().length];

    static {
        messageCaseByOrdinal[cf.c.ShowUnknowCode.ordinal()] = 1;
        messageCaseByOrdinal[cf.c.ShowNoShowCode.ordinal()] = 2;
        messageCaseByOrdinal[cf.c.InfoUnknowCode.ordinal()] = 3;
        messageCaseByOrdinal[cf.c.InfoNotContainCode.ordinal()] = 4;
        messageCaseByOrdinal[cf.c.AgreeUnknowCode.ordinal()] = 5;
        messageCaseByOrdinal[cf.c.AgreeNotAgreeCode.ordinal()] = 6;
        messageCaseByOrdinal[cf.c.InvaildUserKeyCode.ordinal()] = 7;
        messageCaseByOrdinal[cf.c.IllegalArgument.ordinal()] = 8;
        // Nine constants get the cases 1 through 9, in listing order.
        messageCaseByOrdinal[cf.c.SuccessCode.ordinal()] = 9;
    }
}
