/*
 * Declares a getter returning a function delegate as a callable marker.
 */
package kotlin.jvm.internal;

public interface d_2 {
    callable.CallableMarker getFunctionDelegate();
}
