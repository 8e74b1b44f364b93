/*
 * Runs the delivery of one response on whichever executor it is posted to: it marks the request
 * "done", then runs the completion task.
 */
package delivery;

import app.location.ResultData;
import completion.CompletionTask;
import request.PendingRequest;

/** Delivers one response to its request, then runs the completion task. */
public final class DeliveryRunnable implements Runnable {
    public final PendingRequest request;
    public final ResultData response;
    public final CompletionTask completion;

    public DeliveryRunnable(PendingRequest request, ResultData response, CompletionTask completion) {
        this.request = request;
        this.response = response;
        this.completion = completion;
    }

    @Override
    public void run() {
        request.mark("done");
        // A null completion is allowed and is simply skipped.
        if (completion != null) {
            completion.run();
        }
    }
}
