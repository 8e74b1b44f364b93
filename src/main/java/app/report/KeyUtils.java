/*
 * Builds an RSA public key from the standard Base64 of its X.509 encoding; bad Base64, wrong key
 * data or a null string reach the caller as exceptions.
 */
package app.report;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** Parses the report server's public key. */
public final class KeyUtils {
    public static PublicKey parsePublicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }
}
