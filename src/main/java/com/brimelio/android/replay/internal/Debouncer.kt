package com.brimelio.android.replay.internal

import java.util.concurrent.atomic.AtomicLong

internal class Debouncer {
    companion object {
        /**
         * A debounce implementation that let's you know if the time passed since the
         * last timer is greater than debounceInMs.
         */
        fun isTimeToSend(
            lastTimer: AtomicLong,
            debounceInMs: Long,
            curTime: Long,
        ): Boolean {
            val lastTime = lastTimer.get()
            // compareAndSet lets only one concurrent caller win for a given lastTime. Example:
            // lastTime 1000, debounce 500, curTime 1500 returns true.
            return (curTime - lastTime >= debounceInMs && lastTimer.compareAndSet(lastTime, curTime))
        }
    }
}
