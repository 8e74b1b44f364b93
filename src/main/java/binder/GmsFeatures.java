package binder;

import com.google.android.gms.common.Feature;

/**
 * Holds a single default Feature, which is also the only entry in allFeatures.
 */
public abstract class GmsFeatures {

    public static final Feature defaultFeature;
    public static final Feature[] allFeatures;

    static {
        Feature feature = new Feature();
        defaultFeature = feature;
        Feature feature2 = defaultFeature;
        allFeatures = new Feature[]{feature2};
    }
}
