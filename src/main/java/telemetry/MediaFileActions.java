/*
 * Shows a confirmation dialog for deleting a file. On "yes" it deletes the file, opens the media
 * list and closes the viewer; on "no" the dialog just closes.
 */
package telemetry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.welrorel.apps.calverel.galrivo.MediaListActivity;

import java.io.File;

/**
 * The fullscreen viewer's delete button: confirm, delete the file, then back to the media list.
 */
public final class MediaFileActions {
    public static void perform(File file, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("确认删除")
                .setMessage("你确定要永久删除吗？这将无法恢复!")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // The delete result is not checked; the app goes to the list either way.
                    file.delete();
                    activity.startActivity(new Intent(activity, MediaListActivity.class));
                    // Removes the viewer from the back stack, so Back does not return to the
                    // deleted file.
                    activity.finish();
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
