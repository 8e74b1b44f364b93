package connection;

import com.google.android.gms.common.ConnectionResult;

/** Told when a service client fails to connect. */
public interface ConnectionFailedListener {
    /**
     * result holds the error code and, when the failure can be resolved, a resolution.
     */
    void onConnectionFailed(ConnectionResult result);
}
