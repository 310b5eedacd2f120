/*
 * Downloads the text at activity.indexUrl, or logs the error and returns null on any exception.
 */
package com.zalnovio.usenudua

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

private suspend fun fetchRemoteContent(activity: MainActivity): String? {
    return try {
        val conn = (URL(activity.indexUrl).openConnection() as HttpURLConnection).apply {
            // The ten-second connect and read limits make a stalled server end in the null result.
            connectTimeout = 10000
            readTimeout = 10000
        }
        conn.inputStream.bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        Log.e("MainActivity", "Content fetch failed: ${e.message}")
        null
    }
}
