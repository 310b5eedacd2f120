/*
 * Progress states that executeWithRetry publishes; canRetry is true only when an I/O failure used
 * up all attempts.
 */
package com.zalnovio.usenudua.failsafe

sealed class OperationStatus {
    object Idle : OperationStatus()
    data class InProgress(val attempt: Int, val maxAttempts: Int) : OperationStatus()
    object Success : OperationStatus()
    data class Failed(val message: String, val canRetry: Boolean) : OperationStatus()
}
