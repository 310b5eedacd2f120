/*
 * Gson request body holding an ID token, with platform defaulting to android.
 */
package com.zalnovio.usenudua.dto

import com.google.gson.annotations.SerializedName

data class GoogleSignInRequest(
    @SerializedName("idToken") val idToken: String,
    @SerializedName("platform") val platform: String = "android"
)
