/*
 * Lazily creates one ErrorHandler, keeps it in a singleton holder and returns that same instance
 * on later calls.
 */
package cache;

import errors.ErrorHandler;

import android.content.Context;

public final class ClientHolder {

    public ErrorHandler client;

    // 静态变量
    public static final ClientHolder INSTANCE = new ClientHolder();

    public ClientHolder() {
        this.client = null;
    }

    /**
     * Locking the holder makes the null check and the creation one step, so concurrent first calls
     * build only one handler; later calls ignore the context they pass.
     */
    public static ErrorHandler getClient(Context context) {
        final ClientHolder holder = INSTANCE;
        // 使其处于原子状态
        synchronized (holder) {
            if (holder.client == null) {
                if(context.getApplicationContext() != null) context = context.getApplicationContext();

                // 首次调用时创建实例，优先使用 ApplicationContext
                holder.client = new ErrorHandler(context,6);
            }
            ErrorHandler errorHandler = holder.client;
            return  errorHandler;
        }
    }
}
