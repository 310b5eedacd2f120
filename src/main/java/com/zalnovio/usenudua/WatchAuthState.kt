/*
 * Reads the auth state once and, only if it is Authenticated with a non-null user, saves that
 * session on a Default-dispatcher coroutine.
 */
package com.zalnovio.usenudua

import androidx.compose.runtime.State
import com.zalnovio.usenudua.auth.AuthUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun watchAuthState(scope: CoroutineScope, authState: State<AuthUIState>, activity: MainActivity) {
    (authState.value as? AuthUIState.Authenticated)?.user?.let { authEntity ->
        // Save session on background thread
        scope.launch(Dispatchers.Default) {
            saveAuthSession(activity, authEntity)
        }
    }
}
