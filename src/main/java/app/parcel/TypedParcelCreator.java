/*
 * Rebuilds typed objects from an Android Parcel, with one creator class serving 29 different
 * result types picked by an integer kind. Each instance keeps its kind for life, and
 * createFromParcel and newArray switch on that same value, so a kind must map to the same type in
 * both methods. Most branches read values one after another in a fixed order, which must match the
 * order used when the parcel was written. The branches for the module-install, feature-request,
 * diagnostics and converter types instead walk a block of id-tagged fields up to an end offset, so
 * those fields may arrive in any order.
 */
package app.parcel;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.fence.DistrictItem;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.PoiItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.services.auto.AutoTChargeStationResult;
import com.amap.api.services.auto.AutoTSearch;
import com.amap.api.services.auto.Classify;
import com.amap.api.services.auto.ListData;
import com.amap.api.services.auto.Lqii;
import com.amap.api.services.auto.Meta;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.bumptech.glide.e_2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

/**
 * A single Parcelable.Creator shared by many types; which type it builds is chosen only by the
 * kind passed to the constructor.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; values 0 to 28 each have their own
     * case, and any other value, negative ones included, falls to the StringToIntConverter
     * default.
     */
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads from the parcel's current position and leaves it just past the object, so a caller
     * reading several objects from one parcel depends on every branch consuming exactly what its
     * writer wrote.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // The case labels here must stay in step with those in newArray so that array and element
        // types agree.
        switch (this.kind) {
            case 0:
                // Each field is first given a default and then overwritten by the reads below, so
                // here every default is replaced.
                DistrictItem districtItem = new DistrictItem();
                districtItem.a = "";
                districtItem.b = null;
                districtItem.c = null;
                districtItem.d = null;
                districtItem.a = in.readString();
                districtItem.b = in.readString();
                districtItem.c = in.readString();
                // Reads a typed list of DPoint through DPoint.CREATOR, which in this class is kind
                // 5.
                districtItem.d = in.createTypedArrayList(DPoint.CREATOR);
                return districtItem;
            case 1:
                // Every default in this block is overwritten by a later read; field h gets no
                // default here and is only assigned if the ring count read below is nonzero.
                GeoFence geoFence = new GeoFence();
                geoFence.d = null;
                geoFence.e = 0;
                geoFence.f = null;
                geoFence.g = null;
                geoFence.i = 0.0f;
                geoFence.j = -1;
                geoFence.k = 1;
                geoFence.l = 0.0f;
                geoFence.m = 0.0f;
                geoFence.n = null;
                geoFence.o = 0;
                geoFence.p = -1;
                geoFence.q = true;
                geoFence.r = null;
                geoFence.a = in.readString();
                geoFence.b = in.readString();
                geoFence.c = in.readString();
                // readParcelable uses the given class loader to resolve the class name stored in
                // the parcel, and can give null when the writer stored null.
                geoFence.d = (PendingIntent) in.readParcelable(PendingIntent.class.getClassLoader());
                geoFence.e = in.readInt();
                geoFence.f = (PoiItem) in.readParcelable(PoiItem.class.getClassLoader());
                geoFence.g = in.createTypedArrayList(DistrictItem.CREATOR);
                geoFence.i = in.readFloat();
                geoFence.j = in.readLong();
                geoFence.k = in.readInt();
                geoFence.l = in.readFloat();
                geoFence.m = in.readFloat();
                geoFence.n = (DPoint) in.readParcelable(DPoint.class.getClassLoader());
                geoFence.o = in.readInt();
                geoFence.p = in.readLong();
                // The rings are stored as a count followed by that many DPoint lists, so a count
                // of 2 reads two lists into h; a count of 0 leaves h as the constructor set it
                // rather than making an empty list.
                int ringCount = in.readInt();
                if (ringCount != 0) {
                    geoFence.h = new ArrayList<>();
                    int ringIndex = 0;
                    while (ringIndex < ringCount) {
                        geoFence.h.add(in.createTypedArrayList(DPoint.CREATOR));
                        ringIndex++;
                    }
                }
                // This flag is stored as a single byte, not an int, so the writer must use a
                // matching byte write or every later read is shifted.
                geoFence.q = in.readByte() != 0;
                geoFence.r = (AMapLocation) in.readParcelable(AMapLocation.class.getClassLoader());
                return geoFence;
            case 2:
                // This is the fence PoiItem imported above, not the services PoiItem built by
                // kinds 26 and 27; all eleven defaults are replaced by the reads that follow.
                PoiItem poiItem = new PoiItem();
                poiItem.a = "";
                poiItem.b = "";
                poiItem.c = "";
                poiItem.d = "";
                poiItem.e = "";
                poiItem.f = 0.0d;
                poiItem.g = 0.0d;
                poiItem.h = "";
                poiItem.i = "";
                poiItem.j = "";
                poiItem.k = "";
                poiItem.a = in.readString();
                poiItem.b = in.readString();
                poiItem.c = in.readString();
                poiItem.d = in.readString();
                poiItem.e = in.readString();
                poiItem.f = in.readDouble();
                poiItem.g = in.readDouble();
                poiItem.h = in.readString();
                poiItem.i = in.readString();
                poiItem.j = in.readString();
                poiItem.k = in.readString();
                return poiItem;
            case 3:
                // The base Location fields come first in the stream, read by the platform creator,
                // and the extra fields follow in the order below, so this call must stay ahead of
                // them.
                Location location = Location.CREATOR.createFromParcel(in);
                AMapLocation aMapLocation = new AMapLocation(location);
                aMapLocation.e = in.readString();
                aMapLocation.f = in.readString();
                aMapLocation.y = in.readString();
                aMapLocation.D = in.readString();
                aMapLocation.b = in.readString();
                aMapLocation.d = in.readString();
                aMapLocation.h = in.readString();
                aMapLocation.c = in.readString();
                aMapLocation.m = in.readInt();
                aMapLocation.n = in.readString();
                aMapLocation.E = in.readString();
                // Unlike the byte-sized flags in kinds 1 and 4, the booleans in this branch are
                // stored as full ints and count as true when nonzero.
                aMapLocation.C = in.readInt() != 0;
                aMapLocation.l = in.readInt() != 0;
                aMapLocation.q_2 = in.readDouble();
                aMapLocation.o = in.readString();
                aMapLocation.p = in.readInt();
                aMapLocation.r = in.readDouble();
                aMapLocation.A = in.readInt() != 0;
                aMapLocation.k = in.readString();
                aMapLocation.g = in.readString();
                aMapLocation.a = in.readString();
                aMapLocation.i = in.readString();
                aMapLocation.x = in.readInt();
                aMapLocation.z = in.readInt();
                aMapLocation.j = in.readString();
                aMapLocation.B = in.readString();
                aMapLocation.G = in.readString();
                aMapLocation.H = in.readInt();
                aMapLocation.I = in.readInt();
                return aMapLocation;
            case 4:
                // Only some of these defaults survive: s, t, u, z, C and D are never read back, so
                // a rebuilt option always has s false, t 1500, u 21600000, z true, C false and D
                // null whatever the writer held.
                AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption(0);
                aMapLocationClientOption.a = 2000;
                aMapLocationClientOption.b = 30000;
                aMapLocationClientOption.c = false;
                aMapLocationClientOption.d = true;
                aMapLocationClientOption.e = false;
                aMapLocationClientOption.f = true;
                aMapLocationClientOption.g = true;
                aMapLocationClientOption.h = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                aMapLocationClientOption.i = false;
                aMapLocationClientOption.j = false;
                aMapLocationClientOption.k = true;
                aMapLocationClientOption.l = true;
                aMapLocationClientOption.m = false;
                aMapLocationClientOption.n = false;
                aMapLocationClientOption.o = true;
                aMapLocationClientOption.p = 30000;
                aMapLocationClientOption.q = 30000;
                aMapLocationClientOption.r = AMapLocationClientOption.GeoLanguage.DEFAULT;
                aMapLocationClientOption.s = false;
                aMapLocationClientOption.t = 1500;
                aMapLocationClientOption.u = 21600000;
                aMapLocationClientOption.v = false;
                aMapLocationClientOption.w = true;
                aMapLocationClientOption.x = true;
                aMapLocationClientOption.y = true;
                aMapLocationClientOption.z = true;
                aMapLocationClientOption.A = 0.0f;
                aMapLocationClientOption.B = null;
                aMapLocationClientOption.C = false;
                aMapLocationClientOption.D = null;
                aMapLocationClientOption.a = in.readLong();
                aMapLocationClientOption.b = in.readLong();
                // Each boolean in this branch is one byte, nonzero meaning true, and the order v,
                // w, x, y before k through o must mirror the writer exactly.
                aMapLocationClientOption.c = in.readByte() != 0;
                aMapLocationClientOption.d = in.readByte() != 0;
                aMapLocationClientOption.e = in.readByte() != 0;
                aMapLocationClientOption.f = in.readByte() != 0;
                aMapLocationClientOption.g = in.readByte() != 0;
                int modeIndex = in.readInt();
                // An index of -1 stands for the fallback value; any other index is used directly
                // with values(), so an index outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                aMapLocationClientOption.h = modeIndex == -1 ? AMapLocationClientOption.AMapLocationMode.Hight_Accuracy : AMapLocationClientOption.AMapLocationMode.values()[modeIndex];
                aMapLocationClientOption.i = in.readByte() != 0;
                aMapLocationClientOption.j = in.readByte() != 0;
                aMapLocationClientOption.v = in.readByte() != 0;
                aMapLocationClientOption.w = in.readByte() != 0;
                aMapLocationClientOption.x = in.readByte() != 0;
                aMapLocationClientOption.y = in.readByte() != 0;
                aMapLocationClientOption.k = in.readByte() != 0;
                aMapLocationClientOption.l = in.readByte() != 0;
                aMapLocationClientOption.m = in.readByte() != 0;
                aMapLocationClientOption.n = in.readByte() != 0;
                aMapLocationClientOption.o = in.readByte() != 0;
                aMapLocationClientOption.p = in.readLong();
                int protocolIndex = in.readInt();
                // F and G are assigned through the class name rather than the new instance, so
                // reading one option changes a value seen by every AMapLocationClientOption.
                AMapLocationClientOption.F = protocolIndex == -1 ? AMapLocationClientOption.AMapLocationProtocol.HTTP : AMapLocationClientOption.AMapLocationProtocol.values()[protocolIndex];
                int languageIndex = in.readInt();
                aMapLocationClientOption.r = languageIndex == -1 ? AMapLocationClientOption.GeoLanguage.DEFAULT : AMapLocationClientOption.GeoLanguage.values()[languageIndex];
                aMapLocationClientOption.A = in.readFloat();
                int purposeIndex = in.readInt();
                // For the purpose enum, -1 maps to null rather than to a default constant, so B
                // can be null after reading.
                aMapLocationClientOption.B = purposeIndex == -1 ? null : AMapLocationClientOption.AMapLocationPurpose.values()[purposeIndex];
                AMapLocationClientOption.G = in.readByte() != 0;
                aMapLocationClientOption.q = in.readLong();
                return aMapLocationClientOption;
            case 5:
                // Two doubles in order a then b; kind 0 and kind 1 both reach this branch
                // indirectly through DPoint.CREATOR.
                DPoint dPoint = new DPoint();
                dPoint.a = 0.0d;
                dPoint.b = 0.0d;
                dPoint.a = in.readDouble();
                dPoint.b = in.readDouble();
                return dPoint;
            case 6:
                // The four nested objects are read with their own class loaders, and each can come
                // back null if the writer stored null.
                AutoTChargeStationResult autoTChargeStationResult = new AutoTChargeStationResult();
                autoTChargeStationResult.a = in.readInt();
                autoTChargeStationResult.b = in.readString();
                autoTChargeStationResult.c = (Classify) in.readParcelable(Classify.class.getClassLoader());
                autoTChargeStationResult.d = (ListData) in.readParcelable(ListData.class.getClassLoader());
                autoTChargeStationResult.e = (Lqii) in.readParcelable(Lqii.class.getClassLoader());
                autoTChargeStationResult.f = (Meta) in.readParcelable(Meta.class.getClassLoader());
                autoTChargeStationResult.g = in.readString();
                return autoTChargeStationResult;
            case 7:
                AutoTSearch.FilterBox filterBox = new AutoTSearch.FilterBox();
                filterBox.a = in.readString();
                filterBox.b = in.readString();
                filterBox.c = in.readString();
                filterBox.d = in.readString();
                filterBox.e = in.readString();
                return filterBox;
            case 8:
                AutoTSearch.Query query = new AutoTSearch.Query();
                // h is set to false first and then replaced by the byte read below.
                query.h = false;
                query.a = in.readString();
                query.b = in.readString();
                query.c = in.readString();
                query.d = in.readString();
                query.e = in.readString();
                query.f = in.readInt();
                query.g = in.readInt();
                query.h = in.readByte() != 0;
                query.i = in.readString();
                query.j = in.readInt();
                query.k = (LatLonPoint) in.readParcelable(LatLonPoint.class.getClassLoader());
                query.l = in.readString();
                query.m = in.readString();
                // The nested filter box is itself a kind 7 object, read through readParcelable.
                query.n = (AutoTSearch.FilterBox) in.readParcelable(AutoTSearch.FilterBox.class.getClassLoader());
                query.o = in.readString();
                query.p = in.readString();
                return query;
            case 9:
                Classify classify = new Classify();
                // Both members are nested parcelables, read in the order a then b.
                classify.a = (Classify.ItermData) in.readParcelable(Classify.ItermData.class.getClassLoader());
                classify.b = (Classify.RetainState) in.readParcelable(Classify.RetainState.class.getClassLoader());
                return classify;
            case 10:
                ListData listData = new ListData();
                // createTypedArrayList gives null when the stored count is -1, so a can be null as
                // well as empty.
                listData.a = in.createTypedArrayList(ListData.Content.CREATOR);
                return listData;
            case 11:
                Lqii lqii = new Lqii();
                lqii.a = in.readString();
                lqii.b = in.readString();
                lqii.c = in.readString();
                lqii.d = in.readString();
                lqii.e = in.readString();
                lqii.f = in.readString();
                lqii.g = in.readString();
                lqii.h = in.readString();
                lqii.i = in.readString();
                lqii.j = in.readString();
                return lqii;
            case 12:
                Meta meta = new Meta();
                meta.a = in.readString();
                return meta;
            case 13: {
                // From here on, kinds 13 to 16, 19, 23, 28 and the default share one layout: an
                // end offset taken first, then tagged fields until the parcel position reaches it.
                int end = e_2.C(in);
                boolean available = false;
                int status = 0;
                // Every branch inside the loop has to move dataPosition forward, since the loop
                // stops only once the position reaches end.
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // The field id is the low 16 bits of the header, so a header whose low half is
                    // 1 selects field 1 whatever its high half holds; ids that no branch lists are
                    // passed to e_2.A together with the header.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        available = e_2.t(in, header);
                    } else if (fieldId != 2) {
                        e_2.A(in, header);
                    } else {
                        status = e_2.w(in, header);
                    }
                }
                // Called with the same end offset once the loop has left, before the result object
                // is constructed.
                e_2.k(in, end);
                // Fields missing from the parcel keep their starting values, so a parcel carrying
                // only field 2 yields available false with the status it stored; if an id repeats,
                // the last value read wins.
                return new ModuleAvailabilityResponse(available, status);
            }
            case 14: {
                int end = e_2.C(in);
                PendingIntent pendingIntent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        e_2.A(in, header);
                    } else {
                        // The only known field is id 1, a PendingIntent read through the platform
                        // creator; if it is absent the response is built with null.
                        pendingIntent = (PendingIntent) e_2.f(in, header, PendingIntent.CREATOR);
                    }
                }
                e_2.k(in, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 15: {
                int end = e_2.C(in);
                int sessionId = 0;
                // Field 1 fills the session id and field 2 the flag; both default to 0 and false
                // when missing.
                boolean flag = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        sessionId = e_2.w(in, header);
                    } else if (fieldId != 2) {
                        e_2.A(in, header);
                    } else {
                        flag = e_2.t(in, header);
                    }
                }
                e_2.k(in, end);
                return new ModuleInstallResponse(sessionId, flag);
            }
            case 16: {
                int end = e_2.C(in);
                int sessionId = 0;
                int installState = 0;
                // These two start as null Long objects rather than 0, so the status update can
                // tell a missing byte count (still null) from a stored zero.
                Long bytesDownloaded = null;
                Long totalBytesToDownload = null;
                int errorCode = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        sessionId = e_2.w(in, header);
                    } else if (fieldId == 2) {
                        installState = e_2.w(in, header);
                    } else if (fieldId == 3) {
                        bytesDownloaded = e_2.readLongObject(in, header);
                    } else if (fieldId == 4) {
                        totalBytesToDownload = e_2.readLongObject(in, header);
                    } else if (fieldId != 5) {
                        e_2.A(in, header);
                    } else {
                        errorCode = e_2.w(in, header);
                    }
                }
                e_2.k(in, end);
                return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
            }
            case 17:
                // The BusLineItem constructor reads the parcel on its own, so its field order is
                // fixed inside that class.
                return new BusLineItem(in);
            case 18:
                BusStationItem busStationItem = new BusStationItem();
                // The empty list is replaced by the list read at the end of this branch.
                busStationItem.f = new ArrayList();
                busStationItem.b = in.readString();
                busStationItem.a = in.readString();
                // readValue expects a type tag before the value, so the writer must have used
                // writeValue here and not writeParcelable.
                busStationItem.c = (LatLonPoint) in.readValue(LatLonPoint.class.getClassLoader());
                busStationItem.d = in.readString();
                busStationItem.e = in.readString();
                // readArrayList resolves each element with the BusLineItem class loader; the list
                // may hold any type the writer put into it.
                busStationItem.f = in.readArrayList(BusLineItem.class.getClassLoader());
                return busStationItem;
            case 19: {
                int end = e_2.C(in);
                // Field 1 is a typed list of Feature, field 2 a boolean, and fields 3 and 4
                // strings; all four stay null or false when absent.
                ArrayList features = null;
                boolean flag = false;
                String primaryText = null;
                String secondaryText = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        features = e_2.j(in, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        flag = e_2.t(in, header);
                    } else if (fieldId == 3) {
                        primaryText = e_2.g(in, header);
                    } else if (fieldId != 4) {
                        e_2.A(in, header);
                    } else {
                        secondaryText = e_2.g(in, header);
                    }
                }
                e_2.k(in, end);
                return new ApiFeatureRequest(features, flag, primaryText, secondaryText);
            }
            case 20:
                CloudImage cloudImage = new CloudImage();
                cloudImage.a = in.readString();
                cloudImage.b = in.readString();
                cloudImage.c = in.readString();
                return cloudImage;
            case 21:
                // Kinds 21 and 22 hand the whole parcel to constructors that read their own
                // fields.
                return new CloudItem(in);
            case 22:
                return new CloudItemDetail(in);
            case 23: {
                int end = e_2.C(in);
                // Field 1 gives the version, field 2 the name and field 3 the value, passed to the
                // constructor in that order.
                int version = 0;
                String name = null;
                int value = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = e_2.w(in, header);
                    } else if (fieldId == 2) {
                        name = e_2.g(in, header);
                    } else if (fieldId != 3) {
                        e_2.A(in, header);
                    } else {
                        value = e_2.w(in, header);
                    }
                }
                e_2.k(in, end);
                return new FavaDiagnosticsEntity(version, name, value);
            }
            case 24:
                // Kind 24 lets LatLonPoint read its own fields, and kind 25 builds on the same
                // point data.
                return new LatLonPoint(in);
            case 25:
                // The constructor consumes its own fields first, and only then is the extra string
                // c read, so these two steps must stay in this order.
                LatLonSharePoint latLonSharePoint = new LatLonSharePoint(in);
                latLonSharePoint.c = in.readString();
                return latLonSharePoint;
            case 26:
                // Kinds 26 and 27 run identical code and both build the services PoiItem, not the
                // fence PoiItem of kind 2.
                return new com.amap.api.services.core.PoiItem(in);
            case 27:
                return new com.amap.api.services.core.PoiItem(in);
            case 28: {
                // Field 1 is the version and field 2 a nested StringToIntConverter, the same type
                // the default branch builds.
                int end = e_2.C(in);
                StringToIntConverter stringToIntConverter = null;
                int version = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = e_2.w(in, header);
                    } else if (fieldId != 2) {
                        e_2.A(in, header);
                    } else {
                        stringToIntConverter = (StringToIntConverter) e_2.f(in, header, StringToIntConverter.CREATOR);
                    }
                }
                e_2.k(in, end);
                return new zaa(version, stringToIntConverter);
            }
            // Any kind not listed above ends here, so a creator built with, for example, kind 29
            // or -1 reads a StringToIntConverter whose field 2 is a typed list read through
            // zac.CREATOR.
            default: {
                int end = e_2.C(in);
                ArrayList mappings = null;
                int version = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = e_2.w(in, header);
                    } else if (fieldId != 2) {
                        e_2.A(in, header);
                    } else {
                        mappings = e_2.j(in, header, zac.CREATOR);
                    }
                }
                e_2.k(in, end);
                return new StringToIntConverter(mappings, version);
            }
        }
    }

    /**
     * Allocates an array whose element type matches the kind's createFromParcel result, with every
     * slot null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Matches the case layout of createFromParcel; kinds 26 and 27 both give services PoiItem
        // arrays, while kind 2 gives fence PoiItem arrays.
        switch (this.kind) {
            case 0:
                return new DistrictItem[size];
            case 1:
                return new GeoFence[size];
            case 2:
                return new PoiItem[size];
            case 3:
                return new AMapLocation[size];
            case 4:
                return new AMapLocationClientOption[size];
            case 5:
                return new DPoint[size];
            case 6:
                return new AutoTChargeStationResult[size];
            case 7:
                return new AutoTSearch.FilterBox[size];
            case 8:
                return new AutoTSearch.Query[size];
            case 9:
                return new Classify[size];
            case 10:
                return new ListData[size];
            case 11:
                return new Lqii[size];
            case 12:
                return new Meta[size];
            case 13:
                return new ModuleAvailabilityResponse[size];
            case 14:
                return new ModuleInstallIntentResponse[size];
            case 15:
                return new ModuleInstallResponse[size];
            case 16:
                return new ModuleInstallStatusUpdate[size];
            case 17:
                return null;
            case 18:
                return null;
            case 19:
                return new ApiFeatureRequest[size];
            case 20:
                return new CloudImage[size];
            case 21:
                return new CloudItem[size];
            case 22:
                return new CloudItemDetail[size];
            case 23:
                return new FavaDiagnosticsEntity[size];
            case 24:
                return new LatLonPoint[size];
            case 25:
                return new LatLonSharePoint[size];
            case 26:
                return new com.amap.api.services.core.PoiItem[size];
            case 27:
                return new com.amap.api.services.core.PoiItem[size];
            case 28:
                return new zaa[size];
            // Mirrors the default branch of createFromParcel, so any kind outside 0 to 28 gets a
            // StringToIntConverter array.
            default:
                return new StringToIntConverter[size];
        }
    }
}
