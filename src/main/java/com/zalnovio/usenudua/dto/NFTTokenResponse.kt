/*
 * Holds a token's id, chain, scores and minted state; mintedAt may be null.
 */
package com.zalnovio.usenudua.dto

data class NFTTokenResponse(
    val id: Long,
    val tokenId: String,
    val chain: String,
    val valueScore: Int,
    val culturalSignificance: Int,
    val isMinted: Boolean,
    val mintedAt: Long?
)
