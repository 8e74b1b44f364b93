/*
 * Rebuilds objects from an Android Parcel in one of thirty layouts: kinds 0 to 28 and a default,
 * chosen by an int fixed at construction. It also sizes typed arrays for the same choice. Kinds 0,
 * 3, 4, 5, 6 and 13 walk a run of int headers up to a bound and dispatch on each header's low 16
 * bits, while every other kind reads its fields strictly in sequence, so their read order must
 * match whatever wrote them. The tagged kinds nest: kind 6 reads a zan, whose id 2 list is built
 * with zal.CREATOR, whose id 3 list uses zam.CREATOR, whose id 3 item uses
 * FastJsonResponse.Field.CREATOR.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.IndoorDataV2;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.PoiNavi;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.poisearch.SubPoiItemV2;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.TaxiItem;
import com.bumptech.glide.e_2;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

/**
 * Parcelable.Creator shared by several parcelable types; {@code kind} selects the type.
 */
public final class SwitchParcelCreator implements Parcelable.Creator {
    /**
     * Selects the layout in both methods, and since it is final one instance serves one type for
     * its whole life. For example, kind 7 makes createFromParcel build an AoiItem and newArray
     * return an AoiItem[i], while kind 29 or -1 yields a BusStep and a null array.
     */
    public final int kind;

