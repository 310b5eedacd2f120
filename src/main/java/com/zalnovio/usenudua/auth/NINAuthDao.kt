package com.zalnovio.usenudua.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation. The suspend methods run off the main thread.
 */
@Dao
interface NINAuthDao {

    /**
     * Returns the new row id. A clash on the primary key throws, because there is no conflict
     * strategy.
     */
    @Insert
    suspend fun insert(auth: NINAuthEntity): Long

    /**
     * Matches the existing row by primary key. If no row matches, nothing changes.
     */
    @Update
    suspend fun update(auth: NINAuthEntity)

    @Query("")
    suspend fun getByEmail(email: String): NINAuthEntity?

    @Query("")
    fun getByEmailFlow(email: String): Flow<NINAuthEntity?>

    @Query("")
    suspend fun deleteByEmail(email: String)

    @Query("")
    suspend fun deleteAll()

    @Query("")
    suspend fun updateLastLogin(email: String, timestamp: Long)

    @Query("")
    suspend fun setActiveStatus(email: String, isActive: Boolean)

    @Query("")
    suspend fun updateProfile(email: String, fullName: String, photoUrl: String?)

    @Query("")
    suspend fun countActiveUsers(): Int
    
    @Query("")
    suspend fun getLastLoggedInUser(): NINAuthEntity?
}
