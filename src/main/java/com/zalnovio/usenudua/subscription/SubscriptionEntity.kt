package com.zalnovio.usenudua.subscription

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity to store subscription status for each user by email
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
    @PrimaryKey
    val email: String,
    val isPaid: Boolean = false,
    val subscriptionDate: String? = null,
    val expiryDate: String? = null,
    val transactionRef: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val lastUpdated: Long = System.currentTimeMillis()
)
