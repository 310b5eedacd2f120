// Stand-in for the Paystack gateway (not Paystack): transaction/initialize, the checkout page that
// PaystackCheckoutDialog loads, and transaction/verify, under /paystack/ on the local stub server
// (app setting: -Dusenudua.paystack.url=http://127.0.0.1:PORT/paystack). It answers UNPAID: its
// checkout page reports every payment as cancelled and verify says "abandoned". Only test code
// switches it to paid (field `paid`); nothing in the app or the start command does.
package com.zalnovio.usenudua.stub

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object PaystackStub {
    /** Set by tests only: the checkout page then reports success and verify confirms it. */
    @Volatile var paid = false

    /** Set by tests only: transaction/initialize answers once this opens (at most 10 s later). */
    @Volatile var initializeGate: CountDownLatch? = null

    /** Initialised transactions, reference -> amount in kobo; and the references paid at checkout. */
    val amounts = ConcurrentHashMap<String, Int>()
    val paidReferences: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/paystack/") { ex ->
            val path = ex.requestURI.path.removePrefix("/paystack/")
            when {
                ex.requestMethod == "POST" && path == "transaction/initialize" -> {
                    initializeGate?.await(10, TimeUnit.SECONDS)
                    val req = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                    val reference = req.get("reference").asString
                    amounts[reference] = req.get("amount").asInt
                    val url = "http://${ex.requestHeaders.getFirst("Host")}/paystack/checkout/$reference"
                    json(ex, 200, mapOf("status" to true, "message" to "Authorization URL created",
                        "data" to mapOf("authorization_url" to url, "access_code" to reference, "reference" to reference)))
                }
                path.startsWith("checkout/") -> {
                    val reference = path.removePrefix("checkout/")
                    val call = if (paid && amounts.containsKey(reference)) {
                        paidReferences.add(reference)
                        "PaystackBridge.paymentSuccess('$reference')"
                    } else "PaystackBridge.paymentCancelled()"
                    val html = "<!DOCTYPE html><html><body><h1>Paystack checkout (stand-in)</h1>" +
                        "<script>$call;</script></body></html>"
                    send(ex, 200, "text/html", html)
                }
                path.startsWith("transaction/verify/") -> {
                    val reference = path.removePrefix("transaction/verify/")
                    val amount = amounts[reference]
                        ?: return@createContext json(ex, 400, mapOf("status" to false, "message" to "Transaction reference not found"))
                    val ok = reference in paidReferences
                    json(ex, 200, mapOf("status" to true, "message" to "Verification successful",
                        "data" to mapOf("status" to if (ok) "success" else "abandoned", "reference" to reference,
                            "amount" to amount, "paid_at" to if (ok) "2026-01-01T00:00:00.000Z" else "",
                            "channel" to "card", "gateway_response" to if (ok) "Successful" else "The transaction was not completed")))
                }
                else -> send(ex, 404, "text/plain", "")
            }
        }
    }

    private fun json(ex: HttpExchange, code: Int, body: Any) = send(ex, code, "application/json", gson.toJson(body))

    private fun send(ex: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1L else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
