/*
 * Tests IkpaisonViewModel and its Compose screens in a bare ComponentActivity, not MainActivity,
 * over an in-memory database. Rows are inserted straight through the DAOs. Main-thread queries are
 * allowed, and the until helper idles the main looper on every poll, since Room's results resume
 * there. Assertions read both the view model's state flows and the rows stored through the DAOs.
 */
package com.zalnovio.usenudua.ikpaison

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.database.AppDatabase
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The plain Application is configured, so the test runs without the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IkpaisonTest {
    /**
     * Launches no activity; each test builds a ComponentActivity and sets its own content.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var db: AppDatabase
    private lateinit var vm: IkpaisonViewModel
    private val today = LocalDate.now()

    @Before fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The view model and its repository share this database, so writes through either are read
        // by both.
        vm = IkpaisonViewModel(
            db.commemorationDao(), db.reactionDao(), db.commentDao(), db.commentReactionDao(), db.nftTokenDao(),
            IkpaisonRepository(db.commemorationDao(), db.reactionDao(), db.commentDao(), db.commentReactionDao(), db.nftTokenDao(), db)
        )
        vm.setCurrentUser("ada@example.org", "Ada")
    }

    @After fun tearDown() = db.close()

    /** Room answers on its own threads and resumes on the main looper, which only runs when idled. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(5000) { ShadowLooper.idleMainLooper(); condition() }

    private fun insert(title: String, date: LocalDate) = runBlocking {
        db.commemorationDao().insert(CommemorationEntity(title = title, dateIso = date.toString()))
    }

    /** Shows the viewer for the selected commemoration, as the app does. */
    private fun openViewer(id: Long) {
        // The dialog is composed only while a commemoration is selected; its close callback clears
        // the selection.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val selected by vm.selectedCommemoration.collectAsState()
            selected?.let { CommemorationViewerDialog(it, vm) { vm.closeCommemorationViewer() } }
        }
        // Selection happens after setContent and is then awaited, so the dialog is on screen
        // before any click.
        vm.openCommemoration(id)
        until { vm.selectedCommemoration.value != null }
    }

    /**
     * Polls the selected item's like and dislike counts until both match.
     */
    private fun waitFor(likes: Int, dislikes: Int) = until {
        vm.selectedCommemoration.value.let { it?.likeCount == likes && it.dislikeCount == dislikes }
    }

    @Test fun likeCountsOnceTogglesOffAndDislikeSwitches() {
        val id = insert("Harvest", today)
        openViewer(id)
        rule.onNodeWithContentDescription("Like").performClick()
        // One like gives 1/0 with the user's reaction LIKE; a second like toggles it back to 0/0.
        waitFor(1, 0)
        assertEquals("LIKE", vm.selectedCommemoration.value!!.userReaction)
        rule.onNodeWithContentDescription("Like").performClick()
        waitFor(0, 0)
        rule.onNodeWithContentDescription("Like").performClick()
        waitFor(1, 0)
        rule.onNodeWithContentDescription("Dislike").performClick()
        // Disliking after a like switches the counts from 1/0 to 0/1.
        waitFor(0, 1)
        // The switch leaves a single reaction row, so it replaces the like rather than adding a
        // dislike.
        assertEquals(1, runBlocking { db.reactionDao().getReactionsForCommemoration(id) }.size)
    }

    @Test fun commentIsStoredWithUserShownAndInputGone() {
        val id = insert("Harvest", today)
        openViewer(id)
        // onNode requires exactly one match, so the viewer must offer a single text field.
        rule.onNode(hasSetTextAction()).performTextInput("Well remembered")
        rule.onNodeWithContentDescription("Send comment").performClick()
        until { vm.selectedCommemoration.value?.hasUserCommented == true }
        val stored = runBlocking { db.commentDao().getUserComment(id, "ada@example.org") }!!
        assertEquals("Ada", stored.userName)
        rule.onNodeWithText("Well remembered").assertExists()
        // The comment shows on screen and the header counts it.
        rule.onNodeWithText("Comments (1)").assertExists()
        // Once the user has commented, the send control is no longer shown.
        rule.onNodeWithContentDescription("Send comment").assertDoesNotExist()
    }

    @Test fun commentLikeCounts() {
        val id = insert("Harvest", today)
        // A comment by another user, so the test user's like is the first reaction on it.
        val commentId = runBlocking { db.commentDao().insert(CommentEntity(commemorationId = id, userId = "bo@example.org", userName = "Bo", commentText = "Bright day")) }
        openViewer(id)
        until { rule.onAllNodesWithContentDescription("Like comment").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Like comment").performClick()
        // After the like exactly one node reads "1", the comment's like count.
        until { rule.onAllNodesWithText("1").fetchSemanticsNodes().size == 1 }
        assertEquals(1, runBlocking { db.commentReactionDao().getReactionCount(commentId, "LIKE") })
    }

    @Config(qualifiers = "h2000dp") // tall enough for the lazy list to compose every card
    @Test fun filtersAndSearchNarrowTheList() {
        insert("Harvest", today)
        // Naming stays within this month: the day before, or the day after on the 1st. Crossing
        // stays within this year: a month before, or a month after in January. On 2024-01-01, for
        // example, they fall on 2024-01-02 and 2024-02-01.
        insert("Naming", if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1))
        insert("Crossing", if (today.monthValue > 1) today.minusMonths(1) else today.plusMonths(1))
        insert("Founding", today.minusYears(1))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { IkpaisonScreen(vm) {} }
        // Requires the view model's filtered list, ignoring order, to hold exactly these titles
        // and each title to be composed on screen.
        fun shows(vararg titles: String) = until {
            vm.filteredCommemorations.value.map { it.commemoration.title }.sorted() == titles.sorted() &&
                titles.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        shows("Harvest", "Naming", "Crossing", "Founding")
        rule.onNodeWithText("Today").performClick(); shows("Harvest")
        rule.onNodeWithText("Month").performClick(); shows("Harvest", "Naming")
        // Month adds Naming to Today's row; Year adds Crossing; All adds Founding from last year.
        rule.onNodeWithText("Year").performClick(); shows("Harvest", "Naming", "Crossing")
        rule.onNodeWithText("All").performClick(); shows("Harvest", "Naming", "Crossing", "Founding")
        rule.onNode(hasSetTextAction()).performTextInput("ing")
        // The search matches "ing" inside a title and applies on top of the All filter, dropping
        // Harvest.
        shows("Naming", "Crossing", "Founding")
        rule.onNodeWithText("Harvest").assertDoesNotExist()
        // A row stored while the list shows joins it under the same filter and search.
        insert("Gathering", today); shows("Naming", "Crossing", "Founding", "Gathering")
    }
}
