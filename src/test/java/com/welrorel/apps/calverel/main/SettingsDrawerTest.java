/*
 * Checks the drawer header on the main screen. Each control writes its key in AppPrefs, and the
 * resolution buttons are also recoloured. The contact entry opens a chat link, or shows the number
 * in a toast when no activity can take the link. The membership test runs an AppServer on its
 * default port with a saved user id that is expected to be a non-member. It uses await for answers
 * that arrive off the main thread.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The settings drawer saves each choice; 4K and a custom record time stay member-only. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDrawerTest {
    @Test
    public void drawerChoicesAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = MainTestSupport.open().get();
        View header = activity.navHeader;
        SharedPreferences prefs = app.getSharedPreferences("AppPrefs", 0);

        header.findViewById(R.id.btn1080p).performClick();
        // Resolution is stored as width*height in portrait order. The chosen button turns
        // button_blue and the other one white.
        assertEquals("1080*1920", prefs.getString("resolution", ""));
        assertEquals(ContextCompat.getColor(app, R.color.button_blue), color(header, R.id.btn1080p));
        assertEquals(ContextCompat.getColor(app, R.color.white), color(header, R.id.btn720p));

        header.findViewById(R.id.btn30s).performClick();
        assertEquals(30, prefs.getInt("record_time", 0));
        header.findViewById(R.id.btnTimeMark).performClick();
        // Reading with a default of true proves that the click wrote false, rather than leaving
        // the key unset.
        assertFalse(prefs.getBoolean("show_time", true));
        header.findViewById(R.id.btnMen).performClick();
        assertTrue(prefs.getBoolean("play_men_voice", false));

        header.findViewById(R.id.ll_record_storage).performClick();
        LinearLayout options = header.findViewById(R.id.ll_record_storage_options);
        assertEquals(View.VISIBLE, options.getVisibility());
        RadioGroup group = header.findViewById(R.id.storage_size_radio_group);
        RadioButton first = (RadioButton) ((LinearLayout) group.getChildAt(0)).getChildAt(0);
        first.performClick();
        // The option's label text is its size, and the saved float must equal the parsed label
        // exactly.
        assertEquals(Float.parseFloat(first.getText().toString()), prefs.getFloat("storage_size", 0f), 0f);

        header.findViewById(R.id.tv_qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789",
                shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void contactWithNeitherChatNorStoreAppShowsTheNumber() {
        MainActivity activity = MainTestSupport.open().get();
        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // the click falls back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.navHeader.findViewById(R.id.tv_qq).performClick();
        assertEquals("QQ 123456789", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fourKAndCustomTimeOfferMembershipToNonMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServer server = new AppServer(AppServer.DEFAULT_PORT);
        server.start();
        try {
            SharedPreferences prefs = app.getSharedPreferences("AppPrefs", 0);
            // a 4K choice saved while a member, now expired
            prefs.edit().putString(app.getString(R.string.webchat_unionid), "wx-unpaid")
                    .putString("resolution", "2160*3840").apply();
            // Opening with the saved 4K choice raises an offer that mentions 4K. Cancelling it
            // resets the resolution to 1080*1920.
            MainActivity activity = MainTestSupport.open().get();
            View header = activity.navHeader;
            AlertDialog dialog = await(() -> ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("4K"));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1080*1920", prefs.getString("resolution", ""));

            ShadowAlertDialog.reset();
            // Pressing 4K as a non-member shows the same offer and leaves the saved resolution
            // unchanged.
            header.findViewById(R.id.btn4K).performClick();
            dialog = await(() -> ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("4K"));
            assertEquals("1080*1920", prefs.getString("resolution", ""));

            // Custom record time sends a non-member to PayActivity and keeps the number picker
            // hidden.
            header.findViewById(R.id.btnCustomTime).performClick();
            android.content.Intent pay = await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals(View.GONE, header.findViewById(R.id.numberPicker).getVisibility());
        } finally {
            server.stop();
        }
    }

    private static int color(View header, int id) {
        return ((ColorDrawable) header.findViewById(id).getBackground()).getColor();
    }

    /** Runs the main looper until the server's answer has produced a result. */
    static <T> T await(java.util.function.Supplier<T> result) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds. Each round idles the main
        // looper so that callbacks posted by the server's answer can run, and the first non-null
        // value is returned.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        // This assertion always fails with the message once the rounds run out; the return after
        // it only ends the method.
        assertNotNull("no answer from the app server", null);
        return null;
    }
}
