package com.zalnovio.usenudua.subscription

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.WebAppInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J27 from the menu, J9 SubscriptionBridge as the page calls it, J6 payment deep link, in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionAppTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Before fun site() {
        PaystackSite.use()
    }

    private fun bridge(name: String) = shadowOf(rule.activity.webView!!).getJavascriptInterface(name)

    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("condition not reached", done())
    }

    @Test fun signedOutUserPickingEkomUduaIsSentToSignIn() {
        (bridge("Android") as WebAppInterface).onMenuClick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("Ekom Udua").performClick()
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Sign in").assertExists()
        rule.onNodeWithText("Sign In").assertDoesNotExist()
    }

    @Test fun subscriptionBridgeReportsTheStatusAndOpensTheDialog() {
        val subscription = bridge("SubscriptionBridge") as SubscriptionBridge
        assertFalse(subscription.checkSubscriptionStatus())
        assertEquals("", subscription.getUserEmail())
        subscription.initiateSubscription()
        await { rule.activity.subscriptionViewModel.showSubscriptionDialog.value }
        rule.onNodeWithText("Sign in to subscribe to Ekom Udua.").assertExists()

        // Once a paid subscription is active for the user, the page is told so
        rule.activity.subscriptionViewModel.activateSubscription("USENUDUA_1Y_1", "ada@example.org")
        await { subscription.checkSubscriptionStatus() }
        assertEquals("ada@example.org", subscription.getUserEmail())
    }

    @Test fun paymentDeepLinkWithAnUnconfirmedReferenceActivatesNothing() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("usenudua://payment-callback?reference=USENUDUA_3Y_42"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        await { ShadowToast.getTextOfLatestToast()?.contains("not confirmed by Paystack") == true }
        assertFalse(activity.subscriptionViewModel.isSubscribed.value)
        assertEquals(null, activity.subscriptionViewModel.subscriptionExpiry.value)
    }
}
