package com.zalnovio.usenudua.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnovio.usenudua.UsenuduaApplication
import com.zalnovio.usenudua.UsenuduaApplication_HiltComponents
import com.zalnovio.usenudua.sync.SyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the application builds its Hilt component, gets the worker factory and schedules the daily sync. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartInjectsWorkerFactoryForcesNightAndEnqueuesSyncWork() {
        val app = ApplicationProvider.getApplicationContext<UsenuduaApplication>()

        assertTrue(app.generatedComponent() is UsenuduaApplication_HiltComponents.SingletonC)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The injected factory builds SyncWorker with its dependencies from the component.
        val worker = TestListenableWorkerBuilder<SyncWorker>(app).setWorkerFactory(app.workerFactory).build()
        assertTrue(worker is SyncWorker)

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_work").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }
}
