/*
 * Builds one Google Sign-In client per manager on first use and caches it, requesting email,
 * account id, profile and an ID token for the server client id from string resources. Revoking and
 * signing out both go through that cached client and call the caller's callback when the task
 * finishes.
 */
package com.zalnovio.usenudua.auth

import android.content.Context
import com.abaseduok.usenudua.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * OAuth Provider Manager
 */
class OAuthManager(private val context: Context) {
    
    /**
     * Null until the first getGoogleSignInClient call fills it; later calls return the same
     * client.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    
    /**
     * Get configured Google Sign-In client
     */
    fun getGoogleSignInClient(): GoogleSignInClient {
        if (googleSignInClient != null) return googleSignInClient!!
        
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .requestIdToken(context.getString(R.string.server_client_id))
            .build()
        val client = GoogleSignIn.getClient(context, gso)
        googleSignInClient = client
        return client
    }
    
    /**
     * Get current Google account
     */
    fun getCurrentGoogleAccount(): GoogleSignInAccount? {
        // Reads the last signed-in account without using the cached client; null when there is
        // none.
        return GoogleSignIn.getLastSignedInAccount(context)
    }


    
    /**
     * Revoke Google access
     */
    fun revokeAccess(onComplete: () -> Unit) {
        val signInClient = getGoogleSignInClient()
        signInClient.revokeAccess()
            .addOnCompleteListener { 
                // Runs whether revocation succeeded or failed; the task result is not passed on.
                onComplete()
            }
    }
    
    /**
     * Sign out from Google
     */
    fun signOutAll(onComplete: () -> Unit) {
        // Sign out from Google
        val googleSignInClient = getGoogleSignInClient()
        googleSignInClient.signOut()
            .addOnCompleteListener {
                onComplete()
            }
    }
}
