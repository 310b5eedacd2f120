package com.zalnovio.usenudua.app

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.failsafe.FailsafeManager
import com.zalnovio.usenudua.failsafe.NetworkStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update check is skipped offline: with no active network detectNetwork reports and publishes OFFLINE. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusTest {

    @Test
    fun noActiveNetworkIsOffline() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        assertEquals(NetworkStatus.OFFLINE, FailsafeManager.detectNetwork(context))
        assertEquals(NetworkStatus.OFFLINE, FailsafeManager.networkStatus.value)
    }
}
