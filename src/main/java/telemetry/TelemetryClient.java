/*
 * Configures a client for the client telemetry binder service on top of its base class. The
 * constructor forwards context, looper, a fixed 270 and the callbacks. Each override returns a
 * constant, such as the start action and interface descriptor, or converts the connected binder.
 * Settings are kept as given.
 */
package telemetry;

import connection.ConnectionFailedListener;

import apicallback.ApiCallbackListener;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.service.ClientTelemetrySettings;
import app.service.ConnectionCallbacks;

import binder.GmsFeatures;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.a_2;

public final class TelemetryClient
        extends a_2 {

    public final ClientTelemetrySettings settings;

    public TelemetryClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ClientTelemetrySettings clientTelemetrySettings, ConnectionFailedListener connectionFailedListener, ApiCallbackListener apiCallbackListener) {
        super(context,
                looper,
                270,
                connectionCallbacks,
                connectionFailedListener,
                apiCallbackListener);
        settings = clientTelemetrySettings;
    }

    @Override
    public final String q() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String p() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final Bundle n() {
        // Returns a new empty Bundle on every call, so no caller shares one.
        return new Bundle();
    }

    @Override
    public final Feature[] m() {
        return GmsFeatures.allFeatures;
    }

    @Override
    public final boolean r() {
        return true;
    }

    @Override
    public final IInterface l(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        }
        // Reuses an in-process implementation when it is already a TelemetryServiceProxy;
        // otherwise wraps the binder in a new proxy with the same descriptor and version 0.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof TelemetryServiceProxy
                ? (TelemetryServiceProxy) localInterface
                : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
