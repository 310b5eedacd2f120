/*
 * Draws one commemoration's detail dialog along with the header and per-year media card it can
 * use. CommemorationDetailWithYearsDialog derives owner and edit rights from the email and
 * remembers the year dropdown, selected year and delete-confirm flags. It passes these to
 * CommemorationDetailContent, whose result is invoked as a composable. When the content sets
 * showDeleteConfirmation, a separate AlertDialog appears, and confirming it runs
 * ConfirmDeleteButton with onDelete. YearMediaCard lays one year's thumbnails out in rows of
 * three.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate

/**
 * Detail of one commemoration with its media by year. Signed-in subscribers may add media, edit and
 * delete; the creator is shown as owner.
 */
@Composable
fun CommemorationDetailWithYearsDialog(
    commemoration: CommemorationWithMedia,
    email: String?,
    isSubscribed: Boolean,
    autoEdit: Boolean,
    onDismiss: () -> Unit,
    onAddMedia: (Int) -> Unit,
    onMediaClick: (CommemorationMediaEntry) -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val entity = commemoration.commemoration
    // Ownership and editing are independent checks. With an email set, isOwner needs it to match
    // createdBy, while canEdit only needs a subscription, so a subscriber who did not create the
    // entry can still edit it.
    val isOwner = email != null && email == entity.createdBy
    val canEdit = email != null && isSubscribed
    // Not keyed, so the dropdown's open state carries over if a different commemoration is shown
    // at this position.
    val expandedYearDropdown = remember { mutableStateOf(false) }
    // The latest year that has media is shown first; without media, the current year.
    val selectedYear = remember(entity.id) {
        // Keyed on entity.id, so switching commemorations resets the year. For example, media in
        // 2019 and 2023 selects 2023, while an empty list makes maxOrNull() return null and falls
        // back to LocalDate.now().year.
        mutableStateOf(commemoration.getYearsWithMedia().maxOrNull() ?: LocalDate.now().year)
    }
    val showDeleteConfirmation = remember { mutableStateOf(false) }

    // Runs on first composition and again whenever autoEdit changes. It calls onEdit only for
    // users who can edit, so autoEdit is ignored for anyone else.
    LaunchedEffect(autoEdit) {
        if (autoEdit && canEdit) onEdit()
    }

    // Turning off the platform width lets the Surface below take 95% of the width and 90% of the
    // height.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.95f).fillMaxHeight(0.9f),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0D1117),
        ) {
            // The remembered states are passed by reference, so the content can open the dropdown,
            // change the year or raise the delete confirmation.
            CommemorationDetailContent(
                commemoration = entity,
                years = commemoration.getYearsWithMedia(),
                commemorationWithMedia = commemoration,
                canEdit = canEdit,
                onAddMedia = onAddMedia,
                onViewMedia = onMediaClick,
                isOwner = isOwner,
                onEdit = onEdit,
                onDismiss = onDismiss,
                expandedYearDropdown = expandedYearDropdown,
                selectedYear = selectedYear,
                showDeleteConfirmation = showDeleteConfirmation,
            )()
        }
    }

    // Drawn outside the Dialog block as a dialog of its own. Dismissing it only clears the flag
    // and leaves the detail open.
    if (showDeleteConfirmation.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirmation.value = false },
            title = { Text("Delete Commemoration") },
            text = { Text("Delete \"${entity.title}\" and all its media?") },
            confirmButton = { ConfirmDeleteButton(onDelete, showDeleteConfirmation)() },
            dismissButton = { CancelButton(showDeleteConfirmation)() },
            containerColor = Color(0xFF0D1117),
            titleContentColor = Color.White,
            textContentColor = Color.White,
        )
    }
}

/** Category and description, above the year picker. */
@Composable
internal fun CommemorationHeaderItem(commemoration: CommemorationEntity) {
    Column {
        // The category line always shows. The description shows only when it is non-null and not
        // blank, so "  " hides it.
        Text(commemoration.getCategoryDisplayName(), color = Color(0xFFFF5252), fontSize = 14.sp)
        commemoration.description?.takeIf { it.isNotBlank() }?.let {
            Text(it, modifier = Modifier.padding(top = 8.dp), color = Color.White.copy(alpha = 0.85f), fontSize = 15.sp)
        }
    }
}

/**
 * One year's media as a grid of thumbnails, three to a row, with an add button for editors.
 */
@Composable
fun YearMediaCard(
    year: Int,
    items: List<CommemorationMediaEntry>,
    canEdit: Boolean,
    onAddMedia: () -> Unit,
    onViewMedia: (CommemorationMediaEntry) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF161B22)),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("$year", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The add button shows only for editors. It takes no year, so the caller must bind
                // the card's year into onAddMedia.
                if (canEdit) {
                    TextButton(onClick = onAddMedia) { Text("Add Photo/Video", color = Color(0xFFFF5252)) }
                }
            }
            // An empty list shows this note and no rows, because chunked on an empty list yields
            // no chunks.
            if (items.isEmpty()) {
                Text("No media for $year", color = Color.White.copy(alpha = 0.5f), fontSize = 14.sp)
            }
            // chunked(3) splits, for example, seven items into rows of 3, 3 and 1.
            items.chunked(3).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each thumbnail and each filler spacer has weight 1f, so every row divides
                    // into three equal slots.
                    rowItems.forEach { entry ->
                        RobustMediaThumbnail(
                            mediaItem = entry,
                            onClick = { onViewMedia(entry) },
                            modifier = Modifier.weight(1f),
                        )
                    }
                    // Keeps a short last row at the same tile size.
                    repeat(3 - rowItems.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
