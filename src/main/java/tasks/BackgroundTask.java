/*
 * Frees space for loop recording. It keeps taking the first file from the list that
 * SaveMetadataTask appends to and removes everything stored for it. It stops as soon as the
 * activity reports storage again, or when the list runs out.
 */
package tasks;

import android.util.Log;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.io.File;
import java.util.LinkedList;

import storage.SaveMetadataTask;

/**
 * Loop-recording clean-up: while the free space is below the reserve (storage_size), deletes the
 * oldest recording (file, thumbnail, metadata row, then empty hour/day/month folders).
 */
public final class BackgroundTask implements Runnable {
    public final MainActivity activity;
    public final LinkedList<File> recentItems;
    // Both callers pass 5 and false; neither value is read.
    public final int kind;
    public final boolean flag;

    public BackgroundTask(MainActivity activity, LinkedList<File> recentItems, int kind, boolean flag) {
        this.activity = activity;
        this.recentItems = recentItems;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Re-checked after every deletion, so exactly as many recordings are removed as needed.
        while (activity.getAvailableRecordStorage() <= 0) {
            File oldest;
            synchronized (recentItems) {
                // If the list is empty, the task stops even when storage is still short.
                if (recentItems.isEmpty()) return;
                // Only the removal is done under the lock; the file and database work below runs
                // outside it.
                oldest = recentItems.removeFirst();
            }
            Log.i("BackgroundTask", "low storage, deleting " + oldest);
            oldest.delete();
            // Uses the same path rule as the saver, so the matching JPEG is found.
            SaveMetadataTask.thumbnailFile(activity, oldest).delete();
            AppDatabase.getInstance(activity).metadataDao().deleteByPath(oldest.getPath());
            File dir = oldest.getParentFile();
            // Walks up at most three folders. For example, from month/day/hour/x.mp4 it removes
            // hour, then day, then month, as each becomes empty.
            for (int i = 0; i < 3 && dir != null; i++) {
                String[] left = dir.list();
                // The climb stops at a folder that still holds entries or that cannot be listed
                // (null).
                if (left == null || left.length > 0) break;
                dir.delete();
                dir = dir.getParentFile();
            }
        }
    }
}
