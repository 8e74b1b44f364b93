/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's queue and later
 * runs on the thread that owns its Looper.
 */
package delivery;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on a handler's thread. */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
