/*
 * Carries one subscription for sync with its paid flag, nullable dates, transaction reference and
 * a lastModified time.
 */
package com.zalnovio.usenudua.dto

data class SubscriptionSyncEntry(
    val email: String,
    val isPaid: Boolean,
    val subscriptionDate: String?,
    val expiryDate: String?,
    val transactionRef: String?,
    val lastModified: Long
)
