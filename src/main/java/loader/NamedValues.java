/*
 * A mutable HashMap of values keyed by name; no other members.
 */
package loader;

import java.util.HashMap;
import java.util.Map;

/** Named values. */
public final class NamedValues {
    public final Map<String, Object> valueMap = new HashMap<>();
}
