/*
 * Encrypts a byte array with AES in ECB mode with PKCS5 padding, returning null when the cipher
 * cannot be created or run.
 */
package app.report;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES encryption of report payloads. */
public final class CipherUtils {
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Arrays.copyOf forces a 16-byte AES-128 key: longer keys are cut to 16 bytes and
            // shorter ones are padded with zero bytes.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
