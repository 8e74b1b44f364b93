package app.location;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Byte/text helpers of the location module. The hidden-string calls (decode, decodeString and
 * encodeString) pass their text through unchanged: no decoder is kept here.
 */
public final class CodecUtil {
    public static final String[] stringTable = new String[0];

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String encodeString(String text) {
        return text;
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the text on one line; null data gives null, not an empty string.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] toBytes(String text) {
        return getBytes(text);
    }

    public static byte[] getBytes(String text) {
        // null gives an empty array instead of throwing, so null text can still be hashed or
        // written.
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toUtf8String(byte[] data) {
        // Unlike getBytes, null data throws NullPointerException here.
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A log chunk as text for a JSON string value (Base64, no line breaks). */
    public static String toText(byte[] data) {
        return encode(data);
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Always two lowercase digits per byte: 0x0A gives "0a" and (byte) -1 gives "ff".
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Writes one field: a length byte, then the UTF-8 bytes (at most 255); null writes length 0. */
    public static void writeField(ByteArrayOutputStream out, String value) throws IOException {
        if (value == null) {
            out.write(0);
            return;
        }
        byte[] bytes = getBytes(value);
        // Capped at 255 so the length fits one byte; longer text is cut, possibly inside a UTF-8
        // character.
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    /** Two bytes, big-endian. */
    public static byte[] toLengthBytes(int length) {
        // Only the low 16 bits are kept: 300 gives {0x01, 0x2C}, and 65536 gives {0, 0}.
        return new byte[]{(byte) ((length >> 8) & 0xFF), (byte) (length & 0xFF)};
    }
}
