/*
 * Binder proxy typed as RemoteService; all its behaviour comes from BinderProxy.
 */
package ipc;

import binder.BinderProxy;

import android.os.IBinder;

public final class ProxyBinder extends BinderProxy implements RemoteService {

    public ProxyBinder(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
