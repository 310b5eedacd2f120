/*
 * Holds a user's profile, including OAuth provider, verification flag and creation and last-login
 * times as Longs.
 */
package com.zalnovio.usenudua.dto

data class UserProfileResponse(
    val email: String,
    val fullName: String,
    val phoneNumber: String?,
    val oauthProvider: String,
    val profilePhotoUrl: String?,
    val isVerified: Boolean,
    val createdAt: Long,
    val lastLoginAt: Long
)
