// Stand-in for Play services' ApiException (the served jars stay out, GUIDE.md): a call failed with a Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        this.status = status;
    }
}
