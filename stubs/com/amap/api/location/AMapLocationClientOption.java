// Stand-in for the AMap location SDK's AMapLocationClientOption, under the letters the app's files use.
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public enum GeoLanguage { DEFAULT, ZH, EN }

    /** Bits of the purposes already reported (1 sign-in, 2 transport, 4 sport). */
    public static int E = 0;
    public static AMapLocationProtocol F = AMapLocationProtocol.HTTP;
    public static boolean G = true;

    /** a interval ms, c once-location, e need-address, h mode, s cache call-back, t its delay, B purpose, C/D purpose to report. */
    public long a = 2000, b = 30000, p = 30000, q = 30000, t = 1500, u = 21600000;
    public boolean c = false, d = true, e = false, f = true, g = true, i = false, j = false, k = true, l = true,
            m = false, n = false, o = true, s = false, v = false, w = true, x = true, y = true, z = true, C = false;
    public AMapLocationMode h = AMapLocationMode.Hight_Accuracy;
    public GeoLanguage r = GeoLanguage.DEFAULT;
    public float A = 0.0f;
    public AMapLocationPurpose B = null;
    public String D = null;

    public AMapLocationClientOption() {
    }

    public AMapLocationClientOption(int unused) {
    }

    @Override
    public AMapLocationClientOption clone() {
        try {
            return (AMapLocationClientOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
