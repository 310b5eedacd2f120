/*
 * Handles a corruption report from the Android SQLite framework: it keeps the holder's
 * FrameworkSQLiteDatabase wrapper pointed at the reported connection, logs the report, then passes
 * file paths to SupportSQLiteOpenHelper.Callback.a. A closed database yields only its own path. An
 * open one is closed first and yields every attached path, or its main path if that list could not
 * be read.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

class b_2(
    @JvmField val a: SupportSQLiteOpenHelper.Callback,
    @JvmField val b: FrameworkSQLiteOpenHelper.DBRefHolder,
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase) {
        var dbRef = b.a
        // The cached wrapper is reused only when it wraps this same connection; otherwise a new
        // wrapper replaces it in the holder.
        if (dbRef == null || dbRef.b != dbObj) {
            dbRef = FrameworkSQLiteDatabase(dbObj)
            b.a = dbRef
        }
        val sqliteDatabase = dbRef.b
        Log.e(
            "SupportSQLite",
            "Corruption reported by sqlite on database: $dbRef.path"
        )
        if (!sqliteDatabase.isOpen) {
            val path = sqliteDatabase.path ?: return
            SupportSQLiteOpenHelper.Callback.a(path)
            return
        }

        var attachedDbs: MutableList<Pair<String, String>>? = null
        try {
            try {
                // Read before closing, since the list comes from the open connection; a
                // SQLiteException leaves it null.
                attachedDbs = sqliteDatabase.attachedDbs
            } catch (e: SQLiteException) {
                /* ignore */
            }

            try {
                dbRef.close()
            } catch (e: IOException) {
                /* ignore */
            }
        } finally {
            // Runs in finally, so the paths are passed on even if close throws something other
            // than IOException.
            if (attachedDbs != null) {
                for (p in attachedDbs) {
                    SupportSQLiteOpenHelper.Callback.a(p.second)
                }
            } else {
                val path = sqliteDatabase.path
                if (path != null) {
                    SupportSQLiteOpenHelper.Callback.a(path)
                }
            }
        }
    }
}
