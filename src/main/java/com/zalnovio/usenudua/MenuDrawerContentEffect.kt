/*
 * Empties the selected-id set each time isExpanded becomes false, including the first composition;
 * turning true leaves the set as it is.
 */
package com.zalnovio.usenudua

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun MenuDrawerContentEffect(isExpanded: Boolean, selectedIds: MutableState<Set<String>>) {
    LaunchedEffect(isExpanded) {
        if (!isExpanded) {
            selectedIds.value = emptySet()
        }
    }
}
