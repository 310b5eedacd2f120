package com.zalnovio.usenudua.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token of the signed-in user with every backend call.
 */
object AuthTokenInterceptor : Interceptor {
    @Volatile
    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = token?.let { chain.request().newBuilder().header("Authorization", "Bearer $it").build() }
        return chain.proceed(request ?: chain.request())
    }
}
