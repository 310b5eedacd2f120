/*
 * Hosts the app's single Compose screen and wires its callbacks to the auth, subscription and
 * payment view models and failsafe helpers. onCreate makes the window black with light bar icons
 * and renders the content at once. It then runs security checks, data seeding and a media
 * diagnostic in order on one IO coroutine, loads the stored session and routes the launch intent.
 * The calendar WebView first shows a cached page or the bundled asset, then checkForUpdates
 * compares a remote version string with the cached one and, when it is newer, downloads the page,
 * writes both cache files and reloads. Payment paths need an Authenticated auth state, whose email
 * is used for subscription activation.
 */
package com.zalnovio.usenudua

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.abaseduok.usenudua.R
import com.zalnovio.usenudua.auth.AuthUIState
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.auth.PasskeyManager
import com.zalnovio.usenudua.auth.SovereignAuthManager
import com.zalnovio.usenudua.auth.UsenuduaBiometricManager
import com.zalnovio.usenudua.commemoration.CommemorationRepository
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.failsafe.AuthFailsafe
import com.zalnovio.usenudua.failsafe.FailsafeManager
import com.zalnovio.usenudua.failsafe.NetworkStatus
import com.zalnovio.usenudua.failsafe.PaymentFailsafe
import com.zalnovio.usenudua.failsafe.SessionManager
import com.zalnovio.usenudua.failsafe.WebViewFailsafeHandler
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel
import com.zalnovio.usenudua.security.SecuritySystem
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    // Setting usenudua.calendar.siteUrl points the page update elsewhere (tests: the local stub).
    private val calendarSiteUrl = System.getProperty("usenudua.calendar.siteUrl", "https://calendar-site.example")
    /**
     * The page and the version file share one base. The remote version.txt is compared with the
     * cached version to decide whether index.html is downloaded again.
     */
    val indexUrl = "$calendarSiteUrl/index.html"
    val versionUrl = "$calendarSiteUrl/version.txt"
    /**
     * Both names resolve under filesDir. instantMainContent and checkForUpdates must use the same
     * calendar file name, or the WebView would keep showing the bundled asset.
     */
    private val cachedCalendarFileName = "cached_calendar.html"
    private val cachedVersionFileName = "cached_version.txt"

    /**
     * Created in onCreate once authViewModel is available. onDestroy cancels its scope.
     */
    private var authFailsafe: AuthFailsafe? = null
    /**
     * Set by the onWebViewCreated callback, so it stays null until the Compose screen builds the
     * WebView.
     */
    @JvmField var webView: WebView? = null
    private val commemorationViewModel: CommemorationViewModel by viewModels()
    private val ikpaisonViewModel: IkpaisonViewModel by viewModels()
    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    val authViewModel: AuthViewModel by viewModels()

    /**
     * These are lateinit, so reading one before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var commemorationRepository: CommemorationRepository
    @Inject lateinit var paymentFailsafe: PaymentFailsafe
    @Inject lateinit var passkeyManager: PasskeyManager
    @Inject lateinit var biometricManager: UsenuduaBiometricManager
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var sovereignAuthManager: SovereignAuthManager
    @Inject lateinit var webViewFailsafeHandler: WebViewFailsafeHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // 🎯 CRITICAL: Enable edge-to-edge FIRST
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // 🎯 CRITICAL: Configure window insets controller for dark theme
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // Force light status bar icons (white text visible on dark app background)
        windowInsetsController.isAppearanceLightStatusBars = false

        // Force light navigation bar icons
        windowInsetsController.isAppearanceLightNavigationBars = false

        // 🎯 CRITICAL: Disable contrast enforcement for true black buttons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // When enforcement is on, the system may draw a scrim behind transparent bars on API
            // 29+, and the black background would not reach the screen edges.
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }

        // 🎯 CRITICAL: Pure black window background - no system overlays
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.BLACK))

        // 🎯 Disable navigation bar divider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // navigationBarDividerColor exists only from API 28, hence the P check. The annotation
            // silences the deprecation warning.
            @Suppress("DEPRECATION")
            window.navigationBarDividerColor = android.graphics.Color.TRANSPARENT
        }

        // Built after super.onCreate and before any coroutine below can use it.
        authFailsafe = AuthFailsafe(this, authViewModel)

        // Content is set before the background work starts, so the screen appears without waiting
        // for security checks or seeding.
        renderUIInstantly()

        // The three steps run one after another on one coroutine. A failed security check only
        // calls finish(), and performSecurityChecks returns normally, so seeding and the
        // diagnostic still run.
        lifecycleScope.launch(Dispatchers.IO) {
            performSecurityChecks()
            seedInitialDataInBackground()
            diagnoseImageLoading()
        }
        // The stored session's user is loaded shortly after start.
        lifecycleScope.launch { onCreateSessionLoader(this@MainActivity) }
        // Handles the launch intent. Intents that arrive later reach handleDeepLink through
        // onNewIntent.
        handleDeepLink(intent)
    }

    private fun renderUIInstantly() {
        setContent {
            RenderThemeContent(this)
        }
    }

    /**
     * The failsafe gets the reference and two callbacks: success goes to handleSuccessfulPayment,
     * and failure messages are posted with runOnUiThread before being shown as long toasts.
     */
    private fun verifyPayment(reference: String?) {
        paymentFailsafe.initiatePayment(
            reference,
            ::handleSuccessfulPayment
        )
        { message ->
            runOnUiThread {
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @Composable
    fun instantMainContent() {
        // The page saved by the last update, else the bundled one.
        val url = File(filesDir, cachedCalendarFileName).let { if (it.exists()) Uri.fromFile(it).toString() else "file:///android_asset/index.html" }
        // collectAsState makes this composable recompose on every auth state emission.
        val authState = authViewModel.authState.collectAsState()

        // Keyed on the state value, so the log line repeats on every auth state change. A signed-in
        // user's session is saved.
        LaunchedEffect(authState.value) {
            Log.d("MainActivity", "Auth state changed: ${authState.value::class.java.simpleName}")
            watchAuthState(this, authState, this@MainActivity)
        }

        // onWebViewCreated stores the view, loads the chosen page and starts the update check on
        // lifecycleScope, so the check is cancelled together with the activity.
        usenuduaMainScreen(
            commemorationViewModel = commemorationViewModel,
            ikpaisonViewModel = ikpaisonViewModel,
            subscriptionViewModel = subscriptionViewModel,
            authViewModel = authViewModel,
            onWebViewCreated = { view: WebView ->
                webView = view
                view.loadUrl(url)
                lifecycleScope.launch { checkForUpdates(view) }
            },
            onPaymentClick = ::initiatePayment,
            onShowMessage = { message: String, isLong: Boolean ->
                Toast.makeText(
                    this,
                    message,
                    if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                ).show()
            },
            onVerifyMagicLink = { token: String -> authViewModel.verifyMagicLink(token) },
            onExit = { finish() },
            onError = { message: String -> logError(message) },
            onPaymentVerified = ::handleSuccessfulPayment
        )
    }

    private fun handleDeepLink(intent: Intent?) {
        intent?.data?.let { uri ->
            when {
                uri.scheme == "usenudua" && uri.host == "payment-callback" -> {
                    // Handle payment callback
                    val reference = uri.getQueryParameter("reference")
                        ?: uri.getQueryParameter("trxref")
                    // The reference is null when neither query parameter is present, and it is
                    // passed on unchanged.
                    verifyPayment(reference)
                }
                uri.scheme == "usenudua" && uri.host == "auth" && uri.path == "/magic-link" -> {
                    // Handle magic link authentication
                    val token = uri.getQueryParameter("token")
                    // A magic link without a token does nothing and shows no toast.
                    token?.let {
                        authViewModel.verifyMagicLink(it)
                        Toast.makeText(this, "Verifying Magic Link...", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Reached from the payment failsafe's success callback and from the screen's
     * onPaymentVerified. A signed-out user gets a toast, and no activation takes place.
     */
    private fun handleSuccessfulPayment(reference: String) {
        val user = authViewModel.authState.value as? AuthUIState.Authenticated
            ?: run {
                Toast.makeText(this, "Please sign in to complete payment", Toast.LENGTH_SHORT).show()
                return
            }

        activateSubscriptionInBackground(
            reference,
            user.user.email
        )
    }

    private fun activateSubscriptionInBackground(reference: String, email: String) {
        subscriptionViewModel.activateSubscription(reference, email)
    }

    /**
     * Triggered by the screen's onPaymentClick with a plan code. The email is read once here and
     * captured by the callback, so activation uses the account that started the payment even if
     * the auth state changes in the meantime.
     */
    private fun initiatePayment(planCode: String) {
        val user = authViewModel.authState.value as? AuthUIState.Authenticated
            ?: run {
                Toast.makeText(this, "Please sign in to complete payment", Toast.LENGTH_SHORT).show()
                return
            }
        val email = user.user.email
        paymentFailsafe.processSuccessfulPayment(
            planCode,
            email
        ) { reference ->
            activateSubscriptionInBackground(
                reference,
                email
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 🎯 CRITICAL: Re-apply light status bar on focus change to maintain white icons
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }
    }

    /**
     * Each early return leaves the current page and the cache untouched. This happens when
     * offline, when the version cannot be fetched, when it is not newer, or when the page download
     * fails. Any other exception is only logged.
     */
    suspend fun checkForUpdates(webView: WebView) {
        try {
            val network = FailsafeManager.detectNetwork(this)
            if (network == NetworkStatus.OFFLINE) return

            val remoteVersion = fetchRemoteVersion()
            val cachedVersion = readCachedVersion()

            // Example: remote "1.2.10" against cached "1.2.9" compares 10 with 9 and goes on to
            // download. With no cached version, any fetched remote version triggers a download.
            if (remoteVersion == null || !isNewerVersion(remoteVersion, cachedVersion)) return

            val remoteContent = fetchRemoteContent()
            if (remoteContent == null) return

            // The cached page is shown only after both cache files are written. A download failure
            // returns before anything is saved.
            saveToCache(remoteContent, remoteVersion)

            // WebView calls must run on the main thread, so the reload switches there explicitly.
            withContext(Dispatchers.Main) {
                webView.loadUrl(Uri.fromFile(File(filesDir, cachedCalendarFileName)).toString())
            }

        } catch (e: Exception) {
            logError("Update check failed: ${e.message}")
        }
    }

    /**
     * URL.readText opens a blocking connection, so it runs on IO. Any exception, including an HTTP
     * error status, turns into null.
     */
    private suspend fun fetchRemoteVersion(): String? = withContext(Dispatchers.IO) {
        try {
            // trim drops a trailing newline, so "1.3\n" equals a cached "1.3".
            URL(versionUrl).readText().trim()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The same pattern as the version fetch. The whole page body is read into memory as one
     * String.
     */
    private suspend fun fetchRemoteContent(): String? = withContext(Dispatchers.IO) {
        try {
            URL(indexUrl).readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs on the caller's thread. A missing or unreadable file gives null, which isNewerVersion
     * treats as newer for any remote value.
     */
    private fun readCachedVersion(): String? = try {
        val f = File(filesDir, cachedVersionFileName)
        if (f.exists()) f.reader().use { it.readText() }.trim() else null
    } catch (e: Exception) {
        null
    }

    /**
     * The page is written before the version. If the second write fails, the new page sits with
     * the old version, so the next check downloads again. Failures are only logged, and
     * checkForUpdates still reloads the cached file afterwards.
     */
    private fun saveToCache(content: String, version: String) {
        try {
            File(filesDir, cachedCalendarFileName).writeText(content)
            File(filesDir, cachedVersionFileName).writeText(version)
        } catch (e: Exception) {
            logError("Cache save failed: ${e.message}")
        }
    }

    /**
     * Dot-separated segments are compared as numbers, and a missing segment counts as 0.
     * Non-numeric segments are dropped, so "1.a.3" becomes [1, 3]. Example: "2.0" against "2"
     * gives [2, 0] and [2]; at position 1 both are 0, so the result is false.
     */
    private fun isNewerVersion(remote: String, current: String?): Boolean {
        if (current == null) return true
        if (remote == current) return false

        return try {
            val remoteParts = remote.split(".").mapNotNull { it.toIntOrNull() }
            val currentParts = current.split(".").mapNotNull { it.toIntOrNull() }

            // Equal strings have already returned above, so when neither side has a numeric
            // segment this always returns true and any differing text counts as newer.
            if (remoteParts.isEmpty() || currentParts.isEmpty()) return remote != current

            // Looping to the longer length lets "1.2.1" beat "1.2", because position 2 compares 1
            // with the padded 0.
            val maxLength = maxOf(remoteParts.size, currentParts.size)
            for (i in 0 until maxLength) {
                val remotePart = remoteParts.getOrElse(i) { 0 }
                val currentPart = currentParts.getOrElse(i) { 0 }

                if (remotePart > currentPart) return true
                if (remotePart < currentPart) return false
            }

            // Every position matched numerically though the strings differ, as with "1.0" and
            // "1.00", so this is not treated as newer.
            false

        } catch (e: Exception) {
            remote != current
        }
    }

    fun logError(message: String) {
        Log.e("MainActivity", message)
    }

    /**
     * A negative result finishes the activity on the main thread. An exception from the check is
     * only logged, and the activity keeps running.
     */
    suspend fun performSecurityChecks() {
        try {
            if (!SecuritySystem.performSecurityChecks(this).shouldContinue) {
                // Security checks failed: stop the activity
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "Security check error: ${e.message}", e)
        }
    }

    /**
     * Waits 500 ms after seeding before counting. The count is used only in the log line.
     */
    suspend fun seedInitialDataInBackground() {
        try {
            commemorationRepository.seedInitialData()
            delay(500L)
            val count = commemorationRepository.getCount()
            withContext(Dispatchers.Main) {
                Log.d("MainActivity", "Seed complete: $count commemorations")
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "Seed error: ${e.message}", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only this activity's scope is cancelled: the app-wide PaymentFailsafe serves the next
            // MainActivity too. An exception is logged and does not escape onDestroy.
            authFailsafe?.scope?.cancel()
        } catch (e: Exception) {
            Log.e("MainActivity", "Cleanup error: ${e.message}")
        }
    }

    // 🔑 Diagnostic Function
    suspend fun diagnoseImageLoading() {
        // Only logs and repairs nothing. The bundled drawable lookup runs first on the main
        // thread. If it throws, the database checks are skipped entirely.
        try {
            try {
                withContext(Dispatchers.Main) {
                    val flyerResId = R.drawable.elder_ita_edet_eduok_flyer
                    resources.getDrawable(flyerResId, theme)
                    flyerResId
                }
            } catch (e: Exception) {
                Log.e("ImageDiagnostic", "❌ Resource NOT found in R.drawable", e)
                Log.e(
                    "ImageDiagnostic",
                    "\u26a0\ufe0f Make sure elder_ita_edet_eduok_flyer.jpg exists in app/src/main/res/drawable/"
                )
                return
            }

            // An empty list logs an error, and the loop below then has nothing to check.
            val commemorations = commemorationRepository.getAll()

            if (commemorations.isEmpty()) {
                Log.e("ImageDiagnostic", "❌ CRITICAL: No commemorations in database!")
                Log.e("ImageDiagnostic", "   Seeding may have failed. Check seeding logs above.")
            }

            for (commem in commemorations) {
                val mediaEntries = commemorationRepository.getMediaForCommemoration(commem.id)

                if (mediaEntries.isEmpty()) {
                    Log.e("ImageDiagnostic", "   ❌ NO MEDIA ENTRIES!")
                }

                for (media in mediaEntries) {
                    val accessible = when {
                        // Check if file exists (for file:// URIs)
                        media.mediaUri.startsWith("file://") -> {
                            val file = File(Uri.parse(media.mediaUri).path!!)
                            val exists = file.exists()
                            val canRead = file.canRead()
                            val size = if (exists) file.length() else 0L
                            // A file counts as accessible only when it exists, is readable and is
                            // non-empty.
                            exists && canRead && size > 0L
                        }

                        // Check if drawable exists
                        media.mediaUri.startsWith("android.resource://") -> {
                            try {
                                val uri = Uri.parse(media.mediaUri)
                                // Only a numeric last path segment is used as the resource id.
                                // Anything else becomes 0.
                                val resId = uri.lastPathSegment?.toIntOrNull() ?: 0
                                resources.getDrawable(resId, theme)
                                true
                            } catch (e: Exception) {
                                Log.e("ImageDiagnostic", "      Resource NOT accessible", e)
                                false
                            }
                        }

                        // If no prefix, try as resource ID
                        media.mediaUri.matches(Regex("^\\d+$")) -> {
                            try {
                                resources.getDrawable(media.mediaUri.toInt(), theme)
                                true
                            } catch (e: Exception) {
                                Log.e("ImageDiagnostic", "      Resource ID NOT accessible", e)
                                false
                            }
                        }

                        else -> {
                            Log.w("ImageDiagnostic", "      Unknown URI format")
                            false
                        }
                    }

                    if (!accessible) {
                        Log.e("ImageDiagnostic", "      ❌ Media NOT accessible")
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("ImageDiagnostic", "❌ Diagnostic failed", e)
        }
    }
}
