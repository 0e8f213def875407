/** Test support: a loopback HTTP server and a bounded wait that runs the main looper's tasks. */
package com.common.commonlib

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import org.robolectric.shadows.ShadowLooper

/**
 * Polls done every 10 ms and runs the main looper's queued tasks, delayed ones included, between
 * polls so that work posted to the main thread can finish; once timeoutMs passes with done still
 * false, check throws IllegalStateException.
 */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        Thread.sleep(10)
    }
}

/**
 * Port 0 lets the system pick a free port; each request, on any path, runs handler on a pooled
 * thread, and the exchange is closed once handler returns or throws.
 */
class Loopback(handler: (HttpExchange) -> Unit) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex -> ex.use { handler(it) } }
        executor = Executors.newCachedThreadPool()
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/"
    override fun close() = server.stop(0)
}

fun HttpExchange.reply(code: Int, body: ByteArray, type: String = "application/json") {
    responseHeaders.add("Content-Type", type)
    // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body of any
    // length, so an empty body has to go out as -1.
    sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
    responseBody.write(body)
}
