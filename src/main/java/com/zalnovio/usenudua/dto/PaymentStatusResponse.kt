/*
 * Holds a payment's reference, status and amount; channel and completion time may be null.
 */
package com.zalnovio.usenudua.dto

data class PaymentStatusResponse(
    val reference: String,
    val status: String,
    val amount: Double,
    val channel: String?,
    val completedAt: String?
)
