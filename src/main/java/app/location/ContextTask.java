/*
 * A Runnable whose run does work only when kind is 4. Any other kind makes it a no-op.
 */
package app.location;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Kind 4: moves every privacy record left in the upload dir to the Reload dir and retries them.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    static void moveAllToReload(Context context) {
        // Every entry in the upload dir is moved by its file name.
        ArrayList files = ConfigUtil.listFiles(ConfigUtil.getUploadDir(context));
        for (Object file : files) {
            ConfigUtil.moveUploadFile(context, ((File) file).getName());
        }
    }

    @Override
    public void run() {
        if (kind == 4) {
            try {
                moveAllToReload(context);
                // Runs after all moves, so it also sees the moved files. Any throwable is logged
                // rather than rethrown, and a failure while moving skips this step.
                ConfigUtil.processReloadFiles(context);
            } catch (Throwable e) {
                Logger.log("ContextTask", "run", e);
            }
        }
    }
}
