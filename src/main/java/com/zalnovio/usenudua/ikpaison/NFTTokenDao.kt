package com.zalnovio.usenudua.ikpaison

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

/**
 * DAO for NFT token operations
 */
@Dao
interface NFTTokenDao {

    /**
     * Insert a new NFT token record
     */
    @Insert
    suspend fun insert(token: NFTTokenEntity): Long

    /**
     * Update an existing NFT token record
     */
    @Update
    suspend fun update(token: NFTTokenEntity)

    /**
     * Delete an NFT token record
     */
    @Delete
    suspend fun delete(token: NFTTokenEntity)

    /**
     * Get an NFT token by ID
     */
    @Query
    suspend fun getById(id: Long): NFTTokenEntity?

    /**
     * Get NFT token for a commemoration
     */
    @Query
    suspend fun getTokenForCommemoration(commemorationId: Long): NFTTokenEntity?

    /**
     * Get NFT token for a commemoration as Flow
     */
    @Query
    fun getTokenForCommemorationFlow(commemorationId: Long): Flow<NFTTokenEntity?>

    /**
     * Get NFT token by token ID
     */
    @Query
    suspend fun getByTokenId(tokenId: String): NFTTokenEntity?

    /**
     * Get all NFT tokens owned by an address
     */
    @Query
    suspend fun getTokensByOwner(ownerAddress: String): List<NFTTokenEntity>

    /**
     * Get all NFT tokens owned by an address as Flow
     */
    @Query
    fun getTokensByOwnerFlow(ownerAddress: String): Flow<List<NFTTokenEntity>>

    /**
     * Get all minted tokens
     */
    @Query
    suspend fun getMintedTokens(): List<NFTTokenEntity>

    /**
     * Get all unminted tokens
     */
    @Query
    suspend fun getUnmintedTokens(): List<NFTTokenEntity>

    /**
     * Get tokens by chain
     */
    @Query
    suspend fun getTokensByChain(chain: String): List<NFTTokenEntity>

    /**
     * Get the top valued tokens
     */
    @Query
    suspend fun getTopValuedTokens(limit: Int = 10): List<NFTTokenEntity>

    /**
     * Get tokens by significance score range
     */
    @Query
    suspend fun getTokensBySignificanceRange(minSignificance: Int, maxSignificance: Int): List<NFTTokenEntity>

    /**
     * Get total count of NFT tokens
     */
    @Query
    suspend fun getTotalCount(): Int

    /**
     * Get count of minted tokens
     */
    @Query
    suspend fun getMintedCount(): Int

    /**
     * Update value score
     */
    @Query
    suspend fun updateValueScore(commemorationId: Long, score: Int)

    /**
     * Transfer token ownership
     */
    @Query
    suspend fun transferOwnership(tokenId: Long, newOwnerAddress: String)

    /**
     * Delete all tokens
     */
    @Query
    suspend fun deleteAll()

    /**
     * Get tokens minted within date range
     */
    @Query
    suspend fun getTokensMintedInRange(startDate: Long, endDate: Long): List<NFTTokenEntity>
}
