package com.zalnovio.usenudua.commemoration

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import com.zalnovio.usenudua.database.AppDatabase
import com.zalnovio.usenudua.subscription.AddUsoroDialog
import com.zalnovio.usenudua.util.ResourceUriFetcher
import com.zalnovio.usenudua.util.ResourceUriKeyer
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommemorationDialogsTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val email = "ada@example.org"
    private val date = LocalDate.of(2024, 11, 9)
    private lateinit var db: AppDatabase
    private lateinit var repo: CommemorationRepository
    private lateinit var vm: CommemorationViewModel
    private lateinit var activity: ComponentActivity

    @Before fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        repo = CommemorationRepository(db.commemorationDao(), db.commemorationMediaDao(), context)
        vm = CommemorationViewModel(repo)
        // The image loader UsenuduaApplication serves.
        Coil.setImageLoader(ImageLoader.Builder(context).components {
            add(ResourceUriFetcher.Factory(), Uri::class.java)
            add(ResourceUriKeyer(), Uri::class.java)
        }.build())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After fun tearDown() = db.close()

    private fun insert(title: String, isDeleted: Boolean = false) = runBlocking {
        repo.insert(CommemorationEntity(title = title, dateIso = date.toString(), category = "IKPO", createdBy = email, isDeleted = isDeleted)).getOrThrow()
    }

    private fun seedImage(name: String) = "android.resource://${context.packageName}/" +
        context.resources.getIdentifier(name, "drawable", context.packageName)

    private fun show(content: @Composable () -> Unit) = activity.setContent(content = content)

    /** The selected date's dialogs, wired as UsenuduaMainScreen wires them. */
    @Composable private fun SelectedDateDialogs() {
        val list by vm.commemorationsWithMediaForSelectedDate.collectAsState()
        var selected by remember { mutableStateOf<CommemorationWithMedia?>(null) }
        var fullscreen by remember { mutableStateOf<CommemorationMediaEntry?>(null) }
        var picking by remember { mutableStateOf<Pair<Long, Int>?>(null) }
        val detail = selected?.let { s -> list.find { it.commemoration.id == s.commemoration.id } } ?: list.singleOrNull()
        if (detail != null && fullscreen == null) {
            CommemorationDetailWithYearsDialog(
                commemoration = detail, email = email, isSubscribed = true, autoEdit = false,
                onDismiss = {}, onAddMedia = { year -> picking = detail.commemoration.id to year },
                onMediaClick = { fullscreen = it }, onEdit = {},
                onDelete = { vm.deleteCommemoration(detail.commemoration) },
            )
        } else if (list.size > 1 && fullscreen == null) {
            CommemorationListDialog(list.map { it.commemoration }, email, {}) { entity ->
                selected = list.find { it.commemoration == entity }
            }
        }
        fullscreen?.let { if (it.isImage()) FullscreenImageDialog(it.mediaUri) { fullscreen = null } }
        picking?.let { (id, year) ->
            CommemorationMediaPickerDialog(onDismiss = { picking = null }) { uri, type ->
                vm.addMedia(id, uri, type, year, email)
                picking = null
            }
        }
    }

    /** Lets the view model's main-thread work run until the condition holds. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun selectDate(count: Int) {
        vm.selectDate(date)
        waitFor { vm.commemorationsWithMediaForSelectedDate.value.size == count }
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun oneCommemorationOpensItsDetailWithYearsAndMedia() {
        val id = insert("Late Elder Okon Bassey Etim")
        runBlocking { repo.addMediaForYear(id, seedImage("celebration_1"), "IMAGE", 2024, date.toString()) }
        selectDate(1)
        show { SelectedDateDialogs() }
        rule.onNodeWithText("Late Elder Okon Bassey Etim").assertExists()
        rule.onNodeWithText("Isua Usoro").assertExists()
        rule.onAllNodesWithContentDescription("Media thumbnail").assertCountEquals(1)
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("/work/tmp/shots").apply { mkdirs() }.resolve("commemoration-detail.png")
            .outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test fun severalCommemorationsOpenTheListThenTheChosenDetail() {
        insert("First Rite")
        insert("Second Rite")
        selectDate(2)
        show { SelectedDateDialogs() }
        rule.onNodeWithText("Usoro (2)").assertExists()
        rule.onNodeWithText("Second Rite").performClick()
        rule.onNodeWithText("Delete Commemoration").assertExists()
        rule.onNodeWithText("Second Rite").assertExists()
        rule.onNodeWithText("First Rite").assertDoesNotExist()
    }

    @Test fun photoPickedForAYearIsStoredShownAndOpensFullScreen() {
        val id = insert("Harvest")
        selectDate(1)
        show { SelectedDateDialogs() }
        val year = vm.commemorationsWithMediaForSelectedDate.value.single().getYearsWithMedia().maxOrNull() ?: LocalDate.now().year
        rule.onNodeWithText("Add Photo/Video").performClick()
        rule.onNodeWithText("Gallery").performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(seedImage("celebration_2"))))
        waitFor { runBlocking { repo.getMediaForCommemorationYear(id, year) }.size == 1 }
        waitFor { rule.onAllNodesWithContentDescription("Media thumbnail").fetchSemanticsNodes().size == 1 }
        rule.onAllNodesWithContentDescription("Media thumbnail")[0].performClick()
        rule.onNodeWithText("Pinch to zoom \u2022 Tap to close").assertExists()
        assertEquals("$year-11-09", runBlocking { repo.getMediaForCommemorationYear(id, year) }.single().capturedDate)
    }

    @Test fun anEditIsSaved() {
        val id = insert("Old Title")
        val entity = runBlocking { repo.getById(id)!! }
        show { CommemorationEditDialog(entity, {}) { vm.updateCommemoration(it) } }
        rule.onNode(hasSetTextAction() and hasText("Old Title")).performTextClearance()
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("New Title")
        rule.onNodeWithText("Save").performClick()
        waitFor { runBlocking { repo.getById(id) }?.title == "New Title" }
    }

    @Test fun aConfirmedDeleteRemovesIt() {
        val id = insert("To Remove")
        selectDate(1)
        show { SelectedDateDialogs() }
        rule.onNodeWithText("Delete Commemoration").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor { runBlocking { repo.getById(id) } == null }
    }

    @Test fun usoroManagerListsTheDateAndStartsAPendingOne() {
        insert("Active Rite")
        val pending = insert("Pending Rite", isDeleted = true)
        show {
            val list by vm.commemorationsWithMediaForSelectedDate.collectAsState()
            UsoroManagerDialog(
                selectedDate = date, commemorations = list, email = email, onDismiss = {},
                onLoadHistory = { vm.loadHistoryForDate(it) }, onOpenYearMedia = {}, onSelectCommemoration = {},
                onStartCommemoration = { vm.updateCommemoration(it.commemoration) },
                onPickMedia = { _, _ -> }, onShowMedia = {},
            )
        }
        waitFor { vm.commemorationsWithMediaForSelectedDate.value.size == 2 }
        rule.onNodeWithText("Active Rite").assertExists()
        rule.onNodeWithText("Start").performClick()
        waitFor { runBlocking { repo.getById(pending) }?.isDeleted == false }
    }

    @Test fun aCommemorationAddedThroughTheFormIsFoundOnItsDate() {
        show { AddUsoroDialog({}) { vm.insertCommemoration(it) } }
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasText("Title (Usoro)")).performTextInput("New Yam")
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasText("Date (DD/MM/YYYY)")).performTextInput("14/06/2021")
        rule.onNodeWithText("Save").assertIsEnabled().performScrollTo().performClick()
        waitFor { runBlocking { repo.getByDate(LocalDate.of(2021, 6, 14)) }.isNotEmpty() }
        val saved = runBlocking { repo.getByDate(LocalDate.of(2021, 6, 14)) }.single()
        assertEquals("New Yam", saved.title)
        assertEquals(CommemorationCategory.MBON_EKEN.name, saved.category)
    }
}
