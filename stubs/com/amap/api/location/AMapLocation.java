// Stand-in for the AMap location SDK's AMapLocation: a Location with address and result fields, under the letters the app's files use.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    /** b province, c city, j district, B street, E AOI name, d city code, h ad code, m error code, n error info, p location type, v extras. */
    public String a = "", b = "", c = "", d = "", e = "", f = "", g = "", h = "", i = "", j = "", k = "", n = "",
            o = "", y = "", B = "", D = "", E = "", G = "";
    public int m = 0, p = 0, x = 0, z = 0, H = 0, I = 0;
    public boolean l = true, A = false, C = false;
    public double q_2 = 0.0d, r = 0.0d;
    public Bundle v;

    public AMapLocation(Location location) {
        super(location);
        this.v = location.getExtras();
    }

    /** The error information. */
    public final String c() {
        return this.n;
    }

    @Override
    public void setExtras(Bundle extras) {
        super.setExtras(extras);
        this.v = extras;
    }
}
