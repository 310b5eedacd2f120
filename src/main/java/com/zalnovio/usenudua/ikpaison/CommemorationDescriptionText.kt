/*
 * Shows a commemoration's optional description as padded, slightly translucent white body text
 * inside a lazy list item.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CommemorationDescriptionText(private val commemoration: CommemorationWithInteractions) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Copying the value into a local lets the null check smart-cast it to a non-null String
        // for Text.
        val description = commemoration.commemoration.description
        // A null description emits no composable, so the item takes up no space.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(16.dp),
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
        }
    }
}
