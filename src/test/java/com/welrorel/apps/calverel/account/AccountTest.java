/*
 * Account flows run against the local AppServer that AccountTestBase starts: registering the
 * device on first start, showing the server's membership message in the drawer, and cancelling the
 * account. Each test waits through await, because answers arrive from network threads and reach
 * the UI only after the main looper is idled.
 */
package com.welrorel.apps.calverel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountTestBase {
    @Test
    public void firstStartRegistersTheDeviceAndSavesItsInstallTime() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The id is read right after setup; if nothing was stored it stays empty, the server
        // lookup finds no device, and the await below times out.
        String deviceId = prefs().getString("device_id", "");
        // Both parts are polled because registration is asynchronous: the stored install_time must
        // equal the time string the server recorded for this device, parsed to epoch milliseconds.
        await(() -> server.device(deviceId) != null
                && prefs().getLong("install_time", -1) == parse(server.device(deviceId)));
    }

    @Test
    public void drawerShowsTheMembershipMessageFromTheServer() throws Exception {
        loggedIn("u-acc");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.navHeader.findViewById(R.id.tvMembershipStatus);
        await(() -> status.getText().toString().startsWith("Tester,"));
        // loggedIn never grants a membership, so after the nickname the message must carry the
        // fragment the drawer shows for a user without one.
        assertTrue(status.getText().toString().contains("\u4f1a\u5458\u5df2\u8fc7\u671f"));
        assertEquals(View.GONE, activity.navHeader.findViewById(R.id.btnLogin).getVisibility());
        // The user id shown is the one loggedIn stored, upper-cased: "id" + "u-acc" gives
        // "idu-acc", displayed as "IDU-ACC".
        assertEquals("IDU-ACC", ((TextView) activity.navHeader.findViewById(R.id.tvUserId)).getText().toString());
    }

    @Test
    public void cancelAccountDeletesTheUserClearsPrefsAndReturnsToStart() throws Exception {
        loggedIn("u-gone");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navHeader.findViewById(R.id.tv_cancel_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        assertNull(server.user("u-gone"));
        // Clearing the prefs must also drop the stored union id, which is the key the other
        // screens use to treat the user as logged in.
        assertFalse(prefs().contains(context.getString(R.string.webchat_unionid)));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static long parse(String time) {
        try {
            // XXX accepts ISO 8601 offsets such as "Z" or "+08:00" after the milliseconds; a
            // ParseException becomes an AssertionError so it can be thrown from the polled lambda
            // and reported as a test failure.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT).parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}
