/*
 * Opens the database the way the app does, through DatabaseModule, on the file
 * "usenudua_database". It then edits that file with plain SQLiteDatabase before reopening, which
 * forces Room either to validate or to migrate. One test resets the stored version of a current
 * database to 0. The other writes a version-1 table by hand and expects the migrations to keep its
 * row.
 */
package com.zalnovio.usenudua.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The database as the app builds it (DatabaseModule): Room's identity and schema checks on open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Room's path for that name, so the raw SQLite edits touch the same file Room opens.
     */
    private val file = context.getDatabasePath("usenudua_database")

    @Test fun freshDatabasePassesRoomSchemaCheck() = runBlocking {
        val db = DatabaseModule.provideAppDatabase(context)
        val id = db.commemorationDao().insert(CommemorationEntity(title = "Ikpo", dateIso = "2024-11-09"))
        db.close()
        // A non-empty file at version 0 makes Room validate every table of what it created itself.
        SQLiteDatabase.openDatabase(file.path, null, 0).use { it.version = 0 }
        val again = DatabaseModule.provideAppDatabase(context)
        assertEquals("Ikpo", again.commemorationDao().getById(id)?.title)
        // The reopened database reports version 7 again.
        assertEquals(7, again.openHelper.readableDatabase.version)
        again.close()
    }

    @Test fun version1DatabaseMigratesTo7AndKeepsItsRows() = runBlocking {
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // This hand-written version-1 table has no isYearlyEvent column.
            it.execSQL("CREATE TABLE commemorations (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, dateIso TEXT NOT NULL, description TEXT, mediaUri TEXT, mediaType TEXT NOT NULL, spiritualQubit INTEGER NOT NULL, category TEXT NOT NULL, customCategory TEXT, aiGenerated INTEGER NOT NULL, aiPrompt TEXT, createdAt INTEGER NOT NULL, createdBy TEXT, isPublic INTEGER NOT NULL, syncedToCloud INTEGER NOT NULL, lastModified INTEGER NOT NULL)")
            it.execSQL("INSERT INTO commemorations (title, dateIso, mediaType, spiritualQubit, category, aiGenerated, createdAt, isPublic, syncedToCloud, lastModified) VALUES ('Ikpo', '2024-11-09', 'IMAGE', 5, 'IKPO', 0, 1, 0, 0, 1)")
            it.version = 1
        }
        // Room runs FIRST..SIXTH_MIGRATION, then validates the schema (a mismatch throws, not drops).
        val db = DatabaseModule.provideAppDatabase(context)
        val row = db.commemorationDao().getAll().single()
        // The migrated row keeps its title, and isYearlyEvent reads true for a row that never had
        // the column.
        assertEquals(listOf("Ikpo", "true", "7"), listOf(row.title, "${row.isYearlyEvent}", "${db.openHelper.readableDatabase.version}"))
        db.close()
    }
}
