package com.zalnovio.usenudua.auth

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// ================== ENTITIES ==================

/**
 * OAuth + NIN User Entity
 */
@Entity(tableName = "user_auth", indices = [Index("email", unique = true)])
data class NINAuthEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val email: String,
    val fullName: String,
    val phoneNumber: String? = null,
    val oauthProvider: String,
    val oauthUserId: String,
    val profilePhotoUrl: String? = null,
    val isVerified: Boolean = true,
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val lastLoginAt: Long = System.currentTimeMillis(),
    // NIN-specific fields
    val encryptedNIN: String? = null,
    val ninHash: String? = null,
    val ninSubmittedAt: Long? = null
)
