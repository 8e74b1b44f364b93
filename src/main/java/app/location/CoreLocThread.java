package app.location;

import android.content.Context;
import android.os.HandlerThread;

public final class CoreLocThread extends HandlerThread {
    // 0: core thread of a LocationService, 1: action thread of an ApsManager
    public final int mode;
    // LocationService (mode 0, assigned from outside) or ApsManager (mode 1)
    public Object target;

    /**
     * Mode 0 leaves target null; the caller must assign a LocationService before start(), or
     * onLooperPrepared fails with only a log.
     */
    public CoreLocThread(String threadName) {
        super(threadName);
        this.mode = 0;
    }

    public CoreLocThread(ApsManager apsManager) {
        super("amapLocCoreThread");
        this.mode = 1;
        this.target = apsManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Both modes log any Throwable from the looper and end the thread.
                    super.run();
                    return;
                } catch (Throwable th) {
                    LogUtil.logException("LocationService", "run", th);
                    return;
                }
            default:
                try {
                    super.run();
                    return;
                } catch (Throwable runError) {
                    LogUtil.logException("APSManager$ActionThread", "run", runError);
                    return;
                }
        }
    }

    @Override
    public final void onLooperPrepared() {
        switch (this.mode) {
            case 0:
                LocationService locationService = (LocationService) this.target;
                try {
                    locationService.worker.prepare();
                    SdkUtil.init(locationService.context);
                    locationService.onThreadPrepared();
                    // This null check comes after locationService has already been dereferenced,
                    // so a null target throws before reaching it and is logged below.
                    if (locationService != null) {
                        Context context = locationService.context;
                        if (context != null) {
                            ContextUtil.loadSettings(context);
                            ContextUtil.initialize(locationService.context);
                        }
                    }
                    // Only reached if every step above succeeded; a failure in any of them skips
                    // the base onLooperPrepared.
                    super.onLooperPrepared();
                    return;
                } catch (Throwable prepareError) {
                    LogUtil.logException("LocationService", "onLooperPrepared", prepareError);
                    return;
                }
            default:
                ApsManager apsManager = (ApsManager) this.target;
                try {
                    // Each init step has its own catch so a failed ConfigStore or settings load is
                    // logged and the engine is still created.
                    try {
                        apsManager.configStore = new ConfigStore(apsManager.context);
                    } catch (Throwable storeError) {
                        LogUtil.logException("APSManager$ActionThread", "init 2", storeError);
                    }
                    try {
                        ContextUtil.loadSettings(apsManager.context);
                        ContextUtil.initialize(apsManager.context);
                    } catch (Throwable settingsError) {
                        LogUtil.logException("APSManager$ActionThread", "init 3", settingsError);
                    }
                    // The locationEngine is created before the base call; an exception here is
                    // caught by the outer handler and skips it.
                    apsManager.locationEngine = new LocationEngine(false);
                    super.onLooperPrepared();
                    return;
                } catch (Throwable th) {
                    LogUtil.logException("APSManager$ActionThread", "onLooperPrepared", th);
                    return;
                }
        }
    }
}
