/*
 * Runs MainActivity against BackendStub and checks the subscription flows through AppDriver: the
 * SubscriptionBridge as the page calls it, the Ekom Udua dialog with its year choices and prices,
 * a checkout shown in a dialog WebView whose page calls PaystackBridge, and payment-callback deep
 * links. Outcomes are read from the view model's state, from the payment and subscription DAOs of
 * the app's component, and from toasts. PaystackStub's paid flag and initialize gate are static
 * and are cleared after each test.
 */
package com.zalnovio.usenudua.subscription

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnovio.usenudua.AppDriver
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.startBackend
import com.zalnovio.usenudua.stub.BackendStub
import com.zalnovio.usenudua.stub.PaystackStub
import java.net.URL
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J27-J29, J9 SubscriptionBridge as the page calls it, J6 payment deep link: all in the running MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionAppTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun startStub() { stub = startBackend() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * lazy builds the driver on first use, after the rule has launched the activity.
     */
    private val app by lazy { AppDriver(rule, stub) }

    /**
     * Both values live on PaystackStub for the whole JVM; clearing them keeps one test's paid
     * state or gate out of the next.
     */
    @After fun unpaid() { PaystackStub.paid = false; PaystackStub.initializeGate = null }

    private val email = "ada@example.org"
    /**
     * Read through a getter, so after recreate() it returns the new activity's view model.
     */
    private val vm get() = rule.activity.subscriptionViewModel

    private fun bridge(name: String) = app.bridge(name)
    private fun await(compose: Boolean = true, done: () -> Boolean) = app.await(compose, done)
    private fun open(link: String) = app.open(link)
    private fun signIn(user: String) = app.signIn(user)

    /**
     * Depth-first search that returns the first WebView found. For a decor view holding a layout
     * that holds a WebView, the recursion goes decor, then layout, then WebView; it returns null
     * when there is none.
     */
    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * The checkout WebView sits in a dialog's window, not in the activity's views, so only the
     * shown dialogs are searched.
     */
    private fun checkoutWebView(): WebView? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.let(::find) }

    /** Ekom Udua as the page asks for it, the years picked, Pay; then the checkout page's PaystackBridge call, as the page makes it. */
    private fun checkOut(years: Int, price: String, forged: Boolean = false): String {
        (bridge("SubscriptionBridge") as SubscriptionBridge).initiateSubscription()
        // The one-year price shows that the dialog is open with its default choice.
        await { runCatching { rule.onNodeWithText("Pay ₦6,000.00").assertExists() }.isSuccess }
        // One year is already chosen, so the picker is used only for longer periods.
        if (years > 1) pickYears(years)
        // Clearing toasts first means a toast found later came from this checkout.
        ShadowToast.reset()
        // The stand-in answers once the checkout shows: the test's effect dispatcher resumes the answer off the
        // main thread, and a state write during the dialog's first composition may never recompose it
        val gate = CountDownLatch(1).also { PaystackStub.initializeGate = it }
        // The gate is installed before the click, and PaystackStub's initialize answer waits on
        // it.
        rule.onNodeWithText("Pay $price").performClick()
        await { runCatching { rule.onNodeWithText("Loading payment page...").assertExists() }.isSuccess }
        // Released only once the loading text is shown, so the answer arrives after the dialog's
        // first composition.
        gate.countDown()
        // A failed initialisation closes the checkout with a toast
        await { checkoutWebView() != null || ShadowToast.getTextOfLatestToast() != null }
        // If no WebView appeared, the failure message carries the toast text that explains why.
        val webView = checkoutWebView() ?: error("no checkout: ${ShadowToast.getTextOfLatestToast()}")
        // The payment reference is the last path segment of the checkout URL.
        val url = shadowOf(webView).lastLoadedUrl
        val reference = url.substringAfterLast('/')
        // The checkout HTML is fetched over HTTP here, because Robolectric's WebView does not run
        // it.
        val html = URL(url).readText()
        // forged skips the page and calls paymentSuccess directly. Otherwise the first
        // PaystackBridge call in the HTML is used: for "PaystackBridge.done('R1', 'x')" the groups
        // after drop(1) are ["done", "'R1', 'x'"].
        val call = if (forged) listOf("paymentSuccess", reference)
            else Regex("""PaystackBridge\.(\w+)\(([^)]*)\)""").find(html)!!.groupValues.drop(1)
        // Splits on commas and strips spaces and single quotes, so the example gives ["R1", "x"];
        // a call with no arguments gives an empty list.
        val args = call[1].split(",").map { it.trim().trim('\'') }.filter { it.isNotEmpty() }
        val paystack = shadowOf(webView).getJavascriptInterface("PaystackBridge")
        // Reflection invokes the first public method with that name, passing every argument as a
        // String.
        paystack.javaClass.methods.first { it.name == call[0] }.invoke(paystack, *args.toTypedArray())
        return reference
    }

    private fun pickYears(years: Int) {
        // Opens the year menu, then picks the entry labelled with the count, for example "2
        // Years".
        rule.onNodeWithText("Years").performClick()
        rule.onNodeWithText("$years Years").performClick()
    }

    /**
     * first() takes the flow's current list of payments for the test email.
     */
    private fun payments() = runBlocking { app.component.paymentDaoProvider.get().getPaymentsByEmail(email).first() }
    private fun subscription(user: String = email) = runBlocking { app.component.subscriptionDaoProvider.get().getByEmail(user) }

    @Test fun signedOutUserPickingEkomUduaIsSentToSignIn() {
        app.openMenu()
        rule.onNodeWithText("Ekom Udua").performClick()
        rule.onNodeWithText("Sign In").performClick()
        // The screen heading "Sign in" is shown, and the "Sign In" button is gone, so the sign-in
        // screen replaced the prompt.
        rule.onNodeWithText("Sign in").assertExists()
        rule.onNodeWithText("Sign In").assertDoesNotExist()
    }

    @Test fun subscriptionBridgeReportsTheStatusAndOpensTheDialog() {
        val subscription = bridge("SubscriptionBridge") as SubscriptionBridge
        // Signed out, the bridge reports not subscribed and an empty email.
        assertFalse(subscription.checkSubscriptionStatus())
        assertEquals("", subscription.getUserEmail())
        subscription.initiateSubscription()
        await { vm.showSubscriptionDialog.value }
        rule.onNodeWithText("Sign in to subscribe to Ekom Udua.").assertExists()

        // Once a paid subscription is active for the user, the page is told so
        vm.activateSubscription("USENUDUA_1Y_1", email)
        await { subscription.checkSubscriptionStatus() }
        assertEquals(email, subscription.getUserEmail())
    }

    @Test fun pricesAndSavingsFollowTheYears() {
        signIn(email)
        (bridge("SubscriptionBridge") as SubscriptionBridge).initiateSubscription()
        await { runCatching { rule.onNodeWithText("Price: ₦6,000.00").assertExists() }.isSuccess }
        // A single year has no saving line.
        rule.onNodeWithText("Save", substring = true).assertDoesNotExist()
        pickYears(2)
        rule.onNodeWithText("Price: ₦11,000.00").assertExists()
        // Two years cost 11,000 against 12,000 at the one-year price, a saving of 1,000, or 8.3%,
        // shown as 8%.
        rule.onNodeWithText("Save ₦1,000.00 (8% off)").assertExists()
        pickYears(5)
        rule.onNodeWithText("Price: ₦24,000.00").assertExists()
        // Five years cost 24,000 against 30,000, a saving of 6,000, or 20%.
        rule.onNodeWithText("Save ₦6,000.00 (20% off)").assertExists()
    }

    @Test fun checkoutWithTheStandInEndsUnpaid() {
        signIn(email)
        // paid is false here, so the checkout page reports a cancel and nothing may be recorded.
        checkOut(1, "₦6,000.00")
        await(compose = false) { ShadowToast.getTextOfLatestToast()?.startsWith("Payment cancelled") == true }
        assertTrue(payments().isEmpty())
        assertNull(subscription())
        assertFalse(vm.isSubscribed.value)
    }

    @Test fun aSuccessTheGatewayDidNotConfirmActivatesNothing() {
        signIn(email)
        // The app is told of success, but the gateway never confirmed it, so no payment or
        // subscription is written.
        checkOut(1, "₦6,000.00", forged = true)
        await(compose = false) { ShadowToast.getTextOfLatestToast()?.contains("not confirmed by Paystack") == true }
        assertTrue(payments().isEmpty())
        assertNull(subscription())
    }

    @Test fun paidCheckoutAfterRecreationActivatesOnceAndItsCallbackAddsNothing() {
        PaystackStub.paid = true
        signIn(email)
        // A rotation destroys the first MainActivity; the app's one PaymentFailsafe serves the next
        rule.activityRule.scenario.recreate()
        val reference = checkOut(2, "₦11,000.00")
        await(compose = false) { vm.isSubscribed.value }
        // single() fails unless exactly one payment row exists.
        val payment = payments().single()
        assertEquals(reference, payment.reference)
        assertEquals("SUCCESS", payment.status)
        assertEquals(11000.0, payment.amount, 0.0)
        // Two years from today, matching the two years picked.
        val expiry = LocalDate.now().plusYears(2).toString()
        assertEquals(expiry, subscription()!!.expiryDate)

        // The same callback is opened twice; each is verified again, yet the expiry checked below
        // must not move.
        repeat(2) {
            ShadowToast.reset()
            open("usenudua://payment-callback?reference=$reference")
            await(compose = false) { ShadowToast.getTextOfLatestToast() == "Payment verified successfully!" }
        }
        // Waiting for loading to end lets the last verification finish before the expiry is
        // compared.
        await(compose = false) { !vm.isLoading.value }
        assertEquals(expiry, subscription()!!.expiryDate)
        assertEquals(expiry, vm.subscriptionExpiry.value)
    }

    @Test fun callbackForAPaymentNeverRecordedHereActivatesNothing() {
        signIn(email)
        // Another account's payment: Paystack reports it paid, this app never started it
        val reference = "USENUDUA_3Y_42"
        PaystackStub.amounts[reference] = 1500000
        PaystackStub.paidReferences += reference
        // The trxref parameter is used here instead of reference, so the callback is read from
        // either name.
        open("usenudua://payment-callback?trxref=$reference")
        await { ShadowToast.getTextOfLatestToast()?.contains("Payment not found") == true }
        assertFalse(vm.isSubscribed.value)
        assertNull(subscription())
    }

    @Test fun theRestoredAndTheSignedInUsersSubscriptionIsChecked() {
        val expired = "old@example.org"
        runBlocking {
            // One subscription runs three months ahead; the other ended yesterday, so it is
            // expired although it is marked paid.
            app.component.subscriptionDaoProvider.get().insert(SubscriptionEntity(email, isPaid = true, expiryDate = LocalDate.now().plusMonths(3).toString()))
            app.component.subscriptionDaoProvider.get().insert(SubscriptionEntity(expired, isPaid = true, expiryDate = LocalDate.now().minusDays(1).toString()))
        }
        signIn(email)
        await { vm.isSubscribed.value }
        assertTrue((bridge("SubscriptionBridge") as SubscriptionBridge).checkSubscriptionStatus())
        // The session must be saved before the restart, or there would be nothing to restore.
        await { rule.activity.sessionManager.loadSession()?.email == email }

        // A restart restores the session; its user is subscribed there too
        assertEquals(true, app.afterRestart { it.subscriptionViewModel.isSubscribed.value })

        signIn(expired)
        // Waiting until the view model shows the expired user's date with loading done ensures the
        // false result below comes from that user's check and not from the first user's.
        await { vm.subscriptionExpiry.value == subscription(expired)!!.expiryDate && !vm.isLoading.value }
        assertFalse(vm.isSubscribed.value)
    }
}
