/*
 * Moves files to and from storage through presigned URLs: each method first asks the backend for a
 * URL, then sends the request straight to that URL with the injected OkHttp client. Both methods
 * switch to Dispatchers.IO, so the blocking execute calls stay off the caller's thread. Neither
 * method throws: every Exception is caught and returned as a failed Result.
 */
package com.zalnovio.usenudua.repository

import android.content.Context
import com.zalnovio.usenudua.api.BackendApi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Manages secure uploads and downloads to/from S3 using presigned URLs.
 */
@Singleton
class S3Manager @Inject constructor(
    private val backendApi: BackendApi,
    private val okHttpClient: OkHttpClient,
    @ApplicationContext context: Context
) {

    suspend fun downloadFile(targetFile: File, s3Key: String? = null): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // 1. Get presigned download URL from the backend
            val urlResponse = backendApi.getBackupDownloadUrl(s3Key)
            // Retrofit's body() is null when the backend call fails, so a failed call or a missing
            // downloadUrl throws here, before storage is contacted.
            val downloadUrl = urlResponse.body()?.downloadUrl
                ?: throw Exception("Failed to get download URL")

            // 2. Download from S3 directly
            val request = Request.Builder()
                .url(downloadUrl)
                .build()

            // A blocking call, acceptable because the whole function runs on Dispatchers.IO.
            // use closes the response on every path, so its connection is released.
            okHttpClient.newCall(request).execute().use { response ->
                val responseBody = response.body
                if (!response.isSuccessful || responseBody == null) {
                    throw Exception("S3 download failed: ${response.code}")
                }

                // FileOutputStream creates targetFile or overwrites its existing contents.
                FileOutputStream(targetFile).use { outputStream ->
                    responseBody.byteStream().copyTo(outputStream)
                }
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun uploadFile(file: File, contentType: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            // 1. Get presigned upload URL from the backend
            val urlResponse = backendApi.getUploadUrl(file.name, contentType)
            // A failed backend call leaves body() null and ends here, turned into a failure by the
            // catch below.
            val uploadResponse = urlResponse.body()
                ?: throw Exception("Failed to get upload URL")

            // 2. Upload to S3 directly
            val requestBody = file.asRequestBody(contentType.toMediaTypeOrNull())
            // If contentType cannot be parsed, toMediaTypeOrNull gives null and the body is sent
            // with no media type.
            val request = Request.Builder()
                .url(uploadResponse.uploadUrl)
                .put(requestBody)
                .build()

            // Only the status code is checked; the response body is never read.
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw Exception("S3 upload failed: ${response.code}")
                }
            }

            // Returns the key the backend reported, which need not equal file.name.
            Result.success(uploadResponse.s3Key)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
