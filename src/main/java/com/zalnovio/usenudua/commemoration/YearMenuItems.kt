package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.time.LocalDate

/**
 * Renders dropdown menu items for each selectable year.
 * Builds a distinct, sorted year list from commemoration date, preset years, and current selection.
 * Updates selected year and closes dropdown when an item is tapped.
 * Highlights the currently selected item with an accent background and text color.
 */
internal class YearMenuItems(
    private val commemoration: CommemorationEntity,
    private val years: List<Int>,
    private val selectedYear: MutableState<Int>,
    private val expandedYearDropdown: MutableState<Boolean>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // If dateIso does not parse as an ISO date, 2020 becomes the start year, so the menu still
        // renders.
        val commemorationYear = try { LocalDate.parse(commemoration.dateIso).year } catch (_: Exception) { 2020 }
        // Inclusive range from the commemoration year through next year, e.g. 2021 with the
        // current year 2024 gives 2021..2025; it is empty when the start is after next year.
        val futureYears = ((commemorationYear)..(LocalDate.now().year + 1)).toList()
        // The current selection is added so it always appears even when outside both lists;
        // distinct and sorted drop duplicates and give ascending order.
        val availableYears = (years + futureYears + selectedYear.value).distinct().sorted()
        availableYears.forEach { y ->
            val isSelected = y == selectedYear.value
            // Tapping an item sets the year and closes the menu together.
            DropdownMenuItem(
                text = { YearLabel(y, isSelected)() },
                onClick = {
                    selectedYear.value = y
                    expandedYearDropdown.value = false
                },
                modifier = Modifier.background(
                    if (isSelected) Color(0xFFFF5252).copy(alpha = 0.15f) else Color.Transparent
                ),
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                colors = MenuDefaults.itemColors(
                    textColor = if (isSelected) Color(0xFFFF5252) else Color.White
                )
            )
        }
    }
}
