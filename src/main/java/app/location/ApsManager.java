package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.amap.api.location.AMapLocationClientOption;

import java.util.HashMap;

/**
 * State of the location service bound by clients: its thread, handler and messenger, the
 * clients' options and the last fix.
 */
public final class ApsManager {
    /**
     * Fields are plain and unsynchronized, so a write on one thread need not be seen by another.
     */
    public boolean isStarted;
    public boolean isBound;
    public Object client;
    public long startTime;
    public Object listener;
    public Object callback;
    public Handler handler;
    public Context context;
    public CoreLocThread workThread;
    public Messenger messenger;
    /**
     * Raw maps: keys and values are unchecked, so every read needs a cast.
     */
    public HashMap cacheMap;
    public Object lastLocation;
    public long lastStartTime;
    public long lastStopTime;
    public long lastRequestTime;
    /**
     * Raw map like cacheMap; nothing here limits its size.
     */
    public HashMap optionMap;
    public Object receiver;
    public boolean firstStart;
    public String lastKey;
    public Bundle extras;
    public AMapLocationClientOption option;
    public ConfigStore configStore;
    public LocationEngine locationEngine;
}
