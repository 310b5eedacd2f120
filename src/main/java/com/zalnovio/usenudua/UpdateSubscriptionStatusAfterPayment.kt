package com.zalnovio.usenudua

import com.zalnovio.usenudua.payment.PaystackConfig
import java.time.LocalDate

/**
 * Called after a successful payment
 */
fun updateSubscriptionStatusAfterPayment(reference: String?, activity: MainActivity, userId: String) {
    // Extract subscription duration from reference
    val subscriptionYears = PaystackConfig.extractYearsFromReference(reference)

    // Calculate subscription end date
    val endDate = LocalDate.now().plusYears(subscriptionYears.toLong())

    // Update subscription status in view model
    activity.subscriptionViewModel.value.updateSubscriptionStatus(
        userId = userId,
        isActive = true,
        subscriptionEndDate = endDate.toString(),
        subscriptionId = reference
    )
}
