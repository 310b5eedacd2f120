package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// ── Purchase Years Exposed Dropdown ─────────────────────────────────────────

/**
 * Exposed dropdown that lets the user choose how many years
 * they want to purchase at once. Used by [SubscriptionPurchaseContent].
 *
 * @param selectedYears   currently selected number of years
 * @param expanded        Dropdown expanded state
 * @param yearOptions     List of year options
 * @param onYearsChange   Callback when years change
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.PurchaseYearsDropdown(
    selectedYears: Int,
    expanded: MutableState<Boolean>,
    yearOptions: List<Int>,
    onYearsChange: (Int) -> Unit
) {
    // Only counts above 1 get the plural, so 1 gives "1 Year" and 3 gives "3 Years"; 0 or a
    // negative count reads "0 Year".
    val label = "$selectedYears Year${if (selectedYears > 1) "s" else ""}"
    // The field is read-only with a no-op change handler, so its text changes only when the caller
    // passes a new selectedYears.
    OutlinedTextField(
        value = label,
        onValueChange = {},
        readOnly = true,
        label = { Text("Years") },
        trailingIcon = { SubscriptionTrailingIcon(expanded)() },
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth(),
        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
            focusedBorderColor = Color(0xFFFF0000),
            unfocusedBorderColor = Color.Gray.copy(alpha = 0.5f),
            focusedLabelColor = Color(0xFFFF0000)
        )
    )
    // Dismissing by tapping outside only collapses the menu and never calls onYearsChange, so the
    // selection stays as it was.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        // Items follow list order; an empty list opens an empty menu.
        SubscriptionYearMenu(yearOptions, onYearsChange, selectedYears, expanded)(this)
    }
}
