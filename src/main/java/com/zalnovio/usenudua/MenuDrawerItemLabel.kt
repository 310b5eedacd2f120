/*
 * Lays out a drawer item's label as a full-width row with its parts spread to both ends: the title
 * indented by startPadding, then an arrow for items with a non-empty submenu, then a lock mark
 * when the item needs a subscription the user lacks.
 */
package com.zalnovio.usenudua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalnovio.usenudua.models.MenuItem

@Composable
internal fun RowScope.MenuItemLabel(item: MenuItem, startPadding: Dp, expanded: Boolean, isSubscribed: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(start = startPadding),
            style = MaterialTheme.typography.bodyLarge
        )
        // A null or empty submenu shows no arrow, so leaf items render without one.
        item.submenu?.takeIf { it.isNotEmpty() }?.let {
            // Up arrow when expanded, down arrow when collapsed.
            val icon = if (expanded) "▲" else "▼"
            Text(
                text = icon,
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray
            )
        }
        // Both conditions must hold, so a subscribed user never sees the lock.
        if (item.requiresSubscription && !isSubscribed) {
            Text("🔒", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
