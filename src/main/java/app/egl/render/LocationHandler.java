/*
 * Fills a LocationWatermark's province, city, district and street from a location result whose
 * code read into errorCode is 0, first printing the value read into community. Any other code
 * prints that code and the text from c() to standard error and leaves the owner unchanged.
 */
package app.egl.render;

import com.amap.api.location.AMapLocation;

public final class LocationHandler {
    public final LocationWatermark owner;

    public LocationHandler(LocationWatermark owner){
        this.owner = owner;
    }
    public final void handleLocation(AMapLocation amapLocation) {
        // A null result is ignored with no output.
        if (amapLocation != null) {
            int errorCode =  amapLocation.m;
            if (errorCode == 0) {
                String community = amapLocation.E;
                System.out.println("小区名字: " + community);
                owner.province = amapLocation.b; // 省
                owner.city = amapLocation.c; // 市
                owner.district = amapLocation.j; // 区
                owner.street = amapLocation.B; // 街道
            } else {
                // 处理定位失败的情况
                String errorDetail = amapLocation.c();
                System.err.println("定位失败，错误码: " + errorCode + ", 错误信息: " + errorDetail);
            }
        }
    }
}
