/*
 * Runs an OAuth authorization-code sign-in through AppAuth in two separate steps. getAuthIntent
 * fetches the issuer's discovery document, and onDiscoveryComplete then builds a browser
 * authorization Intent from the current authConfig for the caller to launch. When the redirect
 * comes back, handleAuthResponse exchanges the code for tokens, and onTokenResponse folds them
 * into an AuthState. The shared authConfig is read only when discovery finishes, so setConfig must
 * run before that point.
 */
package com.zalnovio.usenudua.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

@Singleton
class SovereignAuthManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * A single AuthorizationService is kept for the singleton's lifetime, built on the application
     * context so it does not hold an activity.
     */
    private val authService = AuthorizationService(context)
    private var authConfig = SovereignAuthConfig()

    fun setConfig(config: SovereignAuthConfig) {
        authConfig = config
    }

    fun getAuthIntent(onSuccess: (Intent) -> Unit, onError: (Exception) -> Unit) {
        val uri = Uri.parse(authConfig.issuerUri)
        AuthorizationServiceConfiguration.fetchFromIssuer(uri) { config, ex ->
            onDiscoveryComplete(onError, this, onSuccess, config, ex)
        }
    }

    fun handleAuthResponse(
        response: AuthorizationResponse?,
        exception: AuthorizationException?,
        onSuccess: (AuthState) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // An error from the redirect takes priority over any response; if both are null, neither
        // callback runs.
        if (exception != null) {
            onError(exception)
            return
        }

        if (response != null) {
            val authState = AuthState(response, exception)
            authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, tokenEx ->
                onTokenResponse(onError, authState, onSuccess, tokenResponse, tokenEx)
            }
        }
    }

    companion object {
        /**
         * Companion methods receive the manager explicitly but can still read its private
         * authConfig and authService.
         */
        @JvmStatic
        fun onDiscoveryComplete(
            onError: (Exception) -> Unit,
            manager: SovereignAuthManager,
            onSuccess: (Intent) -> Unit,
            config: AuthorizationServiceConfiguration?,
            ex: AuthorizationException?
        ) {
            if (ex != null) {
                onError(ex)
                return
            }

            if (config == null) {
                onError(Exception("Discovery failed"))
                return
            }

            // The "code" response type asks for an authorization code, which handleAuthResponse
            // later trades for tokens.
            val request = AuthorizationRequest.Builder(
                config,
                manager.authConfig.clientId,
                "code",
                Uri.parse(manager.authConfig.redirectUri)
            )
                .setScopes(manager.authConfig.scopes)
                .build()

            val authIntent = manager.authService.getAuthorizationRequestIntent(request)
            onSuccess(authIntent)
        }

        @JvmStatic
        fun onTokenResponse(
            onError: (Exception) -> Unit,
            authState: AuthState,
            onSuccess: (AuthState) -> Unit,
            resp: TokenResponse?,
            ex: AuthorizationException?
        ) {
            if (ex != null) {
                onError(ex)
                return
            }

            // A null response with no error reports nothing; otherwise the tokens are merged into
            // the AuthState built from the authorization step.
            if (resp != null) {
                authState.update(resp, ex)
                onSuccess(authState)
            }
        }
    }

    fun signOn(onComplete: () -> Unit) {
        onComplete()
    }
}
