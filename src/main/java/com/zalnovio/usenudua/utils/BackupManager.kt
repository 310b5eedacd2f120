/*
 * Packs the app's SQLite database file, its -shm and -wal companions, and the files listed
 * directly in the media folder into ZIP archives, and unpacks such archives back into place. Both
 * create methods name entries with "database/" and "media/" prefixes through addFileToZip, and
 * restore routes each entry by those same prefixes, so all three share one layout. Work runs on
 * Dispatchers.IO, and any exception is returned as Result.failure instead of being thrown.
 */
package com.zalnovio.usenudua.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class BackupManager @Inject constructor(
    @ApplicationContext val appContext: Context
) {

    /**
     * Creates a sovereign backup bundle (ZIP) containing the database and all media.
     * Returns a content URI ready for sharing.
     */
    suspend fun createSovereignBackup(): Result<Uri> = withContext(Dispatchers.IO) {
        try {
            val dbName = "usenudua_database"
            val dbPath = appContext.getDatabasePath(dbName)
            val dbShmPath = appContext.getDatabasePath("$dbName-shm")
            val dbWalPath = appContext.getDatabasePath("$dbName-wal")

            val backupDir = File(appContext.cacheDir, "sovereign_backups")
            if (!backupDir.exists()) backupDir.mkdirs()

            // The millisecond timestamp gives each bundle its own name, so earlier bundles stay in
            // the cache folder.
            val zipFile = File(backupDir, "usenudua_backup_${System.currentTimeMillis()}.zip")

            // use closes the stream, which writes the ZIP's central directory, before the URI is
            // built below.
            ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
                // 1. Add Database Files
                listOf(dbPath, dbShmPath, dbWalPath).forEach { file ->
                    if (file.exists()) {
                        addFileToZip(file, "database/${file.name}", zos)
                    }
                }

                // 2. Add Media Files
                val mediaDir = File(appContext.filesDir, "media")
                if (mediaDir.exists()) {
                    // listFiles returns null on an I/O error, and the safe call then leaves media
                    // out without failing.
                    mediaDir.listFiles()?.forEach { file ->
                        addFileToZip(file, "media/${file.name}", zos)
                    }
                }
            }

            // getUriForFile throws IllegalArgumentException if no provider with this authority
            // covers the cache path, and that ends up in the catch below.
            Result.success(
                FileProvider.getUriForFile(
                    appContext,
                    "${appContext.packageName}.fileprovider",
                    zipFile
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Restores from a sovereign backup bundle.
     * Overwrites the database and media files with the bundle's contents.
     */
    suspend fun restoreSovereignBackup(file: File): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            ZipInputStream(FileInputStream(file)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    // For example, "database/usenudua_database-wal" maps to
                    // getDatabasePath("usenudua_database-wal"), "media/a.jpg" maps to
                    // filesDir/media/a.jpg, and an entry such as "notes.txt" maps to null and is
                    // passed over.
                    val destination = when {
                        // Skip entries that could escape the target folders
                        ".." in entry.name.split('/') || "//" in entry.name -> null
                        entry.name.startsWith("database/") -> {
                            appContext.getDatabasePath(entry.name.removePrefix("database/"))
                        }
                        entry.name.startsWith("media/") -> {
                            File(appContext.filesDir, "media/${entry.name.removePrefix("media/")}")
                        }
                        else -> null
                    }

                    destination?.let { dest ->
                        dest.parentFile?.mkdirs()
                        // The device's -wal and -shm belong to the database being replaced; the
                        // bundle's own, if it has them, follow the main file and are written next.
                        if (entry.name == "database/usenudua_database") listOf("-wal", "-shm").forEach { File(dest.path + it).delete() }
                        // FileOutputStream truncates any existing file, and copyTo reads only up
                        // to the end of the current entry.
                        FileOutputStream(dest).use { fos ->
                            zis.copyTo(fos)
                        }
                    }
                    // Closing the entry and then reading the next header advances the loop, and
                    // the loop also moves past skipped entries.
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            // Success is reported even when the archive held no matching entries.
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creates an internal backup archive of the database and media in the cache folder.
     */
    suspend fun createInternalBackupFile(): Result<File> = withContext(Dispatchers.IO) {
        try {
            val dbName = "usenudua_database"
            val dbPath = appContext.getDatabasePath(dbName)
            val backupDir = File(appContext.cacheDir, "internal_backups")
            if (!backupDir.exists()) backupDir.mkdirs()
            // The fixed name means each call overwrites the previous archive.
            val backupFile = File(backupDir, "archive.zip")
            
            ZipOutputStream(FileOutputStream(backupFile)).use { zos ->
                listOf(dbPath, appContext.getDatabasePath("$dbName-shm"), appContext.getDatabasePath("$dbName-wal"))
                    .forEach { file -> if (file.exists()) addFileToZip(file, "database/${file.name}", zos) }
                val mediaDir = File(appContext.filesDir, "media")
                if (mediaDir.exists()) {
                    mediaDir.listFiles()?.forEach { file -> addFileToZip(file, "media/${file.name}", zos) }
                }
            }
            Result.success(backupFile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Streams the file's bytes into a new entry and then closes that entry, so the caller's next
     * putNextEntry starts cleanly. A file that cannot be opened throws FileNotFoundException,
     * which the calling method turns into a failure.
     */
    private fun addFileToZip(file: File, zipEntryName: String, zos: ZipOutputStream) {
        val entry = ZipEntry(zipEntryName)
        zos.putNextEntry(entry)
        FileInputStream(file).use { fis -> fis.copyTo(zos) }
        zos.closeEntry()
    }
}
