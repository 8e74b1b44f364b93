// Stand-in for the AMap SDK's Lqii (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class Lqii {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<Lqii> CREATOR = new app.parcel.TypedParcelCreator(11);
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
    public Lqii() {
    }
}
