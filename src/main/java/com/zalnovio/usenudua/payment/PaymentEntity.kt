/*
 * Holds one payment row keyed by its reference, with amount as a Double and status as free text.
 * createdAt defaults to the epoch milliseconds at construction time, while channel, completedAt
 * and metadata stay null unless given.
 */
package com.zalnovio.usenudua.payment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PaymentContract.TABLE_NAME)
data class PaymentEntity(
    @PrimaryKey
    val reference: String,

    val email: String,

    val amount: Double,

    val status: String,

    val channel: String? = null,

    val createdAt: Long = System.currentTimeMillis(),

    val completedAt: Long? = null,

    val metadata: String? = null
)
