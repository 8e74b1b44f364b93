package gmsclient;

import com.google.android.gms.common.ConnectionResult;

/** Told the result of a service connection. */
public interface ConnectionCallback {
    /**
     * Called with the outcome whether the connection succeeded or failed.
     */
    void onConnectionResult(ConnectionResult result);
}
