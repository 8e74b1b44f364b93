// Stand-in for the AMap SDK's ListData (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class ListData {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ListData> CREATOR = new app.parcel.TypedParcelCreator(10);
    public java.util.List<com.amap.api.services.auto.ListData.Content> a;
    public ListData() {
    }

    public static class Content {
        public static final android.os.Parcelable.Creator<Content> CREATOR = new android.os.Parcelable.Creator<Content>() {
            @Override
            public Content createFromParcel(android.os.Parcel in) {
                return new Content(in);
            }
    
            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
        public Content(android.os.Parcel in) {
        }
    }
}
