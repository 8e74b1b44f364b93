package floating;

import com.lzf.easyfloat.data.FloatConfig;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import calverel.VendorDetector;
import media.MediaHelper;

/**
 * Kind picks the job. Kind 0 shows a floating window once its activity is laid out: owner is the
 * builder holding (config, window), arg the window. Kind 16 deletes a recording's metadata row.
 */
public final class FileDeleteTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public FileDeleteTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Kinds other than 0 and 16 do nothing.
        switch (kind) {
            case 0: {
                // field1 of the builder holds the window's config.
                FloatConfig config = (FloatConfig) ((VendorDetector) owner).field1;
                FloatWindow window = (FloatWindow) arg;
                // Registered under its tag only if shown, so a failed show leaves no entry for
                // find or dismiss.
                if (window.show()) {
                    FloatRegistry.floatWindows.put(config.floatTag, window);
                }
                break;
            }
            case 16: {
                // A deleted recording's metadata row goes too (FragmentRunnable): owner is the
                // MediaHelper, arg the file's path.
                AppDatabase.getInstance(((MediaHelper) owner).context).metadataDao().deleteByPath((String) arg);
                break;
            }
        }
    }
}
