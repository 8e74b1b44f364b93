package app.location;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * AES-CBC for the cache files, keyed by a text key (its SHA-256, whose first half is the IV).
 */
public final class CryptoUtil {
    private static byte[] keyBytes(String key) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(CodecUtil.getBytes(key));
    }

    public static byte[] encrypt(String key, byte[] data) throws Exception {
        // SHA-256 gives 32 bytes, so this is AES-256, with an IV fixed for each key text.
        byte[] keyHash = keyBytes(key);
        return Base64Util.encrypt(keyHash, data, Arrays.copyOf(keyHash, 16));
    }

    public static byte[] decrypt(String key, byte[] data) throws Exception {
        byte[] keyHash = keyBytes(key);
        // Must use the same key text as encrypt; any other key usually fails on padding.
        return Base64Util.decrypt(keyHash, data, Arrays.copyOf(keyHash, 16));
    }
}
