/*
 * Emits one lazy list row per commemoration, each a CommemorationCard whose click passes that item
 * to the navigation callback.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember

internal fun LazyListScope.CommemorationItemContent(
    items: List<CommemorationWithInteractions>,
    onNavigateToCommemoration: (CommemorationWithInteractions) -> Unit
) {
    // The click lambda is remembered per callback and item, so recomposition keeps the same
    // instance.
    items(items) { itemWithInteractions ->
        val clickAction = remember(onNavigateToCommemoration, itemWithInteractions) {
            { onNavigateToCommemoration(itemWithInteractions) }
        }
        CommemorationCard(
            itemWithInteractions,
            clickAction
        )
    }
}
