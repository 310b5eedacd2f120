/*
 * Renders the comment at a lazy-list index with CommentItem and the shared view model. The index
 * must lie within comments, or the lookup throws.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CommentItemContent(private val comments: List<CommentWithReactions>, private val viewModel: IkpaisonViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        CommentItem(comment = comments[index], viewModel = viewModel)
    }
}
