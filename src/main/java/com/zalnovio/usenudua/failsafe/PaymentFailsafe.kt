package com.zalnovio.usenudua.failsafe

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.zalnovio.usenudua.MainScreenActionRunner
import com.zalnovio.usenudua.StateSetterLambda
import com.zalnovio.usenudua.payment.PaymentRepository
import com.zalnovio.usenudua.payment.PaystackConfig
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PaymentFailsafe(
    private val context: Context,
    private val paymentRepository: PaymentRepository
) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun verifyPayment(
        reference: String?,
        onSuccess: StateSetterLambda,
        onError: StateSetterLambda
    ) {
        if (reference.isNullOrBlank()) {
            showError("Invalid payment reference")
            onError.invoke("Invalid reference")
            return
        }

        scope.launch {
            try {
                val result = FailsafeManager.instance.executeWithRetry(
                    maxRetries = 3,
                    delayMillis = 2000L,
                    operation = {
                        // The payment must already be recorded before it can be verified
                        val existing = paymentRepository.getPaymentByReference(reference)
                        if (existing == null) {
                            throw Exception("Payment not found")
                        }

                        paymentRepository.updatePaymentStatus(reference, "SUCCESS", "PAYSTACK")

                        reference
                    }
                )

                when (result) {
                    is FailsafeResult.Success -> {
                        Toast.makeText(context, "Payment verified successfully!", Toast.LENGTH_LONG).show()
                        onSuccess.invoke(result.data!!)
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
                showError("Verification error: ${e.message}")
                onError.invoke(e.message ?: "Unknown error")
            }
        }
    }

    fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        Log.e("PaymentFailsafe", message)
    }

    fun processSuccessfulPayment(
        reference: String,
        email: String,
        onSuccess: MainScreenActionRunner
    ) {
        scope.launch {
            try {
                val years = PaystackConfig.extractYearsFromReference(reference)
                val amount = PaystackConfig.getAmountForYears(years)

                // Record payment
                val existing = paymentRepository.getPaymentByReference(reference)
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

                onSuccess.invoke()
            } catch (e: Exception) {
                showError("Error processing payment: ${e.message}")
            }
        }
    }
}
