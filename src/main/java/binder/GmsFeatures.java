/*
 * Holds one shared default Feature, also the sole entry of a one-element array.
 */
package binder;

import com.google.android.gms.common.Feature;

public abstract class GmsFeatures {

    public static final Feature defaultFeature;
    public static final Feature[] allFeatures;

    static {
        defaultFeature = new Feature();
        allFeatures = new Feature[]{defaultFeature};
    }
}
