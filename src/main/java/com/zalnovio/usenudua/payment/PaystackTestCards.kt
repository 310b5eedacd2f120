package com.zalnovio.usenudua.payment

/**
 * Paystack test cards for development
 * Use these cards in test mode to simulate different scenarios
 */
object PaystackTestCards {
    
    /**
     * Successful transaction - Use this for happy path testing
     */
    val SUCCESS_CARD = TestCard(
        cardNumber = "4084084084084081",
        cvv = "408",
        expiry = "01/99",
        pin = "0000",
        description = "Successful transaction"
    )
    
    /**
     * Declined transaction - Use this to test decline handling
     */
    val DECLINED_CARD = TestCard(
        cardNumber = "4084080000000409",
        cvv = "408",
        expiry = "01/99",
        pin = null,
        description = "Declined transaction"
    )
    
    /**
     * Insufficient funds - Use this to test insufficient funds handling
     */
    val INSUFFICIENT_FUNDS = TestCard(
        cardNumber = "5060990580000217499",
        cvv = "081",
        expiry = "01/99",
        pin = "0000",
        description = "Insufficient funds"
    )
    
    /**
     * All test cards
     */
    val ALL_CARDS: List<TestCard> = listOf(
        SUCCESS_CARD,
        DECLINED_CARD,
        INSUFFICIENT_FUNDS
    )
    
    /**
     * Get test cards info as formatted string
     * Only available in test mode
     */
    fun getTestCardsInfo(): String? {
        // Outside test mode this returns null, so callers must handle null rather than an empty
        // string.
        if (!PaystackConfig.isTestMode()) {
            return null // Don't show in production
        }
        
        val sb = StringBuilder()
        sb.appendLine("\ud83d\udcb3 Test Cards (Test Mode Only)")
        sb.appendLine("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
        
        // Cards print in ALL_CARDS order, each preceded by a blank line.
        ALL_CARDS.forEach { card ->
            sb.appendLine()
            sb.appendLine("${card.description}:")
            sb.appendLine("  Card: ${card.cardNumber}")
            sb.appendLine("  CVV: ${card.cvv}")
            sb.appendLine("  Expiry: ${card.expiry}")
            // DECLINED_CARD has no PIN, so its PIN line is left out entirely.
            card.pin?.let { sb.appendLine("  PIN: $it") }
        }
        
        sb.appendLine()
        sb.appendLine("\u26a0\ufe0f These cards only work in test mode")
        
        return sb.toString()
    }
    
    /**
     * Check if we should show test cards in UI
     */
    fun shouldShowTestCards(): Boolean {
        // Uses the same check as getTestCardsInfo, so the UI flag and the returned text always
        // agree.
        return PaystackConfig.isTestMode()
    }
    
    /**
     * Test card data class
     */
    data class TestCard(
        val cardNumber: String,
        val cvv: String,
        val expiry: String,
        val pin: String?,
        val description: String
    )
}
