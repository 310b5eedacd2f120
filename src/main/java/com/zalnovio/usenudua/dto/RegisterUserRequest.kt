/*
 * Carries a new user's email, name, OAuth provider and OAuth id; phone and photo URL may be null.
 */
package com.zalnovio.usenudua.dto

data class RegisterUserRequest(
    val email: String,
    val fullName: String,
    val oauthProvider: String,
    val oauthUserId: String,
    val phoneNumber: String?,
    val profilePhotoUrl: String?
)
