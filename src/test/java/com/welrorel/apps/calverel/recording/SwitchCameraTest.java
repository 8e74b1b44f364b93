/*
 * Checks the camera switch button on a running preview. It must reopen the camera on id 1, the
 * front camera added by RecordingTestSupport, and set AppConfig.cameraFacing to front. While
 * AppConfig.isRecording is true, it must keep the back camera and show a toast instead.
 */
package com.welrorel.apps.calverel.recording;

import static org.junit.Assert.assertEquals;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.cam.CameraTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;

/** The switch button reopens the preview on the other camera, but not while recording. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCameraTest {
    @Before
    public void setUp() throws Exception {
        RecordingTestSupport.setUpDevice(20);
    }

    @After
    public void tearDown() throws Exception {
        RecordingTestSupport.tearDown();
    }

    @Test
    public void switchOpensFrontCamera() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingTestSupport.startPreview(activity);
        CameraTextureView view = activity.cameraView;

        activity.findViewById(R.id.exchange_camera_button).performClick();
        // The camera reopens on another thread, so the test polls up to 300 times at 10 ms for a
        // device with id 1.
        for (int i = 0; i < 300 && (view.cameraManager.cameraDevice == null
                || !"1".equals(view.cameraManager.cameraDevice.getId())); i++) {
            Thread.sleep(10);
        }
        // If the loop ran out, this fails on the old id, or throws when no device is open.
        assertEquals("1", view.cameraManager.cameraDevice.getId());
        assertEquals("front", AppConfig.cameraFacing);
    }

    @Test
    public void switchIsRefusedWhileRecording() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingTestSupport.startPreview(activity);
        // Sets the flag directly, without starting an encoder, so only the switch guard is tested.
        AppConfig.isRecording = true;

        activity.findViewById(R.id.exchange_camera_button).performClick();
        // The refusal is checked right after the click, with no wait.
        assertEquals("back", AppConfig.cameraFacing);
        // The latest toast must be the recording-in-progress message.
        assertEquals("\u89c6\u9891\u6b63\u5728\u5f55\u5236\u4e2d\uff0c\u4e0d\u80fd\u5207\u6362\u6444\u50cf\u5934\uff01",
                ShadowToast.getTextOfLatestToast());
    }
}
