package com.zalnovio.usenudua.subscription

import com.sun.net.httpserver.HttpServer
import com.zalnovio.usenudua.stub.PaystackStub
import java.net.InetSocketAddress

/** One local server with the Paystack stand-in for these tests; use() points the app's setting at it. */
object PaystackSite {
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { PaystackStub.register(this); start() }
    }

    fun use() = System.setProperty("usenudua.paystack.url", "http://127.0.0.1:${server.address.port}/paystack")
}
