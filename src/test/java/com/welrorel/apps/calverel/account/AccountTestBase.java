/*
 * Base for the account tests: before each test it starts AppServer on the port taken from the
 * server_url string, and after each test it stops it. prefs() opens the same "AppPrefs" file the
 * app reads. loggedIn creates a user on the server and in the prefs, and await polls a condition
 * while idling the main looper so callbacks from network threads get delivered.
 */
package com.welrorel.apps.calverel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrorel.apps.calverel.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Starts the server stand-in on the port server_url names; lets Volley deliver while waiting. */
public abstract class AccountTestBase {
    protected AppServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // getPort() returns -1 when server_url names no explicit port, and that value would be
        // passed to AppServer unchanged.
        server = new AppServer(new URL(context.getString(R.string.server_url)).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    /** A user saved on the server (as a login would) and stored in the prefs. */
    protected void loggedIn(String unionId) throws Exception {
        // The request URL is the base server_url followed by the save_or_update_user_info path
        // string, the same pair of strings the app combines.
        HttpURLConnection c = (HttpURLConnection) new URL(context.getString(R.string.server_url)
                + context.getString(R.string.save_or_update_user_info)).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Form body: user_id is "id" followed by the union id, so "u-acc" becomes "idu-acc";
            // the nickname is always "Tester" and the mobile number is left empty.
            out.write(("user_id=id" + unionId + "&unionid=" + unionId + "&nickname=Tester&mobile_number=").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode() sends the body and blocks until the server answers, so the user exists
        // on the server before the prefs are written.
        assertEquals(200, c.getResponseCode());
        // commit() writes synchronously, so an activity built right after this call already sees
        // the logged-in user.
        prefs().edit().putString(context.getString(R.string.webchat_unionid), unionId)
                .putString(context.getString(R.string.webchat_nickname), "Tester")
                .putString(context.getString(R.string.user_id), "id" + unionId).commit();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 20 ms, about 20 seconds; each round runs pending main-looper
        // tasks so that responses posted from network threads reach their callbacks.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle after the loop lets a result posted during the final sleep be delivered
        // before the condition is checked.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for the server's answer", done.getAsBoolean());
    }
}
