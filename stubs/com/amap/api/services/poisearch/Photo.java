// Stand-in for the AMap SDK's Photo (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class Photo {
    public String a;
    public String b;
    public Photo() {
    }
}
