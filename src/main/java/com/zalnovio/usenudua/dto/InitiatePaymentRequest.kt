/*
 * Carries the email, customer name and number of years for a payment.
 */
package com.zalnovio.usenudua.dto

data class InitiatePaymentRequest(
    val email: String,
    val years: Int,
    val customerName: String
)
