package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zalnovio.usenudua.commemoration.CommemorationEntity

@Entity(
    tableName = "nft_tokens",
    foreignKeys = [ForeignKey(entity = CommemorationEntity::class, parentColumns = ["id"], childColumns = ["commemorationId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commemorationId", unique = true), Index("ownerAddress"), Index("tokenId"), Index("isMinted")]
)
data class NFTTokenEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val commemorationId: Long,           // Reference to commemoration
    val ownerAddress: String,            // Wallet address of NFT owner
    val tokenId: String? = null,         // Blockchain token ID (after minting)
    val contractAddress: String? = null, // NFT contract address
    val chain: String,                   // Blockchain name
    val metadataUri: String? = null,     // URI for metadata
    val culturalSignificance: Int,       // Cultural importance score
    val valueScore: Int = 0,             // Value score
    val isMinted: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val mintedAt: Long? = null
)
