package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CommentItemContent(private val items: List<Any>, private val viewModel: IkpaisonViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the item at index is not a CommentWithReactions.
        val comment = items[index] as CommentWithReactions
        CommentItem(comment = comment, viewModel = viewModel)
    }
}
