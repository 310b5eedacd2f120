/*
 * Reads the text at activity.versionUrl with surrounding whitespace trimmed, or reports the error
 * through logError and returns null.
 */
package com.zalnovio.usenudua

import java.net.HttpURLConnection
import java.net.URL

private suspend fun fetchRemoteVersion(activity: MainActivity): String? {
    return try {
        val conn = (URL(activity.versionUrl).openConnection() as HttpURLConnection).apply {
            // These five-second limits are half those of the content fetch.
            connectTimeout = 5000
            readTimeout = 5000
        }
        conn.inputStream.bufferedReader().use { it.readText().trim() }
    } catch (e: Exception) {
        activity.logError("Version fetch failed: ${e.message}")
        null
    }
}
