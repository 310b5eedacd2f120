/*
 * Builds SyncWorker with the application's worker factory and calls doWork directly, against a
 * BackendStub whose SyncBackendStub keeps commemorations, media records, uploaded objects and
 * backups in memory. Each test inserts rows through the DAOs from the Hilt component, runs the
 * worker once or twice, and compares the local sync flags, remote ids and S3 keys with what the
 * stub holds. SyncBackendStub is reset before each test and the static auth token is cleared after
 * it.
 */
package com.zalnovio.usenudua.sync

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnovio.usenudua.DaggerUsenuduaApplication_HiltComponents_SingletonC.SingletonCImpl
import com.zalnovio.usenudua.UsenuduaApplication
import com.zalnovio.usenudua.auth.AuthTokenInterceptor
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry
import com.zalnovio.usenudua.dto.CommemorationSyncEntry
import com.zalnovio.usenudua.stub.BackendStub
import com.zalnovio.usenudua.stub.SyncBackendStub
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: SyncWorker as WorkManager builds it (the app's HiltWorkerFactory) against the backend stub. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic fun startStub() {
            // Started once for the class; the API base URL is pointed at it before the first
            // worker runs.
            stub = BackendStub.start()
            System.setProperty("usenudua.api.baseUrl", stub.baseUrl)
        }

        @AfterClass @JvmStatic fun stopStub() = stub.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<UsenuduaApplication>()
    /**
     * The generated singleton component is cast to its implementation type to reach the DAO
     * providers.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private val comms = component.commemorationDaoProvider.get()
    private val media = component.commemorationMediaDaoProvider.get()

    /**
     * SyncBackendStub's maps and failure counters are shared, so they are reset before each test.
     */
    @Before fun resetServer() = SyncBackendStub.reset()
    /**
     * The token is a static on the interceptor; clearing it stops a signed-in state leaking into
     * other tests.
     */
    @After fun signOut() { AuthTokenInterceptor.token = null }

    private fun runWorker() = runBlocking {
        // The app's factory gives the worker its injected dependencies; doWork runs at once, with
        // no scheduling.
        TestListenableWorkerBuilder<SyncWorker>(app).setWorkerFactory(app.workerFactory).build().doWork()
    }

    @Test fun unsyncedCommemorationAndPhotoReachTheServerAndAreMarkedSynced() = runBlocking {
        // The automatic backup belongs to the signed-in user's session
        stub.sessions["t1"] = "ada@example.org"
        // Requests now carry "Bearer t1", which the stub maps to the session's email, so the
        // backup is stored under that email.
        AuthTokenInterceptor.token = "t1"
        val photo = File(app.filesDir, "media/ikpo.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val id = comms.insert(CommemorationEntity(title = "Ikpo", dateIso = "2024-11-09"))
        val mediaId = media.insert(CommemorationMediaEntry(commemorationId = id, mediaUri = photo.path, capturedYear = 2024, capturedDate = "2024-11-09"))

        assertEquals(Result.success(), runWorker())

        val row = comms.getById(id)!!
        val photoRow = media.getById(mediaId)!!
        // Both the commemoration and its photo must be flagged synced after one run.
        assertTrue(row.syncedToCloud && photoRow.syncedToCloud)
        assertEquals("Ikpo", SyncBackendStub.commemorations[row.remoteId]?.title)
        val sent = SyncBackendStub.media[photoRow.remoteId]!!
        // The media record must point at the commemoration's remote id and at the same S3 key the
        // local row stored.
        assertEquals(row.remoteId to photoRow.s3Key, sent.commemorationRemoteId to sent.s3Key)
        assertArrayEquals(byteArrayOf(1, 2, 3), SyncBackendStub.objects[photoRow.s3Key])
        // A timestamp above 0 shows the worker recorded when this sync finished.
        assertTrue(component.preferenceManagerProvider.get().preferences.getLong("last_sync_timestamp", 0L) > 0L)
        // One run stores exactly one backup for the session's user.
        assertEquals(1, SyncBackendStub.backups["ada@example.org"]?.size)
    }

    @Test fun aPhotoWhoseUploadFailsStaysUnsyncedAndIsUploadedNextRun() = runBlocking {
        val photo = File(app.filesDir, "media/ikpo.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(4, 5)) }
        val id = comms.insert(CommemorationEntity(title = "Ikpo", dateIso = "2024-11-09"))
        val mediaId = media.insert(CommemorationMediaEntry(commemorationId = id, mediaUri = photo.path, capturedYear = 2024, capturedDate = "2024-11-09"))
        // Only the next upload fails; the run still reports success, with the photo left unsynced.
        SyncBackendStub.failNextUploads = 1

        assertEquals(Result.success(), runWorker())
        assertFalse(media.getById(mediaId)!!.syncedToCloud)

        // The second run finds the photo still unsynced and uploads it, so the bytes arrive under
        // its key.
        assertEquals(Result.success(), runWorker())
        val photoRow = media.getById(mediaId)!!
        assertTrue(photoRow.syncedToCloud)
        assertArrayEquals(byteArrayOf(4, 5), SyncBackendStub.objects[photoRow.s3Key])
    }

    @Test fun aNewerServerRowReplacesTheLocalOneAnOlderDoesNot() = runBlocking {
        // Local rows are dated a minute ago, which leaves room for server times on both sides.
        val t = System.currentTimeMillis() - 60_000
        fun local(remoteId: String) = CommemorationEntity(title = "Local", dateIso = "2024-11-09", remoteId = remoteId, createdAt = t, lastModified = t, syncedToCloud = true)
        fun server(remoteId: String, lastModified: Long) = CommemorationSyncEntry(remoteId, "Server", "2024-11-09", null, 0, "IKPO", null, 2, false, lastModified)
        comms.insert(local("r-newer"))
        comms.insert(local("r-older"))
        // The server copy is one second newer than the local row, so it must replace it.
        SyncBackendStub.hold(server("r-newer", t + 1_000))
        // One second older than the local row, so the local row is kept.
        SyncBackendStub.hold(server("r-older", t - 1_000))

        assertEquals(Result.success(), runWorker())

        assertEquals("Server", comms.getByRemoteId("r-newer")?.title)
        assertEquals("Local", comms.getByRemoteId("r-older")?.title)
    }

    @Test fun aSyncErrorAsksForRetryAndMarksNothingSynced() = runBlocking {
        val id = comms.insert(CommemorationEntity(title = "Ikpo", dateIso = "2024-11-09"))
        // Only the next sync request fails, and that is enough to make the run ask for a retry.
        SyncBackendStub.failNextSyncs = 1

        assertEquals(Result.retry(), runWorker())

        // After a failed run the row is still unsynced, so it is sent again on the next run.
        assertFalse(comms.getById(id)!!.syncedToCloud)
        assertTrue(SyncBackendStub.commemorations.isEmpty())
    }
}
