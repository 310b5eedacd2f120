package com.zalnovio.usenudua

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the navigation drawer.
fun openDrawerSuspend(drawerState: DrawerState): suspend CoroutineScope.() -> Unit = {
    drawerState.open()
}
