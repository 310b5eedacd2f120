package com.zalnovio.usenudua.payment

import android.util.Log

object PaystackConfig {
    
    // Current Active Keys
    val publicKey: String
        get() = "pk_live_YOUR_PUBLIC_KEY"
    
    fun isTestMode(): Boolean = false
    
    // Subscription Plans - Multiple options for different year terms
    const val SUBSCRIPTION_AMOUNT_PER_YEAR = 6000.0
    const val SUBSCRIPTION_DURATION_DAYS = 365
    
    // Pricing plans available
    fun getAmountForYears(years: Int): Double {
        if (years !in 1..10) throw IllegalArgumentException("Years must be between 1 and 10")
        
        return when (years) {
            1 -> 6000.0  // 1 year
            2 -> 11000.0 // 2 years (discounted)
            3 -> 15000.0 // 3 years (discounted)
            5 -> 24000.0 // 5 years (discounted)
            else -> SUBSCRIPTION_AMOUNT_PER_YEAR * years // Regular price for other years
        }
    }
    
    // Get amount in kobo for the given years
    fun getAmountInKobo(years: Int): Int = (getAmountForYears(years) * 100).toInt()
    
    // Get duration in days for the given years
    fun getDurationDays(years: Int): Int = years * SUBSCRIPTION_DURATION_DAYS
    
    // Get discount percentage for the given years
    fun getDiscountPercentage(years: Int): Int {
        if (years <= 1) return 0
        val regularAmount = SUBSCRIPTION_AMOUNT_PER_YEAR * years
        val discountedAmount = getAmountForYears(years)
        return ((regularAmount - discountedAmount) / regularAmount * 100).toInt()
    }
    
    // Generate multi-year reference format: USENUDUA_{YEARS}Y_{TIMESTAMP}
    fun generateReference(years: Int = 1): String {
        if (years !in 1..10) throw IllegalArgumentException("Years must be between 1 and 10")
        val timestamp = System.currentTimeMillis()
        return "USENUDUA_${years}Y_$timestamp"
    }
    
    // Extract years from multi-year transaction reference
    fun extractYearsFromReference(reference: String): Int {
        return try {
            val parts = reference.split("_")
            if (parts.size >= 2) {
                val yearsPart = parts[1] // YEARS part
                val yearsStr = yearsPart.replace("Y", "")
                yearsStr.toIntOrNull()?.coerceIn(1, 10) ?: 1
            } else {
                1 // Default to 1 year
            }
        } catch (e: Exception) {
            Log.w("PaystackConfig", "Failed to extract years from reference: $reference")
            1 // Default to 1 year on error
        }
    }
    
    // App Callback URL - This is where Paystack will redirect after payment
    const val PAYMENT_CALLBACK_URL = "usenudua://payment-callback"
    
    // Transaction reference prefix
    private const val TRANSACTION_PREFIX = "USENUDUA"
    
    // Validate reference format
    fun isValidReference(reference: String): Boolean {
        return reference.startsWith(TRANSACTION_PREFIX) && 
               reference.split("_").size == 3 &&
               reference.contains("Y")
    }
    
    // Get formatted amount for display
    fun formatAmount(amount: Double): String {
        return "\u20a6${String.format("%,.2f", amount)}"
    }
    
    // Debug info for development
    fun getEnvironmentInfo(): String {
        return buildString {
            appendLine("\ud83d\udd10 Payment Configuration")
            appendLine("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
            appendLine("Mode: ${if (isTestMode()) "TEST \u2705" else "LIVE \ud83d\ude80"}")
            appendLine("Key: ${publicKey.take(20)}...")
            appendLine("Base Amount: ${formatAmount(SUBSCRIPTION_AMOUNT_PER_YEAR)}/year")
            appendLine("Duration: $SUBSCRIPTION_DURATION_DAYS days/year")
            appendLine("Callback: $PAYMENT_CALLBACK_URL")
        }
    }
    
    // Get pricing info for display
    fun getPricingInfo(): String {
        return buildString {
            appendLine("\ud83d\udcb0 Subscription Pricing")
            appendLine("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
            listOf(1, 2, 3, 5).forEach { years ->
                val amount = getAmountForYears(years)
                val discount = getDiscountPercentage(years)
                val discountText = if (discount > 0) " (${discount}% off)" else ""
                appendLine("$years year${if (years > 1) "s" else ""}: ${formatAmount(amount)}$discountText")
            }
        }
    }
}
