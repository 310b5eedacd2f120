package com.zalnovio.usenudua.api

import com.zalnovio.usenudua.dto.UserProfileResponse

/**
 * Answer of the OTP, magic-link and passkey verify endpoints: the session token and the signed-in
 * user.
 */
data class AuthResponse(val token: String, val user: UserProfileResponse)
