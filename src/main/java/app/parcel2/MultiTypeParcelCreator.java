package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.util.Log;

import checks.ArgumentCheck;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.District;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchCity;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.SearchCity;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.TaxiItemV2;
import com.amap.api.services.route.TimeInfo;
import com.amap.api.services.route.TimeInfosElement;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.TruckStep;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.route.WalkStep;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.bumptech.glide.e_2;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import worksource.WorkSourceReflection;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is created.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {

	public final int kind;

	public MultiTypeParcelCreator(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		switch (kind) {
		case 0:
		RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery();
		driveRouteQuery.f = true;
		driveRouteQuery.g = 0;
		driveRouteQuery.h = null;
		driveRouteQuery.i = "base";
		driveRouteQuery.a = ((RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader()));
		driveRouteQuery.b = parcel.readInt();
		driveRouteQuery.c_4 = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		int polygonCount = parcel.readInt();
		if (polygonCount == 0) {
			driveRouteQuery.d = null;
		} else {
			driveRouteQuery.d = new ArrayList();
		}
		for (int i = 0; i < polygonCount; i++) {
			driveRouteQuery.d.add(parcel.createTypedArrayList(LatLonPoint.CREATOR));
		}
		driveRouteQuery.e = parcel.readString();
		driveRouteQuery.f = parcel.readInt() == 1;
		driveRouteQuery.g = parcel.readInt();
		driveRouteQuery.h = parcel.readString();
		driveRouteQuery.i = parcel.readString();
		return driveRouteQuery;
		case 1:
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo();
		fromAndTo.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		fromAndTo.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		fromAndTo.c_4 = parcel.readString();
		fromAndTo.d = parcel.readString();
		fromAndTo.e = parcel.readString();
		fromAndTo.f = parcel.readString();
		return fromAndTo;
		case 2:
		RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery();
		rideRouteQuery.c_4 = "base";
		rideRouteQuery.a = ((RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader()));
		rideRouteQuery.b = parcel.readInt();
		rideRouteQuery.c_4 = parcel.readString();
		return rideRouteQuery;
		case 3:
		RouteSearch.TruckRouteQuery truckRouteQuery = new RouteSearch.TruckRouteQuery();
		truckRouteQuery.b = 2;
		truckRouteQuery.j = "base";
		truckRouteQuery.a = ((RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader()));
		truckRouteQuery.b = parcel.readInt();
		truckRouteQuery.c_4 = parcel.readInt();
		truckRouteQuery.d = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		truckRouteQuery.e = parcel.readFloat();
		truckRouteQuery.f = parcel.readFloat();
		truckRouteQuery.g = parcel.readFloat();
		truckRouteQuery.h = parcel.readFloat();
		truckRouteQuery.i = parcel.readFloat();
		truckRouteQuery.j = parcel.readString();
		return truckRouteQuery;
		case 4:
		RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery();
		walkRouteQuery.c_4 = "base";
		walkRouteQuery.a = ((RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader()));
		walkRouteQuery.b = parcel.readInt();
		walkRouteQuery.c_4 = parcel.readString();
		return walkRouteQuery;
		case 5:
		RouteSearchCity routeSearchCity = new RouteSearchCity(parcel);
		routeSearchCity.d = new ArrayList();
		routeSearchCity.d = parcel.createTypedArrayList(District.CREATOR);
		return routeSearchCity;
		case 6:
		RouteSearchV2.BusRouteQuery busRouteQuery = new RouteSearchV2.BusRouteQuery();
		busRouteQuery.b = 0;
		busRouteQuery.g = 0;
		busRouteQuery.l = 5;
		busRouteQuery.m = 0;
		busRouteQuery.n = 4;
		busRouteQuery.o = 1;
		busRouteQuery.a = ((RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader()));
		busRouteQuery.b = parcel.readInt();
		busRouteQuery.c_4 = parcel.readString();
		busRouteQuery.g = parcel.readInt();
		busRouteQuery.d = parcel.readString();
		busRouteQuery.o = parcel.readInt();
		busRouteQuery.h = parcel.readString();
		busRouteQuery.i = parcel.readString();
		busRouteQuery.e = parcel.readString();
		busRouteQuery.f = parcel.readString();
		busRouteQuery.n = parcel.readInt();
		busRouteQuery.m = parcel.readInt();
		busRouteQuery.l = parcel.readInt();
		busRouteQuery.j = parcel.readString();
		busRouteQuery.k = parcel.readString();
		return busRouteQuery;
		case 7:
		RouteSearchV2.DriveRouteQuery driveRouteQueryV2 = new RouteSearchV2.DriveRouteQuery();
		driveRouteQueryV2.b = 32;
		driveRouteQueryV2.f = true;
		driveRouteQueryV2.g = 0;
		driveRouteQueryV2.h = null;
		driveRouteQueryV2.i = 1;
		driveRouteQueryV2.a = ((RouteSearchV2.FromAndTo) parcel
				.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader()));
		driveRouteQueryV2.b = parcel.readInt();
		driveRouteQueryV2.c_4 = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		int polygonCountV2 = parcel.readInt();
		if (polygonCountV2 == 0) {
			driveRouteQueryV2.d = null;
		} else {
			driveRouteQueryV2.d = new ArrayList();
		}
		for (int i = 0; i < polygonCountV2; i++) {
			driveRouteQueryV2.d.add(parcel.createTypedArrayList(LatLonPoint.CREATOR));
		}
		driveRouteQueryV2.e = parcel.readString();
		driveRouteQueryV2.f = parcel.readInt() == 1;
		driveRouteQueryV2.g = parcel.readInt();
		driveRouteQueryV2.h = parcel.readString();
		driveRouteQueryV2.i = parcel.readInt();
		return driveRouteQueryV2;
		case 8:
		RouteSearchV2.FromAndTo fromAndToV2 = new RouteSearchV2.FromAndTo();
		fromAndToV2.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		fromAndToV2.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		fromAndToV2.c_4 = parcel.readString();
		fromAndToV2.d = parcel.readString();
		fromAndToV2.e = parcel.readString();
		fromAndToV2.f = parcel.readString();
		return fromAndToV2;
		case 9:
		RouteSearchV2.RideRouteQuery rideRouteQueryV2 = new RouteSearchV2.RideRouteQuery();
		rideRouteQueryV2.b = 1;
		rideRouteQueryV2.c_4 = 1;
		rideRouteQueryV2.a = ((RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader()));
		rideRouteQueryV2.c_4 = parcel.readInt();
		rideRouteQueryV2.b = parcel.readInt();
		return rideRouteQueryV2;
		case 10:
		RouteSearchV2.WalkRouteQuery walkRouteQueryV2 = new RouteSearchV2.WalkRouteQuery();
		walkRouteQueryV2.b = 1;
		walkRouteQueryV2.c_4 = false;
		walkRouteQueryV2.d = 1;
		walkRouteQueryV2.a = ((RouteSearchV2.FromAndTo) parcel.readParcelable(RouteSearchV2.FromAndTo.class.getClassLoader()));
		boolean flags[] = new boolean[1];
		parcel.readBooleanArray(flags);
		walkRouteQueryV2.c_4 = flags[0];
		walkRouteQueryV2.d = parcel.readInt();
		walkRouteQueryV2.b = parcel.readInt();
		return walkRouteQueryV2;
		case 11:
		return new SearchCity(parcel);
		case 12:
		TMC tMC = new TMC();
		tMC.c = new ArrayList();
		tMC.a = parcel.readInt();
		tMC.b = parcel.readString();
		tMC.c = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		return tMC;
		case 13:
		TaxiItem taxiItem = new TaxiItem();
		taxiItem.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		taxiItem.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		taxiItem.c = parcel.readFloat();
		taxiItem.d = parcel.readFloat();
		taxiItem.e = parcel.readString();
		taxiItem.f = parcel.readString();
		return taxiItem;
		case 14:
		TaxiItemV2 taxiItemV2 = new TaxiItemV2();
		taxiItemV2.h = new ArrayList();
		taxiItemV2.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		taxiItemV2.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		taxiItemV2.c = parcel.readFloat();
		taxiItemV2.d = parcel.readFloat();
		taxiItemV2.e = parcel.readString();
		taxiItemV2.f = parcel.readString();
		taxiItemV2.g = parcel.readFloat();
		taxiItemV2.h = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		return taxiItemV2;
		case 15:
		TimeInfo timeInfo = new TimeInfo();
		timeInfo.b = new ArrayList();
		timeInfo.a = parcel.readInt();
		timeInfo.b = parcel.createTypedArrayList(TimeInfosElement.CREATOR);
		return timeInfo;
		case 16:
		TimeInfosElement timeInfosElement = new TimeInfosElement();
		timeInfosElement.e = new ArrayList();
		timeInfosElement.a = parcel.readInt();
		timeInfosElement.b = parcel.readFloat();
		timeInfosElement.c = parcel.readFloat();
		timeInfosElement.d = parcel.readInt();
		timeInfosElement.e = parcel.createTypedArrayList(TMC.CREATOR);
		return timeInfosElement;
		case 17:
		TruckPath truckPath = new TruckPath();
		truckPath.a = parcel.readFloat();
		truckPath.b = parcel.readLong();
		truckPath.c = parcel.readString();
		truckPath.d = parcel.readFloat();
		truckPath.e = parcel.readFloat();
		truckPath.f = parcel.readInt();
		truckPath.g = parcel.readInt();
		truckPath.h = parcel.createTypedArrayList(TruckStep.CREATOR);
		return truckPath;
		case 18:
		TruckRouteRestult truckRouteRestult = new TruckRouteRestult();
		truckRouteRestult.a = parcel.createTypedArrayList(TruckPath.CREATOR);
		truckRouteRestult.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		truckRouteRestult.c = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		return truckRouteRestult;
		case 19:
		TruckStep truckStep = new TruckStep();
		truckStep.a = parcel.readString();
		truckStep.b = parcel.readString();
		truckStep.c = parcel.readString();
		truckStep.d = parcel.readFloat();
		truckStep.e = parcel.readFloat();
		truckStep.f = parcel.readFloat();
		truckStep.g = parcel.readString();
		truckStep.h = parcel.readFloat();
		truckStep.i = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		truckStep.j = parcel.readString();
		truckStep.k = parcel.readString();
		truckStep.l = parcel.createTypedArrayList(RouteSearchCity.CREATOR);
		truckStep.m = parcel.createTypedArrayList(TMC.CREATOR);
		return truckStep;
		case 20:
		return new WalkPath(parcel);
		case 21:
		WalkRouteResult walkRouteResult = new WalkRouteResult(parcel);
		walkRouteResult.c = new ArrayList();
		walkRouteResult.c = parcel.createTypedArrayList(WalkPath.CREATOR);
		walkRouteResult.d = ((RouteSearch.WalkRouteQuery) parcel.readParcelable(RouteSearch.WalkRouteQuery.class
				.getClassLoader()));
		return walkRouteResult;
		case 22:
		WalkRouteResultV2 walkRouteResultV2 = new WalkRouteResultV2(parcel);
		walkRouteResultV2.c = new ArrayList();
		walkRouteResultV2.c = parcel.createTypedArrayList(WalkPath.CREATOR);
		walkRouteResultV2.d = ((RouteSearchV2.WalkRouteQuery) parcel
				.readParcelable(RouteSearchV2.WalkRouteQuery.class.getClassLoader()));
		return walkRouteResultV2;
		case 23:
		WalkStep walkStep = new WalkStep();
		walkStep.f = new ArrayList();
		walkStep.a = parcel.readString();
		walkStep.b = parcel.readString();
		walkStep.c = parcel.readString();
		walkStep.d = parcel.readFloat();
		walkStep.e = parcel.readFloat();
		walkStep.f = parcel.createTypedArrayList(LatLonPoint.CREATOR);
		walkStep.g = parcel.readString();
		walkStep.h = parcel.readString();
		walkStep.i = parcel.readInt();
		return walkStep;
		case 24:
		RoutePOIItem routePOIItem = new RoutePOIItem();
		routePOIItem.a = parcel.readString();
		routePOIItem.b = parcel.readString();
		routePOIItem.c = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
		routePOIItem.d = parcel.readFloat();
		routePOIItem.e = parcel.readFloat();
		routePOIItem.f = parcel.readString();
		return routePOIItem;
		case 25: {
		int end = e_2.C(parcel);
		IBinder oldBinder = null;
		IBinder binder = null;
		PendingIntent pendingIntent = null;
		String listenerId = null;
		int type = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				type = e_2.w(parcel, header);
				break;
			case '\u0002':
				oldBinder = e_2.readIBinder(parcel, header);
				break;
			case '\u0003':
				binder = e_2.readIBinder(parcel, header);
				break;
			case '\u0004':
				pendingIntent = (PendingIntent) e_2.f(parcel, header, PendingIntent.CREATOR);
				break;
			case '\u0006':
				listenerId = e_2.g(parcel, header);
				break;
			default:
				e_2.A(parcel, header);
				break;
			}
		}
		e_2.k(parcel, end);
		return new zzee(type, oldBinder, binder, pendingIntent, listenerId);
		}
		case 26: {
		int end = e_2.C(parcel);
		LocationRequest baseRequest = null;
		List<ClientIdentity> clients = null;
		boolean overrideGranularity = false;
		boolean overrideThrottle = false;
		boolean ignoreLocationSettings = false;
		boolean delayInaccurateLocations = false;
		long maxUpdateAgeMillis = Long.MAX_VALUE;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				baseRequest = (LocationRequest) e_2.f(parcel, header, LocationRequest.CREATOR);
				break;
			case '\u0005':
				clients = e_2.j(parcel, header, ClientIdentity.CREATOR);
				break;
			case '\b':
				overrideGranularity = e_2.t(parcel, header);
				break;
			case '\t':
				overrideThrottle = e_2.t(parcel, header);
				break;
			case '\u000b':
				ignoreLocationSettings = e_2.t(parcel, header);
				break;
			case '\f':
				delayInaccurateLocations = e_2.t(parcel, header);
				break;
			case '\r':
				e_2.g(parcel, header);
				break;
			case '\u000e':
				maxUpdateAgeMillis = e_2.readLong(parcel, header);
				break;
			default:
				e_2.A(parcel, header);
				break;
			}
		}
		e_2.k(parcel, end);
			zzeg wrapper = new zzeg();
			int priority = baseRequest.a;
			long intervalMillis = baseRequest.b_3;
			ArgumentCheck.require("intervalMillis must be greater than or equal to 0", intervalMillis >= 0L);
			boolean validPriority;
			int checkedPriority;
			if (priority == 100 || priority == 102 || priority == 104) {
			validPriority = true;
			checkedPriority = priority;
		} else if (priority == 105) {
			checkedPriority = 105;
			validPriority = true;
		} else {
			checkedPriority = priority;
			validPriority = false;
		}
			if (!validPriority) {
			throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", checkedPriority));
		}
			long minUpdateIntervalMillis = baseRequest.c;
			ArgumentCheck.require("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL", minUpdateIntervalMillis == -1 || minUpdateIntervalMillis >= 0);
			long maxUpdateDelayMillis = baseRequest.d;
			ArgumentCheck.require("maxUpdateDelayMillis must be greater than or equal to 0", maxUpdateDelayMillis >= 0L);
			long durationMillis = baseRequest.e;
			ArgumentCheck.require("durationMillis must be greater than 0", durationMillis > 0L);
			int maxUpdates = baseRequest.f;
			ArgumentCheck.require("maxUpdates must be greater than 0", maxUpdates > 0);
			float minUpdateDistanceMeters = baseRequest.g;
			ArgumentCheck.require("minUpdateDistanceMeters must be greater than or equal to 0", minUpdateDistanceMeters >= 0.0f);
			long requestMaxUpdateAge = baseRequest.i;
			ArgumentCheck.require("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", requestMaxUpdateAge == -1 || requestMaxUpdateAge >= 0L);
			int granularity = baseRequest.j;
			boolean validGranularity;
			int checkedGranularity;
			if (granularity == 0 || granularity == 1) {
			validGranularity = true;
			checkedGranularity = granularity;
		} else if (granularity == 2) {
			checkedGranularity = 2;
			validGranularity = true;
		} else {
			checkedGranularity = granularity;
			validGranularity = false;
		}
			if (!validGranularity) {
			throw new IllegalArgumentException(String.format("granularity %d must be a Granularity.GRANULARITY_* constant", checkedGranularity));
		}
			int throttleBehavior = baseRequest.k;
			boolean validThrottle;
			int checkedThrottle;
			if (throttleBehavior == 0 || throttleBehavior == 1) {
			validThrottle = true;
			checkedThrottle = throttleBehavior;
		} else if (throttleBehavior == 2) {
			checkedThrottle = 2;
			validThrottle = true;
		} else {
			checkedThrottle = throttleBehavior;
			validThrottle = false;
		}
			if (!validThrottle) {
			throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", checkedThrottle));
		}
			zze requestExtra = baseRequest.n;
			if (requestExtra != null && requestExtra.f_3 != null) {
			throw new IllegalArgumentException();
		}
			WorkSource workSource;
			if (clients != null) {
			if (clients.isEmpty()) {
				workSource = null;
			} else {
				workSource = new WorkSource();
				// Attribute the request to each client through the reflected WorkSource add methods
				for (ClientIdentity identity : clients) {
					int uid = identity.a;
					Method addUidAndPackage = WorkSourceReflection.addUidAndPackageMethod;
					if (addUidAndPackage != null) {
						String packageName = identity.b;
						if (packageName == null) {
							packageName = "";
						}
						try {
							addUidAndPackage.invoke(workSource, uid, packageName);
						} catch (Exception e) {
							Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e);
						}
					} else {
						Method addUid = WorkSourceReflection.addUidMethod;
						if (addUid != null) {
							try {
								addUid.invoke(workSource, uid);
							} catch (Exception e) {
								Log.wtf("WorkSourceUtil", "Unable to assign blame through WorkSource", e);
							}
						}
					}
				}
			}
		} else {
			workSource = baseRequest.m;
		}
			int finalGranularity = overrideGranularity ? 1 : granularity;
		int finalThrottle = overrideThrottle ? 2 : throttleBehavior;
		boolean bypass = ignoreLocationSettings || baseRequest.l;
			boolean waitForAccurateLocation = delayInaccurateLocations || baseRequest.h;
			if (maxUpdateAgeMillis != Long.MAX_VALUE) {
			ArgumentCheck.require("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0);
		} else {
			maxUpdateAgeMillis = baseRequest.i;
		}
			long finalMinUpdateInterval = minUpdateIntervalMillis == -1 ? intervalMillis : priority == 105 ? minUpdateIntervalMillis : Math.min(minUpdateIntervalMillis, intervalMillis);
		long finalMaxUpdateDelay = Math.max(maxUpdateDelayMillis, intervalMillis);
			long finalMaxUpdateAge = maxUpdateAgeMillis == -1 ? intervalMillis : maxUpdateAgeMillis;
			WorkSource copiedWorkSource = new WorkSource(workSource);

		LocationRequest locationRequest = new LocationRequest(priority, intervalMillis, finalMinUpdateInterval, finalMaxUpdateDelay, Long.MAX_VALUE, durationMillis, maxUpdates, minUpdateDistanceMeters, waitForAccurateLocation, finalMaxUpdateAge, finalGranularity, finalThrottle, bypass, copiedWorkSource, requestExtra);

				wrapper.a = locationRequest;

		return wrapper;
		}
		case 27: {
		int end = e_2.C(parcel);
		int type = 1;
		zzeg requestWrapper = null;
		IBinder listenerBinder = null;
		IBinder callbackBinder = null;
		PendingIntent pendingIntent2 = null;
		IBinder providerCallbackBinder = null;
		String listenerId = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				type = e_2.w(parcel, header);
				break;
			case '\u0002':
				requestWrapper = (zzeg) e_2.f(parcel, header, zzeg.CREATOR);
				break;
			case '\u0003':
				listenerBinder = e_2.readIBinder(parcel, header);
				break;
			case '\u0004':
				pendingIntent2 = (PendingIntent) e_2.f(parcel, header, PendingIntent.CREATOR);
				break;
			case '\u0005':
				callbackBinder = e_2.readIBinder(parcel, header);
				break;
			case '\u0006':
				providerCallbackBinder = e_2.readIBinder(parcel, header);
				break;
			case '\b':
				listenerId = e_2.g(parcel, header);
				break;
			default:
				e_2.A(parcel, header);
				break;
			}
		}
		e_2.k(parcel, end);
		return new zzei(type, requestWrapper, listenerBinder, callbackBinder, pendingIntent2, providerCallbackBinder, listenerId);
		}
		case 28: {
		int end = e_2.C(parcel);
		int loiteringDelay = -1;
		int transitionTypes = 0;
		short geofenceType = 0;
		int notificationResponsiveness = 0;
		long expirationTime = 0;
		float radius = 0.0f;
		double latitude = 0.0d;
		double longitude = 0.0d;
		String requestId = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				requestId = e_2.g(parcel, header);
				break;
			case '\u0002':
				expirationTime = e_2.readLong(parcel, header);
				break;
			case '\u0003':
				e_2.checkSize(parcel, header, 4);
				geofenceType = (short) parcel.readInt();
				break;
			case '\u0004':
				e_2.checkSize(parcel, header, 8);
				latitude = parcel.readDouble();
				break;
			case '\u0005':
				e_2.checkSize(parcel, header, 8);
				longitude = parcel.readDouble();
				break;
			case '\u0006':
				radius = e_2.readFloat(parcel, header);
				break;
			case '\u0007':
				transitionTypes = e_2.w(parcel, header);
				break;
			case '\b':
				notificationResponsiveness = e_2.w(parcel, header);
				break;
			case '\t':
				loiteringDelay = e_2.w(parcel, header);
				break;
			default:
				e_2.A(parcel, header);
				break;
			}
		}
		e_2.k(parcel, end);
		return new zzek(requestId, transitionTypes, geofenceType, latitude, longitude, radius, expirationTime, notificationResponsiveness, loiteringDelay);
		}
