package app.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.provider.Settings;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device facts for the module's records, and the AES cipher of its request signatures.
 */
public final class PhoneUtil {
    public static IBinder serviceBinder;
    public static String callTimeout;
    /**
     * -1 means unknown; onNetworkChanged puts it back to -1 so the next getDeviceState reads it
     * again.
     */
    public static volatile int networkState = -1;

    /** 1 with an active connection, 0 without, -1 when it cannot be read. */
    public static int getDeviceState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            networkState = info != null && info.isConnected() ? 1 : 0;
        } catch (Throwable t) {
            networkState = -1;
        }
        return networkState;
    }

    public static String getDeviceId(Context context) {
        // May return null; the value is passed on as is.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** AES/ECB/PKCS5 with the given key bytes; null when the key or data is unusable. */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES takes only 16, 24 or 32-byte keys; any other length ends in the null return.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Forgets the network state so the next record reads it again. */
    public static void onNetworkChanged() {
        networkState = -1;
    }
}
