/*
 * Shows the selected year in a read-only outlined field and opens a menu of years under it, all
 * drawn inside an exposed dropdown box scope. The field and the menu share two state holders:
 * selectedYear gives the field its text, and expandedYearDropdown drives the trailing icon and
 * whether the menu is shown. Menu rows come from YearMenuItems, which gets the same states. A tap
 * there changes the field text and closes the menu in one step.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Inline dropdown anchored to a text field that displays the current selected year.
 * Includes a read-only text field, a trailing icon, and menu items for each year.
 * Applies consistent dark theme colors and sizes the menu to the field width.
 */
internal class YearDropdownContent(
    private val selectedYear: MutableState<Int>,
    private val expandedYearDropdown: MutableState<Boolean>,
    private val commemoration: CommemorationEntity,
    private val years: List<Int>
) {
    /**
     * The scope must be the one ExposedDropdownMenuBox hands its content lambda, because
     * menuAnchor, exposedDropdownSize and ExposedDropdownMenu are members of that scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            // With readOnly set and an empty onValueChange, typing never changes the text, so it
            // moves only when selectedYear.value does. menuAnchor makes taps on this 120 dp field
            // reach the box's onExpandedChange.
            OutlinedTextField(
                value = selectedYear.value.toString(),
                onValueChange = { },
                modifier = Modifier.menuAnchor().width(120.dp),
                readOnly = true,
                textStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold, fontSize = 16.sp),
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedYearDropdown.value) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2A2A2A),
                    unfocusedContainerColor = Color(0xFF2A2A2A),
                    focusedBorderColor = Color(0xFFFF5252),
                    unfocusedBorderColor = Color(0xFF333333),
                    focusedTrailingIconColor = Color(0xFFFF5252),
                    unfocusedTrailingIconColor = Color.White.copy(alpha = 0.7f)
                )
            )
            // exposedDropdownSize gives the menu the anchor field's width. Its background matches
            // the field container. Dismissing the menu, for example by tapping outside, clears
            // expandedYearDropdown.
            ExposedDropdownMenu(
                expanded = expandedYearDropdown.value,
                onDismissRequest = { expandedYearDropdown.value = false },
                modifier = Modifier
                    .background(Color(0xFF2A2A2A))
                    .exposedDropdownSize(),
                content = { YearMenuItems(commemoration, years, selectedYear, expandedYearDropdown)(this) }
            )
        }
    }
}
