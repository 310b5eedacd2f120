package com.zalnovio.usenudua.payment

/**
 * Represents the result of a payment attempt.
 *
 * @property success True if the payment was successful
 * @property reference The transaction reference
 * @property amount The paid amount
 * @property paidAt The payment date as a string
 * @property channel The payment method used
 * @property message A status message
 */
data class PaymentStatus(
    val success: Boolean,
    val reference: String,
    val amount: Double,
    val paidAt: String,
    val channel: String,
    val message: String
)
