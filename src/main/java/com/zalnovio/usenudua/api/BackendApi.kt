/*
 * Retrofit service whose suspend functions map to backend HTTP endpoints. They cover data sync,
 * backup lookup and S3 download and upload URLs, and sign-in by OTP, magic link or passkey. There
 * is also an endpoint for account deletion. Each call returns the raw Retrofit Response, so a
 * non-2xx status does not throw. Callers must check isSuccessful and the body themselves.
 */
package com.zalnovio.usenudua.api

import com.zalnovio.usenudua.dto.BackupInfoResponse
import com.zalnovio.usenudua.dto.S3DownloadUrlResponse
import com.zalnovio.usenudua.dto.S3UploadUrlResponse
import com.zalnovio.usenudua.dto.SyncRequest
import com.zalnovio.usenudua.dto.SyncResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BackendApi {

    @POST("sync")
    suspend fun syncData(@Body request: SyncRequest): Response<SyncResponse>

    @GET("backups/latest")
    suspend fun getLatestBackup(): Response<BackupInfoResponse>

    @GET("backups/download-url")
    suspend fun getBackupDownloadUrl(@Query("s3Key") s3Key: String?): Response<S3DownloadUrlResponse>

    @POST("backups/sync")
    suspend fun notifyBackupUploaded(@Body s3Key: String): Response<Unit>
    
    @GET("media/upload-url")
    suspend fun getUploadUrl(
        @Query("fileName") fileName: String,
        @Query("contentType") contentType: String
    ): Response<S3UploadUrlResponse>
    
    // Auth Endpoints
    @POST("auth/otp/send")
    suspend fun sendOtp(@Body request: OtpRequest): Response<Unit>
    
    @POST("auth/otp/verify")
    suspend fun verifyOtp(@Body request: OtpVerifyRequest): Response<AuthResponse>
    
    @POST("auth/magic-link")
    suspend fun sendMagicLink(@Body request: MagicLinkRequest): Response<Unit>
    
    @GET("auth/magic-link/verify")
    suspend fun verifyMagicLink(@Query("token") token: String): Response<AuthResponse>
    
    @POST("auth/passkey/login/options")
    suspend fun getPasskeyLoginOptions(@Query("email") email: String): Response<String>
    
    @POST("auth/passkey/login/verify")
    suspend fun verifyPasskeyLogin(@Body responseJson: String): Response<AuthResponse>

    @DELETE("auth/account")
    suspend fun deleteAccount(): Response<Unit>
}
