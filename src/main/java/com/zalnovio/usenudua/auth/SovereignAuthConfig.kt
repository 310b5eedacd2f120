package com.zalnovio.usenudua.auth

/**
 * OpenID Connect client configuration for sovereign sign-in.
 */
data class SovereignAuthConfig(
    val issuerUri: String = "https://api.backend.example/api/".removeSuffix("/api/") + "/realms/usenudua",
    val clientId: String = "usenudua-android",
    val redirectUri: String = "com.zalnovio.usenudua:/oauth2redirect",
    val scopes: String = "openid profile email"
)
