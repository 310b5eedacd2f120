package com.zalnovio.usenudua.dto

// ============== Payment DTOs ==============

data class InitiatePaymentRequest(
    val email: String,
    val years: Int,
    val customerName: String
)
