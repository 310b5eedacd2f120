package com.zalnovio.usenudua.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Task completion listener shared by two sign-out steps, with kind picking the step.
 */
public final class OAuthCompleteListener implements OnCompleteListener {
    public final int kind;

    public final Function0 callback;

    public OAuthCompleteListener(int n, Function0 function0) {
        this.kind = n;
        this.callback = function0;
    }

    @Override
    public final void onComplete(Task task) {
        // Only 0 maps to lambda$10. Every other value, not just 1, goes to lambda$9.
        switch (this.kind) {
            case 0:
                OAuthManager.signOut$lambda$10(this.callback, task);
                break;
            default:
                OAuthManager.signOut$lambda$9(this.callback, task);
                break;
        }
    }
}
