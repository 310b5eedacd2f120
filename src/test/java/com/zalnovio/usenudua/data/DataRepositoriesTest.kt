/*
 * Calls the repositories directly over an in-memory Room database, with no activity or dependency
 * injection. The tests cover date lookup with yearly repeats, media per year, comments and their
 * reactions, tokens, payments, subscriptions, seeding and the page's day-name cycle. Each test is
 * a runBlocking body calling suspend methods, and checks results through the repositories or the
 * DAOs underneath. JUnit makes a new instance per test, so every test gets its own database,
 * closed afterwards.
 */
package com.zalnovio.usenudua.data

import android.app.Application
import android.webkit.WebView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.WebAppInterface
import com.zalnovio.usenudua.calendar.CalendarLogic
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.commemoration.CommemorationRepository
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.database.AppDatabase
import com.zalnovio.usenudua.ikpaison.IkpaisonRepository
import com.zalnovio.usenudua.payment.PaymentRepository
import com.zalnovio.usenudua.subscription.SubscriptionRepository
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The repositories over a fresh database, built with the same constructors the Hilt component uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * Gets the DAOs of this test's database plus the context.
     */
    private val commemorations = CommemorationRepository(db.commemorationDao(), db.commemorationMediaDao(), context)

    @After fun close() = db.close()

    @Test fun commemorationsFoundByDateWithYearlyRepeatsAndMediaPerYear() = runBlocking {
        val yearly = commemorations.insert(CommemorationEntity(title = "Yearly", dateIso = "2020-03-15")).getOrThrow()
        // isYearlyEvent = false makes this row match only its exact date.
        val once = commemorations.insert(CommemorationEntity(title = "Once", dateIso = "2020-03-15", isYearlyEvent = false)).getOrThrow()
        assertEquals(setOf("Yearly", "Once"), commemorations.getByDate(LocalDate.of(2020, 3, 15)).map { it.title }.toSet())
        // On 2024-03-15 only the yearly row matches, by month and day; the one-off row stays in
        // 2020.
        assertEquals(listOf("Yearly"), commemorations.getByDate(LocalDate.of(2024, 3, 15)).map { it.title })
        assertTrue(commemorations.hasCommemorations(LocalDate.of(2024, 3, 15)))
        // hasCommemorations agrees with getByDate: true on the repeated day, false on the day
        // after.
        assertFalse(commemorations.hasCommemorations(LocalDate.of(2024, 3, 16)))

        commemorations.addMediaForYear(yearly, "file:///a.jpg", "IMAGE", 2020, "2020-03-15").getOrThrow()
        commemorations.addMediaForYear(yearly, "file:///b.jpg", "IMAGE", 2024, "2024-03-15").getOrThrow()
        commemorations.addMediaForYear(yearly, "file:///c.mp4", "VIDEO", 2024, "2024-03-15").getOrThrow()
        val withMedia = commemorations.getCommemorationWithMedia(yearly)!!
        // Years with media come back ascending and once each: 2020 and 2024, though 2024 has two
        // items.
        assertEquals(listOf(2020, 2024), withMedia.getYearsWithMedia())
        assertEquals(2, withMedia.getMediaForYear(2024).size)

        // copy keeps the id, so update changes the stored row in place.
        commemorations.update(commemorations.getById(yearly)!!.copy(title = "Renamed")).getOrThrow()
        assertEquals("Renamed", commemorations.getById(yearly)!!.title)
        commemorations.deleteById(once).getOrThrow()
        // Deleting works both by id and by entity. After both, the count is 0 and the yearly row's
        // media rows are gone as well.
        commemorations.delete(commemorations.getById(yearly)!!).getOrThrow()
        assertEquals(0, commemorations.getCount())
        assertTrue(commemorations.getMediaForCommemoration(yearly).isEmpty())
    }

    @Test fun commentsTheirReactionsAndNftTokensAreStored() = runBlocking {
        // Built from five DAOs and the database itself.
        val ikpaison = IkpaisonRepository(db.commemorationDao(), db.reactionDao(), db.commentDao(), db.commentReactionDao(), db.nftTokenDao(), db)
        val id = commemorations.insert(CommemorationEntity(title = "Ikpo", dateIso = "2024-11-09")).getOrThrow()
        val commentId = ikpaison.addComment(id, "u1", "Ubong", "Rest well").getOrThrow()
        assertEquals(1, ikpaison.getCommentCount(id))
        ikpaison.toggleCommentReaction(commentId, "u2", "Idara", "LIKE").getOrThrow()
        assertEquals("LIKE", db.commentReactionDao().getUserReaction(commentId, "u2")?.reactionType)
        // Toggling the same reaction type a second time removes it rather than storing a
        // duplicate.
        ikpaison.toggleCommentReaction(commentId, "u2", "Idara", "LIKE").getOrThrow()
        assertNull(db.commentReactionDao().getUserReaction(commentId, "u2"))

        ikpaison.createNFTToken(id, "0xabc", valueScore = 80, culturalSignificance = 9).getOrThrow()
        val token = db.nftTokenDao().getTokenForCommemoration(id)!!
        // A created token keeps the given owner address and starts as not minted.
        assertEquals("0xabc" to false, token.ownerAddress to token.isMinted)
    }

    @Test fun paymentIsRecordedAndItsStatusUpdated() = runBlocking {
        val payments = PaymentRepository(db.paymentDao())
        payments.recordPayment("USENUDUA_1Y_1", "ubong@example.com", 6000.0)
        // A recorded payment does not verify until its status is set to SUCCESS.
        assertFalse(payments.verifyPayment("USENUDUA_1Y_1"))
        payments.updatePaymentStatus("USENUDUA_1Y_1", "SUCCESS", "card")
        val paid = payments.getPaymentByReference("USENUDUA_1Y_1")!!
        assertEquals("SUCCESS" to "card", paid.status to paid.channel)
        // Moving to SUCCESS also sets completedAt and the channel.
        assertNotNull(paid.completedAt)
        assertTrue(payments.verifyPayment("USENUDUA_1Y_1"))
        assertEquals("USENUDUA_1Y_1", payments.getLastSuccessfulPayment()?.reference)
    }

    @Test fun subscriptionIsActiveOnlyWhilePaidAndNotExpired() = runBlocking {
        val subscriptions = SubscriptionRepository(db.subscriptionDao(), db)
        val email = "ubong@example.com"
        val today = LocalDate.now()
        // No subscription row at all counts as inactive.
        assertFalse(subscriptions.isSubscriptionActive(email))
        subscriptions.createOrUpdateSubscription(email, true, today.toString(), today.toString(), "r1")
        // Active when paid and the expiry is today, so the expiry day itself still counts.
        assertTrue(subscriptions.isSubscriptionActive(email))
        subscriptions.createOrUpdateSubscription(email, true, today.toString(), today.minusDays(1).toString(), "r1")
        assertFalse(subscriptions.isSubscriptionActive(email))
        subscriptions.createOrUpdateSubscription(email, false, today.toString(), today.plusYears(1).toString(), "r1")
        // An expiry a year ahead does not help an unpaid subscription.
        assertFalse(subscriptions.isSubscriptionActive(email))

        // A renewal keeps the time still left.
        subscriptions.createOrUpdateSubscription(email, true, today.toString(), today.plusDays(30).toString(), "r1")
        subscriptions.renewSubscription(email, 1, "r2").getOrThrow()
        // With 30 days left, a one-year renewal ends at today plus 30 days plus one year, not at
        // today plus one year.
        assertEquals(today.plusDays(30).plusYears(1).toString(), subscriptions.getSubscription(email)?.expiryDate)
    }

    @Test fun seedingInsertsItsRecordsOnce() = runBlocking {
        // Pairs each title with its media ids, ordered by commemoration id, so two snapshots
        // compare equal only if nothing was added or replaced.
        suspend fun snapshot() = commemorations.getAll().sortedBy { it.id }
            .map { c -> c.title to commemorations.getMediaForCommemoration(c.id).map { it.id } }
        commemorations.seedInitialData()
        val first = snapshot()
        // The seed holds two commemorations, with 3 and 4 media items.
        assertEquals(listOf("Late Elder Okon Bassey Etim" to 3, "Late Mrs. Grace Okon Etim" to 4), first.map { it.first to it.second.size })
        commemorations.seedInitialData()
        // A second run leaves titles and media ids unchanged, so seeding adds nothing once its
        // records exist.
        assertEquals(first, snapshot())
    }

    @Test fun dayNameCycleRepeatsEveryEightDays() {
        // Built with no-op callbacks and a real WebView only to call getTraditionalName.
        val page = WebAppInterface(context, CommemorationViewModel(commemorations), {}, {}, WebView(context))
        val start = LocalDate.of(1959, 12, 20) // the days cross the calendar's epoch
        for (labelSet in CalendarLogic.dayNamesByLanguage.keys) {
            // The bridge takes a zero-based month, hence monthValue - 1.
            fun name(d: LocalDate) = page.getTraditionalName(d.year, d.monthValue - 1, d.dayOfMonth, labelSet)
            val firstEight = (0L until 8).map { name(start.plusDays(it)) }
            // Eight consecutive days must give eight distinct names, none empty, for every label
            // set.
            assertEquals(8, firstEight.filter { it.isNotEmpty() }.toSet().size)
            (0L until 40).forEach { assertEquals(name(start.plusDays(it)), name(start.plusDays(it + 8))) }
        }
    }
}
