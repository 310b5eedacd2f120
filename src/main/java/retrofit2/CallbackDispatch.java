/*
 * Runs on a callback executor to deliver a finished call's result, either as a Canceled
 * IOException to the callback or as the response passed to onResponse.
 */
package retrofit2;

import java.io.IOException;

public final class CallbackDispatch implements Runnable {
    public final Callback callback;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 anonymousCall;
    public final Response response;

    public CallbackDispatch(DefaultCallAdapterFactory$ExecutorCallbackCall$1 anonymousCall, Callback callback, Response response) {
        this.anonymousCall = anonymousCall;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.anonymousCall.this$0;
        // Cancellation is read when this runs, so a response that arrived before a later cancel
        // still takes the canceled branch.
        if (executorCallbackCall.delegate.isCanceled()) {
            this.callback.a(new IOException("Canceled"));
            return;
        }
        // The callback receives the outer ExecutorCallbackCall, not its delegate.
        this.callback.onResponse(executorCallbackCall, this.response);
    }
}
