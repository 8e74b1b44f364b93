/*
 * Static wrappers that forward to ThreadContextKt: updateThreadContext installs the context's
 * thread-local state and returns the prior state, which restoreThreadContext takes back
 * afterwards.
 */
package kotlinx.coroutines.internal;

import coroutines.CoroutineContextHolder;

/** Installs and restores a context's thread-local state around a block. */
public final class c_2 {
    private c_2() {
    }

    public static Object updateThreadContext(CoroutineContextHolder context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContextHolder context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
