/*
 * Base for client-side binder proxies, holding the remote IBinder with its descriptor and version;
 * transact sends a request and rethrows any exception the remote side wrote into the reply.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {

    public BinderProxy(IBinder binder, String descriptor, int version) {
        this.version = version;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    /**
     * The request parcel is always recycled, while the reply is recycled only on failure, so a
     * returned reply belongs to the caller, who must recycle it.
     */
    public Parcel transact(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int version;
    public final String descriptor;
    public final IBinder remote;
}
