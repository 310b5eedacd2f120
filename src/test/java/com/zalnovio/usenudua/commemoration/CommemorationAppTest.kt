/*
 * Drives the running MainActivity through AppDriver against one backend stub shared by the whole
 * class. Each test inserts commemorations straight through the repository, then taps a date
 * through the page's JavaScript bridge so the Compose dialogs open. Results are checked both on
 * screen, by node text or content description, and back in the repository. app.await is used
 * between steps because repository writes and recompositions land asynchronously. The sync stub is
 * reset before every test. One test follows a picked photo from the gallery result into local
 * storage, then through a SyncWorker run, then into a shared backup zip.
 */
package com.zalnovio.usenudua.commemoration

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnovio.usenudua.AppDriver
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.UsenuduaApplication
import com.zalnovio.usenudua.WebAppInterface
import com.zalnovio.usenudua.forgetFileProviderRoots
import com.zalnovio.usenudua.startBackend
import com.zalnovio.usenudua.stub.BackendStub
import com.zalnovio.usenudua.stub.SyncBackendStub
import com.zalnovio.usenudua.sync.SyncWorker
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J18-J21 from the running MainActivity: a date tapped on the page, the drawer's Usoro, then the dialogs by
 * their texts. Tests that reach controls low in a dialog use a phone-sized screen (Robolectric's default is small).
 */
@RunWith(RobolectricTestRunner::class)
class CommemorationAppTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun startStub() { stub = startBackend() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Lazy, so AppDriver is first built inside a test body, after the rule has launched the
     * activity and the stub exists.
     */
    private val app by lazy { AppDriver(rule, stub) }

    private val email = "ada@example.org"
    private val date = "2023-03-15"
    /**
     * repo and page are getters, so each access asks app again rather than holding one object for
     * the whole test.
     */
    private val repo get() = app.component.commemorationRepositoryProvider.get()
    /**
     * The object registered under the JavaScript name "Android", cast so tests can call the same
     * methods the page's script calls.
     */
    private val page get() = app.bridge("Android") as WebAppInterface

    @Before fun resetServer() = SyncBackendStub.reset()

    /**
     * Inserts a row with category "IKPO" and the test email as creator, and returns its new id.
     * getOrThrow turns a failed Result into an exception, so a broken insert fails the test at its
     * source. isDeleted = true is how the manager test makes a pending row.
     */
    private fun insert(title: String, isDeleted: Boolean = false, on: String = date) = runBlocking {
        repo.insert(CommemorationEntity(title = title, dateIso = on, category = "IKPO", createdBy = email, isDeleted = isDeleted)).getOrThrow()
    }

    /**
     * True when any node's text equals text exactly. fetchSemanticsNodes returns an empty list
     * rather than throwing on no match, so this can be polled inside await.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The page's tap on the date, once the page marks it. */
    private fun tapDate(on: String = date) {
        // Waits until the bridge reports the date has commemorations, so the tap is not made
        // before the page knows of the row just inserted.
        app.await { page.hasCommemorations(on) }
        page.onDateSelected(on)
    }

    @Test fun oneCommemorationOpensItsDetailWithYearsAndMedia() {
        val id = insert("Late Elder Okon Bassey Etim")
        // An android.resource uri built from the package name and the id of the drawable
        // "celebration_1", so the thumbnail has a real image to load.
        val image = "android.resource://${app.activity.packageName}/" +
            app.activity.resources.getIdentifier("celebration_1", "drawable", app.activity.packageName)
        runBlocking { repo.addMediaForYear(id, image, "IMAGE", 2022, date) }
        tapDate()
        app.await { shown("Isua Usoro") }
        rule.onNodeWithText("Late Elder Okon Bassey Etim").assertExists()
        // The one media row added under year 2022 must give exactly one thumbnail.
        rule.onAllNodesWithContentDescription("Media thumbnail").fetchSemanticsNodes().let { assertEquals(1, it.size) }
    }

    /**
     * Two rows on the same date open the list titled "Usoro (2)" instead of a detail. Choosing one
     * opens its detail, and only that title stays on screen.
     */
    @Test fun severalCommemorationsOpenTheListThenTheChosenDetail() {
        insert("First Rite")
        insert("Second Rite")
        tapDate()
        app.await { shown("Usoro (2)") }
        rule.onNodeWithText("Second Rite").performClick()
        app.await { shown("Isua Usoro") }
        rule.onNodeWithText("Second Rite").assertExists()
        rule.onNodeWithText("First Rite").assertDoesNotExist()
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun photoPickedForAYearIsKeptUnderFilesMediaSyncedAndBackedUp() {
        app.signInSubscribed(email)
        val id = insert("Harvest")
        tapDate()
        app.await { shown("Add Photo/Video") }
        rule.onNodeWithText("Add Photo/Video").performClick()
        rule.onNodeWithText("Gallery").performClick()
        // Robolectric's shadow records the activity started for result; the test checks it asks
        // for ACTION_GET_CONTENT.
        val request = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // What the gallery hands back: a content uri the app may read once
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/7")
        // Makes the shadow content resolver hand back these bytes when the app opens the picked
        // uri.
        shadowOf(app.activity.contentResolver).registerInputStream(picked, photo.inputStream())
        // Delivers RESULT_OK with the uri as data to the pending request, as a gallery would.
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        val year = LocalDate.now().year
        // The media row for this commemoration in the current year. It is null while none exists,
        // and also if more than one exists, since singleOrNull is used.
        fun stored() = runBlocking { repo.getMediaForCommemorationYear(id, year) }.singleOrNull()
        app.await { stored() != null }
        // mediaUri holds a plain file path here. The file must sit directly in filesDir/media and
        // hold exactly the picked bytes, so the content was copied rather than the content uri
        // kept.
        val file = File(stored()!!.mediaUri)
        assertEquals(File(app.activity.filesDir, "media"), file.parentFile)
        assertArrayEquals(photo, file.readBytes())
        app.await { rule.onAllNodesWithContentDescription("Media thumbnail").fetchSemanticsNodes().size == 1 }
        rule.onAllNodesWithContentDescription("Media thumbnail")[0].performClick()
        // Clicking the thumbnail opens the full-screen viewer, recognised by its hint text.
        rule.onNodeWithText("Pinch to zoom \u2022 Tap to close").assertExists()

        // The next sync uploads the file and stores its key
        val application = app.activity.application as UsenuduaApplication
        // Built with the application's own worker factory, so the worker gets the same
        // dependencies as in the app. doWork is called directly rather than scheduled.
        val worker = TestListenableWorkerBuilder<SyncWorker>(application).setWorkerFactory(application.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // After a successful sync the media row carries an s3Key, and the stub holds the exact
        // photo bytes under that key.
        val key = stored()!!.s3Key!!
        assertArrayEquals(photo, SyncBackendStub.objects[key])

        // Sync in the menu shares a backup zip that holds it
        rule.onNodeWithText("Pinch to zoom \u2022 Tap to close").performClick()
        forgetFileProviderRoots()
        app.openMenu()
        rule.onNodeWithText("Ubono Mkpo").performClick()
        rule.onNodeWithText("Sync").performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes each recorded intent as it is read, so the sequence drains
        // the queue, keeping the first ACTION_CHOOSER and dropping the rest. The elvis keeps a
        // chooser already found across polls.
        app.await { chooser = chooser ?: generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        // The chooser wraps the send intent in EXTRA_INTENT; that intent's EXTRA_STREAM is the
        // zip's uri.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val zip = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The zip file is found in cacheDir by the uri's last path segment. Every entry is then
        // read into a name-to-bytes map; readBytes on a ZipInputStream reads only the current
        // entry.
        val entries = ZipInputStream(app.activity.cacheDir.walk().first { it.name == zip.lastPathSegment }.inputStream()).use { z ->
            generateSequence { z.nextEntry }.associate { it.name to z.readBytes() }
        }
        // The photo sits in the zip under media/ with the same file name it has in filesDir/media.
        assertArrayEquals(photo, entries["media/${file.name}"])
    }

    @Test fun aTappedDatesCommemorationIsEdited() {
        app.signInSubscribed(email)
        val id = insert("Old Title")
        tapDate()
        app.await { shown("Isua Usoro") }
        rule.onNodeWithContentDescription("Edit commemoration").performClick()
        app.await { shown("Edit Commemoration") }
        // The title field is found by its current value and cleared. Once empty, it is found again
        // by its label text "Title".
        rule.onNode(hasSetTextAction() and hasText("Old Title")).performTextClearance()
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("New Title")
        rule.onNodeWithText("Save").performClick()
        // The save is confirmed in the repository, not on screen.
        app.await { runBlocking { repo.getById(id) }?.title == "New Title" }
    }

    @Test fun aTappedDatesCommemorationIsDeletedAfterItsConfirmation() {
        app.signInSubscribed(email)
        val id = insert("To Remove")
        // A media row is added so the delete has media to remove too.
        runBlocking { repo.addMediaForYear(id, "/nowhere/photo.jpg", "IMAGE", 2022, date) }
        tapDate()
        app.await { shown("Delete Commemoration") }
        rule.onNodeWithText("Delete Commemoration").performClick()
        app.await { shown("Delete \"To Remove\" and all its media?") }
        // While the confirmation shows, the row must still be stored.
        assertEquals("To Remove", runBlocking { repo.getById(id) }?.title)
        rule.onNodeWithText("Delete").performClick()
        app.await { runBlocking { repo.getById(id) } == null }
        // Confirming removes the commemoration and all its media rows.
        assertTrue(runBlocking { repo.getMediaForCommemoration(id) }.isEmpty())
    }

    @Test fun usoroManagerListsTheDateAndStartsAPendingOne() {
        app.signIn(email)
        // With no date tapped, the manager shows today's history
        val today = LocalDate.now().toString()
        insert("Active Rite", on = today)
        // Both rows fall on today; the pending one is stored with isDeleted set, and Start must
        // clear that flag.
        val pending = insert("Pending Rite", isDeleted = true, on = today)
        app.openMenu()
        rule.onNodeWithText("Usoro").performClick()
        app.await { shown("Pending Rite") }
        rule.onNodeWithText("Active Rite").assertExists()
        rule.onNodeWithText("Start").performClick()
        app.await { runBlocking { repo.getById(pending) }?.isDeleted == false }
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun theUsoroManagersAddFormStoresACommemorationThePageFinds() {
        app.openMenu()
        rule.onNodeWithText("Usoro").performClick()
        app.await { shown("Add") }
        rule.onNodeWithText("Add").performClick()
        app.await { shown("Add Commemoration") }
        // Save stays disabled on an empty form and with only a date. It becomes enabled once a
        // title is typed and a category chosen.
        rule.onNodeWithText("Save").assertIsNotEnabled()
        // Typed as DD/MM/YYYY, so "03/02/2021" is 3 February 2021, looked up below as 2021-02-03.
        rule.onNode(hasSetTextAction() and hasText("Date (DD/MM/YYYY)")).performTextInput("03/02/2021")
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasText("Title (Usoro)")).performTextInput("New Yam")
        // Scrolled to first, because the category may lie below the visible part of the dialog.
        rule.onNodeWithText("Ndọ (Weddings)").performScrollTo().performClick()
        // The date has no commemoration before Save, so the later tap proves the save reached the
        // page.
        assertFalse(page.hasCommemorations("2021-02-03"))
        rule.onNodeWithText("Save").assertIsEnabled().performScrollTo().performClick()

        tapDate("2021-02-03")
        app.await { shown("New Yam") && !shown("Add Commemoration") }
        val saved = runBlocking { repo.getByDate(LocalDate.of(2021, 2, 3)) }.single()
        // The "Ndọ (Weddings)" choice is stored as the enum name of CommemorationCategory.NDO.
        assertEquals("New Yam" to CommemorationCategory.NDO.name, saved.title to saved.category)
    }
}
