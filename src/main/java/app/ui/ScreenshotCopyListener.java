/*
 * Saves a captured bitmap as a PNG once a PixelCopy request finishes, and tells the user the
 * outcome. On success it builds a timestamped path in an img folder under the activity's files
 * path, prepares the directory and file, and writes the bitmap. It then shows a success or failure
 * message; a failed copy only shows the failure message.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.welrorel.apps.calverel.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.AppUtils;

public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final MainActivity activity;
    public final Bitmap bitmap;

    public ScreenshotCopyListener(MainActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        MainActivity activity = this.activity;

        if (result == PixelCopy.SUCCESS) {
            Bitmap bitmap = this.bitmap;
            // The name is img_ followed by the local time to the second, then .png. Two captures
            // in the same second therefore share a path, and the later write overwrites the
            // earlier one.
            String fileName = "/img_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".png";
            // Since fileName begins with a slash, the file lands inside an img subdirectory of
            // filesPath.
            String filePath = activity.filesPath + "/img" + fileName;

            File file = new File(filePath);
            File parentDir = file.getParentFile();

            // Directory or file creation failures are only logged; the write below is still
            // attempted, and its exception is caught and shown as a failure there.
            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                System.err.println("Failed to create directory: " + parentDir.getAbsolutePath());
            } else if (!file.exists()) {
                try {
                    // 创建新文件
                    if (file.createNewFile()) {
                        System.out.println("File created: " + file.getAbsolutePath());
                    } else {
                        System.err.println("Failed to create file: " + file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("File already exists: " + file.getAbsolutePath());
            }

            File newFile = new File(filePath);

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(newFile);
                // PNG is lossless, so the quality of 100 has no effect; success comes back through
                // saved rather than as an exception.
                boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (saved) {
                    AppUtils.showMessage(activity, "拍照成功！");
                } else {
                    // A failed compression leaves no partial image behind.
                    newFile.delete();
                    AppUtils.showMessage(activity, "拍照失败！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(activity, "拍照失败！");
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            AppUtils.showMessage(activity, "拍照失败！");
        }
    }
}
