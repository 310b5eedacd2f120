package com.zalnovio.usenudua

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import com.zalnovio.usenudua.stub.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the backend stand-in (stubs/server) on 127.0.0.1, points the
 * app's settings at it, then runs the app under Robolectric as a user sees it: the splash, then
 * MainActivity, then the drawer opened from the page's menu button. Saves a PNG of each screen in
 * target/screenshots/. Not a test (surefire runs it only when named: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("screenshots.dir", "target/screenshots")).apply { mkdirs() }

    @Test
    fun start() {
        val stub = BackendStub.start()
        System.setProperty("usenudua.api.baseUrl", stub.baseUrl)
        System.setProperty("usenudua.calendar.siteUrl", stub.url("calendar"))
        System.setProperty("usenudua.paystack.url", stub.url("paystack"))
        System.setProperty("usenudua.update.apkUrl", stub.url("downloads/usenudua-update.apk"))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(Duration.ofMillis(900))
            save(splash, "1-splash.png")
            // The splash waits 1.5 s of real time before it opens MainActivity.
            var next = shadowOf(splash).nextStartedActivity
            val deadline = System.currentTimeMillis() + 5000
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                idle(Duration.ofMillis(100))
                next = shadowOf(splash).nextStartedActivity
            }
            println("[start] splash finished=${splash.isFinishing}, next=${next?.component?.className}")

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            idle(Duration.ofSeconds(2))
            save(main, "2-main.png")
            val webView = main.webView
            println("[start] page=${webView?.url}")
            webView?.let { bridge(it, "Android")?.let { b -> b.javaClass.getMethod("onMenuClick").invoke(b) } }
            idle(Duration.ofSeconds(1))
            save(main, "3-main-drawer.png")
        } finally {
            stub.stop()
        }
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun bridge(webView: WebView, name: String): Any? = shadowOf(webView).getJavascriptInterface(name)

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] saved ${File(out, name).absolutePath}")
    }
}
