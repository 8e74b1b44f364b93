/*
 * Construction starts the core thread and binds handler to its looper, so every message case runs
 * there, one at a time. Provider callbacks run on worker.looper when prepare has set it, otherwise
 * on the core thread's looper. start and stop are reached from the message cases and from the fix
 * callback. Fixes leave for the listeners only through deliver, which posts to the main looper.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.egl.render.LocationHandler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location client's manager, on Android's LocationManager. It runs on its own CoreLocThread and
 * takes the client's messages: 1002 add a listener, 1018 set the option, 1003 start, 1004 stop, 13
 * deliver the last fix again. Each fix (GPS, and network unless the mode is Device_Sensors) is
 * wrapped in an AMapLocation, given the Geocoder's address when option.e (need address) is set,
 * and handed to the listeners on the main thread.
 */
public class LocationService {
    public final Context context;
    public final Handler handler;
    /**
     * Volatile because message 1018 replaces it while fix callbacks read it; readers first copy it
     * to a local.
     */
    public volatile AMapLocationClientOption option = new AMapLocationClientOption();
    public final Worker worker = new Worker();
    public final Geocoder geocoder;
    public final CoreLocThread thread;
    public LocationManager locationManager;
    /**
     * Copy-on-write, so the main thread can iterate while the core thread adds listeners.
     */
    private final List<LocationHandler> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationCallbackAdapter gpsListener;
    private LocationCallbackAdapter networkListener;
    /**
     * Latest fix, replayed by message 13; null until the first fix arrives.
     */
    private volatile AMapLocation lastLocation;
    private boolean started;

    /** Keeps the core thread's looper, on which the providers call back. */
    public static final class Worker {
        /**
         * Volatile, since prepare may run on a different thread from the one reading it in start.
         */
        public volatile Looper looper;

        public void prepare() {
            looper = Looper.myLooper();
        }
    }

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.CHINA);
        this.thread = new CoreLocThread("amapLocManagerThread");
        this.thread.target = this;
        this.thread.start();
        // Every message reaches handleMessage on the core thread's looper.
        this.handler = new Handler(this.thread.getLooper(), this::handleMessage);
    }

    public void onThreadPrepared() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void sendMessage(int what, long delayMs, Object obj) {
        // Pass a delay of 0 for immediate handling; obj travels as msg.obj.
        handler.sendMessageDelayed(Message.obtain(handler, what, obj), delayMs);
    }

    private boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1002:
                    // Non-listener objects and repeat registrations of the same listener are
                    // ignored.
                    if (msg.obj instanceof LocationHandler && !listeners.contains(msg.obj)) {
                        listeners.add((LocationHandler) msg.obj);
                    }
                    break;
                case 1018:
                    if (msg.obj instanceof AMapLocationClientOption) {
                        option = (AMapLocationClientOption) msg.obj;
                        // A running service restarts so the new interval and mode take effect; a
                        // stopped one only stores the option.
                        if (started) {
                            start();
                        }
                    }
                    break;
                case 1003:
                    start();
                    break;
                case 1004:
                    stop();
                    break;
                case 13:
                    AMapLocation last = lastLocation;
                    if (last != null) {
                        deliver(last);
                    }
                    break;
                default:
                    // Unknown codes return false, so the Handler falls back to its own
                    // handleMessage.
                    return false;
            }
        } catch (Throwable t) {
            // Any throwable is logged and the message still counts as handled, so one failure does
            // not end the loop.
            ErrorLog.logException("ALManager", "handleMessage " + msg.what, t);
        }
        return true;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void start() {
        // Stopping first ensures a restart never leaves a previously registered listener attached.
        stop();
        if (locationManager == null) {
            // Fetches the LocationManager lazily when nothing has set it yet.
            onThreadPrepared();
        }
        Looper looper = worker.looper != null ? worker.looper : thread.getLooper();
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine permission implies coarse, so the coarse check runs only when fine is missing.
        boolean coarse = fine || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!coarse) {
            Logger.log("ALManager", "startLocation", new SecurityException("no location permission"));
            // started stays false here because stop has already cleared it.
            return;
        }
        AMapLocationClientOption current = option;
        // GPS needs fine permission, a mode other than Battery_Saving, and a GPS provider on the
        // device.
        if (fine && current.h != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                && locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            gpsListener = new LocationCallbackAdapter(0, this);
            // option.a is the minimum time between updates in milliseconds; a minimum distance of
            // 0 means movement never filters updates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, current.a, 0f, gpsListener, looper);
        }
        if (current.h != AMapLocationClientOption.AMapLocationMode.Device_Sensors
                && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            networkListener = new LocationCallbackAdapter(0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, current.a, 0f, networkListener, looper);
        }
        // Set even when neither provider was registered, so a later 1018 will still restart.
        started = true;
    }

    private void stop() {
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
            gpsListener = null;
        }
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
            networkListener = null;
        }
        started = false;
    }

    /** Called on the core thread for each provider fix. */
    public void onGpsLocation(Location location) {
        if (location == null) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        fix.m = 0;
        // 1 for GPS-provider fixes, 6 for any other provider.
        fix.p = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 6;
        // The local copy keeps one fix consistent if 1018 swaps the option meanwhile.
        AMapLocationClientOption current = option;
        if (current.e && Geocoder.isPresent()) {
            try {
                // Blocking lookup of at most one address, run on the callback thread.
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    fix.b = orEmpty(address.getAdminArea());
                    fix.c = orEmpty(address.getLocality());
                    fix.j = orEmpty(address.getSubLocality());
                    fix.B = orEmpty(address.getThoroughfare());
                    fix.E = orEmpty(address.getFeatureName());
                }
            } catch (Throwable t) {
                // A failed lookup only logs; the fix is still delivered without address fields.
                Logger.log("ALManager", "regeocode", t);
            }
        }
        ReportUtil.fillRealType(fix);
        // Stored before delivery, so message 13 can repeat it.
        lastLocation = fix;
        deliver(fix);
        // With option.c set, updates stop after the first fix and started becomes false.
        if (current.c) {
            stop();
        }
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private void deliver(AMapLocation fix) {
        // The same fix object goes to every listener, on the main thread.
        mainHandler.post(() -> {
            for (LocationHandler listener : listeners) {
                listener.handleLocation(fix);
            }
        });
    }
}
