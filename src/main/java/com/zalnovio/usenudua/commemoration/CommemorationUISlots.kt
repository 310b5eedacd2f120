/*
 * Holds ready-made composable lambdas for icons, labels and button contents. Each is a val in an
 * object, so every slot is one shared instance that callers pass straight into Compose slot
 * parameters. The RowScope.() -> Unit slots fit row-scoped slots such as a Button's content, and
 * the plain () -> Unit slots fit icon slots. None take parameters or hold state, so they can be
 * used in any order.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object CommemorationUISlots {
    /**
     * Tinted white, unlike the untinted icons below, which take the surrounding content color that
     * Material3 Icon uses by default.
     */
    val fullscreenCloseIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }
    val ownerLabel: @Composable (RowScope.() -> Unit) = {
        Text("Owner", fontSize = 12.sp)
    }
    val closeIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }
    /**
     * The icon has no content description because the Text beside it already labels the button,
     * and the 8.dp Spacer keeps the two apart.
     */
    val viewButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Fullscreen,
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Text("View")
    }
    val editButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Text("Edit")
    }
    val deleteButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        Text("Sooho Sio")
    }
    val adoOkLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Ado Ok",
        )
    }
    /**
     * Unlike the other button contents, no Spacer sits between icon and text, and the icon carries
     * its own description.
     */
    val deleteIconWithLabel: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
        )
        Text(
            text = "Delete",
        )
    }
    val fullscreenIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Fullscreen,
            contentDescription = "Full Screen"
        )
    }
    val editIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit",
        )
    }
    /**
     * Drawn white at 0.8 alpha, with a bullet between the two hints; the text only shows the hint
     * and handles no pinch or tap itself.
     */
    val zoomHint: @Composable (() -> Unit) = {
        Text(
            text = "Pinch to zoom \u2022 Tap to close",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp
        )
    }
}
