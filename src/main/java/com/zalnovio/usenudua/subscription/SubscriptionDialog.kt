package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnovio.usenudua.payment.PaystackCheckoutDialog
import com.zalnovio.usenudua.payment.PaystackConfig

/**
 * The Ekom Udua dialog. [userEmail] is the signed-in user's email ("" when signed out).
 * [onPurchase] gets the reference of a checkout that Paystack reported as paid.
 */
@Composable
fun SubscriptionDialog(
    isSubscribed: Boolean,
    userEmail: String,
    onDismiss: () -> Unit,
    onSignIn: () -> Unit,
    onPurchase: (String) -> Unit
) {
    val selectedYears = remember { mutableStateOf(1) }
    val showPaymentDialog = remember { mutableStateOf(false) }

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        SubscriptionDialogBody(isSubscribed, userEmail, onDismiss, onSignIn, selectedYears, showPaymentDialog)()
    }

    if (showPaymentDialog.value) {
        PaystackCheckoutDialog(
            email = userEmail,
            years = selectedYears.value,
            onPaymentSuccess = { reference ->
                showPaymentDialog.value = false
                onPurchase(reference)
            },
            onDismiss = { showPaymentDialog.value = false }
        )
    }
}

@Composable
fun SubscribedContent(userEmail: String, onClose: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Your Ekom Udua subscription is active.", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(userEmail)
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text("Close") }
    }
}

/**
 * Signed-out users get only the way to sign in. Signed-in users pick 1 to 10 years and see
 * PaystackConfig's price and saving; Pay opens the checkout (through [onPay]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionPurchaseContent(
    userEmail: String,
    selectedYears: Int,
    onYearsChange: (Int) -> Unit,
    onSignIn: () -> Unit,
    onPay: () -> Unit,
    onDismiss: () -> Unit
) {
    if (userEmail.isEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Sign in to subscribe to Ekom Udua.")
            Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) { Text("Sign In") }
        }
        return
    }
    val expanded = remember { mutableStateOf(false) }
    val amount = PaystackConfig.getAmountForYears(selectedYears)
    val discount = PaystackConfig.getDiscountPercentage(selectedYears)

    Column {
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
            PurchaseYearsDropdown(selectedYears, expanded, (1..10).toList(), onYearsChange)
        }
        Spacer(Modifier.height(12.dp))
        Text("Price: ${amount.formatCurrency()}", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (discount > 0) {
            SavingsLabel(savings = PaystackConfig.SUBSCRIPTION_AMOUNT_PER_YEAR * selectedYears - amount, discount = discount)
        }
        Spacer(Modifier.height(16.dp))
        Button(onClick = onPay, modifier = Modifier.fillMaxWidth()) { Text("Pay ${amount.formatCurrency()}") }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
    }
}

fun Double.formatCurrency(): String = PaystackConfig.formatAmount(this)
