/*
 * Follows the first start. StartActivity shows a privacy dialog whose policy link starts
 * WebViewActivity with the policy URL. Its positive button stores PRIVACY_AGREED in AppPrefs,
 * starts SplashAdActivity and finishes. Once its main-looper work runs, the splash starts
 * MainActivity and finishes. The negative button finishes StartActivity without starting anything.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.SplashAdActivity;
import com.welrorel.apps.calverel.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welrorel.apps.calverel.privacy.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Privacy agreement, splash with the (failing) ad, main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void agreeingGoesThroughTheSplashToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The link must start the page while leaving the dialog open, because the positive button
        // is pressed on the same dialog afterwards.
        dialog.findViewById(R.id.tv_user_privacy).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(start.getString(R.string.privacy_policy), page.getStringExtra("url"));

        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(app.getSharedPreferences("AppPrefs", 0).getBoolean(StartActivity.PRIVACY_AGREED, false));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The splash leads to MainActivity, which needs the cameras, storage and permissions that
        // device sets up, so they are added before the splash is built.
        MainTestSupport.device();
        SplashAdActivity splashActivity = Robolectric.buildActivity(SplashAdActivity.class, splash).setup().get();
        // Idling the main looper runs the splash's posted work, after which it must have started
        // MainActivity and be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());
        // Building the main screen from the splash's intent checks that setup completes without
        // throwing.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void disagreeingLeavesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_button).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
