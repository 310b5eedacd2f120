package com.zalnovio.usenudua.failsafe

/**
 * Result wrapper for operations that can fail
 */
sealed class FailsafeResult<out T> {
    data class Success<T>(val data: T) : FailsafeResult<T>()
    data class Error(val message: String) : FailsafeResult<Nothing>()
    data class NetworkError(val message: String) : FailsafeResult<Nothing>()
    /**
     * Not a data class, so two instances never compare equal; match with is.
     */
    class Timeout : FailsafeResult<Nothing>()
}
