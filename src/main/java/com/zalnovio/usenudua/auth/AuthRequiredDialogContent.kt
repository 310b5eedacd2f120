/*
 * Builds, but does not itself compose, a lambda holding a bold sign-in button on a red container.
 * The caller invokes it inside composition, for example in a dialog's button slot, and a click
 * runs onDismiss before onSignIn.
 */
package com.zalnovio.usenudua.auth

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Sign-in button of the auth-required dialog: closes the dialog, then starts sign-in.
internal fun AuthRequiredDialogContent(
    onDismiss: () -> Unit,
    onSignIn: () -> Unit,
): @Composable () -> Unit = {
    Button(
        onClick = {
            onDismiss()
            onSignIn()
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFFF0000)
        )
    ) {
        Text("Sign In", fontWeight = FontWeight.Bold)
    }
}
