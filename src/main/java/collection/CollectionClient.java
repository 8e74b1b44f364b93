/*
 * Converts a String to an okio ByteString of its UTF-8 bytes by delegating to okio.
 */
package collection;

import okio.ByteString;

/** Byte strings from text. */
public final class CollectionClient {
    private CollectionClient() {
    }

    public static ByteString encodeUtf8(String text) {
        return ByteString.encodeUtf8(text);
    }
}
