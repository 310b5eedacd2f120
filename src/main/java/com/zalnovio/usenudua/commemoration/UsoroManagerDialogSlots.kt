/*
 * Supplies one shared close-icon composable, tinted white, held as an object val so every caller
 * passes the same () -> Unit instance into a slot.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object UsoroManagerDialogSlots {
    val closeIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }
}
