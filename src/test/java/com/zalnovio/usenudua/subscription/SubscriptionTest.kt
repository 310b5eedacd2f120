package com.zalnovio.usenudua.subscription

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.database.AppDatabase
import com.zalnovio.usenudua.failsafe.PaymentFailsafe
import com.zalnovio.usenudua.payment.PaymentRepository
import com.zalnovio.usenudua.stub.PaystackStub
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J27-J29: prices in the Ekom Udua dialog, the Paystack checkout against the stand-in, and the status rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val email = "ada@example.org"
    private lateinit var db: AppDatabase
    private lateinit var vm: SubscriptionViewModel
    private lateinit var failsafe: PaymentFailsafe

    @Before fun setUp() {
        PaystackSite.use()
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        vm = SubscriptionViewModel(SubscriptionRepository(db.subscriptionDao(), db))
        failsafe = PaymentFailsafe(context, PaymentRepository(db.paymentDao()))
    }

    @After fun tearDown() {
        PaystackStub.paid = false
        db.close()
    }

    /** The dialog as the main screen shows it; a reported payment goes on as MainActivity.initiatePayment does. */
    private fun showDialog(userEmail: String, onSignIn: () -> Unit = {}) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val subscribed by vm.isSubscribed.collectAsState()
            SubscriptionDialog(subscribed, userEmail, onDismiss = {}, onSignIn = onSignIn, onPurchase = { reference ->
                failsafe.processSuccessfulPayment(reference, userEmail) { vm.activateSubscription(it, userEmail) }
            })
        }
        rule.waitForIdle()
    }

    private fun await(compose: Boolean = true, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (compose) rule.waitForIdle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("condition not reached", done())
    }

    private fun find(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun checkoutWebView(): WebView? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.let(::find) }

    /** Pays for the chosen years: the WebView's page is fetched and its PaystackBridge call made, as the page does. */
    private fun checkOut(years: Int, price: String) {
        if (years > 1) pickYears(years)
        rule.onNodeWithText("Pay $price").performClick()
        await { checkoutWebView() != null }
        val webView = checkoutWebView()!!
        val html = URL(shadowOf(webView).lastLoadedUrl).readText()
        val call = Regex("""PaystackBridge\.(\w+)\(([^)]*)\)""").find(html)!!
        val args = call.groupValues[2].split(",").map { it.trim().trim('\'') }.filter { it.isNotEmpty() }
        val bridge = shadowOf(webView).getJavascriptInterface("PaystackBridge")
        bridge.javaClass.methods.first { it.name == call.groupValues[1] }.invoke(bridge, *args.toTypedArray())
    }

    private fun pickYears(years: Int) {
        rule.onNodeWithText("Years").performClick()
        rule.onNodeWithText("$years Years").performClick()
    }

    private fun payments() = runBlocking { db.paymentDao().getPaymentsByEmail(email).first() }

    @Test fun pricesAndSavingsFollowTheYears() {
        showDialog(email)
        rule.onNodeWithText("Price: ₦6,000.00").assertExists()
        rule.onNodeWithText("Save", substring = true).assertDoesNotExist()
        pickYears(2)
        rule.onNodeWithText("Price: ₦11,000.00").assertExists()
        rule.onNodeWithText("Save ₦1,000.00 (8% off)").assertExists()
        pickYears(5)
        rule.onNodeWithText("Price: ₦24,000.00").assertExists()
        rule.onNodeWithText("Save ₦6,000.00 (20% off)").assertExists()
    }

    @Test fun checkoutWithTheStandInEndsUnpaid() {
        showDialog(email)
        checkOut(1, "₦6,000.00")
        // Compose does not settle under Robolectric once the checkout window closes over the dropdown, so only the looper is run
        await(compose = false) { ShadowToast.getTextOfLatestToast()?.startsWith("Payment cancelled") == true }
        assertTrue(payments().isEmpty())
        assertNull(runBlocking { db.subscriptionDao().getByEmail(email) })
        assertFalse(vm.isSubscribed.value)
    }

    @Test fun paidCheckoutRecordsTheReferenceYearsAndActivatesUntilTheirEnd() {
        PaystackStub.paid = true
        showDialog(email)
        checkOut(2, "₦11,000.00")
        await { vm.isSubscribed.value }
        val payment = payments().single()
        assertTrue(payment.reference.startsWith("USENUDUA_2Y_"))
        assertEquals("SUCCESS", payment.status)
        assertEquals(11000.0, payment.amount, 0.0)
        val sub = runBlocking { db.subscriptionDao().getByEmail(email) }!!
        assertEquals(LocalDate.now().plusYears(2).toString(), sub.expiryDate)
        assertEquals(payment.reference, sub.transactionRef)
        rule.onNodeWithText("Your Ekom Udua subscription is active.").assertExists()
    }

    @Test fun aReferenceTheGatewayDidNotConfirmActivatesNothing() {
        // What the old initiatePayment did with a plan code: no checkout, so Paystack knows no payment
        failsafe.processSuccessfulPayment("USENUDUA_5Y_1", email) { vm.activateSubscription(it, email) }
        await { ShadowToast.getTextOfLatestToast()?.contains("not confirmed") == true }
        assertTrue(payments().isEmpty())
        assertNull(runBlocking { db.subscriptionDao().getByEmail(email) })
    }

    @Test fun anExpiredPaidSubscriptionIsNotActive() {
        runBlocking {
            db.subscriptionDao().insert(SubscriptionEntity(email, isPaid = true, expiryDate = LocalDate.now().minusDays(1).toString()))
        }
        vm.checkSubscriptionApp(email)
        await { !vm.isLoading.value && vm.subscriptionExpiry.value != null }
        assertFalse(vm.isSubscribed.value)
        assertTrue(vm.showSubscriptionDialog.value)
    }
}
