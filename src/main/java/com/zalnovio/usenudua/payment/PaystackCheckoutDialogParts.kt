/*
 * Keeps three swappable composable slots for the checkout dialog: the close icon, a loading view
 * and the close button label. Each slot is a var on a single internal object, so assigning a new
 * lambda changes what every later reader composes across the whole module until it is reassigned.
 * The close label is a RowScope extension, so it can only be invoked inside a Row-style scope such
 * as a button's content. The strings are fixed literals, not string resources.
 */
package com.zalnovio.usenudua.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PaystackCheckoutDialogParts {
    // Close icon of the checkout dialog
    var closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Close")
    }

    // Centered loading indicator shown while the payment page loads
    var loadingIndicator: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                // A 16 dp gap separates the spinner from the text below it.
                Spacer(modifier = Modifier.height(16.dp))
                Text("Loading payment page...")
            }
        }
    }

    // Label of the close button
    var closeLabel: @Composable RowScope.() -> Unit = {
        Text("Close")
    }
}
