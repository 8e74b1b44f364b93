package app.location;

import com.loc.u;

/**
 * Maps u.c ordinals to switch case numbers. Ordinals 1-8 map to themselves and ordinal 0 maps to
 * 9. Unset slots stay 0, which matches no case.
 */
public abstract class CategoryIndexMap {
    // switch lookup table for the u.c constants
    public static final int[] caseByOrdinal = new int[u.c.values().length];

    static {
        try {
            caseByOrdinal[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[0] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
