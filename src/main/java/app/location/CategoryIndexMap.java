package app.location;

import com.loc.u;

/**
 * Maps u.c ordinals to switch case numbers. Ordinals 1-8 map to themselves and ordinal 0 maps to
 * 9. Unset slots stay 0, which matches no case.
 */
public abstract class CategoryIndexMap {
    // switch lookup table for the u.c constants
    public static final int[] $SwitchMap$com$loc$u$c = new int[u.c.values().length];

    static {
        try {
            $SwitchMap$com$loc$u$c[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$loc$u$c[0] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
