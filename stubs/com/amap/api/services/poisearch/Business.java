// Stand-in for the AMap SDK's Business (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class Business {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<Business> CREATOR = new parcel.creators.SwitchParcelCreator(15);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public Business() {
    }
}
