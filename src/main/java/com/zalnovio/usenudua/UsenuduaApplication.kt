/*
 * Sets up process-wide services when the app starts: Hilt injection, a WorkManager configuration
 * that builds workers through the injected HiltWorkerFactory, and a Coil image loader. onCreate
 * forces the dark theme, applies StrictMode policies, constructs BrimeLioAndroidConfig and
 * schedules a daily SyncWorker. Hilt must inject workerFactory before WorkManager reads
 * workManagerConfiguration.
 */
package com.zalnovio.usenudua

import android.net.Uri
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.VideoFrameDecoder
import com.zalnovio.usenudua.sync.SyncWorker
import com.zalnovio.usenudua.util.ResourceUriFetcher
import com.zalnovio.usenudua.util.ResourceUriKeyer
import com.brimelio.android.BrimeLioAndroidConfig
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class UsenuduaApplication : Hilt_UsenuduaApplication(), ImageLoaderFactory, Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    // Application-wide coroutine scope for initialization tasks
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * WorkManager reads this when it initializes; reading it before Hilt injects workerFactory
     * throws UninitializedPropertyAccessException, because the property is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // The fetcher and the keyer are both registered for Uri data, so Uri requests are
                // loaded by ResourceUriFetcher and cached under keys from ResourceUriKeyer.
                add(ResourceUriFetcher.Factory(), Uri::class.java)
                add(ResourceUriKeyer(), Uri::class.java)
                // Lets the loader decode video sources into a single frame image.
                add(VideoFrameDecoder.Factory())
            }
            .crossfade(true)
            .respectCacheHeaders(false) // Ignore server cache headers
            .build()
    }

    override fun onCreate() {
        // Force night mode before super.onCreate()
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        
        super.onCreate()

        // Relaxed thread policy: disk and network access are allowed
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitDiskReads()
                .permitDiskWrites()
                .permitNetwork()
                .build()
        )

        // No detect flags are set, so this VmPolicy enables no checks.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )

        // Any exception from this constructor is logged, and startup goes on to schedule the sync.
        try {
            BrimeLioAndroidConfig()
        } catch (e: Exception) {
            Log.e("Analytics", "Failed to initialize BrimeLio", e)
        }

        // Currently performs no startup work
        applicationScope.launch {
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The request runs once per 24 hours, only with a connected network. After a failure,
        // retries wait 10 seconds, then 20, then 40, doubling each time.
        val syncWorkRequest =
            PeriodicWorkRequestBuilder<SyncWorker>(24, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .build()

        // Keeps an already scheduled sync instead of adding another one
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("sync_work", ExistingPeriodicWorkPolicy.KEEP, syncWorkRequest)
    }
}
