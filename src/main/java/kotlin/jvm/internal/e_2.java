/*
 * A callable marker that also reports an arity, which the cast check in j reads.
 */
package kotlin.jvm.internal;

public interface e_2 extends callable.CallableMarker {
    int getArity();
}
