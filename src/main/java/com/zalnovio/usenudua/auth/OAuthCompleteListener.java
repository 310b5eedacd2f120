/*
 * Turns a Play services Task completion into a plain callback: onComplete runs the stored
 * Function0 once for each completion and does not read the Task it is given.
 */
package com.zalnovio.usenudua.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

public final class OAuthCompleteListener implements OnCompleteListener {
    public final int kind;

    public final Function0 callback;

    /**
     * A null callback is accepted here and fails only when the task completes.
     */
    public OAuthCompleteListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // Both steps call back whether the task succeeded or failed.
        this.callback.invoke();
    }
}
