package com.zalnovio.usenudua.utils

/**
 * Represents the result of media validation
 */
sealed class MediaValidationResult {
    object Valid : MediaValidationResult()
    /**
     * error defaults to null, and MediaValidator never sets it.
     */
    data class Invalid(val error: String? = null) : MediaValidationResult()
}
