/*
 * Parses an RSA public key from Base64 and computes MD5 hex digests of text.
 */
package app.location;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** Key parsing and hashing for the location requests. */
public final class KeyUtil {
    public static PublicKey parsePublicKey(String base64) throws Exception {
        // Expects Base64 of a DER X.509 SubjectPublicKeyInfo; bad Base64 or a bad key spec throws
        // to the caller.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so a digest starting with byte 0x0f yields "0f…", always
            // 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // A null text throws a NullPointerException inside the try, so it also returns "".
            return "";
        }
    }
}
