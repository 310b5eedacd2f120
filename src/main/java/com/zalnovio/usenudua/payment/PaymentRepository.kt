/*
 * Wraps a PaymentDao to store payment rows, change their status and read them back, logging
 * failures to the Android log under the tag "PaymentRepo". The write methods log an error and
 * rethrow it. The single-row reads log an error and return false or null, so callers see a failed
 * query the same way as a missing row. Status is a plain string, and "SUCCESS" is the only value
 * the code compares against.
 */
package com.zalnovio.usenudua.payment

import android.util.Log
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing payment records and status.
 */
class PaymentRepository(
    private val dao: PaymentDao
) {
    // Info messages are not logged.
    private fun logInfo(message: String) {
    }

    private fun logWarning(message: String) {
        Log.w("PaymentRepo", message)
    }

    private fun logError(message: String) {
        Log.e("PaymentRepo", message)
    }

    /**
     * Records a new payment in the local database.
     */
    suspend fun recordPayment(
        reference: String,
        email: String,
        amount: Double,
        status: String = "PENDING"
    ) {
        try {
            val payment = PaymentEntity(
                reference = reference,
                email = email,
                amount = amount,
                status = status
            )
            dao.insert(payment)
            // logInfo has an empty body, so successful writes leave no log entry.
            logInfo("Payment recorded: $reference for $email")
        } catch (e: Exception) {
            logError("Failed to record payment $reference: ${e.message}")
            // Rethrown after logging so the caller still sees the failed insert.
            throw e
        }
    }

    /**
     * Updates the status of an existing payment.
     */
    suspend fun updatePaymentStatus(
        reference: String,
        status: String,
        channel: String? = null
    ) {
        try {
            val payment = dao.getPaymentByReference(reference)
            if (payment != null) {
                // Channel is always overwritten, so the default null clears any earlier channel;
                // completedAt gets the current time only for "SUCCESS" and is reset to null for
                // any other status.
                val updated = payment.copy(
                    status = status,
                    channel = channel,
                    completedAt = if (status == "SUCCESS") System.currentTimeMillis() else null
                )
                dao.update(updated)
                logInfo("Payment status updated: $reference -> $status")
            } else {
                // An unknown reference does not throw; the method logs a warning and returns
                // without writing.
                logWarning("Payment not found for status update: $reference")
            }
        } catch (e: Exception) {
            logError("Failed to update payment status $reference: ${e.message}")
            throw e
        }
    }

    /**
     * Verifies a payment by checking its locally stored status.
     */
    suspend fun verifyPayment(reference: String): Boolean {
        return try {
            val payment = dao.getPaymentByReference(reference)
            // A missing row gives null, which is not equal to "SUCCESS", so it yields false just
            // like a pending payment.
            payment?.status == "SUCCESS"
        } catch (e: Exception) {
            logError("Failed to verify payment $reference: ${e.message}")
            false
        }
    }

    /**
     * Retrieves a flow of payment history for a specific user.
     */
    fun getPaymentHistory(email: String): Flow<List<PaymentEntity>> {
        // There is no try/catch here, so DAO errors surface when the flow is collected.
        return dao.getPaymentsByEmail(email)
    }

    /**
     * Gets the last successful payment.
     */
    suspend fun getLastSuccessfulPayment(): PaymentEntity? {
        return try {
            dao.getLastSuccessfulPayment()
        } catch (e: Exception) {
            logError("Failed to get last successful payment: ${e.message}")
            null
        }
    }

    /**
     * Retrieves a payment by its reference ID.
     */
    suspend fun getPaymentByReference(reference: String): PaymentEntity? {
        return try {
            dao.getPaymentByReference(reference)
        } catch (e: Exception) {
            logError("Failed to get payment $reference: ${e.message}")
            // Returns null on failure, the same result as a reference that does not exist.
            null
        }
    }
}
