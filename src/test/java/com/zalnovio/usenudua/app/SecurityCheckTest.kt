package com.zalnovio.usenudua.app

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.UsenuduaApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J4: on a device with a root manager installed the start-up security check fails and MainActivity closes. */
@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {

    @Test
    fun failedSecurityCheckClosesMainActivity() {
        val app = ApplicationProvider.getApplicationContext<UsenuduaApplication>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The checks run on Dispatchers.IO and finish() is posted back to the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
    }
}
