/*
 * Renders one bold green line of text that states a saving amount and its percentage discount,
 * with small padding.
 */
package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── Savings Label ────────────────────────────────────────────────────────────

/**
 * Small label showing the discount saving amount, shown inside
 * [SubscriptionPurchaseContent].
 */
@Composable
fun SavingsLabel(savings: Double, discount: Int) {
    // The discount is shown as a whole-number percentage, so a discount of 20 reads "(20% off)",
    // and a discount of 0 still reads "(0% off)".
    Text(text = "Save ${savings.formatCurrency()} (${discount}% off)",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color(0xFF4CAF50),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold)
}
