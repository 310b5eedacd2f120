/*
 * Handles two-argument callbacks by mode. Mode 0 stores both numbers as a Pair of Long and Integer
 * in the MutableState target. Any other mode passes two Strings to AuthViewModel.requestOtp.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.auth.AuthViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpRequestHandler implements Function2 {
    public final int mode;
    public final Object target;

    public OtpRequestHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                Number number = (Number) first;
                // The second number is narrowed with intValue, so 3L becomes Integer 3, while the
                // first number keeps its full long range.
                int count = ((Number) second).intValue();
                ((MutableState) this.target).setValue(new Pair(Long.valueOf(number.longValue()), Integer.valueOf(count)));
                return Unit.INSTANCE;
            default:
                ((AuthViewModel) this.target).requestOtp((String) first, (String) second);
                return Unit.INSTANCE;
        }
    }
}
