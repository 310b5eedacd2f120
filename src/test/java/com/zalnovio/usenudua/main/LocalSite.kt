package com.zalnovio.usenudua.main

import com.sun.net.httpserver.HttpServer
import com.zalnovio.usenudua.stub.CalendarSiteStub
import java.net.InetSocketAddress

/** One local server for these tests: the calendar site stub plus a recorder of account deletions. */
object LocalSite {
    val deleteRequests = mutableListOf<String>()

    val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            CalendarSiteStub.register(this)
            createContext("/api/auth/account") { exchange ->
                synchronized(deleteRequests) { deleteRequests += exchange.requestMethod }
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
    }

    /** Points every outside URL of the app at this server. */
    fun use() {
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("usenudua.api.baseUrl", "$base/api/")
        System.setProperty("usenudua.calendar.siteUrl", "$base/calendar")
        System.setProperty("usenudua.update.apkUrl", "$base/downloads/usenudua-update.apk")
    }
}
