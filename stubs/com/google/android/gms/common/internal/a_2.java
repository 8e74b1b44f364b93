// Stand-in for Play services' GmsClient base (the served jars stay out, GUIDE.md): a client of a Play services binder service.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import apicallback.ApiCallbackListener;
import app.service.ConnectionCallbacks;
import connection.ConnectionFailedListener;

public abstract class a_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionCallbacks callbacks;
    public final ConnectionFailedListener o;
    public final ApiCallbackListener apiCallbacks;

    public a_2(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks,
               ConnectionFailedListener failedListener, ApiCallbackListener apiCallbacks) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.o = failedListener;
        this.apiCallbacks = apiCallbacks;
    }

    /** The scopes the client asks the service for. */
    public final java.util.Set<Object> w = new java.util.HashSet<>();

    /** Asks the connected service for its remote interface; the stand-in binds no service, so none comes back. */
    public void j(Object accountAccessor, java.util.Set<Object> scopes) {
    }

    /** The intent action that binds the service. */
    public abstract String q();

    /** The service's interface descriptor. */
    public abstract String p();

    /** The minimum service version. */
    public abstract int e();

    public abstract Bundle n();

    public abstract Feature[] m();

    public abstract boolean r();

    /** The service interface for a binder. */
    public abstract IInterface l(IBinder binder);
}
