// Stand-in for the Usenudua backend API (not the real service): a JDK HttpServer on 127.0.0.1 that
// keeps everything in memory. This file serves /api/auth/* (OTP codes, magic-link tokens, passkey
// challenges, sessions, account deletion); SyncBackendStub adds sync, media and backups on the same
// server. Tests and the README's start command (StartApp) start it in-process with BackendStub.start().
package com.zalnovio.usenudua.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendStub private constructor(val server: HttpServer) {
    data class User(val email: String, val phoneNumber: String?, val oauthProvider: String, val createdAt: Long)

    /** Accounts by email (a phone-only account uses its phone number as the email). */
    val users = ConcurrentHashMap<String, User>()
    /** Issued one-time codes by phone number or email; a code is used up when verified. */
    val otpCodes = ConcurrentHashMap<String, String>()
    /** Issued magic-link tokens, token -> email, and the latest token per email. */
    val magicLinks = ConcurrentHashMap<String, String>()
    val lastMagicLinkToken = ConcurrentHashMap<String, String>()
    /** Issued passkey challenges, challenge -> email. */
    val passkeyChallenges = ConcurrentHashMap<String, String>()
    /** Session tokens, token -> email. */
    val sessions = ConcurrentHashMap<String, String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"
    fun url(path: String) = "http://127.0.0.1:$port/${path.removePrefix("/")}"

    fun stop() = server.stop(0)

    /** The email of the session named by the request's `Authorization: Bearer` header. */
    fun userForToken(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }

    private val gson = Gson()
    private val random = SecureRandom()

    private fun handleAuth(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/auth/")
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = query(ex)
        when ("${ex.requestMethod} $path") {
            "POST otp/send" -> {
                val req = json(body)
                val contact = str(req, "phoneNumber") ?: str(req, "email") ?: return send(ex, 400, null)
                val code = (100000 + random.nextInt(900000)).toString()
                otpCodes[contact] = code
                log("OTP for $contact: $code")
                send(ex, 200, null)
            }
            "POST otp/verify" -> {
                val req = json(body)
                val contact = str(req, "phoneNumber") ?: str(req, "email")
                if (contact == null || otpCodes[contact] == null || otpCodes[contact] != str(req, "code")) return send(ex, 401, null)
                otpCodes.remove(contact)
                send(ex, 200, signIn(str(req, "email") ?: contact, str(req, "phoneNumber"), "OTP"))
            }
            "POST magic-link" -> {
                val email = str(json(body), "email") ?: return send(ex, 400, null)
                val token = UUID.randomUUID().toString()
                magicLinks[token] = email
                lastMagicLinkToken[email] = token
                log("Magic link for $email: usenudua://auth/magic-link?token=$token")
                send(ex, 200, null)
            }
            "GET magic-link/verify" -> {
                val email = query["token"]?.let { magicLinks.remove(it) } ?: return send(ex, 401, null)
                send(ex, 200, signIn(email, null, "MAGIC_LINK"))
            }
            "POST passkey/login/options" -> {
                val email = query["email"]?.takeIf { users.containsKey(it) } ?: return send(ex, 404, null)
                val bytes = ByteArray(32).also { random.nextBytes(it) }
                val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
                passkeyChallenges[challenge] = email
                val options = JsonObject().apply {
                    addProperty("challenge", challenge)
                    addProperty("rpId", "127.0.0.1")
                    addProperty("timeout", 60000)
                    addProperty("userVerification", "preferred")
                }
                // The app reads the options as a String through Gson, so they go out as a JSON string.
                send(ex, 200, gson.toJson(gson.toJson(options)))
            }
            "POST passkey/login/verify" -> {
                // The app's Gson converter sends the credential JSON as a JSON string.
                val credential = runCatching { json(gson.fromJson(body, String::class.java)) }.getOrNull()
                val clientData = credential?.getAsJsonObject("response")?.get("clientDataJSON")?.asString
                val challenge = clientData?.let { str(json(String(Base64.getUrlDecoder().decode(it))), "challenge") }
                val email = challenge?.let { passkeyChallenges.remove(it) } ?: return send(ex, 401, null)
                send(ex, 200, signIn(email, null, "PASSKEY"))
            }
            "DELETE account" -> {
                val email = userForToken(ex) ?: return send(ex, 401, null)
                users.remove(email)
                sessions.values.removeAll { it == email }
                log("Account deleted: $email")
                send(ex, 200, null)
            }
            else -> send(ex, 404, null)
        }
    }

    /** Starts a session for the account (created on first sign-in) and answers AuthResponse. */
    private fun signIn(email: String, phoneNumber: String?, provider: String): String {
        val user = users.getOrPut(email) { User(email, phoneNumber, provider, System.currentTimeMillis()) }
        val token = UUID.randomUUID().toString()
        sessions[token] = email
        return gson.toJson(mapOf("token" to token, "user" to mapOf(
            "email" to user.email, "fullName" to user.email.substringBefore('@'), "phoneNumber" to user.phoneNumber,
            "oauthProvider" to user.oauthProvider, "profilePhotoUrl" to null, "isVerified" to true,
            "createdAt" to user.createdAt, "lastLoginAt" to System.currentTimeMillis())))
    }

    private fun json(body: String): JsonObject =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrDefault(JsonObject())

    private fun str(o: JsonObject, key: String): String? =
        o.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun send(ex: HttpExchange, status: Int, json: String?) {
        val bytes = (json ?: "").toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    companion object {
        fun log(message: String) = println("[backend-stub] $message")

        /** Binds 127.0.0.1 (port 0 = a free port) and serves the auth, sync, media and backup API. */
        fun start(port: Int = 0): BackendStub {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val stub = BackendStub(server)
            server.createContext("/api/auth/") { ex ->
                try { stub.handleAuth(ex) } catch (e: Exception) { log("auth error: $e"); stub.send(ex, 500, null) }
            }
            SyncBackendStub.register(server, stub::userForToken)
            CalendarSiteStub.register(server)
            PaystackStub.register(server)
            server.start()
            log("listening on ${stub.baseUrl}")
            return stub
        }
    }
}
