/*
 * Renders the detail screen for one commemoration as a full-screen column: a title row with edit
 * and close actions, a "Since" subtitle, a scrolling list of header, year, media and detail items,
 * and a delete button for editors. The caller owns three MutableState holders (year dropdown open,
 * selected year, delete confirmation shown) and passes them in, so their values survive this
 * object being rebuilt. The year row and the media item receive the same selectedYear holder. The
 * delete button only raises showDeleteConfirmation; the confirm and cancel buttons below lower it
 * again.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds everything the screen needs as constructor values and composes it in invoke. canEdit
 * controls three things: the edit icon, the delete button and what YearMediaLazyItem receives.
 * isOwner is only passed on to the detail header.
 */
internal class CommemorationDetailContent(
    private val commemoration: CommemorationEntity,
    private val years: List<Int>,
    private val commemorationWithMedia: CommemorationWithMedia,
    private val canEdit: Boolean,
    private val onAddMedia: (Int) -> Unit,
    private val onViewMedia: (CommemorationMediaEntry) -> Unit,
    private val isOwner: Boolean,
    private val onEdit: () -> Unit,
    private val onDismiss: () -> Unit,
    private val expandedYearDropdown: MutableState<Boolean>,
    private val selectedYear: MutableState<Int>,
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The LazyColumn inside takes weight(1f), so it fills the height left after the header,
        // subtitle and delete button are measured. This keeps the delete button fixed at the
        // bottom instead of scrolling with the list.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title only the width left after the icon buttons, so a long
                // title wraps onto more lines instead of pushing the buttons off screen.
                Text(
                    text = commemoration.title,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 32.sp,
                )

                // Edit and close buttons
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The edit icon appears only for editors. The close icon below is always
                    // shown, so every user can leave the screen.
                    if (canEdit) {
                        IconButton(onClick = onEdit) {
                            Icon(
                                Icons.Default.Edit,
                                contentDescription = "Edit commemoration",
                                tint = Color.White,
                            )
                        }
                    }

                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
                    }
                }
            }

            // Subtitle
            Text(
                text = "Since ${commemoration.dateIso}",
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp,
            )

            // Content
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // This leading spacer adds to the list's 16dp item spacing and the subtitle's 16dp
                // bottom padding. From the subtitle text to the header item that is 16 + 16 + 16 =
                // 48dp.
                item { Spacer(modifier = Modifier.height(16.dp)) }

                item { CommemorationHeaderItem(commemoration) }

                item {
                    // Builds the row object and invokes it at once, passing this item's
                    // LazyItemScope as its argument.
                    YearRowContent(
                        expandedYearDropdown = expandedYearDropdown,
                        selectedYear = selectedYear,
                        commemoration = commemoration,
                        years = years,
                    )(this)
                }

                item {
                    // Receives the same selectedYear holder as the year row above, so both read
                    // one shared year value.
                    YearMediaLazyItem(
                        commemorationWithMedia = commemorationWithMedia,
                        canEdit = canEdit,
                        onAddMedia = onAddMedia,
                        onViewMedia = onViewMedia,
                        selectedYearState = selectedYear,
                    )(this)
                }

                // This is the only place isOwner is used.
                item { YearDetailHeaderItem(isOwner = isOwner, commemoration = commemoration)(this) }
            }

            // Delete button (only visible for editors)
            if (canEdit) {
                // Composed only inside the canEdit branch, so for non-editors the list reaches the
                // bottom padding with no gap.
                Spacer(modifier = Modifier.height(16.dp))
                // Clicking does not delete anything. It only sets showDeleteConfirmation to true,
                // and whatever observes that state must then show the confirmation.
                OutlinedButton(
                    onClick = { showDeleteConfirmation.value = true },
                    modifier = Modifier.fillMaxWidth(),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            contentColor = Color(0xFFFF5252),
                        ),
                ) {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "Delete",
                        modifier = Modifier.size(18.dp),
                    )
                    // An empty 8dp-wide Box acts as the horizontal gap between the icon and the
                    // label in the button's content row.
                    Box(modifier = Modifier.width(8.dp))
                    Text("Delete Commemoration")
                }
            }
        }
    }
}
