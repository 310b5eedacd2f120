package com.zalnovio.usenudua

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.zalnovio.usenudua.auth.AuthUIState
import com.zalnovio.usenudua.stub.BackendStub
import com.zalnovio.usenudua.stub.PaystackStub
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** FileProvider keeps the roots it first read for the whole JVM; each Robolectric test has its own data directory. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** Starts the backend stand-in (Paystack's on the same server) and points the app's settings at it. */
fun startBackend(): BackendStub = BackendStub.start().also {
    System.setProperty("usenudua.api.baseUrl", it.baseUrl)
    System.setProperty("usenudua.paystack.url", it.url("paystack"))
}

/** Drives the running MainActivity as a user and the page do, against the backend stand-in. */
class AppDriver(
    private val rule: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>,
    private val stub: BackendStub
) {
    val activity: MainActivity get() = rule.activity
    val component get() =
        (activity.application as UsenuduaApplication).generatedComponent() as DaggerUsenuduaApplication_HiltComponents_SingletonC.SingletonCImpl

    /** A JavaScript bridge as the page sees it. */
    fun bridge(name: String): Any = shadowOf(activity.webView!!).getJavascriptInterface(name)

    /** Runs the main looper until [done]; [compose] false skips Compose's idling, which does not settle once the checkout closes. */
    fun await(compose: Boolean = true, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (compose) rule.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    /** A link delivered to the running activity. */
    fun open(link: String) = rule.runOnUiThread {
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent",
            ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
    }

    /** Signs in through a magic link the stub issued, delivered as the deep link. */
    fun signIn(user: String) {
        // As a user would, once the app has started: its stored-session check runs 500 ms after onCreate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val auth = activity.authViewModel
        auth.requestMagicLink(user)
        await { stub.lastMagicLinkToken[user] != null && auth.authState.value is AuthUIState.Success }
        open("usenudua://auth/magic-link?token=${stub.lastMagicLinkToken[user]}")
        await { (auth.authState.value as? AuthUIState.Authenticated)?.user?.email == user }
        // The session is saved in the background; a sign-out before that would be undone
        await { activity.sessionManager.loadSession()?.email == user }
    }

    /** Signs in and pays a year through the app's payment check, the Paystack stand-in set to paid by this test code. */
    fun signInSubscribed(user: String) {
        signIn(user)
        val reference = "USENUDUA_1Y_${System.nanoTime()}"
        PaystackStub.amounts[reference] = 600000
        PaystackStub.paidReferences += reference
        activity.paymentFailsafe.processSuccessfulPayment(reference, user) { activity.subscriptionViewModel.activateSubscription(it, user) }
        await { activity.subscriptionViewModel.isSubscribed.value }
    }

    /** A second MainActivity, as after a restart: [read] of it once its stored session has had time to load (500 ms). */
    fun <T> afterRestart(read: (MainActivity) -> T): T? {
        var value: T? = null
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            repeat(60) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                rule.waitForIdle()
                scenario.onActivity { value = read(it) }
            }
        }
        return value
    }

    fun openMenu() {
        (bridge("Android") as WebAppInterface).onMenuClick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }
}
