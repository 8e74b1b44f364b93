/*
 * Wraps a Java Class as an a_2, taking equality, hashing and text from the wrapped class.
 */
package kotlin.jvm.internal;

public final class g implements a_2 {
    public final Class a;

    public g(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.a = jClass;
    }

    @Override // kotlin.jvm.internal.a_2
    public final Class a() {
        return this.a;
    }

    /**
     * Equal only to another g wrapping an equal class; any other type, or null, gives false.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof g) {
            g other = (g) obj;
            Class cls = other.a;
            if (Intrinsics.areEqual(this.a, cls)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        // For example, String's class prints as "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
