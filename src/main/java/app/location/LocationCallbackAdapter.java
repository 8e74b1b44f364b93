/*
 * Routes Android location callbacks to one of five owner types chosen by kind: 0 a LocationService
 * through its Handler, 1 a GpsListener, 2 a GpsTracker, 3 a NetworkTracker, and any other value a
 * LocationWatermark. Every callback switches on kind and casts target, so kind and target must
 * agree. In the location cases 0–3 a mismatch or failure is caught and dropped. Provider-disabled
 * and out-of-service events reset timestamps on the two trackers. Locations sent to the watermark
 * become a shared speed string.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.egl.render.LocationWatermark;

public final class LocationCallbackAdapter implements LocationListener {
    // selects which owner type is stored in target
    public final int kind;
    /**
     * Cast to the type its kind selects. The one-argument constructor leaves it null: cases 0–3
     * then skip their work, but the default kind throws once a non-null location arrives.
     */
    public Object target;

    public LocationCallbackAdapter(int kind) {
        this.kind = kind;
    }

    public LocationCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void logInfo(String msg) {
    }

    private void logWarn(String msg) {
    }

    private void logError(String msg) {
    }

    private void logDebug(String msg) {
    }

    private void logVerbose(String msg) {
    }

    private void logWtf(String msg) {
    }

    private void logTrace(String msg) {
    }

    private void onStatusUpdate(String provider, int status, Bundle extras) {
    }

    private void onSatelliteStatus(String provider, int status, Bundle extras) {
    }

    private void onFixStatus(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Cases 0–3 swallow every Throwable, including a ClassCastException from a kind/target
        // mismatch, so a wrong pairing fails with no sign.
        switch (this.kind) {
            case 0: {
                try {
                    LocationService dispatcher = (LocationService) this.target;
                    if (dispatcher != null) {
                        try {
                            Handler handler = dispatcher.handler;
                            if (handler != null) {
                                // The location is not handled on this thread: a DispatchRunnable
                                // in mode 1 carries it to the service's handler. With no handler
                                // the location is dropped.
                                DispatchRunnable task = new DispatchRunnable(dispatcher, 1);
                                task.location = location;
                                handler.post(task);
                            }
                        } catch (Throwable t) {
                            // This inner catch logs failures from building or posting the task.
                            // The outer catch only guards the cast and drops failures without
                            // logging.
                            ErrorLog.logException("cl", "olcc", t);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 1: {
                try {
                    GpsListener listener = (GpsListener) this.target;
                    if (listener != null) {
                        GpsListener.updateLocation(listener, location);
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 2: {
                try {
                    GpsTracker tracker = (GpsTracker) this.target;
                    if (tracker != null) {
                        GpsTracker.updateGpsLocation(tracker, location);
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 3: {
                try {
                    NetworkTracker tracker = (NetworkTracker) this.target;
                    if (tracker != null) {
                        NetworkTracker.updateLocation(tracker, location);
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            default: {
                // A null location leaves speedText unchanged.
                if (location != null) {
                    String text;
                    // Speed is used only when present and accuracy is 10 m or better, and readings
                    // under 0.5 m/s count as 0. Example: 10 m/s at 8 m accuracy gives 36.0 and "
                    // 36.0 km/h"; 0.3 m/s gives " 0.0 km/h"; any speed at 12 m accuracy also gives
                    // " 0.0 km/h".
                    if (location.hasSpeed() && location.getAccuracy() <= 10.0f) {
                        float speed = location.getSpeed();
                        float value = speed < 0.5f ? 0.0f : speed;
                        LocationWatermark watermark = (LocationWatermark) this.target;
                        // getClass() throws NullPointerException for a null target. This branch
                        // has no catch, so the exception reaches whoever delivered the location.
                        watermark.getClass();
                        Log.i("WatermarkRender", "当前速度: " + value + " m/s");
                        double kmh = (value * 3.6d);
                        text = String.format(" %.1f km/h", kmh);
                        // speedText is static, so every LocationWatermark sees the last value
                        // written by any adapter.
                        LocationWatermark.speedText = text;
                    } else {
                        LocationWatermark watermark = (LocationWatermark) this.target;
                        watermark.getClass();
                        Log.e("WatermarkRender", "忽略低精度位置数据，精度误差: " + location.getAccuracy() + " 米");
                        text = String.format(" %.1f km/h", 0.0d);
                        LocationWatermark.speedText = text;
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Kinds 0, 1 and unknown kinds ignore the event.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2: {
                try {
                    GpsTracker tracker = (GpsTracker) this.target;
                    if (tracker != null) {
                        // Only the gps provider resets the GPS tracker, zeroing both
                        // lastUpdateTime and gpsState. Other provider names leave it intact.
                        if ("gps".equalsIgnoreCase(provider)) {
                            tracker.lastUpdateTime = 0L;
                            tracker.gpsState = 0;
                        }
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            case 3: {
                try {
                    NetworkTracker tracker = (NetworkTracker) this.target;
                    if (tracker != null) {
                        // The network tracker only clears its timestamp, and only for the network
                        // provider.
                        if ("network".equalsIgnoreCase(provider)) {
                            tracker.lastUpdateTime = 0L;
                        }
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            default:
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Enabling a provider changes no state for any kind.
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                "gps".equalsIgnoreCase(provider);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2: {
                try {
                    GpsTracker tracker = (GpsTracker) this.target;
                    if (tracker != null) {
                        // Only OUT_OF_SERVICE resets the tracker; other statuses leave it alone.
                        // Unlike onProviderDisabled, the provider name is not checked here.
                        if (status == LocationProvider.OUT_OF_SERVICE) {
                            tracker.lastUpdateTime = 0L;
                            tracker.gpsState = 0;
                        }
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            case 3: {
                try {
                    NetworkTracker tracker = (NetworkTracker) this.target;
                    if (tracker != null) {
                        // Same rule for the network tracker, which has only its timestamp to
                        // clear.
                        if (status == LocationProvider.OUT_OF_SERVICE) {
                            tracker.lastUpdateTime = 0L;
                        }
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            default:
                return;
        }
    }
}
