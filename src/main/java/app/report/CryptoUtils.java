/*
 * Turns bytes into standard Base64 text and text into an MD5 hex digest. A null array passes
 * through the encoder as null, and a failed hash yields an empty string.
 */
package app.report;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/** Base64 and hashing for the report requests. */
public final class CryptoUtils {
    public static String encode(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 keeps the digest positive and %032x keeps leading zeros, so a
            // successful hash is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
