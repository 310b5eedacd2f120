/*
 * Builds a reactions panel: ReactionsListContent returns, rather than draws, a composable lambda
 * that shows a bold white header with the reaction count above a LazyColumn. The column is filled
 * by populateReactionsList, which hands each ReactionEntity to ReactionItem through the
 * item-content lambda made by populateReactionsListItems.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun ReactionsListContent(reactions: List<ReactionEntity>): @Composable () -> Unit {
    // Nothing is composed until the caller invokes the returned lambda inside a composition.
    return {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Text(
                text = "Reactions (${reactions.size})",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Reactions List
            LazyColumn {
                // An empty list yields just the header reading Reactions (0) and no rows.
                populateReactionsList(reactions)
            }
        }
    }
}

/** Populates a [LazyListScope] by adding all reaction items from the given list */
fun LazyListScope.populateReactionsList(reactions: List<ReactionEntity>) {
    // Rows are given no key, so items are tracked by their position.
    items(reactions, itemContent = populateReactionsListItems())
}

/** Content of a single [ReactionItem] row in the list */
private fun populateReactionsListItems(): @Composable LazyItemScope.(ReactionEntity) -> Unit {
    return { reaction ->
        ReactionItem(reaction)
    }
}
