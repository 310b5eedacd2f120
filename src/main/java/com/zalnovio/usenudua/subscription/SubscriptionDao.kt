/*
 * Room access to the subscriptions table, looked up by email either once via a suspend call or
 * continuously via a Flow, plus writes and an active-row count.
 */
package com.zalnovio.usenudua.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionDao {

    /**
     * Emits again whenever the table changes, and emits null while no row has this email.
     */
    @Query("SELECT * FROM subscriptions WHERE email = :email LIMIT 1")
    fun getByEmailFlow(email: String): Flow<SubscriptionEntity?>

    @Query("SELECT * FROM subscriptions WHERE email = :email LIMIT 1")
    suspend fun getByEmail(email: String): SubscriptionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscription: SubscriptionEntity)

    @Update
    suspend fun update(subscription: SubscriptionEntity)

    @Query("DELETE FROM subscriptions WHERE email = :email")
    suspend fun delete(email: String)

    /**
     * The date is compared as text, so today needs the same sortable format as endDate for >= to
     * follow calendar order.
     */
    @Query("SELECT COUNT(*) FROM subscriptions WHERE includeInMrsCount = 1 AND endDate >= :today")
    suspend fun countActiveSubscriptions(today: String): Int

    @Query("SELECT * FROM subscriptions")
    suspend fun getAllSubscriptions(): List<SubscriptionEntity>
}
