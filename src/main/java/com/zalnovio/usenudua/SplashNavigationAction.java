/*
 * A no-argument action. Kind 0 leaves the splash screen for MainActivity with a fade, and any
 * other kind resets an AuthViewModel's state.
 */
package com.zalnovio.usenudua;

import android.content.Intent;

import com.zalnovio.usenudua.auth.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashNavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a SplashActivity for kind 0 and an AuthViewModel otherwise.
     */
    public SplashNavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent intent = new Intent(splashActivity, MainActivity.class);
                splashActivity.startActivity(intent);
                // finish removes the splash activity, so pressing back from MainActivity does not
                // return to it.
                splashActivity.finish();
                splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return Unit.INSTANCE;
            default:
                ((AuthViewModel) this.target).resetState();
                return Unit.INSTANCE;
        }
    }
}
