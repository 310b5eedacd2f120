/*
 * Shows the media card for whichever year the shared selected-year state holds, passing the edit
 * flag and view callback through unchanged and binding the add callback to that year.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class YearMediaLazyItem(
    private val commemorationWithMedia: CommemorationWithMedia,
    private val canEdit: Boolean,
    private val onAddMedia: (year: Int) -> Unit,
    private val onViewMedia: (CommemorationMediaEntry) -> Unit,
    private val selectedYearState: MutableState<Int>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Both year and items read selectedYearState.value during composition, so changing the
        // selected year recomposes this card with that year's media.
        YearMediaCard(
            year = selectedYearState.value,
            items = commemorationWithMedia.getMediaForYear(selectedYearState.value),
            canEdit = canEdit,
            // Adds media to whichever year is selected at the time of the click
            onAddMedia = remember(onAddMedia) { { onAddMedia(selectedYearState.value) } },
            onViewMedia = onViewMedia
        )
    }
}
