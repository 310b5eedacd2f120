/*
 * Verifies Paystack payments and records them through the payment repository, reporting each
 * outcome by toast, error log and caller callbacks. Work runs in a main-thread coroutine scope.
 * initiatePayment checks the reference, then hands a lookup, gateway check and status update to
 * FailsafeManager.executeWithRetry and maps its result onto the callbacks.
 * processSuccessfulPayment checks the gateway once, then updates an existing record or inserts a
 * new one. Both paths go through isPaidAtGateway, which compares the gateway amount with the price
 * for the years the reference carries.
 */
package com.zalnovio.usenudua.failsafe

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.zalnovio.usenudua.payment.PaymentRepository
import com.zalnovio.usenudua.payment.PaystackConfig
import com.zalnovio.usenudua.payment.PaystackRedirect
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PaymentFailsafe(
    private val context: Context,
    private val paymentRepository: PaymentRepository
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other launches.
     * Dispatchers.Main lets the toasts and callbacks touch the UI directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The payment-callback deep link: only a reference recorded here that Paystack confirms as paid gets through. */
    fun initiatePayment(
        reference: String?,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // A null or blank reference is rejected before any coroutine starts, with both a toast and
        // onError.
        if (reference.isNullOrBlank()) {
            showError("Invalid payment reference")
            onError.invoke("Invalid reference")
            return
        }

        scope.launch {
            try {
                // The whole block below is the operation passed to the retry call, with 3 retries
                // and a 2000 ms delay. Any throw inside it, such as a missing record or an
                // unconfirmed payment, goes back to FailsafeManager.
                val result = FailsafeManager.executeWithRetry(
                    maxRetries = 3,
                    delayMillis = 2000L,
                    operation = {
                        // The payment must already be recorded before it can be verified
                        val existing = paymentRepository.getPaymentByReference(reference)
                        if (existing == null) {
                            throw Exception("Payment not found")
                        }

                        // Recorded here is not enough: Paystack must also confirm the payment
                        if (!isPaidAtGateway(reference)) {
                            throw Exception("Payment not confirmed by Paystack")
                        }

                        paymentRepository.updatePaymentStatus(reference, "SUCCESS", "PAYSTACK")

                        reference
                    }
                )

                // Only Success reaches onSuccess, with the reference the operation returned. Every
                // other variant shows a toast and calls onError.
                when (result) {
                    is FailsafeResult.Success -> {
                        Toast.makeText(context, "Payment verified successfully!", Toast.LENGTH_LONG).show()
                        onSuccess.invoke(result.data)
                    }
                    is FailsafeResult.Error -> {
                        showError("Verification failed: ${result.message}")
                        onError.invoke(result.message)
                    }
                    is FailsafeResult.NetworkError -> {
                        showError("Network error: ${result.message}")
                        onError.invoke(result.message)
                    }
                    is FailsafeResult.Timeout -> {
                        showError("Verification timed out")
                        onError.invoke("Timeout")
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions that escape executeWithRetry itself; a null message becomes
                // "Unknown error".
                showError("Verification error: ${e.message}")
                onError.invoke(e.message ?: "Unknown error")
            }
        }
    }

    fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        Log.e("PaymentFailsafe", message)
    }

    /**
     * Asks Paystack about the reference; true only for a successful transaction of at least the
     * price of the years the reference carries. A network failure throws (IOException) so it can be retried.
     */
    private suspend fun isPaidAtGateway(reference: String): Boolean {
        // An IOException is rethrown so retries and callers see network failures. Any other
        // failure counts as not paid.
        val status = PaystackRedirect.verifyPayment(PaystackConfig.publicKey, reference)
            .getOrElse { if (it is IOException) throw it else return false }
        // If the reference carries 2 years, the reported amount must be at least
        // getAmountForYears(2). An overpayment passes, and a short one does not.
        return status.success &&
            status.amount >= PaystackConfig.getAmountForYears(PaystackConfig.extractYearsFromReference(reference))
    }

    /** After the checkout reported the reference paid: confirmed with Paystack, recorded, then onSuccess(reference). */
    fun processSuccessfulPayment(
        reference: String,
        email: String,
        onSuccess: (String) -> Unit
    ) {
        scope.launch {
            try {
                // The price is worked out before the gateway check, but it is only used when a new
                // record is inserted.
                val years = PaystackConfig.extractYearsFromReference(reference)
                val amount = PaystackConfig.getAmountForYears(years)

                // Nothing retries this check; a network IOException ends up in the catch below. In
                // both cases onSuccess is not called.
                if (!isPaidAtGateway(reference)) {
                    showError("Payment not confirmed by Paystack; no subscription was activated.")
                    return@launch
                }

                // Record payment
                val existing = paymentRepository.getPaymentByReference(reference)
                // A reference already on record gets its status updated, so no second record is
                // inserted for it.
                if (existing != null) {
                    paymentRepository.updatePaymentStatus(reference, "SUCCESS", "PAYSTACK")
                } else {
                    paymentRepository.recordPayment(reference, email, amount, "SUCCESS")
                }

                // Calculate expiry
                val expiryDate = LocalDate.now().plusYears(years.toLong()).toString()

                Toast.makeText(
                    context,
                    "Payment successful! $years-year subscription activated.",
                    Toast.LENGTH_LONG
                ).show()

                // This runs only after the gateway confirmed the payment and it was recorded.
                onSuccess.invoke(reference)
            } catch (e: Exception) {
                // Nothing is passed to the caller on failure; the only signal is the toast and the
                // log.
                showError("Error processing payment: ${e.message}")
            }
        }
    }
}