    /**
     * No range check is made; any int is accepted, and values outside 0 to 28 go to the default
     * branches.
     */
    public SwitchParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from the parcel's current position and stops after the bytes it consumed,
     * which matters when the object is embedded in a larger parcel that is read further. In the
     * tagged layouts, a field whose id never appears keeps its initial 0, 0.0f, false or null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The loop below runs only while the read position is below this bound, so the
                // tagged fields of this object are confined to that span.
                int zacEnd = e_2.C(parcel);
                String zacKey = null;
                int zacVersion = 0;
                int zacValue = 0;
                // The loop ends as soon as the position reaches the bound; an empty span ends it
                // at once and the object is built from the defaults.
                while (parcel.dataPosition() < zacEnd) {
                    // Each field starts with an int header, and reading it advances the position
                    // by four bytes before a branch handles the field.
                    int zacHeader = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id; for a header of
                    // 0x00100002 the id is 2, so the key branch runs, and the whole header is
                    // still passed to the e_2 call.
                    char zacFieldId = (char) zacHeader;
                    // Ids 1, 2 and 3 give version, key and value; if an id appears twice, the
                    // later value overwrites the earlier one.
                    if (zacFieldId != 1) {
                        if (zacFieldId != 2) {
                            if (zacFieldId != 3) {
                                // Any id other than 1, 2 or 3 goes to e_2.A with its full header,
                                // and no field of the result is set from it.
                                e_2.A(
                                        parcel,
                                        zacHeader
                                );
                            } else {
                                zacValue = e_2.w(
                                        parcel,
                                        zacHeader
                                );
                            }
                        } else {
                            zacKey = e_2.g(
                                    parcel,
                                    zacHeader
                            );
                        }
                    } else {
                        zacVersion = e_2.w(
                                parcel,
                                zacHeader
                        );
                    }
                }
                // Runs once the loop has reached the bound and before the object is built, with
                // the same bound that controlled the loop.
                e_2.k(
                        parcel,
                        zacEnd
                );
                // Arguments go in the order version, key, value, matching ids 1, 2 and 3; a new
                // field needs both a branch above and a matching constructor argument.
                return new zac(
                        zacVersion,
                        zacKey,
                        zacValue
                );
            case 1:
                // Fields here carry no tags, so each read must follow the writer's order exactly;
                // swapping two readString calls would silently exchange their values rather than
                // fail.
                DistrictItem districtItem = new DistrictItem();
                districtItem.f = new ArrayList();
                districtItem.g = new String[0];
                districtItem.a = parcel.readString();
                districtItem.b = parcel.readString();
                districtItem.c = parcel.readString();
                // readParcelable is given the class loader of LatLonPoint so that it can resolve
                // that class.
                districtItem.d = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                districtItem.e = parcel.readString();
                // Each child in the list is built through DistrictItem.CREATOR, so a nested
                // district tree is read one level per element.
                districtItem.f = parcel.createTypedArrayList(DistrictItem.CREATOR);
                // The array is sized from an int read just before the strings, and readStringArray
                // then fills it. The stored count and the array length must agree, so the writer
                // has to emit the count first; with a count of 3, three strings go into g[0] to
                // g[2].
                districtItem.g = new String[parcel.readInt()];
                parcel.readStringArray(districtItem.g);
                return districtItem;
            case 2:
                DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
                districtSearchQuery.c_4 = parcel.readString();
                districtSearchQuery.d = parcel.readString();
                districtSearchQuery.a = parcel.readInt();
                districtSearchQuery.b = parcel.readInt();
                // Booleans arrive as single bytes and only the value 1 gives true, so a byte of 2
                // or -1 reads as false. The bytes are read in the order e, g, f, and the writer
                // must use that same order.
                districtSearchQuery.e = parcel.readByte() == 1;
                districtSearchQuery.g = parcel.readByte() == 1;
                districtSearchQuery.f = parcel.readByte() == 1;
                districtSearchQuery.h = parcel.readInt();
                return districtSearchQuery;
            case 3:
                // Same header loop as kind 0, with id 1 the version, id 2 the key and id 3 a
                // nested object built through FastJsonResponse.Field.CREATOR.
                int zamEnd = e_2.C(parcel);
                FastJsonResponse.Field zamField = null;
                String zamKey = null;
                int zamVersion = 0;
                while (parcel.dataPosition() < zamEnd) {
                    int zamHeader = parcel.readInt();
                    char zamFieldId = (char) zamHeader;
                    if (zamFieldId != 1) {
                        if (zamFieldId != 2) {
                            if (zamFieldId != 3) {
                                e_2.A(
                                        parcel,
                                        zamHeader
                                );
                            } else {
                                zamField = (FastJsonResponse.Field) e_2.f(
                                        parcel,
                                        zamHeader,
                                        FastJsonResponse.Field.CREATOR
                                );
                            }
                        } else {
                            zamKey = e_2.g(
                                    parcel,
                                    zamHeader
                            );
                        }
                    } else {
                        zamVersion = e_2.w(
                                parcel,
                                zamHeader
                        );
                    }
                }
                e_2.k(
                        parcel,
                        zamEnd
                );
                // Arguments are version, key and field; without an id 3 the field stays null.
                return new zam(
                        zamVersion,
                        zamKey,
                        zamField
                );
            case 4:
                // Here id 2 is a list built with zal.CREATOR and id 3 is the class name, the
                // reverse of kind 5, where id 2 is the name and id 3 the list; keep the two apart
                // when editing either.
                int zanEnd = e_2.C(parcel);
                String zanClassName = null;
                ArrayList zanEntries = null;
                int zanVersion = 0;
                while (parcel.dataPosition() < zanEnd) {
                    int zanHeader = parcel.readInt();
                    char zanFieldId = (char) zanHeader;
                    if (zanFieldId != 1) {
                        if (zanFieldId != 2) {
                            if (zanFieldId != 3) {
                                e_2.A(
                                        parcel,
                                        zanHeader
                                );
                            } else {
                                zanClassName = e_2.g(
                                        parcel,
                                        zanHeader
                                );
                            }
                        } else {
                            zanEntries = e_2.j(
                                    parcel,
                                    zanHeader,
                                    zal.CREATOR
                            );
                        }
                    } else {
                        zanVersion = e_2.w(
                                parcel,
                                zanHeader
                        );
                    }
                }
                e_2.k(
                        parcel,
                        zanEnd
                );
                // The constructor takes the name before the list, although the loop reads the list
                // under id 2 and the name under id 3, so arguments are matched by meaning, not by
                // id.
                return new zan(
                        zanVersion,
                        zanClassName,
                        zanEntries
                );
            case 5:
                // Each element of the id 3 list is built with zam.CREATOR, so a zal read here
                // carries zam entries, and kind 4 in turn builds its list from zal.CREATOR.
                int zalEnd = e_2.C(parcel);
                String zalClassName = null;
                int zalVersion = 0;
                ArrayList zalFields = null;
                while (parcel.dataPosition() < zalEnd) {
                    int zalHeader = parcel.readInt();
                    char zalFieldId = (char) zalHeader;
                    if (zalFieldId != 1) {
                        if (zalFieldId != 2) {
                            if (zalFieldId != 3) {
                                e_2.A(
                                        parcel,
                                        zalHeader
                                );
                            } else {
                                zalFields = e_2.j(
                                        parcel,
                                        zalHeader,
                                        zam.CREATOR
                                );
                            }
                        } else {
                            zalClassName = e_2.g(
                                    parcel,
                                    zalHeader
                            );
                        }
                    } else {
                        zalVersion = e_2.w(
                                parcel,
                                zalHeader
                        );
                    }
                }
                e_2.k(
                        parcel,
                        zalEnd
                );
                return new zal(
                        zalVersion,
                        zalClassName,
                        zalFields
                );
            case 6:
                // Id 1 is the version, id 2 a block of raw parcel bytes and id 3 the field
                // mappings built through zan.CREATOR; these can come in any order because the loop
                // dispatches per header.
                int responseEnd = e_2.C(parcel);
                zan responseFieldMappings = null;
                Parcel responseParcel = null;
                int responseVersion = 0;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    char responseFieldId = (char) responseHeader;
                    if (responseFieldId != 1) {
                        if (responseFieldId != 2) {
                            if (responseFieldId != 3) {
                                e_2.A(
                                        parcel,
                                        responseHeader
                                );
                            } else {
                                responseFieldMappings = (zan) e_2.f(
                                        parcel,
                                        responseHeader,
                                        zan.CREATOR
                                );
                            }
                        } else {
                            // Copy the embedded parcel bytes into a separate parcel
                            int parcelSize = e_2.readSize(
                                    parcel,
                                    responseHeader
                            );
                            // The start of the embedded bytes is taken after e_2.readSize returns,
                            // so the copy begins wherever that call leaves the position.
                            int dataPosition = parcel.dataPosition();
                            // A size of 0 yields a null parcel and nothing is skipped, so the next
                            // header is read from the current position.
                            if (parcelSize == 0) {
                                responseParcel = null;
                            } else {
                                // Parcel.obtain supplies a new parcel, which is passed to
                                // SafeParcelResponse below; this method keeps no other reference
                                // to it.
                                responseParcel = Parcel.obtain();
                                // Copies parcelSize bytes starting at dataPosition from the outer
                                // parcel into the new one.
                                responseParcel.appendFrom(
                                        parcel,
                                        dataPosition,
                                        parcelSize
                                );
                                // The outer position is moved past the copied span so the next
                                // header is read after it; with dataPosition 100 and parcelSize
                                // 40, reading resumes at 140. Without this step the loop would
                                // read from inside the embedded bytes.
                                parcel.setDataPosition(dataPosition + parcelSize);
                            }
                        }
                    } else {
                        responseVersion = e_2.w(
                                parcel,
                                responseHeader
                        );
                    }
                }
                e_2.k(
                        parcel,
                        responseEnd
                );
                // The copied parcel, or null for a size of 0, goes in together with the zan
                // mappings; without an id 3 the mappings stay null.
                return new SafeParcelResponse(
                        responseVersion,
                        responseParcel,
                        responseFieldMappings
                );
            case 7:
                // Three strings, a LatLonPoint read with readParcelable, then a float; the point
                // must have been written in the matching parcelable form.
                AoiItem aoiItem = new AoiItem();
                aoiItem.a = parcel.readString();
                aoiItem.b = parcel.readString();
                aoiItem.c = parcel.readString();
                aoiItem.d = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                aoiItem.e = parcel.readFloat();
                return aoiItem;
            case 8:
                BusinessArea businessArea = new BusinessArea();
                // The point comes first and the string second, unlike AoiItem above, so reads
                // cannot be copied between these two cases unchanged.
                businessArea.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                businessArea.b = parcel.readString();
                return businessArea;
            case 9:
                // Eight strings, then a LatLonPoint read with readValue, then three more strings.
                // readValue expects a type tag before the point, so the writer must use writeValue
                // here, not the parcelable form used for the point in kinds 1, 7 and 8.
                GeocodeAddress geocodeAddress = new GeocodeAddress();
                geocodeAddress.a = parcel.readString();
                geocodeAddress.b = parcel.readString();
                geocodeAddress.c = parcel.readString();
                geocodeAddress.d = parcel.readString();
                geocodeAddress.e = parcel.readString();
                geocodeAddress.f = parcel.readString();
                geocodeAddress.g = parcel.readString();
                geocodeAddress.h = parcel.readString();
                geocodeAddress.i = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                geocodeAddress.j = parcel.readString();
                geocodeAddress.k = parcel.readString();
                geocodeAddress.l = parcel.readString();
                return geocodeAddress;
            case 10:
                RegeocodeAddress regeocodeAddress = new RegeocodeAddress();
                // The five lists are created empty first, and the readArrayList calls below then
                // replace l, m, n, o and p with lists read from the parcel.
                regeocodeAddress.l = new ArrayList();
                regeocodeAddress.m = new ArrayList();
                regeocodeAddress.n = new ArrayList();
                regeocodeAddress.o = new ArrayList();
                regeocodeAddress.p = new ArrayList();
                regeocodeAddress.a = parcel.readString();
                regeocodeAddress.b = parcel.readString();
                regeocodeAddress.c = parcel.readString();
                regeocodeAddress.d = parcel.readString();
                regeocodeAddress.e = parcel.readString();
                regeocodeAddress.f = parcel.readString();
                regeocodeAddress.g = parcel.readString();
                // StreetNumber is read with readValue, so the stream holds a type tag in front of
                // it.
                regeocodeAddress.h = (StreetNumber) parcel.readValue(StreetNumber.class.getClassLoader());
                // readArrayList reads a count and then tagged values, and the loader passed (here
                // the loader of Road) is the one used to resolve the element classes.
                regeocodeAddress.l = parcel.readArrayList(Road.class.getClassLoader());
                regeocodeAddress.m = parcel.readArrayList(Crossroad.class.getClassLoader());
                regeocodeAddress.n = parcel.readArrayList(PoiItem.class.getClassLoader());
                // Two strings sit between the PoiItem list and the BusinessArea list, and this
                // interleaving of strings and lists must be kept whenever the writer changes.
                regeocodeAddress.i = parcel.readString();
                regeocodeAddress.j = parcel.readString();
                regeocodeAddress.o = parcel.readArrayList(BusinessArea.class.getClassLoader());
                regeocodeAddress.p = parcel.readArrayList(AoiItem.class.getClassLoader());
                regeocodeAddress.k = parcel.readString();
                regeocodeAddress.q = parcel.readString();
                regeocodeAddress.r = parcel.readString();
                return regeocodeAddress;
            case 11:
                // Strings a and b, a float, a string, then a LatLonPoint read with readValue.
                RegeocodeRoad regeocodeRoad = new RegeocodeRoad();
                regeocodeRoad.a = parcel.readString();
                regeocodeRoad.b = parcel.readString();
                regeocodeRoad.c = parcel.readFloat();
                regeocodeRoad.d = parcel.readString();
                regeocodeRoad.e = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                return regeocodeRoad;
            case 12:
                // Here the point sits in the middle, between the second and fourth fields, and is
                // read with readValue.
                StreetNumber streetNumber = new StreetNumber();
                streetNumber.a = parcel.readString();
                streetNumber.b = parcel.readString();
                streetNumber.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                streetNumber.d = parcel.readString();
                streetNumber.e = parcel.readFloat();
                return streetNumber;
            case 13:
                // Tagged loop with ids 1, 2, 4 to 6, 8 and 10 to 18; ids 3, 7, 9 and any id above
                // 18 go through the default branch and set no field.
                int eventEnd = e_2.C(parcel);
                int eventVersion = 0;
                int eventType = 0;
                int wakeLockType = 0;
                int deviceState = 0;
                long timeMillis = 0;
                long elapsedRealtime = 0;
                long timeout = 0;
                String wakeLockName = null;
                String packageName = null;
                String secondaryName = null;
                boolean acquiredWithTimeout = false;
                ArrayList callingPackages = null;
                String eventKey = null;
                String extraInfo = null;
                float beginPowerPercentage = 0.0f;
                while (parcel.dataPosition() < eventEnd) {
                    int eventHeader = parcel.readInt();
                    // Each continue returns to the while condition, so each header leads to
                    // exactly one branch; no handled id falls through to another.
                    switch ((char) eventHeader) {
                        case 1:
                            eventVersion = e_2.w(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 2:
                            timeMillis = e_2.readLong(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 3:
                        // Ids 3 and 7 share the default branch, so they get the same handling as
                        // unknown ids.
                        case 7:
                        default:
                            e_2.A(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 4:
                            wakeLockName = e_2.g(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 5:
                            wakeLockType = e_2.w(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 6:
                            // Id 6 becomes a string list; if the id is absent, callingPackages
                            // stays null rather than empty.
                            callingPackages = e_2.createStringList(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 8:
                            elapsedRealtime = e_2.readLong(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        // The case labels are out of numeric order, with 11 before 10; only the id
                        // decides which branch runs.
                        case 11:
                            eventType = e_2.w(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 10:
                            packageName = e_2.g(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 12:
                            secondaryName = e_2.g(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 13:
                            eventKey = e_2.g(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 14:
                            deviceState = e_2.w(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 15:
                            beginPowerPercentage = e_2.readFloat(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 16:
                            timeout = e_2.readLong(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 17:
                            extraInfo = e_2.g(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                        case 18:
                            acquiredWithTimeout = e_2.t(
                                    parcel,
                                    eventHeader
                            );
                            continue;
                    }
                }
                e_2.k(
                        parcel,
                        eventEnd
                );
                // Constructor order differs from id order: eventType (id 11) is the third argument
                // and packageName (id 10) the tenth, so a new field must be placed by the
                // constructor's parameter list, not by its id.
                return new WakeLockEvent(
                        eventVersion,
                        timeMillis,
                        eventType,
                        wakeLockName,
                        wakeLockType,
                        callingPackages,
                        secondaryName,
                        elapsedRealtime,
                        deviceState,
                        packageName,
                        eventKey,
                        beginPowerPercentage,
                        timeout,
                        extraInfo,
                        acquiredWithTimeout
                );
            case 14:
                // h is set to an empty string and later replaced by the last string read. The read
                // order is c, e, d, a, then a LatLonPoint read with readValue, then f, g, h, and
                // the writer must match it.
                Tip tip = new Tip();
                tip.h = "";
                tip.c = parcel.readString();
                tip.e = parcel.readString();
                tip.d = parcel.readString();
                tip.a = parcel.readString();
                tip.b = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                tip.f = parcel.readString();
                tip.g = parcel.readString();
                tip.h = parcel.readString();
                return tip;
            case 15:
                // Ten strings, a to j, in a fixed order; if the writer emits one more or one
                // fewer, every later field shifts.
                Business business = new Business();
                business.a = parcel.readString();
                business.b = parcel.readString();
                business.c = parcel.readString();
                business.d = parcel.readString();
                business.e = parcel.readString();
                business.f = parcel.readString();
                business.g = parcel.readString();
                business.h = parcel.readString();
                business.i = parcel.readString();
                business.j = parcel.readString();
                return business;
            case 16:
                // A string, an int and a string, in that order.
                IndoorData indoorData = new IndoorData();
                indoorData.a = parcel.readString();
                indoorData.b = parcel.readInt();
                indoorData.c = parcel.readString();
                return indoorData;
            case 17:
                IndoorDataV2 indoorDataV2 = new IndoorDataV2();
                // The flag is stored as a one-element boolean array, and readBooleanArray requires
                // the array length to match the stored length, so this array must stay one element
                // long.
                boolean[] indoorFlags = new boolean[1];
                parcel.readBooleanArray(indoorFlags);
                indoorDataV2.a = indoorFlags[0];
                indoorDataV2.b = parcel.readString();
                indoorDataV2.c = parcel.readInt();
                indoorDataV2.d = parcel.readString();
                return indoorDataV2;
            case 18:
                // Two strings only; kind 19 below has the same shape but a different type.
                Photo photo = new Photo();
                photo.a = parcel.readString();
                photo.b = parcel.readString();
                return photo;
            case 19:
                PoiItemExtension poiItemExtension = new PoiItemExtension();
                poiItemExtension.a = parcel.readString();
                poiItemExtension.b = parcel.readString();
                return poiItemExtension;
            case 20:
                // Two LatLonPoints in a row, each read with readValue, between two strings;
                // nothing but their position tells b from c.
                PoiNavi poiNavi = new PoiNavi();
                poiNavi.a = parcel.readString();
                poiNavi.b = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                poiNavi.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                poiNavi.d = parcel.readString();
                return poiNavi;
            case 21:
                // Three strings, an int, a point read with readValue, then two strings; kind 22
                // below has no int and puts the point third.
                SubPoiItem subPoiItem = new SubPoiItem();
                subPoiItem.a = parcel.readString();
                subPoiItem.b = parcel.readString();
                subPoiItem.c = parcel.readString();
                subPoiItem.d = parcel.readInt();
                subPoiItem.e = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                subPoiItem.f = parcel.readString();
                subPoiItem.g = parcel.readString();
                return subPoiItem;
            case 22:
                SubPoiItemV2 subPoiItemV2 = new SubPoiItemV2();
                subPoiItemV2.a = parcel.readString();
                subPoiItemV2.b = parcel.readString();
                subPoiItemV2.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                subPoiItemV2.d = parcel.readString();
                subPoiItemV2.e = parcel.readString();
                subPoiItemV2.f = parcel.readString();
                return subPoiItemV2;
            case 23:
                // The parcel goes to the constructor first, and the six reads after it start
                // wherever the constructor leaves the position, so they must match what the writer
                // emits after the constructor's part.
                Crossroad crossroad = new Crossroad(parcel);
                crossroad.g = parcel.readFloat();
                crossroad.h = parcel.readString();
                crossroad.i = parcel.readString();
                crossroad.j = parcel.readString();
                crossroad.k = parcel.readString();
                crossroad.l = parcel.readString();
                return crossroad;
            case 24:
                // The Road constructor builds the whole object from the parcel, and nothing else
                // is read here.
                return new Road(parcel);
            case 25:
                // After the constructor come a float, a one-element boolean array, two floats and
                // a list of steps, in that order.
                BusPath busPath = new BusPath(parcel);
                busPath.h = new ArrayList();
                busPath.d = parcel.readFloat();
                boolean[] pathFlags = new boolean[1];
                parcel.readBooleanArray(pathFlags);
                busPath.e = pathFlags[0];
                busPath.f = parcel.readFloat();
                busPath.g = parcel.readFloat();
                // createTypedArrayList reads the element count and builds each element with
                // BusStep.CREATOR.
                busPath.h = parcel.createTypedArrayList(BusStep.CREATOR);
                return busPath;
            case 26:
                // Same layout as kind 25, but the steps are built with BusStepV2.CREATOR.
                BusPathV2 busPathV2 = new BusPathV2(parcel);
                busPathV2.h = new ArrayList();
                busPathV2.d = parcel.readFloat();
                boolean[] pathV2Flags = new boolean[1];
                parcel.readBooleanArray(pathV2Flags);
                busPathV2.e = pathV2Flags[0];
                busPathV2.f = parcel.readFloat();
                busPathV2.g = parcel.readFloat();
                busPathV2.h = parcel.createTypedArrayList(BusStepV2.CREATOR);
                return busPathV2;
            case 27:
                // After the constructor: a float, a list of paths built with BusPath.CREATOR, and
                // a query read with readParcelable.
                BusRouteResult busRouteResult = new BusRouteResult(parcel);
                busRouteResult.d = new ArrayList();
                busRouteResult.c = parcel.readFloat();
                busRouteResult.d = parcel.createTypedArrayList(BusPath.CREATOR);
                busRouteResult.e = (RouteSearch.BusRouteQuery) parcel.readParcelable(RouteSearch.BusRouteQuery.class.getClassLoader());
                return busRouteResult;
            case 28:
                BusRouteResultV2 busRouteResultV2 = new BusRouteResultV2(parcel);
                busRouteResultV2.d = new ArrayList();
                busRouteResultV2.c = parcel.readFloat();
                busRouteResultV2.d = parcel.createTypedArrayList(BusPathV2.CREATOR);
                busRouteResultV2.e = (RouteSearchV2.BusRouteQuery) parcel.readParcelable(RouteSearchV2.BusRouteQuery.class.getClassLoader());
                // Unlike kind 27, this layout ends with a float read after the query, and it uses
                // the V2 path and query types.
                busRouteResultV2.f = parcel.readFloat();
                return busRouteResultV2;
            // Any kind other than 0 to 28, including 29 and negative values, lands here and builds
            // a BusStep from a walk item, a list of bus lines, two Doorway values, a railway item
            // and a taxi item, in that order.
            default:
                BusStep busStep = new BusStep();
                busStep.b = new ArrayList();
                busStep.a = (RouteBusWalkItem) parcel.readParcelable(RouteBusWalkItem.class.getClassLoader());
                busStep.b = parcel.createTypedArrayList(RouteBusLineItem.CREATOR);
                // The two Doorway reads are back to back with the same type, so only their order
                // tells them apart: c is read before d.
                busStep.c = (Doorway) parcel.readParcelable(Doorway.class.getClassLoader());
                busStep.d = (Doorway) parcel.readParcelable(Doorway.class.getClassLoader());
                busStep.e = (RouteRailwayItem) parcel.readParcelable(RouteRailwayItem.class.getClassLoader());
                busStep.f = (TaxiItem) parcel.readParcelable(TaxiItem.class.getClassLoader());
                return busStep;
        }
    }

    /**
     * Follows the same kind values as createFromParcel. Kinds 9 to 12, 14, 18 and 20 to 26, and
     * any value outside 0 to 28, return null instead of an array; the rest return a typed array of
     * length i.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                // The new array has length i and each element starts as null; for example, i of 3
                // gives three null slots.
                return new zac[i];
            case 1:
                return new DistrictItem[i];
            case 2:
                return new DistrictSearchQuery[i];
            case 3:
                return new zam[i];
            case 4:
                return new zan[i];
            case 5:
                return new zal[i];
            case 6:
                return new SafeParcelResponse[i];
            case 7:
                return new AoiItem[i];
            case 8:
                return new BusinessArea[i];
            case 9:
                return null;
            case 10:
                return null;
            case 11:
                return null;
            case 12:
                return null;
            case 13:
                return new WakeLockEvent[i];
            case 14:
                return null;
            case 15:
                return new Business[i];
            case 16:
                return new IndoorData[i];
            case 17:
                return new IndoorDataV2[i];
            case 18:
                return null;
            case 19:
                return new PoiItemExtension[i];
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                return null;
            case 26:
                return null;
            case 27:
                return new BusRouteResult[i];
            case 28:
                return new BusRouteResultV2[i];
            default:
                return null;
        }
    }
}
