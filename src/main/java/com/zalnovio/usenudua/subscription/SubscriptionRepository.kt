/*
 * Stores and queries subscription records keyed by email through a Room DAO, and decides whether a
 * subscription counts as active. Expiry dates are held as ISO strings, read back with
 * LocalDate.parse and compared with today's date. Only renewSubscription runs its read, duplicate
 * check and write inside a database transaction. Errors are handled in different ways: some
 * methods return a Result, some log and rethrow, some return false or null, and the rest let
 * exceptions reach the caller.
 */
package com.zalnovio.usenudua.subscription

import android.util.Log
import androidx.room.withTransaction
import com.zalnovio.usenudua.database.AppDatabase
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class SubscriptionRepository(
    private val dao: SubscriptionDao,
    private val database: AppDatabase // Needed for withTransaction
) {

    /**
     * A missing row gives a failure before any write. Non-immediate cancellation keeps the row
     * with isPaid false, so its expiry and reference stay stored, but both activity checks return
     * false from then on. Immediate cancellation removes the row.
     */
    suspend fun cancelSubscription(email: String, immediate: Boolean = false): Result<Unit> {
        return try {
            val current = dao.getByEmail(email) ?: return Result.failure(Exception("No subscription found"))

            if (immediate) {
                dao.delete(email)
            } else {
                dao.update(current.copy(isPaid = false, lastUpdated = System.currentTimeMillis()))
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("SubscriptionRepo", "Cancellation failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    // fetch subscription by email
    suspend fun getSubscription(email: String): SubscriptionEntity? {
        return dao.getByEmail(email)
    }

    // Flow to observe subscription changes
    fun getSubscriptionFlow(email: String): Flow<SubscriptionEntity?> {
        return dao.getByEmailFlow(email)
    }

    // Simple subscription check
    suspend fun isSubscriptionActive(email: String): Boolean {
        val sub = dao.getByEmail(email)
        // An unpaid row is inactive whatever its expiry, and so is a paid row with no expiry date.
        if (sub == null || !sub.isPaid) return false

        val expiry = sub.expiryDate ?: return false
        return try {
            val expiryDate = java.time.LocalDate.parse(expiry)
            // On the expiry day itself isBefore is false, so the subscription still counts as
            // active; it turns inactive the day after.
            !expiryDate.isBefore(java.time.LocalDate.now())
        } catch (e: Exception) {
            false
        }
    }

    // Subscription status with grace period
    suspend fun isSubscriptionActiveWithGracePeriod(email: String, graceDays: Int = 7): Boolean {
        return try {
            val subscription = dao.getByEmail(email)
            if (subscription?.isPaid != true) return false

            val expiryDate = subscription.expiryDate ?: return false
            val expiry = java.time.LocalDate.parse(expiryDate)
            // With graceDays 7, the seventh day after expiry still returns true and the eighth
            // returns false; a negative value ends access before the expiry date.
            val graceEnd = expiry.plusDays(graceDays.toLong())

            // Subscription is active if current date is on or before grace period end
            !graceEnd.isBefore(java.time.LocalDate.now())
        } catch (e: Exception) {
            Log.e("SubscriptionRepo", "Error checking subscription: ${e.message}")
            false
        }
    }

    // create or update subscription
    suspend fun createOrUpdateSubscription(
        email: String,
        isPaid: Boolean,
        subscriptionDate: String?,
        expiryDate: String?,
        transactionRef: String?
    ) {
        // An update keeps the existing row's other fields through copy and stamps lastUpdated,
        // while an insert does not pass lastUpdated at all.
        val existing = dao.getByEmail(email)
        if (existing == null) {
            dao.insert(
                SubscriptionEntity(
                    email = email,
                    isPaid = isPaid,
                    subscriptionDate = subscriptionDate,
                    expiryDate = expiryDate,
                    transactionRef = transactionRef
                )
            )
        } else {
            dao.update(
                existing.copy(
                    isPaid = isPaid,
                    subscriptionDate = subscriptionDate,
                    expiryDate = expiryDate,
                    transactionRef = transactionRef,
                    lastUpdated = System.currentTimeMillis()
                )
            )
        }
    }

    // Atomic renewal operation
    suspend fun renewSubscription(
        email: String,
        years: Int,
        transactionRef: String
    ): Result<Unit> {
        return try {
            // Returning early from the block still commits, and the caller gets success, so a
            // repeated reference is reported as a successful renewal.
            database.withTransaction {
                val existing = dao.getByEmail(email)
                // A reference already applied counts once: opening its payment link again changes nothing
                if (existing?.transactionRef == transactionRef) return@withTransaction
                // If a stored expiry cannot be parsed, the exception rolls back the transaction
                // and the method returns a failure.
                val currentExpiry = existing?.expiryDate?.let { java.time.LocalDate.parse(it) }
                    ?: java.time.LocalDate.now()

                // Time still remaining is kept: an expiry three months ahead with years 1 moves to
                // fifteen months ahead. An expired or missing expiry counts from today instead.
                val baseDate = if (currentExpiry.isAfter(java.time.LocalDate.now()))
                    currentExpiry else java.time.LocalDate.now()
                val newExpiry = baseDate.plusYears(years.toLong())

                if (existing != null) {
                    dao.update(
                        existing.copy(
                            isPaid = true,
                            subscriptionDate = java.time.LocalDate.now().toString(),
                            expiryDate = newExpiry.toString(),
                            transactionRef = transactionRef,
                            lastUpdated = System.currentTimeMillis()
                        )
                    )
                } else {
                    dao.insert(
                        SubscriptionEntity(
                            email = email,
                            isPaid = true,
                            subscriptionDate = java.time.LocalDate.now().toString(),
                            expiryDate = newExpiry.toString(),
                            transactionRef = transactionRef
                        )
                    )
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("SubscriptionRepo", "Renewal failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun deleteSubscription(email: String) {
        dao.delete(email)
    }

    /**
     * Only rewrites the given entity with a fresh lastUpdated through the DAO; the failure is
     * logged and then rethrown to the caller.
     */
    suspend fun syncToCloud(email: String, subscription: SubscriptionEntity) {
        // Marks the subscription as updated locally
        try {
            val updatedSubscription = subscription.copy(
                lastUpdated = System.currentTimeMillis()
            )
            dao.update(updatedSubscription)
        } catch (e: Exception) {
            Log.e("SubscriptionRepo", "Failed to mark subscription for sync: ${e.message}", e)
            throw e
        }
    }

    // Returns the locally stored subscription data
    suspend fun syncFromCloud(email: String): SubscriptionEntity? {
        return try {
            // A database error and a missing row both come back as null, so the caller cannot tell
            // them apart.
            dao.getByEmail(email) ?: run {
                Log.w("SubscriptionRepo", "No subscription data found for: $email")
                null
            }
        } catch (e: Exception) {
            Log.e("SubscriptionRepo", "Failed to fetch subscription: ${e.message}", e)
            null
        }
    }
}
