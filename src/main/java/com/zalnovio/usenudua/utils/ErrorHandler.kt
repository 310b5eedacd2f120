package com.zalnovio.usenudua.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

object ErrorHandler {
    /**
     * Safely executes a suspending function and catches any exceptions
     * Useful for network calls and database operations
     *
     * @param call Suspending function to execute
     * @return Result wrapper containing either the result or the caught exception
     */
    suspend fun <T> safeCall(call: suspend () -> T): Result<T> {
        // Only Exception subclasses become a failure; an Error thrown by call still reaches the
        // caller.
        return try {
            Result.success(call())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Safely executes a flow operation and catches any exceptions
     *
     * @param call Function that returns a Flow to execute
     * @return Flow of Result wrappers containing either the flow result or caught exception
     */
    fun <T> safeFlow(call: suspend () -> Flow<T>): Flow<Result<T>> {
        // Each upstream value is wrapped as a success; a throw ends the flow with one failure
        // emitted after the successes already sent. The catch operator sees only upstream errors,
        // so one thrown by the collector reaches it unchanged.
        return kotlinx.coroutines.flow.flow {
            call().collect {
                emit(Result.success(it))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }
    }

    /**
     * Handle common network errors and convert them to more user-friendly messages
     */
    fun handleNetworkError(e: Throwable): Throwable {
        // Order matters: both earlier types extend IOException, so moving this branch up would
        // hide their messages. Other errors come back unchanged.
        return when {
            e is java.net.UnknownHostException -> UsenuduaError.NetworkError("Network unavailable. Please check your connection.")
            e is java.net.SocketTimeoutException -> UsenuduaError.NetworkError("Connection timed out. Please try again.")
            e is java.io.IOException -> UsenuduaError.NetworkError("Network error. Please try again later.")
            else -> e
        }
    }

    /**
     * Custom error types for the app
     */
    sealed class UsenuduaError(override val message: String, override val cause: Throwable? = null) : Exception(message, cause) {
        /**
         * Only UnknownError carries a cause; the other subtypes always pass null.
         */
        class NetworkError(message: String) : UsenuduaError(message)
        class AuthenticationError(message: String) : UsenuduaError(message)
        class DatabaseError(message: String) : UsenuduaError(message)
        class PaymentError(message: String) : UsenuduaError(message)
        class ValidationError(message: String) : UsenuduaError(message)
        class BusinessLogicError(message: String) : UsenuduaError(message)
        class UnknownError(message: String, cause: Throwable? = null) : UsenuduaError(message, cause)
    }
}