default: {

				int end = e_2.C(parcel);
		ArrayList geofenceIds = null;
		PendingIntent pendingIntent = null;
		String tag = "";
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				geofenceIds = e_2.createStringList(parcel, header);
				break;
			case '\u0002':
				pendingIntent = (PendingIntent) e_2.f(parcel, header, PendingIntent.CREATOR);
				break;
			case '\u0003':
				tag = e_2.g(parcel, header);
				break;
			default:
				e_2.A(parcel, header);
				break;
			}
		}
		e_2.k(parcel, end);
		return new zzem(geofenceIds, pendingIntent, tag);
		}
		}
	}

	@Override
	public final Object[] newArray(int size) {
		switch (kind) {
		case 0:
		return new RouteSearch.DriveRouteQuery[size];
		case 1:
		return new RouteSearch.FromAndTo[size];
		case 2:
		return new RouteSearch.RideRouteQuery[size];
		case 3:
		return new RouteSearch.TruckRouteQuery[size];
		case 4:
		return new RouteSearch.WalkRouteQuery[size];
		case 5:
		case 11:
		case 12:
		case 15:
		case 16:
		case 20:
		case 23:
		return null;
		case 6:
		return new RouteSearchV2.BusRouteQuery[size];
		case 7:
		return new RouteSearchV2.DriveRouteQuery[size];
		case 8:
		return new RouteSearchV2.FromAndTo[size];
		case 9:
		return new RouteSearchV2.RideRouteQuery[size];
		case 10:
		return new RouteSearchV2.WalkRouteQuery[size];
		case 13:
		return new TaxiItem[size];
		case 14:
		return new TaxiItemV2[size];
		case 17:
		return new TruckPath[size];
		case 18:
		return new TruckRouteRestult[size];
		case 19:
		return new TruckStep[size];
		case 21:
		return new WalkRouteResult[size];
		case 22:
		return new WalkRouteResultV2[size];
		case 24:
		return new RoutePOIItem[size];
		case 25:
		return new zzee[size];
		case 26:
		return new zzeg[size];
		case 27:
		return new zzei[size];
		case 28:
		return new zzek[size];
default:

				return new zzem[size];
		}
	}
}
