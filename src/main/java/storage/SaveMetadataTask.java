/*
 * Runs once per finished recording and turns the file on disk into a database row.
 * MediaMetadataRetriever supplies the duration, the width and height, and the first frame, which
 * is saved as a JPEG thumbnail. The start time is worked out from the file's modification time,
 * and the row is inserted through AppDatabase. The file is then appended to a list it shares with
 * BackgroundTask, which takes the oldest entries from the front when it deletes.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;

import media.MediaHelper;
import media.VideoMetadata;

/**
 * Stores a finished segment in the metadata database (duration, resolution, size, thumbnail) and
 * appends it to the list of recordings, oldest first.
 */
public final class SaveMetadataTask implements Runnable {
    public final MediaHelper helper;
    public final String path;
    /**
     * Shared with BackgroundTask; every access synchronizes on the list itself.
     */
    public final LinkedList<File> recentItems;

    public SaveMetadataTask(MediaHelper helper, String path, LinkedList<File> recentItems) {
        this.helper = helper;
        this.path = path;
        this.recentItems = recentItems;
    }

    /** Where the thumbnail of a recording is kept: files/thumbnails/vid_....jpg. */
    public static File thumbnailFile(Context context, File video) {
        // Only the first ".mp4" text in the name is replaced. For example, "a.mp4" maps to
        // files/thumbnails/a.jpg, and a name without ".mp4" keeps its full name.
        return new File(new File(context.getFilesDir(), "thumbnails"), video.getName().replace(".mp4", ".jpg"));
    }

    @Override
    public void run() {
        File file = new File(path);
        // A missing file gets no row and is not added to the list.
        if (!file.exists()) return;
        String duration = null;
        String resolution = null;
        String thumbnailPath = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // This value is milliseconds as a string. It is null when the retriever does not
            // report a duration.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // For example, "1920*1080". If either side is missing, resolution stays null.
            if (width != null && height != null) resolution = width + "*" + height;
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                File thumbnail = thumbnailFile(helper.context, file);
                // Creates the thumbnails folder on first use.
                thumbnail.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(thumbnail)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    thumbnailPath = thumbnail.getPath();
                }
            }
        } catch (RuntimeException | IOException e) {
            // On a failure the row is still inserted below, with null for every field not read
            // yet.
            Log.e("SaveMetadataTask", "metadata of " + path + ": " + e.getMessage());
        } finally {
            try {
                // Runs whether or not extraction failed, so the native retriever is always freed.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // recordDate is the segment's start: the file was last written at its end
        long start = file.lastModified() - (duration == null ? 0 : Long.parseLong(duration));
        AppDatabase.getInstance(helper.context).metadataDao().insert(new VideoMetadata(path, thumbnailPath,
                String.valueOf(file.length()), new Date(start), duration, resolution));
        // The row is inserted before the file is listed, so BackgroundTask can only pick files
        // whose rows exist.
        synchronized (recentItems) {
            recentItems.add(file);
        }
    }
}
