/*
 * Builds one dropdown item for each entry of yearOptions, in list order, for picking a
 * subscription length in years. Choosing an item reports the value through onYearsChange and
 * closes the menu through the shared expanded state.
 */
package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalMaterial3Api::class)
internal class SubscriptionYearMenu(
    private val yearOptions: List<Int>,
    private val onYearsChange: (Int) -> Unit,
    private val selectedYears: Int,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
    yearOptions.forEach { years ->
        DropdownMenuItem(
            text = {
                Text(
                    "$years Year${if (years > 1) "s" else ""}",
                    fontWeight = if (selectedYears == years) FontWeight.Bold else FontWeight.Normal
                )
            },
            onClick = {
                onYearsChange(years)
                // Close the menu once a duration is picked
                expanded.value = false
            },
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}
    
}
