/*
 * Room DAO for the user_auth table, where email is the key for lookups, deletes and field updates.
 * Single-row reads use LIMIT 1 and return null when nothing matches. getByEmailFlow emits again
 * whenever the table changes.
 */
package com.zalnovio.usenudua.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NINAuthDao {

    /**
     * Returns the new row id. REPLACE: a clash on the primary key or the unique email replaces
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(auth: NINAuthEntity): Long

    /**
     * Matches on the primary key; if no stored row matches, nothing changes and no error is
     * raised.
     */
    @Update
    suspend fun update(auth: NINAuthEntity)

    @Query("SELECT * FROM user_auth WHERE email = :email LIMIT 1")
    suspend fun getByEmail(email: String): NINAuthEntity?

    @Query("SELECT * FROM user_auth WHERE email = :email LIMIT 1")
    fun getByEmailFlow(email: String): Flow<NINAuthEntity?>

    @Query("DELETE FROM user_auth WHERE email = :email")
    suspend fun deleteByEmail(email: String)

    @Query("DELETE FROM user_auth")
    suspend fun deleteAll()

    /**
     * Like the other email-keyed updates, this affects zero rows for an unknown email and never
     * creates one.
     */
    @Query("UPDATE user_auth SET lastLoginAt = :timestamp WHERE email = :email")
    suspend fun updateLastLogin(email: String, timestamp: Long)

    @Query("UPDATE user_auth SET isActive = :isActive WHERE email = :email")
    suspend fun setActiveStatus(email: String, isActive: Boolean)

    @Query("UPDATE user_auth SET fullName = :fullName, profilePhotoUrl = :photoUrl WHERE email = :email")
    suspend fun updateProfile(email: String, fullName: String, photoUrl: String?)

    /**
     * Room stores Boolean as an integer, so 1 here means isActive is true.
     */
    @Query("SELECT COUNT(*) FROM user_auth WHERE isActive = 1")
    suspend fun countActiveUsers(): Int
    
    /**
     * Returns the row with the largest lastLoginAt value.
     */
    @Query("SELECT * FROM user_auth ORDER BY lastLoginAt DESC LIMIT 1")
    suspend fun getLastLoggedInUser(): NINAuthEntity?
}
