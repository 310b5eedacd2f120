/*
 * Draws the Material 3 arrow for an exposed dropdown menu, reading the shared expanded state so
 * the arrow follows the menu's open or closed state.
 */
package com.zalnovio.usenudua.subscription

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class SubscriptionTrailingIcon(private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded.value
        )
    }
}
