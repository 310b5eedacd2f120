// Stand-in for the backend's sync, media-upload and backup endpoints and for S3's presigned URLs.
// BackendStub (the backend stand-in's HTTP server on 127.0.0.1) registers it: state is in memory.
// Backups belong to the user of the request's session token, as on a server.
package com.zalnovio.usenudua.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalnovio.usenudua.dto.BackupInfoResponse
import com.zalnovio.usenudua.dto.CommemorationSyncEntry
import com.zalnovio.usenudua.dto.MediaSyncEntry
import com.zalnovio.usenudua.dto.S3DownloadUrlResponse
import com.zalnovio.usenudua.dto.S3UploadUrlResponse
import com.zalnovio.usenudua.dto.SubscriptionSyncEntry
import com.zalnovio.usenudua.dto.SyncRequest
import com.zalnovio.usenudua.dto.SyncResponse
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object SyncBackendStub {
    private val gson = Gson()

    /** Rows the server holds, by remote id (subscriptions by email), each with the server time it arrived. */
    val commemorations = ConcurrentHashMap<String, CommemorationSyncEntry>()
    val media = ConcurrentHashMap<String, MediaSyncEntry>()
    val subscriptions = ConcurrentHashMap<String, SubscriptionSyncEntry>()
    private val storedAt = ConcurrentHashMap<String, Long>()

    /** S3-style object store: key -> bytes, and the signature each presigned URL carries. */
    val objects = ConcurrentHashMap<String, ByteArray>()
    private val signatures = ConcurrentHashMap<String, String>()
    /** Backups by user email, oldest first. */
    val backups = ConcurrentHashMap<String, CopyOnWriteArrayList<BackupInfoResponse>>()
    private fun backupsOf(user: String) = backups.getOrPut(user) { CopyOnWriteArrayList() }

    /** While > 0, each sync call answers 503 and counts it down (tests of the error path). */
    @Volatile var failNextSyncs = 0
    /** Likewise for media upload URLs. */
    @Volatile var failNextUploads = 0

    fun reset() {
        listOf(commemorations, media, subscriptions, storedAt, objects, signatures).forEach { it.clear() }
        backups.clear()
        failNextSyncs = 0
        failNextUploads = 0
    }

    /** Puts a row on the server as if another device had sent it now. */
    fun hold(entry: CommemorationSyncEntry) {
        commemorations[entry.remoteId!!] = entry
        storedAt["c:${entry.remoteId}"] = System.currentTimeMillis()
    }

    /** [userOf] names the user of a request's session token (null: no valid session). */
    fun register(server: HttpServer, userOf: (HttpExchange) -> String?) {
        server.createContext("/api/sync") { ex -> handle(ex) { sync(ex) } }
        server.createContext("/api/media/upload-url") { ex -> handle(ex) { uploadUrl(ex) } }
        server.createContext("/api/backups/") { ex ->
            handle(ex) {
                val user = userOf(ex) ?: return@handle 401 to "{\"error\":\"not signed in\"}"
                when (ex.requestURI.path) {
                    "/api/backups/latest" -> backupsOf(user).lastOrNull()?.let { 200 to gson.toJson(it) } ?: (404 to "{}")
                    "/api/backups/download-url" -> downloadUrl(ex, user)
                    "/api/backups/sync" -> backupUploaded(ex, user)
                    else -> 404 to "{}"
                }
            }
        }
        server.createContext("/s3/") { ex -> storage(ex) }
    }

    private fun handle(ex: HttpExchange, block: () -> Pair<Int, String>) {
        val (code, body) = try { block() } catch (e: Exception) { 400 to gson.toJson(mapOf("error" to e.toString())) }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun origin(ex: HttpExchange) = "http://127.0.0.1:${ex.localAddress.port}"

    /** Stores what is newer than what it holds, then answers the rows stored since the client's last sync. */
    private fun sync(ex: HttpExchange): Pair<Int, String> {
        if (failNextSyncs > 0) { failNextSyncs--; return 503 to "{\"error\":\"unavailable\"}" }
        val req = gson.fromJson(ex.requestBody.reader().readText(), SyncRequest::class.java)
        val now = System.currentTimeMillis()
        val sent = mutableSetOf<String>()
        req.commemorations.forEach { c ->
            val id = c.remoteId ?: return@forEach
            sent += "c:$id"
            if ((commemorations[id]?.lastModified ?: Long.MIN_VALUE) < c.lastModified) { commemorations[id] = c; storedAt["c:$id"] = now }
        }
        req.mediaEntries.forEach { m ->
            val id = m.remoteId ?: return@forEach
            sent += "m:$id"
            if ((media[id]?.lastModified ?: Long.MIN_VALUE) < m.lastModified) { media[id] = m; storedAt["m:$id"] = now }
        }
        req.subscriptions.forEach { s ->
            sent += "s:${s.email}"
            if ((subscriptions[s.email]?.lastModified ?: Long.MIN_VALUE) < s.lastModified) { subscriptions[s.email] = s; storedAt["s:${s.email}"] = now }
        }
        fun newer(key: String) = key !in sent && (storedAt[key] ?: 0L) > req.lastSyncTimestamp
        val answer = SyncResponse(
            serverTimestamp = now,
            commemorations = commemorations.filterKeys { newer("c:$it") }.values.toList(),
            mediaEntries = media.filterKeys { newer("m:$it") }.values.toList(),
            subscriptions = subscriptions.filterKeys { newer("s:$it") }.values.toList()
        )
        return 200 to gson.toJson(answer)
    }

    private fun presign(ex: HttpExchange, key: String): String {
        val signature = signatures.getOrPut(key) { UUID.randomUUID().toString().replace("-", "") }
        return "${origin(ex)}/s3/$key?X-Amz-Expires=900&X-Amz-Signature=$signature"
    }

    private fun uploadUrl(ex: HttpExchange): Pair<Int, String> {
        if (failNextUploads > 0) { failNextUploads--; return 503 to "{\"error\":\"unavailable\"}" }
        val q = query(ex)
        val fileName = q["fileName"] ?: return 400 to "{\"error\":\"fileName\"}"
        val key = "media/${UUID.randomUUID()}-${fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        return 200 to gson.toJson(S3UploadUrlResponse(uploadUrl = presign(ex, key), s3Key = key))
    }

    private fun downloadUrl(ex: HttpExchange, user: String): Pair<Int, String> {
        val own = backupsOf(user)
        val key = query(ex)["s3Key"] ?: own.lastOrNull()?.s3Key
        if (key == null || !objects.containsKey(key) || own.none { it.s3Key == key }) return 404 to "{\"error\":\"no such backup\"}"
        return 200 to gson.toJson(S3DownloadUrlResponse(presign(ex, key)))
    }

    /** The body is the uploaded backup's key as a JSON string. */
    private fun backupUploaded(ex: HttpExchange, user: String): Pair<Int, String> {
        val key = gson.fromJson(ex.requestBody.reader().readText(), String::class.java)
        if (!objects.containsKey(key)) return 404 to "{\"error\":\"not uploaded\"}"
        val own = backupsOf(user)
        own += BackupInfoResponse(s3Key = key, createdAt = System.currentTimeMillis(), version = own.size + 1)
        return 200 to ""
    }

    /** PUT stores and GET returns an object, only through a URL this stub presigned. */
    private fun storage(ex: HttpExchange) {
        val key = ex.requestURI.path.removePrefix("/s3/")
        if (signatures[key] == null || signatures[key] != query(ex)["X-Amz-Signature"]) {
            ex.sendResponseHeaders(403, -1); ex.close(); return
        }
        when (ex.requestMethod) {
            "PUT" -> { objects[key] = ex.requestBody.readBytes(); ex.sendResponseHeaders(200, -1); ex.close() }
            "GET" -> {
                val bytes = objects[key] ?: run { ex.sendResponseHeaders(404, -1); ex.close(); return }
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            else -> { ex.sendResponseHeaders(405, -1); ex.close() }
        }
    }
}
