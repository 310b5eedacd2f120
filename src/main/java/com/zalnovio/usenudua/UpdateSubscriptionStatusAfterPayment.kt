package com.zalnovio.usenudua

import androidx.activity.viewModels
import com.zalnovio.usenudua.payment.PaystackConfig
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import java.time.LocalDate

/**
 * Called after a successful payment
 */
fun updateSubscriptionStatusAfterPayment(reference: String?, activity: MainActivity, userId: String) {
    // Extract subscription duration from reference
    val subscriptionYears = PaystackConfig.extractYearsFromReference(reference ?: "")

    // Calculate subscription end date
    val endDate = LocalDate.now().plusYears(subscriptionYears.toLong())

    // Update subscription status in view model
    activity.viewModels<SubscriptionViewModel>().value.updateSubscriptionStatus(
        email = userId,
        isPaid = true,
        expiryDate = endDate.toString(),
        transactionRef = reference ?: ""
    )
}
