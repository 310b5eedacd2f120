/*
 * Holds a subscription's paid and active flags with nullable dates; the empty companion allows
 * extensions on the companion.
 */
package com.zalnovio.usenudua.dto

data class SubscriptionResponse(
    val email: String,
    val isPaid: Boolean,
    val subscriptionDate: String?,
    val expiryDate: String?,
    val daysRemaining: Int?,
    val isActive: Boolean
) {
    companion object
}
