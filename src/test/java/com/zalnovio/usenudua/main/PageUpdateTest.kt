/*
 * Checks the page update that MainActivity runs at start-up: CalendarSiteStub serves version "2.1"
 * and a small page, a cached version file is written before launch, and launchAndSettle lets the
 * check run before it reads the WebView's last URL. With 2.0 cached, the site page is saved to
 * cached_calendar.html, the version file becomes 2.1 and the WebView loads that file. With 2.1
 * cached, no file is written and the bundled asset stays.
 */
package com.zalnovio.usenudua.main

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.stub.CalendarSiteStub
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: version.txt against the cached version; a newer page is saved and shown, an equal one is not. */
@RunWith(RobolectricTestRunner::class)
class PageUpdateTest {

    /**
     * The application's filesDir, the same directory the activity reads its cached version and
     * page from.
     */
    private val filesDir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir

    @Before
    fun site() {
        LocalSite.use()
        // Set before each launch, so each test compares its own cached version with "2.1".
        CalendarSiteStub.version = "2.1"
        CalendarSiteStub.indexHtml = "<html><body>site page 2.1<script>function generateCalendar(){}</script></body></html>"
    }

    /** Launches MainActivity and lets its start-up update check run; returns the page last loaded. */
    private fun launchAndSettle(): String? {
        var url: String? = null
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            repeat(60) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // onActivity runs on the main thread; the URL is captured before use closes the
            // scenario.
            scenario.onActivity { url = shadowOf(it.webView!!).lastLoadedUrl }
        }
        return url
    }

    @Test
    fun newerVersionIsCachedAndShown() {
        // Written before launch, because the check reads it while the activity starts.
        File(filesDir, "cached_version.txt").writeText("2.0")

        val url = launchAndSettle()

        val cached = File(filesDir, "cached_calendar.html")
        assertEquals(CalendarSiteStub.indexHtml, cached.readText())
        assertEquals("2.1", File(filesDir, "cached_version.txt").readText())
        assertEquals(android.net.Uri.fromFile(cached).toString(), url)
    }

    @Test
    fun equalVersionKeepsTheBundledPage() {
        File(filesDir, "cached_version.txt").writeText("2.1")

        val url = launchAndSettle()

        assertFalse(File(filesDir, "cached_calendar.html").exists())
        assertEquals("file:///android_asset/index.html", url)
    }
}
