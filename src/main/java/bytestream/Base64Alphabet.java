/*
 * Holds the standard Base64 alphabet as bytes, built once when the class loads; index i gives the
 * character for the six-bit value i.
 */
package bytestream;

import collection.CollectionClient;

import okio.ByteString;

abstract public class Base64Alphabet {
    public static final byte[] STANDARD;

    static {
        ByteString empty = ByteString.EMPTY;
        STANDARD = CollectionClient.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        CollectionClient.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
