/*
 * Routes two AppAuth callbacks to static handlers on SovereignAuthManager. One class serves both:
 * discovery casts owner to the SovereignAuthManager, and token exchange casts it to an AuthState.
 * Each passes the stored onError and onResult functions on with the library's result and
 * exception.
 */
package com.zalnovio.usenudua.auth;

import kotlin.jvm.functions.Function1;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

/**
 * Callback for the authorization service lifecycle.
 */
public final class SovereignAuthCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback, AuthorizationService.TokenResponseCallback {
    /**
     * Typed as Object because the two callbacks need different owners; an object built for one
     * that receives the other callback throws ClassCastException.
     */
    public final Object owner;
    public final Function1 onResult;
    public final Function1 onError;

    /**
     * The argument order is onResult, then owner, then onError.
     */
    public SovereignAuthCallback(Function1 onResult, Object owner, Function1 onError) {
        this.onResult = onResult;
        this.owner = owner;
        this.onError = onError;
    }

    public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration authorizationServiceConfiguration, AuthorizationException authorizationException) {
        SovereignAuthManager.onDiscoveryComplete(this.onError, (SovereignAuthManager) this.owner, this.onResult, authorizationServiceConfiguration, authorizationException);
    }

    public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException authorizationException) {
        SovereignAuthManager.onTokenResponse(this.onError, (AuthState) this.owner, this.onResult, tokenResponse, authorizationException);
    }
}
