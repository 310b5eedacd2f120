package com.zalnovio.usenudua.ikpaison

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.WebAppInterface
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22/J23 in the running app: drawer "Ikpaison" -> the list -> a card opens the viewer, where a like counts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class IkpaisonAppTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun await(done: () -> Boolean) = rule.waitUntil(10000) {
        // The app's seeding waits on delays, so the main looper's clock is moved on as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done()
    }

    @Test fun viewerOpensFromTheDrawerAndCountsALike() {
        val webView = rule.activity.webView!!
        rule.runOnIdle { shadowOf(webView).webViewClient.onPageFinished(webView, webView.url) }
        (shadowOf(webView).getJavascriptInterface("Android") as WebAppInterface).onMenuClick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle() // the drawer has slid in
        rule.onNodeWithText("Ikpaison").performClick()
        // The seeded commemorations are listed; a card opens the viewer.
        await { rule.onAllNodesWithText("Late Mrs. Grace Okon Etim").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Late Mrs. Grace Okon Etim").performClick()
        await { rule.onAllNodesWithContentDescription("Like").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Like").performClick()
        await { rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
        // Back on the list, the card counts the stored like too.
        rule.onNodeWithContentDescription("Close").performClick()
        await { rule.onAllNodesWithText("Likes: 1", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
