package com.zalnovio.usenudua.commemoration

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Text label for a year option in the dropdown menu.
 * Highlighted with an accent color when this option is the currently selected year.
 */
internal class YearLabel(
    private val year: Int,
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke() {
        // Bold weight and the accent color mark the selected year; every other year shows in plain
        // white.
        Text(
            text = year.toString(),
            color = if (isSelected) Color(0xFFFF5252) else Color.White,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
