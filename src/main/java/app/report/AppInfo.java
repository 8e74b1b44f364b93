package app.report;

/**
 * The search module's view of the network; cleared when the network changes.
 */
public final class AppInfo {
    /**
     * -1 means not yet read; kept apart from PhoneUtil.networkState.
     */
    public static volatile int networkState = -1;

    public static void onNetworkChanged() {
        networkState = -1;
    }
}
