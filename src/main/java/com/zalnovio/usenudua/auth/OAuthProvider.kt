package com.zalnovio.usenudua.auth

/**
 * OAuth Provider Types
 */
enum class OAuthProvider {
    /**
     * Of these, only GOOGLE has a sign-in client in OAuthManager.
     */
    GOOGLE, FACEBOOK
}
