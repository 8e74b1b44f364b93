package floating;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The floating windows on screen, by tag. */
public final class FloatRegistry {
    public static final Map<String, FloatWindow> floatWindows = new ConcurrentHashMap<>();

    public static FloatWindow find(String tag) {
        // A null tag maps to "default", since ConcurrentHashMap rejects null keys.
        return floatWindows.get(tag == null ? "default" : tag);
    }
}
