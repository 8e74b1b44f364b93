/*
 * Checks that pressing the photo button, once the camera view has a surface, writes exactly one
 * non-empty PNG into files/img named by date and time. PreviewPixelCopy fills the bitmap with grey
 * and posts the success callback to the handler it is given, so the test idles the main looper
 * before looking for the file. RecordingTestSupport grants permissions, adds cameras and sets free
 * space before the test, and closes cameras and the database after it.
 */
package com.welrorel.apps.calverel.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The photo button saves the preview frame as files/img/img_yyyyMMdd_HHmmss.png. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewPixelCopy.class)
public class PhotoTest {
    @Before
    public void setUp() throws Exception {
        RecordingTestSupport.setUpDevice(20);
    }

    @After
    public void tearDown() throws Exception {
        RecordingTestSupport.tearDown();
    }

    @Test
    public void photoButtonSavesPng() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the view a surface for the copy to read from; startPreview is not called in this
        // test.
        activity.cameraView.setSurfaceTexture(new SurfaceTexture(0));

        activity.findViewById(R.id.take_photo_button).performClick();
        // Runs the copy-finished callback that PreviewPixelCopy posted, and anything the activity
        // posts after it.
        shadowOf(Looper.getMainLooper()).idle();
        File[] photos = new File(activity.getFilesDir(), "img").listFiles();
        assertEquals(1, photos.length);
        // Eight digits of date, an underscore, six digits of time; the name is also the failure
        // message, so a wrong name shows up in the report.
        assertTrue(photos[0].getName(), photos[0].getName().matches("img_\\d{8}_\\d{6}\\.png"));
        // A non-empty file shows the grey bitmap was written out, not just that the file was
        // created.
        assertTrue(photos[0].length() > 0);
    }
}
