/*
 * Passes three String arguments to AuthViewModel.verifyOtp in the order they are received; a
 * non-null argument of another type fails the cast.
 */
package com.zalnovio.usenudua;

import com.zalnovio.usenudua.auth.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OtpVerifier implements Function3 {
    public final AuthViewModel authViewModel;

    public OtpVerifier(AuthViewModel authViewModel) {
        this.authViewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        this.authViewModel.verifyOtp((String) first, (String) second, (String) third);
        return Unit.INSTANCE;
    }
}
