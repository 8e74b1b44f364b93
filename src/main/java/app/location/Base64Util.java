/*
 * Static codec helpers. Decoding uses the platform Base64 default flags, and encoding goes through
 * CodecUtil, which writes no line breaks. encrypt and decrypt each build a new AES/CBC/PKCS5
 * cipher from a key and IV that the caller supplies.
 */
package app.location;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 and the AES/CBC/PKCS5 cipher used for the module's stored records.
 */
public final class Base64Util {
    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] decode(String text) {
        return decodeBytes(text);
    }

    public static String encode(byte[] data) {
        return CodecUtil.encode(data);
    }

    public static byte[] encrypt(byte[] key, byte[] data, byte[] iv) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
    }

    public static byte[] decrypt(byte[] key, byte[] data, byte[] iv) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data);
    }

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. Any exception
     * reaches the caller of encrypt or decrypt.
     */
    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
