package com.zalnovio.usenudua.auth

/**
 * OAuth User Data
 */
data class OAuthUserData(
    val provider: OAuthProvider,
    val providerId: String,
    val email: String,
    val displayName: String?,
    val photoUrl: String?
)
