/*
 * Request body for sending an OTP; email and phone are both nullable.
 */
package com.zalnovio.usenudua.api

data class OtpRequest(val email: String?, val phoneNumber: String?)
