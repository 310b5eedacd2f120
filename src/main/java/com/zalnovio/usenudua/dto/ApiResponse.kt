/*
 * Wraps a call outcome; since T is covariant, Error and Loading fit any ApiResponse type.
 */
package com.zalnovio.usenudua.dto

sealed class ApiResponse<out T> {
    data class Success<T>(val data: T) : ApiResponse<T>()
    data class Error(val message: String, val code: Int? = null) : ApiResponse<Nothing>()
    object Loading : ApiResponse<Nothing>()
}
