/*
 * Handles clicks on the full-screen image screen, with one listener per button chosen by the
 * action code. Code 0 returns to the media list, code 1 hands the shown file to MediaFileActions,
 * and any other code shares the file through a chooser.
 */
package app.galrivo.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.welrorel.apps.calverel.galrivo.FullscreenImageActivity;
import com.welrorel.apps.calverel.galrivo.MediaListActivity;

import java.io.File;

public final class FullscreenClickListener implements View.OnClickListener {
    public final int action;
    public final FullscreenImageActivity activity;

    public FullscreenClickListener(FullscreenImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FullscreenImageActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                Intent intent = new Intent(activity, MediaListActivity.class);
                activity.startActivity(intent);
                // Finishing removes this screen, so the list replaces it rather than stacking on
                // top of it.
                activity.finish();
            }
            case 1 -> telemetry.MediaFileActions.perform(activity.imageFile, activity);
            default -> {
                // 使用文件提供者创建 Uri
                File file = activity.imageFile;
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under that provider's paths, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".videofileprovider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Without this flag the app picked in the chooser could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, "分享视频"));
            }
        }
    }
}
