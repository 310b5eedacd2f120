/*
 * Draws the subscription dialog body: a surface filling 95% of the width and 90% of the height, a
 * header with the title and a close button, then content chosen by subscription status. The chosen
 * duration and the payment-dialog flag are MutableState objects owned by the caller. This code
 * reads the duration and writes both values back through the child content's callbacks.
 */
package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovio.usenudua.payment.PaystackConfig

internal class SubscriptionDialogBody(
    private val isSubscribed: Boolean,
    private val userEmail: String,
    private val onDismiss: () -> Unit,
    private val onSignIn: () -> Unit,
    private val selectedYears: MutableState<Int>,
    private val showPaymentDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .fillMaxHeight(0.9f),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        // Scroll is applied before padding, so the 20 dp inset sits inside the scrolling area and
        // moves with the content rather than staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives this column all the row width left after the close button is
                // measured, so the title column cannot push the button off screen.
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Ekom Udua",
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The label appears under the title only while PaystackConfig.isTestMode()
                    // returns true.
                    if (PaystackConfig.isTestMode()) {
                        Text(
                            text = "TEST MODE",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFFFF9800),
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
                IconButton(
                    onClick = onDismiss,
                    content = { Text("✕", fontSize = 24.sp) }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Subscribed users get the confirmation content, whose close action reuses onDismiss,
            // and everyone else gets the purchase flow.
            if (isSubscribed) {
                SubscribedContent(
                    userEmail = userEmail,
                    onClose = onDismiss
                )
            } else {
                // The duration is passed down as a plain Int read from selectedYears, while
                // onYearsChange writes back into that same state, so a pick shows on the next
                // recomposition. onPay only sets showPaymentDialog to true.
                SubscriptionPurchaseContent(
                    userEmail = userEmail,
                    selectedYears = selectedYears.value,
                    onYearsChange = { selectedYears.value = it },
                    onSignIn = onSignIn,
                    onPay = { showPaymentDialog.value = true },
                    onDismiss = onDismiss
                )
            }
        }
    }
}
    
}
