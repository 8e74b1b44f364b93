/*
 * Tests the main screen opened through MainTestSupport.open. It covers the black-screen overlay,
 * the orientation button and the camera preview rebuilt on a configuration change, the top and
 * bottom bars that hide after five idle seconds, and cancelling the low-space dialog before
 * recording. Time moves only through the shadow main looper's idle and idleFor, so delayed
 * callbacks run only when a test advances the clock.
 */
package com.welrorel.apps.calverel.main;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import config.AppConfig;

/** Main screen: black screen, landscape/portrait, auto-hiding bars. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void blackScreenCoversTheScreenUntilTapped() {
        MainActivity activity = MainTestSupport.open().get();
        activity.findViewById(R.id.blackscreen_button).performClick();
        View black = activity.blackScreenView;
        assertNotNull(black);
        // The overlay is added to the content frame, above the whole layout. Tapping it both
        // detaches it and clears blackScreenView.
        assertSame(activity.findViewById(android.R.id.content), black.getParent());
        black.performClick();
        assertNull(activity.blackScreenView);
        assertNull(black.getParent());
    }

    @Test
    public void landscapeButtonTurnsTheScreenAndRebuildsAPreviewOfItsShape() {
        ActivityController<MainActivity> controller = MainTestSupport.open();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.landscape_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // After switching to landscape, the button offers the opposite choice, so its label is the
        // portrait string.
        assertEquals(activity.getString(R.string.portrait), activity.landscapeText.getText().toString());

        // Changing qualifiers and calling configurationChange applies the new orientation.
        // assertSame shows that the activity handles the change itself rather than being
        // recreated, so AppConfig's flags and the single preview child are checked on the same
        // instance.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertTrue(AppConfig.isLandscape);
        assertFalse(AppConfig.isPortrait);
        ViewGroup container = activity.findViewById(R.id.container_camera_surface_view);
        assertEquals(1, container.getChildCount());
        assertSame(activity.cameraView, container.getChildAt(0));
        // The preview takes the landscape shape and fills the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(container.getWidth(), activity.cameraView.getWidth());
        assertEquals(container.getHeight(), activity.cameraView.getHeight());
        assertTrue(activity.cameraView.getWidth() > activity.cameraView.getHeight());

        activity.findViewById(R.id.landscape_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.cameraView.getWidth() < activity.cameraView.getHeight());
    }

    @Test
    public void barsHideAfterFiveSecondsAndReturnOnTouch() {
        MainActivity activity = MainTestSupport.open().get();
        // Five seconds with no touch hides both bars. A down event anywhere on the drawer layout
        // shows them again and restarts the same five-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.topBar.getVisibility());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());

        long now = SystemClock.uptimeMillis();
        activity.drawerLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.topBar.getVisibility());
    }

    @Test
    public void cancellingTheLowSpaceDialogLeavesNoSegmentTimer() {
        MainActivity activity = MainTestSupport.open().get();
        // Marks the camera dialog as already shown, so the start button goes on to the storage
        // check. Setting storage_size to 1000 is expected to raise the dialog whose title is
        // asserted, instead of starting a recording.
        activity.prefsEditor.putBoolean(activity.getString(R.string.camera_auth_dialog), true)
                .putFloat("storage_size", 1000f).apply();
        activity.findViewById(R.id.start_stop_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u7a7a\u95f4\u4e0d\u8db3", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the cancel, segmentTask must not remain on autoStopHandler. Idling three more
        // minutes confirms that no delayed callback turns recording on.
        assertFalse(activity.autoStopHandler.hasCallbacks(activity.segmentTask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertFalse(AppConfig.isRecording);
    }
}
