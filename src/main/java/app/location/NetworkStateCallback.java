/*
 * Forwards connectivity changes to one of two listeners, chosen by the type given at construction:
 * type 0 notifies PhoneUtil, and every other value notifies AppInfo. Availability and loss trigger
 * the same call, so receivers are not told which of the two happened.
 */
package app.location;

import android.net.ConnectivityManager;
import android.net.Network;

import app.report.AppInfo;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;

    public NetworkStateCallback(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (type) {
            case 0:
                super.onAvailable(network);
                PhoneUtil.onNetworkChanged();
                break;
            default:
                super.onAvailable(network);
                AppInfo.onNetworkChanged();
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (type) {
            case 0:
                super.onLost(network);
                PhoneUtil.onNetworkChanged();
                break;
            default:
                super.onLost(network);
                AppInfo.onNetworkChanged();
        }
    }
}
