package com.zalnovio.usenudua.ikpaison

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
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
    @Query("SELECT * FROM nft_tokens WHERE id = :id")
    suspend fun getById(id: Long): NFTTokenEntity?

    /**
     * Get NFT token for a commemoration
     */
    @Query("SELECT * FROM nft_tokens WHERE commemorationId = :commemorationId LIMIT 1")
    suspend fun getTokenForCommemoration(commemorationId: Long): NFTTokenEntity?

    /**
     * Get NFT token for a commemoration as Flow
     */
    @Query("SELECT * FROM nft_tokens WHERE commemorationId = :commemorationId LIMIT 1")
    fun getTokenForCommemorationFlow(commemorationId: Long): Flow<NFTTokenEntity?>

    /**
     * Get NFT token by token ID
     */
    @Query("SELECT * FROM nft_tokens WHERE tokenId = :tokenId LIMIT 1")
    suspend fun getByTokenId(tokenId: String): NFTTokenEntity?

    /**
     * Get all NFT tokens owned by an address
     */
    @Query("SELECT * FROM nft_tokens WHERE ownerAddress = :ownerAddress ORDER BY createdAt DESC")
    suspend fun getTokensByOwner(ownerAddress: String): List<NFTTokenEntity>

    /**
     * Get all NFT tokens owned by an address as Flow
     */
    @Query("SELECT * FROM nft_tokens WHERE ownerAddress = :ownerAddress ORDER BY createdAt DESC")
    fun getTokensByOwnerFlow(ownerAddress: String): Flow<List<NFTTokenEntity>>

    /**
     * Get all minted tokens
     */
    @Query("SELECT * FROM nft_tokens WHERE isMinted = 1 ORDER BY mintedAt DESC")
    suspend fun getMintedTokens(): List<NFTTokenEntity>

    /**
     * Get all unminted tokens
     */
    @Query("SELECT * FROM nft_tokens WHERE isMinted = 0 ORDER BY createdAt DESC")
    suspend fun getUnmintedTokens(): List<NFTTokenEntity>

    /**
     * Get tokens by chain
     */
    @Query("SELECT * FROM nft_tokens WHERE chain = :chain ORDER BY createdAt DESC")
    suspend fun getTokensByChain(chain: String): List<NFTTokenEntity>

    /**
     * Get the top valued tokens
     */
    @Query("SELECT * FROM nft_tokens WHERE isMinted = 1 ORDER BY valueScore DESC LIMIT :limit")
    suspend fun getTopValuedTokens(limit: Int = 10): List<NFTTokenEntity>

    /**
     * Get tokens by significance score range
     */
    @Query("SELECT * FROM nft_tokens WHERE culturalSignificance >= :minSignificance AND culturalSignificance <= :maxSignificance ORDER BY culturalSignificance DESC")
    suspend fun getTokensBySignificanceRange(minSignificance: Int, maxSignificance: Int): List<NFTTokenEntity>

    /**
     * Get total count of NFT tokens
     */
    @Query("SELECT COUNT(*) FROM nft_tokens")
    suspend fun getTotalCount(): Int

    /**
     * Get count of minted tokens
     */
    @Query("SELECT COUNT(*) FROM nft_tokens WHERE isMinted = 1")
    suspend fun getMintedCount(): Int

    /**
     * Update value score
     */
    @Query("UPDATE nft_tokens SET valueScore = :score WHERE commemorationId = :commemorationId")
    suspend fun updateValueScore(commemorationId: Long, score: Int)

    /**
     * Transfer token ownership
     */
    @Query("UPDATE nft_tokens SET ownerAddress = :newOwnerAddress WHERE id = :tokenId")
    suspend fun transferOwnership(tokenId: Long, newOwnerAddress: String)

    /**
     * Delete all tokens
     */
    @Query("DELETE FROM nft_tokens")
    suspend fun deleteAll()

    /**
     * Get tokens minted within date range
     */
    @Query("SELECT * FROM nft_tokens WHERE mintedAt >= :startDate AND mintedAt <= :endDate ORDER BY mintedAt DESC")
    suspend fun getTokensMintedInRange(startDate: Long, endDate: Long): List<NFTTokenEntity>
}
