/*
 * Renders a two-column header for one commemoration: a row pairing a dim label with the stored ISO
 * date string, then, only when the owner flag is true, a row marking the viewer as owner in green.
 * Both inputs are fixed at construction, so showing a changed date or ownership needs a new
 * instance.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class YearDetailHeaderItem(
    private val isOwner: Boolean,
    private val commemoration: CommemorationEntity
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // SpaceBetween pins the label to the start edge and the value to the end, whatever their
        // widths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Original Date",
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 14.sp
            )
            // The date string is shown as stored, with no parsing or locale formatting, and at a
            // higher alpha than its label.
            Text(
                text = commemoration.dateIso,
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp
            )
        }
        // With isOwner false nothing follows the date row.
        if (isOwner) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Owner",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 14.sp
                )
                Text(
                    text = "You",
                    color = Color(0xFF4CAF50),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
