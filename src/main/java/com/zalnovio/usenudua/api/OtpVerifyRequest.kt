/*
 * Request body pairing an OTP code with a nullable email or phone.
 */
package com.zalnovio.usenudua.api

data class OtpVerifyRequest(val email: String?, val phoneNumber: String?, val code: String)
