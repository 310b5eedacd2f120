/*
 * Shows the commemoration's spiritualQubit value, prefixed with a label, as small 12sp text for
 * use inside a row.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class CommemorationQubitText(private val commemoration: CommemorationWithInteractions) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "Qubit: ${commemoration.commemoration.spiritualQubit}",
            fontSize = 12.sp
        )
    }
}
