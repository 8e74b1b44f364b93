/*
 * Makes request ids from random (version 4) UUIDs, in their 36-character hyphenated string form.
 */
package ids;

import java.util.UUID;

/** New request ids. */
public final class IdProvider {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
