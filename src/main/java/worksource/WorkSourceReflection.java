package worksource;

import android.os.WorkSource;

import java.lang.reflect.Method;

/** WorkSource's hidden add methods, found by reflection; null where the platform lacks them. */
public final class WorkSourceReflection {
    public static final Method addUidMethod = find(int.class);
    public static final Method addUidAndPackageMethod = find(int.class, String.class);

    private WorkSourceReflection() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            // getMethod finds only public methods, with exactly these parameter types.
            return WorkSource.class.getMethod("add", parameterTypes);
        } catch (Exception e) {
            // Any failure yields null, so callers must check for null before invoking.
            return null;
        }
    }
}
