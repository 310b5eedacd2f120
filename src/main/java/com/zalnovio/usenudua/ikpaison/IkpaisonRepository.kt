/*
 * Stores and counts the social data attached to a commemoration: per-user reactions, comments,
 * reactions on comments and unminted token records, each through its own DAO. Every method
 * switches to Dispatchers.IO, so callers can call it from the main thread. Writes that must delete
 * and insert together run inside database.withTransaction, while single inserts go straight to
 * their DAO. Write methods catch any Exception, log it and return Result.failure, whereas the
 * count methods fall back to 0, so a failed query looks the same as an empty one.
 */
package com.zalnovio.usenudua.ikpaison

import android.util.Log
import androidx.room.withTransaction
import com.zalnovio.usenudua.commemoration.CommemorationDao
import com.zalnovio.usenudua.database.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One shared instance is injected everywhere; it holds no mutable state of its own, so concurrent
 * calls depend on the DAOs and the transactions.
 */
@Singleton
class IkpaisonRepository @Inject constructor(
    private val commemorationDao: CommemorationDao,
    private val reactionDao: ReactionDao,
    private val commentDao: CommentDao,
    private val commentReactionDao: CommentReactionDao,
    private val nftDao: NFTTokenDao,
    private val database: AppDatabase // Needed for withTransaction
) {

    // === REACTIONS ===

    suspend fun addReactionAtomic(
        commemorationId: Long,
        userId: String,
        userName: String,
        reactionType: String
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Deleting first leaves at most one reaction per user per commemoration. Both run in
            // one transaction, so if the insert throws, the earlier reaction stays and a failure is
            // returned.
            try {
                database.withTransaction {
                    // Simple atomic approach - delete then insert
                    reactionDao.deleteUserReaction(commemorationId, userId)
                    // createdAt is taken when this insert runs, so a replaced reaction gets a new
                    // timestamp rather than keeping the old one.
                    reactionDao.insert(
                        ReactionEntity(
                            commemorationId = commemorationId,
                            userId = userId,
                            userName = userName,
                            reactionType = reactionType,
                            createdAt = System.currentTimeMillis()
                        )
                    )
                }
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e("IkpaisonRepository", "Error adding reaction", e)
                // Nothing is rethrown; the caller gets the caught exception as the failure cause.
                Result.failure(e)
            }
        }
    }

    // === COMMENTS ===

    suspend fun addComment(
        commemorationId: Long,
        userId: String,
        userName: String,
        commentText: String
    ): Result<Long> {
        return withContext(Dispatchers.IO) {
            try {
                // The value returned by insert is the id of the new row and becomes the success
                // value; commentText is not checked, so an empty string is stored as given.
                val commentId = commentDao.insert(
                    CommentEntity(
                        commemorationId = commemorationId,
                        userId = userId,
                        userName = userName,
                        commentText = commentText,
                        createdAt = System.currentTimeMillis()
                    )
                )
                Result.success(commentId)
            } catch (e: Exception) {
                Log.e("IkpaisonRepository", "Error adding comment", e)
                Result.failure(e)
            }
        }
    }

    // === NFT TOKENS ===

    suspend fun createNFTToken(
        commemorationId: Long,
        ownerAddress: String,
        chain: String = "Polygon",
        valueScore: Int,
        culturalSignificance: Int
    ): Result<Long> {
        return withContext(Dispatchers.IO) {
            try {
                // Every record created here starts unminted with a null tokenId, and chain is
                // "Polygon" when the caller leaves it out.
                val nftToken = NFTTokenEntity(
                    commemorationId = commemorationId,
                    ownerAddress = ownerAddress,
                    tokenId = null,
                    chain = chain,
                    culturalSignificance = culturalSignificance,
                    valueScore = valueScore,
                    isMinted = false,
                    createdAt = System.currentTimeMillis()
                )

                val nftId = nftDao.insert(nftToken)
                Result.success(nftId)
            } catch (e: Exception) {
                Log.e("IkpaisonRepository", "Error creating NFT", e)
                Result.failure(e)
            }
        }
    }

    // === UTILITY FUNCTIONS ===

    suspend fun getCommentCount(commemorationId: Long): Int {
        return withContext(Dispatchers.IO) {
            try {
                // Any query error yields 0 and, unlike the write methods, is not logged.
                commentDao.getCommentCount(commemorationId)
            } catch (e: Exception) {
                0
            }
        }
    }

    suspend fun getReactionCount(commemorationId: Long, reactionType: String): Int {
        return withContext(Dispatchers.IO) {
            try {
                // Only reactions of the given type are counted; for example, two "like" and one
                // "love" on one commemoration return 2 for "like".
                reactionDao.getReactionCount(commemorationId, reactionType)
            } catch (e: Exception) {
                0
            }
        }
    }

    suspend fun toggleCommentReaction(
        commentId: Long,
        userId: String,
        userName: String,
        reactionType: String
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The lookup, delete and insert run in one transaction, so a failed insert keeps
                // the old reaction and concurrent toggles do not interleave.
                database.withTransaction {
                    val existingReaction = commentReactionDao.getUserReaction(commentId, userId)

                    // With no earlier reaction the ?. call gives null, which never equals
                    // reactionType, so the else branch adds one. Example: existing "like" plus
                    // request "like" removes it; existing "like" plus request "love" replaces it
                    // with "love".
                    if (existingReaction?.reactionType == reactionType) {
                        // Remove reaction
                        commentReactionDao.deleteUserReaction(commentId, userId)
                    } else {
                        // Add or change reaction
                        commentReactionDao.deleteUserReaction(commentId, userId)
                        // The delete just above clears any differing reaction, so the user ends
                        // with only the requested type on this comment.
                        commentReactionDao.insert(
                            CommentReactionEntity(
                                commentId = commentId,
                                userId = userId,
                                userName = userName,
                                reactionType = reactionType,
                                createdAt = System.currentTimeMillis()
                            )
                        )
                    }
                }
                // Success covers both adding and removing, so the caller is not told which one
                // happened.
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e("IkpaisonRepository", "Error toggling comment reaction", e)
                Result.failure(e)
            }
        }
    }
}
