/*
 * Renders the dialog body for one commemoration as a dark header row, a scrolling list and, while
 * the user has not yet commented, a comment input bar. The class only holds its inputs, and
 * calling it during composition lays out a Column whose list content comes from buildCommentsList
 * in the companion object. The comment text lives in a MutableState that the caller supplies.
 * Typing writes into it through updateCommentText, and submitting sends non-blank text to the view
 * model's addComment and then empties the field.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovio.usenudua.R

/**
 * Main content composable for the commemoration viewer dialog
 */
internal class CommemorationViewerDialogContent(
    private val commemoration: CommemorationWithInteractions,
    private val viewModel: IkpaisonViewModel,
    private val comments: State<List<CommentWithReactions>>,
    private val onDismiss: () -> Unit,
    private val commentText: MutableState<String>
) {
/**
 * Invoked as a composable, for example CommemorationViewerDialogContent(...)(). The header and
 * input bar keep their natural height, and the LazyColumn's weight(1f) gives the list all the
 * vertical space left between them.
 */
@Composable
    operator fun invoke() = Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with close button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF0D1117))
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title only the width the close button leaves over, so a long
            // title wraps, up to two lines, instead of pushing the button off the row.
            Text(
                text = commemoration.commemoration.title,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                modifier = Modifier.weight(1f)
            )
            
            // Dismissal is left entirely to the caller's callback, and nothing here clears the
            // comment text when the dialog closes.
            IconButton(onClick = onDismiss) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.close),
                    tint = Color.White
                )
            }
        }
        
        // Scrollable content area
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            content = remember(commemoration, viewModel, comments) {
                { CommemorationViewerDialogContent.buildCommentsList(commemoration, viewModel, comments, this) }
            }
        )
        
        // Comment input at bottom (only if user hasn't commented yet)
        if (!commemoration.hasUserCommented) {
            // The callbacks are wrapped in remember so that the same lambda instances are passed
            // again on recomposition, and the submit lambda is rebuilt only when the view model or
            // the commemoration changes.
            CommentInputBar(
                text = commentText.value,
                onTextChange = remember { { value: String -> updateCommentText(commentText, value) } },
                onSubmit = remember(viewModel, commemoration) {
                    { submitComment(viewModel, commemoration, commentText) }
                }
            )
        }
    }

    /**
     * The helpers take every piece of state as an argument rather than reading instance fields, so
     * the remembered lambdas and the list builder depend only on what they are given.
     */
    companion object {

        /**
         * The public entry point for text changes, which forwards to the private setter.
         */
        fun updateCommentText(state: MutableState<String>, value: String) {
            setCommentText(state, value)
        }

        private fun setCommentText(state: MutableState<String>, value: String) {
            state.value = value
        }

        private fun submitComment(
            viewModel: IkpaisonViewModel,
            commemoration: CommemorationWithInteractions,
            commentText: MutableState<String>
        ) {
            // Text that is empty or only whitespace is ignored and stays in the field; for
            // example, "   " sends nothing and is not cleared.
            if (commentText.value.isNotBlank()) {
                viewModel.addComment(commemoration.commemoration.id, commentText.value)
                // The field is cleared only after addComment has been called, and only for text
                // that was sent.
                setCommentText(commentText, "")
            }
        }

        /**
         * Build the comments list for the LazyColumn
         */
        private fun buildCommentsList(
            commemoration: CommemorationWithInteractions,
            viewModel: IkpaisonViewModel,
            comments: State<List<CommentWithReactions>>,
            scope: LazyListScope
        ) {
    // The order of the item calls is the order shown on screen: image, reactions, description, the
    // NFT row only when nftToken is non-null, the count header, and then the comments.
    with(scope) {
        // Commemoration header
        item { CommemorationMediaImage(commemoration)(this) }
        
        // Actions
        item { CommemorationReactionBar(commemoration, viewModel)(this) }
        
        // Commemoration info
        item { CommemorationDescriptionText(commemoration)(this) }
        
        // NFT token info (if present)
        commemoration.nftToken?.let { nftToken ->
            item { NftInfoItem(nftToken)(this) }
        }
        
        // Comments section
        item { CommentsCountHeader(comments)(this) }
        
        // One row is added per comment, and each row gets the whole list plus its index, so a list
        // of three comments produces rows for indices 0, 1 and 2.
        items(comments.value.size) { index ->
            CommentItemContent(comments.value, viewModel)(this, index)
        }
    }
}
    }
}
