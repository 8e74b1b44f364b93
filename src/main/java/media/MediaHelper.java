package media;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the application context and the single background executor on which media metadata is
 * read and written.
 */
public class MediaHelper {
    public Context context;
    public ExecutorService executor;

    public MediaHelper(Context context) {
        this.context = context.getApplicationContext();
        // Single thread: metadata tasks run one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }
}
