/*
 * Holds one record, identified by product, module and name plus an optional extra string, and
 * serialises it to bytes for upload. The constructor and setExtra check lengths. toBytes writes
 * the three identifiers, the device state, a four-byte timestamp and the length-prefixed extra,
 * and returns an empty array if any step throws.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.loc.l;

import java.io.ByteArrayOutputStream;

public final class LocRequest {
    public final Context appContext;
    public final String product;
    public final String module;
    public final String name;
    public String extra;

    public LocRequest(Context context, String product, String module, String name)
            throws l {
        // The name must be non-empty and at most 256 characters; otherwise l is thrown before any
        // field is set.
        if (TextUtils.isEmpty(name) || name.length() > 256) {
            throw new l("无效的参数 - IllegalArgumentException");
        }
        // Only the application context is kept, not the context passed in.
        this.appContext = context.getApplicationContext();
        this.product = product;
        this.module = module;
        this.name = name;
    }

    public final byte[] toBytes() {
        ByteArrayOutputStream baos = null;
        byte[] result = new byte[0];
        try {
            baos = new ByteArrayOutputStream();
            CodecUtil.writeField(baos, this.product);
            CodecUtil.writeField(baos, this.module);
            CodecUtil.writeField(baos, this.name);
            CodecUtil.writeField(baos, String.valueOf(PhoneUtil.getDeviceState(this.appContext)));
            // Stays 0 if reading the clock throws.
            int timestamp = 0;
            try {
                timestamp = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable e) {
            }
            // seconds since epoch, big-endian
            byte[] timeBytes = new byte[]{(byte) ((timestamp >> 24) & 255), (byte) ((timestamp >> 16) & 255),
                    (byte) ((timestamp >> 8) & 255), (byte) (timestamp & 255)};
            // Four bytes, most significant first: a timestamp of 0x01020304 is written as 01 02 03
            // 04.
            baos.write(timeBytes);
            // Two-byte length prefix for extra; it stays 00 00 when extra is empty or its encoding
            // returns null.
            byte[] extraLen = new byte[]{(byte) 0, (byte) 0};
            if (TextUtils.isEmpty(this.extra)) {
                extraLen = new byte[]{(byte) 0, (byte) 0};
            } else {
                byte[] extraBytes = CodecUtil.getBytes(this.extra);
                if (extraBytes != null) {
                    extraLen = CodecUtil.toLengthBytes(extraBytes.length);
                }
            }
            baos.write(extraLen);
            baos.write(CodecUtil.getBytes(this.extra));
            result = baos.toByteArray();
        } catch (Throwable th) {
            Logger.log("se", "tds", th);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty array on any failure, so UploadTask, which concatenates several records, adds
        // nothing for this one.
        return result;
    }

    public final void setExtra(String extra) throws l {
        // Extra must be non-empty and at most 65536 characters; an invalid value throws l and
        // leaves the previous extra in place.
        if (TextUtils.isEmpty(extra) || extra.length() > 65536) {
            throw new l("无效的参数 - IllegalArgumentException");
        }
        this.extra = extra;
    }
}
