/*
 * Adapts the ReactionBar composable to a lazy list item callback, passing along the commemoration
 * and view model held since construction.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CommemorationReactionBar(
    private val commemoration: CommemorationWithInteractions,
    private val viewModel: IkpaisonViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ReactionBar(commemoration = commemoration, viewModel = viewModel)
    }
}
