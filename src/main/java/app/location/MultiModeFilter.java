/*
 * A StreamFilter stage whose behaviour depends on mode, with the untyped buffer holding a
 * different object for each mode: a ByteArrayOutputStream for mode 0, an Encryptor for mode 1, and
 * a Context for any other mode. Mode 0 collects written bytes and hands them out when processed,
 * mode 1 encrypts, and other modes put a header built from build and app information in front of
 * the data. UploadTask stacks them as buffering over header over encryption over a HexFilter.
 */
package app.location;

import android.content.Context;
import android.os.Build;

import filter.StreamFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class MultiModeFilter extends StreamFilter {
    /**
     * Must be set to the type that matches mode before process or write runs, because each branch
     * casts it without checking.
     */
    public Object buffer;
    public final int mode;

    public MultiModeFilter(StreamFilter inner, int mode) {
        super(1, inner);
        this.mode = mode;
    }

    @Override
    public final byte[] process(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (this.mode) {
            case 0:
                // hand out the collected bytes and start a fresh buffer
                byte[] drained = ((ByteArrayOutputStream) this.buffer).toByteArray();
                // Closing a ByteArrayOutputStream leaves its data intact, and the stream is
                // discarded right after.
                try {
                    ((ByteArrayOutputStream) this.buffer).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.buffer = new ByteArrayOutputStream();
                return drained;
            case 1:
                // The data argument is used only here and in the header branch; mode 0 ignores it
                // and returns what write collected.
                return ((Encryptor) this.buffer).encrypt(data);
            default:
                // prepend the device header
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] deviceHeader = new byte[0];
                try {
                    // The fixed order of fields and the empty placeholder fields set the header
                    // layout.
                    CodecUtil.writeField(baos, "1.2.13.6");
                    CodecUtil.writeField(baos, "Android");
                    CodecUtil.writeField(baos, "");
                    CodecUtil.writeField(baos, "");
                    CodecUtil.writeField(baos, PhoneUtil.getDeviceId((Context) this.buffer));
                    CodecUtil.writeField(baos, Build.MANUFACTURER);
                    CodecUtil.writeField(baos, Build.MODEL);
                    CodecUtil.writeField(baos, Build.DEVICE);
                    CodecUtil.writeField(baos, "");
                    CodecUtil.writeField(baos, ConfigUtil.getAppLabel((Context) this.buffer));
                    CodecUtil.writeField(baos, ConfigUtil.getVersionName((Context) this.buffer));
                    CodecUtil.writeField(baos, ConfigUtil.fetchApiKey((Context) this.buffer));
                    // The header ends with a single zero byte.
                    baos.write(new byte[]{(byte) 0});
                    deviceHeader = baos.toByteArray();
                } catch (Throwable th) {
                    Logger.log("sm", "gh", th);
                } finally {
                    try {
                        baos.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // If header building failed, deviceHeader is empty and data passes through unchanged.
                byte[] combined = new byte[(deviceHeader.length + data.length)];
                // For example, a 40-byte header and 10 bytes of data give a 50-byte array in which
                // the data starts at index 40.
                System.arraycopy(deviceHeader, 0, combined, 0, deviceHeader.length);
                System.arraycopy(data, 0, combined, deviceHeader.length, data.length);
                return combined;
        }
    }

    @Override
    public void write(byte[] data) {
        // In mode 0, write only appends to the buffer and does not pass data to the inner filter.
        // A write failure is printed and dropped.
        switch (this.mode) {
            case 0:
                try {
                    ((ByteArrayOutputStream) this.buffer).write(data);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.write(data);
                return;
        }
    }
}
