/*
 * Follows the main screen's preview through its life. The camera view must be the topmost child of
 * its container. startPreview then makes the surface available and waits for the capture session,
 * after which the back camera (id 0) must be open and the watermark renderer must have a bitmap, a
 * rising frame count and a timestamp. Destroying the surface texture must then end the view's GL
 * thread and invalidate its surface.
 */
package com.welrorel.apps.calverel.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.cam.CameraTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.render.ScreenRenderer;

/** With the permissions granted, the main screen shows the back camera's preview with the watermark. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Before
    public void setUp() throws Exception {
        RecordingTestSupport.setUpDevice(20);
    }

    @After
    public void tearDown() throws Exception {
        RecordingTestSupport.tearDown();
    }

    @Test
    public void previewOpensBackCameraAndDrawsWatermark() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CameraTextureView view = activity.cameraView;
        FrameLayout container = activity.findViewById(R.id.container_camera_surface_view);
        // The last child is drawn on top, so this checks that nothing is layered over the preview.
        assertEquals(view, container.getChildAt(container.getChildCount() - 1));

        RecordingTestSupport.startPreview(activity);
        assertEquals("0", view.cameraManager.cameraDevice.getId());
        ScreenRenderer watermark = view.renderer.screenRenderer;
        assertNotNull(watermark.bitmap);
        // Gives the render thread 700 ms of real time to draw; idling the main looper would not
        // advance it.
        Thread.sleep(700);
        assertTrue(watermark.frameCounter.get() > 0);
        // The time text must have the shape yyyy-MM-dd HH:mm:ss, and is also the failure message.
        assertTrue(watermark.timeText, watermark.timeText.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // The view leaves the window: its GL thread ends and the surface it drew on is freed.
        Thread glThread = view.renderThread;
        view.onSurfaceTextureDestroyed(view.getSurfaceTexture());
        // Waits at most one second, so a thread that does not end fails the next assert instead of
        // hanging the test.
        glThread.join(1000);
        assertFalse(glThread.isAlive());
        assertFalse(view.surface.isValid());
    }
}
