package app.location;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Records one privacy-state snapshot: writes it encrypted into the upload dir, uploads it, then
 * deletes it, or moves it to the Reload dir when the upload fails. When pending, files left in
 * the upload dir go to Reload first and the Reload dir is retried last.
 */
public final class PrivacyRecordTask implements Runnable {
    public final boolean pending;
    public final Context context;
    public final long version;
    public final JSONObject json;

    public PrivacyRecordTask(boolean pending, Context context, long version, JSONObject json) {
        this.pending = pending;
        this.context = context;
        this.version = version;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (pending) {
                // Runs before the new file is written, so only files left by earlier runs go to
                // Reload here.
                ContextTask.moveAllToReload(context);
            }
            String name = ConfigUtil.formatFileName(version);
            File file = new File(ConfigUtil.getUploadDir(context), name);
            // The mkdirs result is not checked; if the dir is missing, the stream below throws and
            // the whole run is logged and dropped.
            file.getParentFile().mkdirs();
            byte[] key = PrivacyStorage.getKey(context);
            // Set once per process from the first half of the key: 32 key bytes give a 16-byte IV.
            if (PrivacyStorage.iv == null || PrivacyStorage.iv.length <= 0) {
                PrivacyStorage.iv = java.util.Arrays.copyOfRange(key, 0, key.length / 2);
            }
            // try-with-resources closes the file before it is uploaded, deleted or moved.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64Util.encrypt(key, json.toString().getBytes("UTF-8"), PrivacyStorage.iv));
            }
            if (ConfigUtil.uploadPrivacyData(context, json)) {
                file.delete();
            } else {
                // A failed upload keeps the encrypted copy in Reload.
                ConfigUtil.moveUploadFile(context, name);
            }
            if (pending) {
                // Runs last, so a file this run just moved to Reload is retried too.
                ConfigUtil.processReloadFiles(context);
            }
        } catch (Throwable e) {
            Logger.log("PrivacyRecordTask", "run", e);
        }
    }
}
