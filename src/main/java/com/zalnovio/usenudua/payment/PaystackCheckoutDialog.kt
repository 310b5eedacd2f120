package com.zalnovio.usenudua.payment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Paystack checkout for [years] of Ekom Udua: the transaction is initialised under a reference that
 * carries the years, and its checkout page is shown in a WebView with PaystackBridge registered.
 * Only the page's paymentSuccess reaches [onPaymentSuccess]; a cancelled or failed payment is told
 * to the user and closes the checkout with nothing paid.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaystackCheckoutDialog(
    email: String,
    years: Int,
    onPaymentSuccess: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val reference = remember(years) { PaystackConfig.generateReference(years) }
    var checkoutUrl by remember { mutableStateOf<String?>(null) }
    val fail: (String) -> Unit = { message ->
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        onDismiss()
    }

    LaunchedEffect(reference) {
        // The app holds no secret key: the only key it has is the public one
        PaystackRedirect.initializePayment(
            PaystackConfig.publicKey, email, PaystackConfig.getAmountForYears(years), reference,
            PaystackConfig.PAYMENT_CALLBACK_URL
        ).onSuccess { checkoutUrl = it }
            .onFailure { fail("Payment failed: ${it.message}. Nothing was charged.") }
    }

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                IconButton(onClick = onDismiss, content = PaystackCheckoutDialogParts.closeIcon)
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    val url = checkoutUrl
                    if (url == null) {
                        PaystackCheckoutDialogParts.loadingIndicator()
                    } else {
                        AndroidView(modifier = Modifier.fillMaxSize(), factory = { ctx ->
                            // The page calls the bridge off the UI thread
                            val main = Handler(Looper.getMainLooper())
                            WebView(ctx).apply {
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                webViewClient = WebViewClient()
                                addJavascriptInterface(
                                    PaystackBridge(
                                        onSuccess = { ref -> main.post { onPaymentSuccess(ref) } },
                                        onCancel = { main.post { fail("Payment cancelled. Nothing was charged.") } },
                                        onError = { msg -> main.post { fail("Payment failed: $msg. Nothing was charged.") } }
                                    ),
                                    "PaystackBridge"
                                )
                                loadUrl(url)
                            }
                        })
                    }
                }
                TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), content = PaystackCheckoutDialogParts.closeLabel)
            }
        }
    }
}
