/*
 * Shows the wrapped commemoration's category as 14sp text. invoke takes a RowScope, so it is
 * called from inside a row.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class CommemorationCategoryText(private val commemoration: CommemorationWithInteractions) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = commemoration.commemoration.category,
            fontSize = 14.sp,
        )
    }
}
