/*
 * Opens FullscreenImageActivity on a photo written by GalleryTest.photo, shares it through the
 * chooser, then deletes it and checks that the activity returns to MediaListActivity and finishes.
 */
package com.welrorel.apps.calverel.galrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welrorel.apps.calverel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FullscreenImageTest {
    @Test
    public void theImageIsSharedThroughTheFileProviderAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A real PNG is written, so the activity can decode the file it is given.
        File image = GalleryTest.photo(context, System.currentTimeMillis());
        Intent open = new Intent(context, FullscreenImageActivity.class).putExtra("image_path", image.getAbsolutePath());
        FullscreenImageActivity activity = Robolectric.buildActivity(FullscreenImageActivity.class, open).setup().get();

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the FileProvider with the ".videofileprovider" authority
        // under the package name, even though the file is an image.
        assertEquals(context.getPackageName() + ".videofileprovider", uri.getAuthority());
        // Without the read grant, the app receiving the share could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.findViewById(R.id.btnDelete).performClick();
        // Confirms the delete dialog; the file must still exist until this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted, so the file is gone before the assertions.
        ShadowLooper.idleMainLooper();
        assertFalse(image.exists());
        assertEquals(MediaListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
