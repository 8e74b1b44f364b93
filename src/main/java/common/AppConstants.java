/*
 * Holds a mode constant of 0 and creates one Handler when the class first loads.
 */
package common;

import android.os.Handler;

public abstract class AppConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new Handler();
    }
}
