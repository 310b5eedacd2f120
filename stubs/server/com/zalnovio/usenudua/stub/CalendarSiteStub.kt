// Stand-in for the calendar site (version.txt and index.html of the page update) and the update
// APK's download location, served on the local stub server under /calendar/ and /downloads/.
package com.zalnovio.usenudua.stub

import com.sun.net.httpserver.HttpServer

object CalendarSiteStub {
    /** What the site currently serves; tests change these (no APK: null, answered 404). */
    @Volatile var version: String = "1.0.0"
    @Volatile var indexHtml: String =
        "<!DOCTYPE html><html><body><h1>Usenudua calendar (site)</h1>" +
            "<script>function generateCalendar() {}</script></body></html>"
    @Volatile var apk: ByteArray? = "stub apk".toByteArray()

    fun register(server: HttpServer) {
        server.createContext("/calendar/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/calendar/version.txt" -> version.toByteArray()
                "/calendar/index.html" -> indexHtml.toByteArray()
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1L)
            exchange.responseBody.use { out -> body?.let { out.write(it) } }
        }
        server.createContext("/downloads/") { exchange ->
            val body = apk?.takeIf { exchange.requestURI.path == "/downloads/usenudua-update.apk" }
            exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null || exchange.requestMethod == "HEAD") -1L else body.size.toLong())
            exchange.responseBody.use { out -> if (exchange.requestMethod != "HEAD") body?.let { out.write(it) } }
        }
    }
}
