/*
 * Tests the free-space rules, with free space set through ShadowStatFs. A start below the reserve
 * must show a dialog instead of recording, the reserve must default to 2 GiB when none is saved,
 * and BackgroundTask must delete the oldest segments until space is back. Each test starts from 20
 * GiB free and a saved storage_size of 2. segment() creates empty files under files/video with
 * matching metadata rows, so deletions can be checked on disk and in the database.
 */
package com.welrorel.apps.calverel.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;

import config.AppConfig;
import media.VideoMetadata;
import tasks.BackgroundTask;

/** Storage rules of loop recording: the low-space dialog and the clean-up order. */
@RunWith(RobolectricTestRunner.class)
public class StorageCleanupTest {
    /**
     * Built fresh in setUp for each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        RecordingTestSupport.setUpDevice(20);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 2 GiB reserve saved after the activity is built; firstReserveIsTwoGiB removes it
        // again.
        activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putFloat("storage_size", 2f).commit();
    }

    @After
    public void tearDown() throws Exception {
        RecordingTestSupport.tearDown();
    }

    @Test
    public void startBelowReserveAsksBeforeRecording() {
        // 1 GiB free is below the 2 GiB reserve.
        RecordingTestSupport.setFreeSpace(1);
        activity.startRecordingChecked(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title must equal the expected low-space text, and recording must not have begun
        // while the dialog waits.
        assertEquals("\u7a7a\u95f4\u4e0d\u8db3", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        assertFalse(AppConfig.isRecording);
    }

    @Test
    public void firstReserveIsTwoGiB() {
        activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().remove("storage_size").commit();
        RecordingTestSupport.setFreeSpace(5);
        // A new activity is built after storage_size is removed, so its reserve is the default
        // value.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2f, fresh.storageSizeGb, 0f);
        // Free space minus the reserve: 5 GiB − 2 GiB = 3.0.
        assertEquals(3.0, fresh.getAvailableRecordStorage(), 0.01);
    }

    @Test
    public void cleanupDeletesOldestUntilSpaceIsBack() throws Exception {
        File oldest = segment("202401/20240101/7/vid_20240101_070000.mp4");
        File newer = segment("202401/20240102/8/vid_20240102_080000.mp4");
        // Space comes back once the first file is gone.
        LinkedList<File> recent = new LinkedList<File>() {
            @Override
            public File removeFirst() {
                RecordingTestSupport.setFreeSpace(20);
                return super.removeFirst();
            }
        };
        recent.add(oldest);
        recent.add(newer);
        // Starts at 1 GiB, below the 5 passed to the task.
        RecordingTestSupport.setFreeSpace(1);

        // run() is called on the test thread, so its effects are in place when the asserts run.
        new BackgroundTask(activity, recent, 5, false).run();
        assertFalse(oldest.exists());
        // The deleted file's day folder is removed as well.
        assertFalse(new File(activity.getFilesDir(), "video/202401/20240101").exists());
        assertTrue(newer.exists());
        // Only the deleted file's metadata row is gone; the newer file's row remains.
        assertEquals(1, AppDatabase.getInstance(activity).metadataDao().getAll().size());
        assertEquals(newer.getPath(), AppDatabase.getInstance(activity).metadataDao().getAll().get(0).path);
    }

    /**
     * Creates an empty segment under files/video and inserts its metadata row, dated by the file's
     * modification time.
     */
    private File segment(String name) throws Exception {
        File file = new File(activity.getFilesDir(), "video/" + name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        AppDatabase.getInstance(activity).metadataDao().insert(
                new VideoMetadata(file.getPath(), null, "0", new Date(file.lastModified()), "0", "720*1280"));
        return file;
    }
}
