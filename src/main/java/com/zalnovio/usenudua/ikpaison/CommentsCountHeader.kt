/*
 * Shows a bold, padded white header with the current number of comments as a lazy list item.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CommentsCountHeader(private val comments: State<List<CommentWithReactions>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = "Comments (${comments.value.size})",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
