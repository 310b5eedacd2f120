/*
 * Runs suspend operations under retry or timeout handling and maps each outcome to a
 * FailsafeResult. It also publishes connectivity and progress through two StateFlows.
 * detectNetwork writes networkStatus, and executeWithRetry writes operationStatus on each attempt
 * and on its final outcome; executeWithTimeout and checkUrlReachable touch neither flow. As an
 * object, both flows are shared by the whole process, so when calls overlap the last write wins.
 * Coroutine cancellation is rethrown rather than reported as a failure.
 */
package com.zalnovio.usenudua.failsafe

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

object FailsafeManager {

    /**
     * Starts as UNKNOWN until detectNetwork first runs, and only that method writes it.
     */
    private val _networkStatus = MutableStateFlow(NetworkStatus.UNKNOWN)
    val networkStatus: StateFlow<NetworkStatus> = _networkStatus

    /**
     * Starts Idle; executeWithRetry sets InProgress for each attempt and ends with Success or
     * Failed.
     */
    private val _operationStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val operationStatus: StateFlow<OperationStatus> = _operationStatus

    /**
     * Reads the active network's transport and publishes it to [networkStatus]; no active network
     * is OFFLINE.
     */
    fun detectNetwork(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A null manager or no active network leaves capabilities null, which maps to OFFLINE.
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The order of the checks sets priority: a network with both Wi-Fi and cellular transports
        // reports WIFI, and any other transport falls to ONLINE.
        val status = when {
            capabilities == null -> NetworkStatus.OFFLINE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkStatus.ETHERNET
            else -> NetworkStatus.ONLINE
        }
        _networkStatus.value = status
        return status
    }

    /**
     * Generic fail-safe executor with linear backoff
     * Use this to wrap any network/API call that needs resilience.
     */
    suspend fun <T> executeWithRetry(
        maxRetries: Int = 3,
        delayMillis: Long = 1000L,
        operation: suspend () -> T
    ): FailsafeResult<T> {

        var lastException: IOException? = null
        var retryCount = 0

        // maxRetries counts total attempts, not retries after the first; zero or less never calls
        // operation.
        while (retryCount < maxRetries) {
            _operationStatus.value = OperationStatus.InProgress(
                attempt = retryCount + 1,
                maxAttempts = maxRetries
            )

            try {
                val result = operation()
                _operationStatus.value = OperationStatus.Success
                return FailsafeResult.Success(result)

            } catch (e: IOException) {
                lastException = e

                // Only IOException is retried; on the last allowed attempt it ends as
                // NetworkError, with canRetry true for the caller to offer another try.
                if (retryCount == maxRetries - 1) {
                    _operationStatus.value = OperationStatus.Failed(
                        "Network error: ${e.message}",
                        canRetry = true
                    )
                    return FailsafeResult.NetworkError(e.message ?: "Network error")
                }

                // The wait grows linearly. With delayMillis 1000 and maxRetries 3, it waits 1000
                // ms after the first failure and 2000 ms after the second, and the third failure
                // returns NetworkError with no wait.
                val backoffDelay = delayMillis * (retryCount + 1)
                delay(backoffDelay)
                retryCount++

            } catch (e: CancellationException) {
                // The caller's cancellation goes on up; it is no failure of the operation.
                throw e
            } catch (e: Exception) {
                // Any other exception stops at once, without a retry, and is marked as not
                // retryable.
                _operationStatus.value = OperationStatus.Failed(
                    e.message ?: "Operation failed",
                    canRetry = false
                )
                return FailsafeResult.Error(e.message ?: "Unknown error")
            }
        }

        // Reached only when the loop body never runs, so operationStatus keeps whatever value it
        // held before the call.
        return FailsafeResult.Error("Max retries exceeded")
    }

    /**
     * Fail-safe for critical operations with timeout
     */
    suspend fun <T> executeWithTimeout(
        timeoutMs: Long = 10000L,
        block: suspend () -> T
    ): FailsafeResult<T> {

        return try {
            // withTimeout cancels block after timeoutMs and throws TimeoutCancellationException, a
            // subtype of CancellationException, so it must be caught before the general
            // cancellation case to become Timeout.
            withTimeout(timeoutMs) {
                FailsafeResult.Success(block())
            }
        } catch (e: TimeoutCancellationException) {
            FailsafeResult.Timeout()
        } catch (e: CancellationException) {
            // Any other cancellation belongs to the caller and is passed on.
            throw e
        } catch (e: IOException) {
            FailsafeResult.NetworkError(e.message ?: "Network error")
        } catch (e: Exception) {
            FailsafeResult.Error(e.message ?: "Unknown error")
        }
    }

    /**
     * Check if URL is reachable
     */
    suspend fun checkUrlReachable(url: String, timeoutMs: Long = 5000): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // A malformed URL, or a scheme that does not give an HttpURLConnection, throws
                // here and is reported as unreachable.
                val connection = URL(url).openConnection() as HttpURLConnection
                // HEAD asks only for the status line and headers, not the body.
                connection.requestMethod = "HEAD"
                // Connect and read each get their own limit of timeoutMs.
                connection.connectTimeout = timeoutMs.toInt()
                connection.readTimeout = timeoutMs.toInt()
                withTimeoutOrNull(timeoutMs) {
                    // The server must answer within the timeout, with a status below 400
                    connection.responseCode in 200..399
                } ?: false
            } catch (e: Exception) {
                // Any failure, such as an unknown host or a refused connection, counts as
                // unreachable.
                false
            }
        }
    }
}
