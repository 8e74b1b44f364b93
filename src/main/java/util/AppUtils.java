/*
 * Stateless static helpers used from Android components. They cover toasts, connectivity checks,
 * turning Volley errors into a logged and toasted message, the device id, the membership
 * preference, the screen width, blocking bitmap downloads, and random tokens. Each toast variant
 * ends in the single showToast(Context, String). The remaining helpers are independent of one
 * another.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welrorel.apps.calverel.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Small helpers shared by the screens: messages, network state, device id, membership flag.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";
    /** Lowercase hex digits, as WeChat's SHA1 signature expects. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private AppUtils() {
    }

    /**
     * Every other message helper routes here. Toast needs a thread with a Looper, normally the UI
     * thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as above with the arguments swapped.
     */
    public static void showToast(String message, Context context) {
        showToast(context, message);
    }

    public static void showTip(String message, Activity activity) {
        showToast(activity, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network, or the network is not
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Chooses a fixed message by error type; the instanceof chain is checked in order and the
     * first match wins. The message is then both logged with the error and shown as a toast.
     */
    public static void handleVolleyError(Context context, VolleyError error) {
        String message;
        if (error instanceof NoConnectionError) {
            message = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25";
        } else if (error instanceof TimeoutError) {
            message = "\u8bf7\u6c42\u8d85\u65f6";
        } else if (error instanceof AuthFailureError) {
            message = "\u8ba4\u8bc1\u5931\u8d25";
        } else if (error instanceof ServerError) {
            // The HTTP status code is appended only when Volley kept the response.
            message = "\u670d\u52a1\u5668\u9519\u8bef"
                    + (error.networkResponse != null ? ": " + error.networkResponse.statusCode : "");
        } else if (error instanceof ParseError) {
            message = "\u6570\u636e\u89e3\u6790\u9519\u8bef";
        } else {
            // The fallback for any other error appends getMessage(), which may be the text "null".
            message = "\u8bf7\u6c42\u5931\u8d25: " + error.getMessage();
        }
        Log.e(TAG, message, error);
        showToast(context, message);
    }

    public static void handleError(Context context, VolleyError error) {
        handleVolleyError(context, error);
    }

    /**
     * Returns ANDROID_ID. When that is null or empty, it returns a new random 32-character hex
     * string, which is different on every such call.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }

    /**
     * Reads from the "AppPrefs" file, using the string resource's text as the key. It defaults to
     * false when the key was never written.
     */
    public static boolean isMembership(Context context) {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.is_membership), false);
    }

    /**
     * The width is in pixels, from the current display metrics of the context's resources.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Blocks on network I/O, so it must not be called on the UI thread. It returns null on any
     * exception, and also when the stream is not a decodable image.
     */
    public static Bitmap fetchBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading are each capped at 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "fetchBitmap " + url, e);
            return null;
        } finally {
            // The connection is released in every case, including when opening it failed after the
            // cast.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A random UUID with its dashes removed, which is 32 hex characters.
     */
    public static String generateToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
