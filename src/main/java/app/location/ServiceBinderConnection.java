/*
 * Publishes the bound service's binder into the static PhoneUtil.serviceBinder; a disconnect
 * leaves the last binder stored there.
 */
package app.location;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceBinderConnection implements ServiceConnection{
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service)
    {
        PhoneUtil.serviceBinder = service;
    }
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
