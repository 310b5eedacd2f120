/*
 * Drives a real MainActivity under Robolectric, with the API and update URLs aimed at LocalSite's
 * server, and checks the WebView's start page and JavaScript interfaces, the bridge calls the page
 * makes, the drawer menu's actions and back navigation. Robolectric's WebView runs no page, so
 * each test calls the bridge methods itself, and a @Before tells the WebViewClient the page has
 * finished. Results often arrive from background threads through the main looper, so await
 * alternates Compose idling with main-looper idling until its condition holds.
 */
package com.zalnovio.usenudua.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.WebAppInterface
import com.zalnovio.usenudua.forgetFileProviderRoots
import com.zalnovio.usenudua.commemoration.WebCommemorationBridge
import com.zalnovio.usenudua.subscription.SubscriptionBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3, J7, J11-J17: the main screen's WebView, its bridges as the page calls them, the menu and back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {

    companion object {
        // No page update here: the calendar site answers 404 (PageUpdateTest covers updates).
        @BeforeClass @JvmStatic
        fun site() {
            // use() sets all three URLs, so the calendar override below has to come after it or it
            // would be overwritten.
            LocalSite.use()
            // Only the calendar site moves to a path with no handler; the API and APK URLs still
            // reach LocalSite's handlers.
            System.setProperty("usenudua.calendar.siteUrl", "http://127.0.0.1:${LocalSite.server.address.port}/none")
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The !! makes any test fail at once if the activity has no WebView yet.
     */
    private val webView: WebView get() = rule.activity.webView!!
    /**
     * The bridge is looked up on every access, so a test always gets the interface of the current
     * WebView; the cast fails if "Android" is bound to anything else.
     */
    private val bridge get() = shadowOf(webView).getJavascriptInterface("Android") as WebAppInterface

    /** Runs the main looper until [done] holds (work on other threads posts back to it). */
    private fun await(done: () -> Boolean) {
        // 100 rounds with a 50 ms sleep each allow about five seconds, plus the idling time,
        // before the final assert fails.
        repeat(100) {
            // Compose settles first, the sleep gives worker threads time to post their results,
            // and idle() then runs whatever they posted.
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One last check after the final round, so a condition reached during the last idle still
        // passes.
        assertTrue("condition not reached", done())
    }

    /** The page has finished loading (Robolectric's WebView runs no page, so the client is told). */
    @Before
    fun pageLoaded() {
        // runOnIdle waits until the activity and its WebView exist; the page that is reported is
        // whatever URL the activity loaded.
        rule.runOnIdle { shadowOf(webView).webViewClient.onPageFinished(webView, webView.url) }
    }

    private fun openMenu() {
        // Called just as the page's menu button would call it; the drawer is opened by posted
        // work, so the looper is idled before Compose is waited on.
        bridge.onMenuClick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    @Test
    fun webViewLoadsBundledPageWithItsThreeBridges() {
        // The asset page loaded at start; its generateCalendar function, checked below, is the one
        // that refreshCalendar evaluates.
        assertEquals("file:///android_asset/index.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") is WebAppInterface)
        assertTrue(shadowOf(webView).getJavascriptInterface("CommemorationBridge") is WebCommemorationBridge)
        assertTrue(shadowOf(webView).getJavascriptInterface("SubscriptionBridge") is SubscriptionBridge)
        assertTrue(rule.activity.assets.open("index.html").bufferedReader().readText().contains("function generateCalendar()"))
    }

    @Test
    fun bridgeAnswersAsThePageCallsIt() {
        // A day name for a date (month is zero-based as in JavaScript); the cycle repeats.
        val name = bridge.getTraditionalName(2024, 10, 9, "ibibio")
        // Month 10 is November, so the two calls ask for 2024-11-09 and 2024-11-10; neighbouring
        // days must give different names.
        assertTrue(name.isNotEmpty())
        assertNotEquals(name, bridge.getTraditionalName(2024, 10, 10, "ibibio"))
        assertEquals("Connected", bridge.testConnection())
        // A string that is not a date gives false rather than an exception.
        assertFalse(bridge.hasCommemorations("not-a-date"))

        // The seeded date is marked once the data has loaded, and a tap opens its commemoration.
        await { bridge.hasCommemorations("2024-11-09") }
        // The same ISO date that was just found to have commemorations; the check then waits for
        // any dialog to be shown.
        bridge.onDateSelected("2024-11-09")
        await { rule.onAllNodes(androidx.compose.ui.test.isDialog()).fetchSemanticsNodes().isNotEmpty() }

        bridge.refreshCalendar()
        // refreshCalendar posts its evaluateJavascript call, so the looper is idled before the
        // last evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("generateCalendar()"))
    }

    @Test
    fun menuButtonOpensDrawerAndNavigationLoadsTheRoutePage() {
        openMenu()
        // "Siba" only has to exist to show that the drawer is open; "Ndem" is the item whose route
        // is checked.
        rule.onNodeWithText("Siba").assertExists()
        rule.onNodeWithText("Ndem").performClick()
        // Awaited because the route page is loaded through posted work, not during the click
        // itself.
        await { shadowOf(webView).lastLoadedUrl == "file:///android_asset/ndem.html" }
    }

    @Test
    fun aboutOpensTheInfoDialog() {
        openMenu()
        // "Ubono Mkpo" opens the group that holds About, Sync, Bo Update and Delete Account, so
        // every test of those items clicks it first.
        rule.onNodeWithText("Ubono Mkpo").performClick()
        rule.onNodeWithText("About").performClick()
        await { rule.onAllNodes(androidx.compose.ui.test.hasText("the traditional calendar", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun syncSharesTheBackupZipThroughTheFileProvider() {
        forgetFileProviderRoots()
        openMenu()
        rule.onNodeWithText("Ubono Mkpo").performClick()
        rule.onNodeWithText("Sync").performClick()
        // The share is started after background work, so the test waits until some activity start
        // has been recorded.
        await { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real SEND intent in EXTRA_INTENT, so the zip type and stream URI
        // are read from that inner intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", send.type)
        val zip = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI's authority has to match the FileProvider authority, or a receiving app could
        // not open the backup.
        assertEquals("com.abaseduok.usenudua.fileprovider", zip.authority)
    }

    @Test
    fun boUpdateOffersTheUpdateOnlyWhenTheApkIsThere() {
        openMenu()
        rule.onNodeWithText("Ubono Mkpo").performClick()
        rule.onNodeWithText("Bo Update").performClick()
        // With LocalSite's APK URL the app finds an update; "Later" dismisses that dialog before
        // the second case starts.
        await { rule.onAllNodes(androidx.compose.ui.test.hasText("Update available")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Later").performClick()

        // A URL where nothing answers
        val apkUrl = System.setProperty("usenudua.update.apkUrl", "http://127.0.0.1:9/downloads/usenudua-update.apk")
        try {
            openMenu()
            rule.onNodeWithText("Ubono Mkpo").performClick()
            rule.onNodeWithText("Bo Update").performClick()
            await { rule.onAllNodes(androidx.compose.ui.test.hasText("No update available")).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            // setProperty returned the earlier value, and putting it back keeps LocalSite's APK
            // URL for the tests that run after this one in the JVM.
            System.setProperty("usenudua.update.apkUrl", apkUrl)
        }
    }

    @Test
    fun deleteAccountAsksFirstThenDeletesOnTheServer() {
        openMenu()
        rule.onNodeWithText("Ubono Mkpo").performClick()
        rule.onNodeWithText("Delete Account").performClick()
        // The confirmation has to be on screen before anything is sent.
        await { rule.onAllNodes(androidx.compose.ui.test.hasText("This cannot be undone", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The list is read under the same lock that the server thread holds when it records a
        // request.
        assertTrue(synchronized(LocalSite.deleteRequests) { LocalSite.deleteRequests.isEmpty() })

        rule.onNodeWithText("Delete").performClick()
        // The server's handler records only the HTTP method, so this proves that a DELETE reached
        // /api/auth/account.
        await { synchronized(LocalSite.deleteRequests) { LocalSite.deleteRequests.contains("DELETE") } }
        // The dialog closes only after the request, so waiting for its text to go confirms the
        // flow finished.
        await { rule.onAllNodes(androidx.compose.ui.test.hasText("This cannot be undone", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun backLeavesThePageHistoryFirstThenTheApp() {
        webView.loadUrl("file:///android_asset/ndem.html")
        // Reporting the finished load lets the activity treat ndem.html as a page it can go back
        // from.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)

        rule.activity.onBackPressedDispatcher.onBackPressed()
        // The first back press goes back inside the WebView to the start page and leaves the
        // activity running.
        assertEquals("file:///android_asset/index.html", shadowOf(webView).lastLoadedUrl)
        assertFalse(rule.activity.isFinishing)

        rule.activity.onBackPressedDispatcher.onBackPressed()
        // With no page history left, the second back press finishes the activity.
        assertTrue(rule.activity.isFinishing)
    }
}
