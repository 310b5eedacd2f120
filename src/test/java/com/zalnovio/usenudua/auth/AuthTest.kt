package com.zalnovio.usenudua.auth

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.zalnovio.usenudua.AppDriver
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.dto.BackupInfoResponse
import com.zalnovio.usenudua.startBackend
import com.zalnovio.usenudua.stub.BackendStub
import com.zalnovio.usenudua.stub.SyncBackendStub
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24-J26, J6 (magic link) and J17 against the backend stub. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun startStub() { stub = startBackend() }
    }

    @Before
    fun clearStub() = SyncBackendStub.reset()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val vm get() = rule.activity.authViewModel

    private val app by lazy { AppDriver(rule, stub) }
    private fun await(done: () -> Boolean) = app.await(done = done)

    private fun signedInEmail(state: AuthUIState = vm.authState.value) = (state as? AuthUIState.Authenticated)?.user?.email

    private fun signInByMagicLink(email: String) = app.signIn(email)

    @Test
    fun otpForEmailSignsInThroughTheDialogAndWrongCodeIsRefused() {
        val email = "ada@example.com"
        rule.runOnUiThread { rule.activity.subscriptionViewModel.setShowSubscriptionDialog(true) }
        rule.onNodeWithText("Sign In").performClick()
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Send code").performClick()
        await { stub.otpCodes[email] != null && vm.authState.value is AuthUIState.Success }

        assertTrue(stub.otpCodes[email] != "000000")
        rule.onNodeWithText("Code").performTextInput("000000")
        rule.onNodeWithText("Verify").performClick()
        await { vm.authState.value is AuthUIState.Error }
        assertNull(signedInEmail())

        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Send code").performClick()
        await { vm.authState.value is AuthUIState.Success }
        rule.onNodeWithText("000000").performTextReplacement(stub.otpCodes[email]!!)
        rule.onNodeWithText("Verify").performClick()
        await { signedInEmail() == email }
        // The server's user is stored locally, and with no cloud backup the dialog closes.
        await { rule.onAllNodesWithText("Signed in as $email").fetchSemanticsNodes().isEmpty() }
        assertTrue(stub.users.containsKey(email))
    }

    @Test
    fun magicLinkDeepLinkSignsInAndTokenIsSingleUse() {
        val email = "grace@example.com"
        signInByMagicLink(email)
        val used = stub.magicLinks.isEmpty()
        vm.verifyMagicLink("not-issued")
        await { vm.authState.value is AuthUIState.Error }
        assertTrue(used)
    }

    @Test
    fun sessionSurvivesRestartAndSignOutEndsIt() {
        val email = "lin@example.com"
        signInByMagicLink(email)

        fun restartedUser() = app.afterRestart { signedInEmail(it.authViewModel.authState.value) }
        assertEquals(email, restartedUser())

        vm.signOut()
        assertNull(rule.activity.sessionManager.loadSession())
        assertNull(restartedUser())
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndLocally() {
        val email = "del@example.com"
        signInByMagicLink(email)
        val dao = app.component.ninAuthDaoProvider.get()
        assertEquals(email, runBlocking { dao.getByEmail(email) }?.email)
        var done = false
        vm.deleteAccount(onSuccess = { done = true }, onError = {})
        await { done }
        assertFalse(stub.users.containsKey(email))
        assertNull(runBlocking { dao.getByEmail(email) })
        assertNull(rule.activity.sessionManager.loadSession())
    }

    @Test
    fun ownLatestCloudBackupIsOfferedAfterSignInAndRestored() {
        val db = rule.activity.getDatabasePath("usenudua_database")
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                z.putNextEntry(ZipEntry("database/usenudua_database")); z.write(db.readBytes()); z.closeEntry()
                z.putNextEntry(ZipEntry("media/photo.jpg")); z.write("photo-bytes".toByteArray()); z.closeEntry()
            }
        }.toByteArray()
        SyncBackendStub.objects["backups/b1.zip"] = zip
        SyncBackendStub.backups["bo@example.com"] = CopyOnWriteArrayList(listOf(BackupInfoResponse("backups/b1.zip", System.currentTimeMillis(), 1)))

        // Another user is offered none of it: with no backup of theirs, the dialog closes
        rule.runOnUiThread { rule.activity.subscriptionViewModel.setShowSubscriptionDialog(true) }
        rule.onNodeWithText("Sign In").performClick()
        signInByMagicLink("al@example.com")
        await { rule.onAllNodesWithText("Sign in").fetchSemanticsNodes().isEmpty() }
        vm.signOut()

        rule.runOnUiThread { rule.activity.subscriptionViewModel.setShowSubscriptionDialog(true) }
        rule.onNodeWithText("Sign In").performClick()
        signInByMagicLink("bo@example.com")
        await { runCatching { rule.onNodeWithText("Restore Backup").assertExists() }.isSuccess }
        assertTrue(File(db.path + "-wal").exists())
        rule.onNodeWithText("Restore Backup").performClick()
        await { vm.restorationStatus.value?.startsWith("SUCCESS") == true }
        assertEquals("photo-bytes", File(rule.activity.filesDir, "media/photo.jpg").readText())
        // The bundle has no -wal, so none of the device's own is left to be replayed onto the restored file.
        assertFalse(File(db.path + "-wal").exists())
    }
}
