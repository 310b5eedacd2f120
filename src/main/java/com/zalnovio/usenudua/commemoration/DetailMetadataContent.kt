/*
 * Lays out a 16dp-padded column of label and value rows for a commemoration, aligned to the top
 * and start. The qubit, category and date rows are always present; the other three rows depend on
 * flags and on a nullable creator.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DetailMetadataContent(
    private val commemoration: CommemorationEntity,
    private val isOwner: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MetadataRow("Spiritual Qubit", commemoration.spiritualQubit.toString())
        MetadataRow("Category", commemoration.getCategoryDisplayName())
        MetadataRow("Date", commemoration.dateIso)

        // Only true adds a row, so a non-AI commemoration shows no AI row at all rather than "No".
        if (commemoration.aiGenerated) {
            MetadataRow("AI Generated", "Yes")
        }

        // This depends on the caller's isOwner, not on createdBy, so the Owner row and the Created
        // By row can appear together.
        if (isOwner) {
            MetadataRow("Owner", "You")
        }

        // A null createdBy omits the row entirely.
        commemoration.createdBy?.let { createdBy ->
            MetadataRow("Created By", createdBy)
        }
    }
}
