/*
 * Runs the Paystack checkout over HTTP in three steps: initializePayment posts the payer's email,
 * the amount in kobo, a reference and a callback URL, and returns the checkout authorization_url.
 * openPaymentInBrowser hands that URL to a VIEW intent, and verifyPayment later looks up the same
 * reference and maps the transaction to a PaymentStatus. Both network calls run on Dispatchers.IO
 * and return errors as Result.failure rather than throwing. The host is read from a system
 * property each time a URL getter runs.
 */
package com.zalnovio.usenudua.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object PaystackRedirect {
    
    // Setting usenudua.paystack.url (JVM system property) points these at another Paystack host, e.g. the stand-in
    private val PAYSTACK_API_URL get() = System.getProperty("usenudua.paystack.url") ?: "https://api.paystack.co"
    /**
     * A getter, so a change to the system property takes effect on the next request.
     */
    private val PAYSTACK_INITIALIZE_URL get() = "$PAYSTACK_API_URL/transaction/initialize"
    private val PAYSTACK_VERIFY_URL get() = "$PAYSTACK_API_URL/transaction/verify"
    
    // Initialize Paystack payment and get authorization URL
    suspend fun initializePayment(
        secretKey: String,
        email: String,
        amount: Double, // Amount in Naira
        reference: String = "USN_${System.currentTimeMillis()}",
        callbackUrl: String = "usenudua://payment-callback"
    ): Result<String> {
        
        // execute() below blocks, so the work moves to the IO pool and callers may suspend from
        // the main thread.
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                
                // Convert amount to kobo (Paystack requires amount in kobo)
                val amountInKobo = Math.round(amount * 100).toInt()
                
                // Create request JSON
                val requestJson = JSONObject().apply {
                    put("email", email)
                    // This is the kobo value, rounded rather than truncated, so a product such as
                    // 1998.9999... becomes 1999 and not 1998; 6000.0 Naira becomes 600000.
                    put("amount", amountInKobo)
                    put("reference", reference)
                    put("callback_url", callbackUrl)
                    put("metadata", JSONObject().apply {
                        put("product", "Usenudua Annual Subscription")
                        put("cancel_action", callbackUrl)
                    })
                }
                
                val requestBody = requestJson.toString()
                    .toRequestBody("application/json".toMediaType())
                
                val request = Request.Builder()
                    .url(PAYSTACK_INITIALIZE_URL)
                    .addHeader("Authorization", "Bearer $secretKey")
                    .addHeader("Content-Type", "application/json")
                    .post(requestBody)
                    .build()
                
                val response = client.newCall(request).execute()
                // The body can be read only once, so it is kept as a string for both the null
                // check and parsing.
                val responseBody = response.body?.string()
                
                if (response.isSuccessful && responseBody != null) {
                    val responseJson = JSONObject(responseBody)
                    // A missing or non-boolean "status" throws JSONException, which the catch
                    // below turns into a failure.
                    val status = responseJson.getBoolean("status")
                    
                    if (status) {
                        val data = responseJson.getJSONObject("data")
                        val authorizationUrl = data.getString("authorization_url")
                        Result.success(authorizationUrl)
                    } else {
                        val message = responseJson.getString("message")
                        Result.failure(Exception(message))
                    }
                } else {
                    // Covers non-2xx replies and empty bodies; only the HTTP reason phrase is
                    // reported, and any JSON message in the body is not read.
                    Result.failure(Exception("Payment initialization failed: ${response.message}"))
                }
            } catch (e: Exception) {
                // Network, IO and JSON errors all end here, so callers check the Result rather
                // than catching exceptions.
                Result.failure(e)
            }
        }
    }
    
    // Verify payment transaction
    suspend fun verifyPayment(
        secretKey: String,
        reference: String
    ): Result<PaymentStatus> {
        
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                
                val request = Request.Builder()
                    .url("$PAYSTACK_VERIFY_URL/$reference")
                    .addHeader("Authorization", "Bearer $secretKey")
                    .get()
                    .build()
                
                val response = client.newCall(request).execute()
                val responseBody = response.body?.string()
                
                if (response.isSuccessful && responseBody != null) {
                    val responseJson = JSONObject(responseBody)
                    val status = responseJson.getBoolean("status")
                    
                    if (status) {
                        val data = responseJson.getJSONObject("data")
                        // Only the exact value "success" sets PaymentStatus.success; every other
                        // transaction status still yields Result.success with success = false.
                        val transactionStatus = data.getString("status")
                        // The integer kobo amount is converted back, e.g. 600000 becomes 6000.0.
                        val amount = data.getInt("amount") / 100.0 // Convert from kobo to Naira
                        // optString returns "" when the field is absent, so these three fields
                        // never fail the parse.
                        val paidAt = data.optString("paid_at", "")
                        val channel = data.optString("channel", "")
                        val gatewayResponse = data.optString("gateway_response", "")
                        
                        val paymentStatus = PaymentStatus(
                            success = transactionStatus == "success",
                            reference = reference,
                            amount = amount,
                            paidAt = paidAt,
                            channel = channel,
                            message = gatewayResponse
                        )
                        
                        // Success here means the lookup worked, not that the customer paid;
                        // callers must read paymentStatus.success.
                        Result.success(paymentStatus)
                    } else {
                        val message = responseJson.getString("message")
                        Result.failure(Exception(message))
                    }
                } else {
                    Result.failure(Exception("Payment verification failed: ${response.message}"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
    
    // Open payment URL in browser
    fun openPaymentInBrowser(context: Context, authorizationUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authorizationUrl))
        // Launches whichever app handles the URL; this returns at once and does not observe the
        // payment's outcome.
        context.startActivity(intent)
    }
}
