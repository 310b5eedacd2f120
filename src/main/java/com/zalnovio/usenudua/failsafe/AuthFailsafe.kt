/*
 * Holds a coroutine scope on the main dispatcher with a supervisor job, so one failed child
 * coroutine does not cancel the others.
 */
package com.zalnovio.usenudua.failsafe

import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Usage:
 *   AuthFailsafe(this, viewModel)
 */
class AuthFailsafe(
    activity: MainActivity,
    viewModel: AuthViewModel
) {
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
