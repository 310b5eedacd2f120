/*
 * Lays out one full-width row with a fixed title at the left and the year dropdown at the right,
 * centred vertically. It creates the ExposedDropdownMenuBox and passes that box's scope, plus the
 * caller-owned state holders, to YearDropdownContent. The states are never copied, so whatever the
 * dropdown writes is seen by the caller and by later recompositions of this row.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Row with a title on the left and the year dropdown on the right.
 */
internal class YearRowContent(
    private val expandedYearDropdown: MutableState<Boolean>,
    private val selectedYear: MutableState<Int>,
    private val commemoration: CommemorationEntity,
    private val years: List<Int>
) {
    /**
     * The receiving scope is the lazy list item's, so this is meant to be called from inside a
     * lazy list item block.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // SpaceBetween pushes the title and the dropdown to opposite edges however wide the row
        // is.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Isua Usoro",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // onExpandedChange ignores the value it is given and just flips the current flag. On
            // the first tap false becomes true and the menu opens, and a second tap on the anchor
            // closes it.
            ExposedDropdownMenuBox(
                expanded = expandedYearDropdown.value,
                onExpandedChange = { expandedYearDropdown.value = !expandedYearDropdown.value },
                content = { YearDropdownContent(
                    selectedYear = selectedYear,
                    expandedYearDropdown = expandedYearDropdown,
                    commemoration = commemoration,
                    years = years
                )(this) }
            )
        }
    }
}
