/*
 * Gallery tests plus fixtures shared with other tests. recording writes a segment file where
 * recording stores it, together with its metadata row, and photo writes a small PNG where
 * screenshots go. idle and flush advance the main looper and wait on the fragments' executors, so
 * background loading and deletion reach the adapters before assertions run. The tests filter
 * videos by day range, delete everything with their database rows, and delete one selected image.
 */
package com.welrorel.apps.calverel.galrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.galrivo.ui.ImageViewHolder;
import media.VideoMetadata;
import util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String format(String pattern, long time) {
        // Uses the default locale; with pattern "H" the hour has no leading zero, so a 9 o'clock
        // segment goes into folder "9".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** A segment where recording writes it (video/yyyyMM/yyyyMMdd/H/vid_….mp4) and its metadata row. */
    public static File recording(Context context, long time) throws Exception {
        // For a time at 09:05:03 the file lands in video/<yyyyMM>/<yyyyMMdd>/9/ and is named
        // vid_<yyyyMMdd>_090503.mp4.
        File dir = new File(context.getFilesDir(), "video/" + format("yyyyMM", time) + "/" + format("yyyyMMdd", time) + "/" + format("H", time));
        dir.mkdirs();
        File file = new File(dir, "vid_" + format("yyyyMMdd_HHmmss", time) + ".mp4");
        // 2048 zero bytes; the file's length is stored as the row's size string, "2048".
        Files.write(file.toPath(), new byte[2048]);
        AppDatabase.getInstance(context).metadataDao().insert(
                new VideoMetadata(file.getPath(), null, String.valueOf(file.length()), new Date(time), "60000", "1920*1080"));
        return file;
    }

    /** A photo where the screenshot code writes it (img/img_yyyyMMdd_HHmmss.png). */
    public static File photo(Context context, long time) throws Exception {
        File file = new File(context.getFilesDir(), "img/img_" + format("yyyyMMdd_HHmmss", time) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×6 ARGB bitmap compressed to PNG, small but decodable.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main thread's pending work, layout frames included. */
    static void idle() {
        // idleFor advances the looper clock by 100 ms, so delayed posts such as layout frames also
        // run, not only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void flush(VideoListFragment fragment) throws Exception {
        // Waits on an empty task on each executor and then idles the main looper, so work queued
        // earlier can pass its results to the UI; three rounds cover work that queues further
        // work.
        for (int i = 0; i < 3; i++) {
            VideoListFragment.EXECUTOR.submit(() -> { }).get();
            fragment.mediaHelper.executor.submit(() -> { }).get();
            idle();
        }
    }

    @Test
    public void videosGroupByDayFilterAndDeleteWithTheirRows() throws Exception {
        // The field is static, so it is set before the activity builds the fragment that reads it.
        VideoListFragment.selectedDays = 6;
        long now = System.currentTimeMillis();
        File today = recording(context, now);
        // Ten days old, outside the seven-day range, so it shows up only under all time.
        File old = recording(context, now - 10 * 86400000L);
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        idle();
        // ViewPager2's fragment adapter tags page fragments "f" plus the item id, so "f0" is the
        // first page.
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        flush(fragment);
        assertEquals(2, fragment.adapter.getItemCount()); // last 7 days: one header, one video
        fragment.requireView().findViewById(R.id.tvAllTime).performClick();
        flush(fragment);
        // All time shows two date headers and two videos.
        assertEquals(4, fragment.adapter.getItemCount());
        // The first section is today's date, so sections run newest first.
        assertEquals(TimeUtils.formatDate(new Date(now)), fragment.adapter.sections.get(0).title);

        fragment.manageButton.performClick();
        fragment.requireView().findViewById(R.id.cbSelectAll).performClick();
        fragment.requireView().findViewById(R.id.btnDelete).performClick();
        // Confirms the delete dialog; nothing is removed before this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        flush(fragment);
        assertFalse(today.exists());
        assertFalse(old.exists());
        // Deleting removes the metadata rows as well as the files, leaving the table empty.
        assertTrue(AppDatabase.getInstance(context).metadataDao().getAll().isEmpty());
        // With nothing left, the empty view shows the all-time empty-state text rather than the
        // seven-day one.
        assertEquals("没有查询到所有时间视频！", fragment.emptyView.getText().toString());
    }

    @Test
    public void selectedImagesAreDeletedAndTheirSelectionCleared() throws Exception {
        long now = System.currentTimeMillis();
        File newer = photo(context, now);
        File older = photo(context, now - 60000);
        // Sets the older photo's modification time one minute back, so the list orders the newer
        // one first at position 0.
        older.setLastModified(now - 60000);
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        ImageListFragment fragment = (ImageListFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, fragment.adapter.getItemCount());

        fragment.manageButton.performClick();
        idle();
        ((ImageViewHolder) list.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        fragment.requireView().findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the deletion queued on the image executor before the UI is idled and checked.
        ImageListFragment.executor.submit(() -> { }).get();
        idle();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, fragment.adapter.getItemCount());
        // After deletion the selection must be empty, so stale positions cannot point at items
        // that moved.
        assertTrue(fragment.adapter.selectedPositions.isEmpty());
    }
}
