/*
 * Typed binder proxy that only forwards binder, descriptor and version to its superclass.
 */
package telemetry;

import android.os.IBinder;

import binder.BinderProxy;

public final class TelemetryServiceProxy
        extends BinderProxy {

    public TelemetryServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
