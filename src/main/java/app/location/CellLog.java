/*
 * Builds the module's SdkInfo once on first use and forwards logged errors to Logger.error.
 */
package app.location;

/**
 * The location module's SdkInfo and its error log.
 */
public final class CellLog {
    public static final String VERSION = "11.1.001";
    private static SdkInfo sdkInfo;

    /**
     * synchronized so that concurrent first callers build a single instance. Later calls return
     * the cached one.
     */
    public static synchronized SdkInfo getSdkInfo() {
        if (sdkInfo == null) {
            ModuleConfig config = new ModuleConfig("loc", VERSION, "AMAP_Location_SDK_Android " + VERSION);
            config.packageNames = new String[]{"com.amap.api.location", "com.loc", "com.amap.api.fence"};
            sdkInfo = config.build();
        }
        return sdkInfo;
    }

    public static SdkInfo currentInfo() {
        return getSdkInfo();
    }

    /**
     * logException and error behave the same: both call Logger.error.
     */
    public static void logException(String cls, String method, Throwable t) {
        Logger.error(cls, method, t);
    }

    public static void error(String cls, String method, Throwable t) {
        Logger.error(cls, method, t);
    }
}
