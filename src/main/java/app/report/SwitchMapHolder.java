package app.report;

import com.amap.api.col.s.cf;

/** Maps each privacy verdict's ordinal to the case number of its message (0: no message). */
public final class SwitchMapHolder {
    public static final int[] cfCSwitchMap = new int[cf.c.values().length];

    static {
        cfCSwitchMap[cf.c.ShowUnknowCode.ordinal()] = 1;
        cfCSwitchMap[cf.c.ShowNoShowCode.ordinal()] = 2;
        cfCSwitchMap[cf.c.InfoUnknowCode.ordinal()] = 3;
        cfCSwitchMap[cf.c.InfoNotContainCode.ordinal()] = 4;
        cfCSwitchMap[cf.c.AgreeUnknowCode.ordinal()] = 5;
        cfCSwitchMap[cf.c.AgreeNotAgreeCode.ordinal()] = 6;
        cfCSwitchMap[cf.c.InvaildUserKeyCode.ordinal()] = 7;
        cfCSwitchMap[cf.c.IllegalArgument.ordinal()] = 8;
        cfCSwitchMap[cf.c.SuccessCode.ordinal()] = 9;
    }
}
