package com.zalnovio.usenudua.dto

// ============== Sync DTOs ==============

data class SubscriptionSyncEntry(
    val email: String,
    val isPaid: Boolean,
    val subscriptionDate: String?,
    val expiryDate: String?,
    val transactionRef: String?,
    val lastModified: Long
)
