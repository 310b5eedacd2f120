/*
 * Defines the Room access interface for payment rows: an insert that overwrites any row with the
 * same reference, a plain update, and three reads. The email lookup returns a Flow that emits
 * again whenever the table changes, with the newest created first. The reference lookup and the
 * latest-success lookup are one-shot suspend calls that return null when nothing matches.
 */
package com.zalnovio.usenudua.payment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {
    /**
     * REPLACE: inserting an existing reference replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(payment: PaymentEntity)

    /**
     * Matches on the primary key, reference; if no row has that reference, nothing is written or
     * inserted.
     */
    @Update
    suspend fun update(payment: PaymentEntity)

    @Query("""
        SELECT * FROM payments 
        WHERE ${PaymentContract.COLUMN_EMAIL} = :email 
        ORDER BY ${PaymentContract.COLUMN_CREATED_AT} DESC
    """)
    fun getPaymentsByEmail(email: String): Flow<List<PaymentEntity>>

    @Query("""
        SELECT * FROM payments 
        WHERE ${PaymentContract.COLUMN_REFERENCE} = :reference
        LIMIT 1
    """)
    suspend fun getPaymentByReference(reference: String): PaymentEntity?

    @Query("""
        SELECT * FROM payments 
        WHERE ${PaymentContract.COLUMN_STATUS} = 'SUCCESS'
        ORDER BY ${PaymentContract.COLUMN_COMPLETED_AT} DESC
        LIMIT 1
    """)
    /**
     * Status must be exactly SUCCESS; in SQLite a DESC sort puts rows with a null completedAt
     * last.
     */
    suspend fun getLastSuccessfulPayment(): PaymentEntity?
}
