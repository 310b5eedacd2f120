/*
 * Runs a two-way sync as a background job. It reads unsynced commemorations, unsynced media and
 * every subscription, uploading local media files on the way, and sends them with the last sync
 * time to the backend. It then merges the server's reply into the local tables, marks the rows it
 * sent as synced, stores a new sync time and uploads a backup. Remote ids link local rows to
 * server rows, and getRemoteIdForComm assigns and persists them so media can name their parent.
 * Ids and upload keys are written before the request, and the sync time is saved only after a
 * successful reply has been merged.
 */
package com.zalnovio.usenudua.sync

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovio.usenudua.api.BackendApi
import com.zalnovio.usenudua.commemoration.CommemorationDao
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.commemoration.CommemorationMediaDao
import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry
import com.zalnovio.usenudua.dto.CommemorationSyncEntry
import com.zalnovio.usenudua.dto.MediaSyncEntry
import com.zalnovio.usenudua.dto.SubscriptionSyncEntry
import com.zalnovio.usenudua.dto.SyncRequest
import com.zalnovio.usenudua.dto.SyncResponse
import com.zalnovio.usenudua.repository.S3Manager
import com.zalnovio.usenudua.subscription.SubscriptionDao
import com.zalnovio.usenudua.subscription.SubscriptionEntity
import com.zalnovio.usenudua.utils.BackupManager
import com.zalnovio.usenudua.utils.PreferenceManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * Hilt supplies the DAOs, API and managers, while WorkManager supplies the context and parameters
 * through assisted injection.
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val api: BackendApi,
    private val commemorationDao: CommemorationDao,
    private val mediaDao: CommemorationMediaDao,
    private val subscriptionDao: SubscriptionDao,
    private val s3Manager: S3Manager,
    private val preferenceManager: PreferenceManager,
    private val backupManager: BackupManager
) : CoroutineWorker(context, params) {

    /**
     * Uses three outcomes: a failed HTTP status or an empty body asks WorkManager to retry, any
     * thrown exception gives failure, and a backup error never changes the result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val unsyncedComms = commemorationDao.getUnsyncedCommemorations()
            val unsyncedMedia = mediaDao.getUnsyncedMedia()
            // Subscriptions are sent in full on every run, not only the changed ones.
            val subs = subscriptionDao.getAllSubscriptions()

            val mediaEntries = unsyncedMedia.map { m ->
                // Upload local file if not yet uploaded
                val key = m.s3Key ?: run {
                    // A stored key is reused without uploading. A missing file, or an upload whose
                    // Result fails (turned into null by getOrNull), leaves the key null.
                    val file = File(m.mediaUri)
                    if (file.exists()) {
                        // Only the exact value "VIDEO" is sent as video/mp4, and every other media
                        // type is uploaded as image/jpeg.
                        val contentType = if (m.mediaType == "VIDEO") "video/mp4" else "image/jpeg"
                        s3Manager.uploadFile(file, contentType).getOrNull()
                    } else null
                }
                // The upload's key and the remote id are kept on the row, so later runs and the
                // server's answer refer to the same media.
                val remoteId = m.remoteId ?: UUID.randomUUID().toString()
                // Writes the row only when something new was assigned. For example, with s3Key
                // null, a successful upload returning key K and remoteId null, the row is updated
                // with K and a fresh UUID. With both already set, nothing is written.
                if (key != m.s3Key || remoteId != m.remoteId) mediaDao.update(m.copy(remoteId = remoteId, s3Key = key))

                // If the parent commemoration row no longer exists, the entry is sent with an
                // empty commemorationRemoteId.
                MediaSyncEntry(
                    remoteId = remoteId,
                    commemorationRemoteId = getRemoteIdForComm(m.commemorationId) ?: "",
                    s3Key = key,
                    mediaType = m.mediaType,
                    capturedYear = m.capturedYear,
                    capturedDate = m.capturedDate,
                    caption = m.caption,
                    isDeleted = m.isDeleted,
                    lastModified = m.lastModified
                )
            }

            // The snapshot in c was read before the media loop, so its remoteId can be null even
            // though a media entry already assigned one. getRemoteIdForComm reloads the row and
            // returns that stored id, so both entries agree.
            val commemRequests = unsyncedComms.map { c ->
                CommemorationSyncEntry(
                    remoteId = c.remoteId ?: getRemoteIdForComm(c.id),
                    title = c.title,
                    dateIso = c.dateIso,
                    description = c.description,
                    spiritualQubit = c.spiritualQubit,
                    category = c.category,
                    customCategory = c.customCategory,
                    version = c.version,
                    isDeleted = c.isDeleted,
                    lastModified = c.lastModified
                )
            }

            val subRequests = subs.map { s ->
                SubscriptionSyncEntry(
                    email = s.email,
                    isPaid = s.isPaid,
                    subscriptionDate = s.subscriptionDate,
                    expiryDate = s.expiryDate,
                    transactionRef = s.transactionRef,
                    lastModified = s.lastUpdated
                )
            }

            // Defaults to 0 on the first run, when no sync has been recorded.
            val lastSync = preferenceManager.preferences.getLong("last_sync_timestamp", 0L)

            val response = api.syncData(
                SyncRequest(lastSync, commemRequests, mediaEntries, subRequests)
            )

            if (!response.isSuccessful) return@withContext Result.retry()

            val body = response.body() ?: return@withContext Result.retry()
            mergeDownstream(body)

            // Marks exactly the rows read at the start, by local id. A row added after that read
            // stays unsynced for the next run, as does a local file whose upload failed.
            unsyncedComms.forEach { commemorationDao.markAsSynced(it.id) }
            // The zip pairs each media row with its own entry because mediaEntries was mapped from
            // unsyncedMedia in the same order. A row whose file is gone is marked synced even
            // without a key, so it is not offered again on each run.
            unsyncedMedia.zip(mediaEntries).forEach { (m, e) -> if (e.s3Key != null || !File(m.mediaUri).exists()) mediaDao.markAsSynced(m.id) }
            
            val now = System.currentTimeMillis()
            // Reached only after the merge and marking succeed. An exception in either goes to the
            // catch, and the old timestamp stays for the next request.
            preferenceManager.preferences.edit().putLong("last_sync_timestamp", now).apply()

            // Runs after the sync time is stored. It catches its own errors, so a failed backup
            // still lets the sync report success.
            performAutomatedBackup()

            Result.success()
        } catch (e: Exception) {
            Log.e("SyncWorker", "Sync failed", e)
            Result.failure()
        }
    }

    /**
     * A commemoration without a remote id gets one here and keeps it, so its media can refer to it.
     */
    private suspend fun getRemoteIdForComm(commId: Long): String? {
        // Returns null when the local row is gone. Otherwise it returns the existing id or stores
        // a new UUID on the freshly read row.
        val c = commemorationDao.getById(commId) ?: return null
        return c.remoteId ?: UUID.randomUUID().toString().also { commemorationDao.update(c.copy(remoteId = it)) }
    }

    /**
     * Resolves conflicts by lastModified. A strictly newer remote value replaces the local row,
     * and on equal timestamps the local row is kept. Commemorations are merged first, so media in
     * the same reply can find a parent inserted just before.
     */
    private suspend fun mergeDownstream(data: SyncResponse) {
        // Commemorations merge by remoteId
        data.commemorations.forEach { remote ->
            val local = remote.remoteId?.let { commemorationDao.getByRemoteId(it) }
            // An entry whose remoteId is null never matches a local row, so each such entry is
            // inserted as a new row.
            if (local == null) {
                commemorationDao.insert(remote.toCommemorationEntity(id = 0))
            } else if (remote.lastModified > local.lastModified) {
                commemorationDao.update(remote.toCommemorationEntity(id = local.id))
            }
        }

        // Subscriptions merge
        data.subscriptions.forEach { remote ->
            val local = subscriptionDao.getByEmail(remote.email)
            // Subscriptions are matched by email rather than by a remote id.
            if (local == null) {
                subscriptionDao.insert(
                    SubscriptionEntity(
                        email = remote.email,
                        isPaid = remote.isPaid,
                        subscriptionDate = remote.subscriptionDate,
                        expiryDate = remote.expiryDate,
                        transactionRef = remote.transactionRef,
                        lastUpdated = remote.lastModified
                    )
                )
            } else if (remote.lastModified > local.lastUpdated) {
                // A newer remote subscription replaces every field shown, including lastUpdated,
                // which takes the server's lastModified.
                subscriptionDao.update(
                    SubscriptionEntity(
                        email = remote.email,
                        isPaid = remote.isPaid,
                        subscriptionDate = remote.subscriptionDate,
                        expiryDate = remote.expiryDate,
                        transactionRef = remote.transactionRef,
                        lastUpdated = remote.lastModified
                    )
                )
            }
        }

        // Media merge basics (metadata only)
        data.mediaEntries.forEach { remote ->
            val remoteId = remote.remoteId ?: return@forEach
            // A local media row is looked up only when its parent commemoration exists locally.
            val local = commemorationDao.getByRemoteId(remote.commemorationRemoteId)
                ?.let { mediaDao.getByRemoteId(remoteId) }
            if (local == null) {
                // Media whose parent commemoration is unknown locally are skipped, not stored
                // without a parent.
                val localCommId = commemorationDao.getByRemoteId(remote.commemorationRemoteId)?.id ?: return@forEach
                mediaDao.insert(remote.toMediaEntry(commemorationId = localCommId, id = 0))
            } else if (remote.lastModified > local.lastModified) {
                // Keeps the local parent id, since the server names the parent only by its remote
                // id.
                mediaDao.update(remote.toMediaEntry(commemorationId = local.commemorationId, id = local.id))
            }
        }
    }

    /**
     * Creates the backup file, uploads it and then tells the backend the key. Each failure is
     * logged, and the later steps are skipped.
     */
    private suspend fun performAutomatedBackup() {
        try {
            // 1. Create local backup file (internal only)
            backupManager.createInternalBackupFile().fold(
                onSuccess = { file ->
                    // 2. Upload to S3
                    s3Manager.uploadFile(file, "application/zip").fold(
                        onSuccess = { s3Key ->
                            // 3. Notify backend
                            api.notifyBackupUploaded(s3Key)
                        },
                        onFailure = {
                            Log.e("SyncWorker", "❌ Failed to upload backup to S3", it)
                        }
                    )
                },
                onFailure = {
                    Log.e("SyncWorker", "❌ Failed to create internal backup", it)
                }
            )
        } catch (e: Exception) {
            Log.e("SyncWorker", "❌ Automated backup process error", e)
        }
    }

    /**
     * The id decides whether the row is new (0, used for inserts) or replaces an existing local
     * row. The row is marked as already synced to the cloud.
     */
    private fun CommemorationSyncEntry.toCommemorationEntity(id: Long): CommemorationEntity {
        return CommemorationEntity(
            id = id,
            remoteId = remoteId,
            title = title,
            dateIso = dateIso,
            description = description,
            spiritualQubit = spiritualQubit,
            category = category,
            customCategory = customCategory,
            version = version,
            isDeleted = isDeleted,
            lastModified = lastModified,
            syncedToCloud = true
        )
    }

    private fun MediaSyncEntry.toMediaEntry(commemorationId: Long, id: Long): CommemorationMediaEntry {
        return CommemorationMediaEntry(
            id = id,
            remoteId = remoteId,
            commemorationId = commemorationId,
            mediaUri = s3Key ?: "", // Use s3Key as mediaUri
            mediaType = mediaType,
            capturedYear = capturedYear,
            capturedDate = capturedDate,
            caption = caption,
            isDeleted = isDeleted,
            syncedToCloud = true,
            s3Key = s3Key,
            lastModified = lastModified
        )
    }
}
