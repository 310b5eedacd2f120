/*
 * Defines the schema migrations from 1 to 2 through 4 to 5 as top-level values, which
 * DatabaseModule passes to the Room builder together with the two in AppDatabase. Each step
 * creates or alters tables with raw SQL. Every CREATE TABLE and CREATE INDEX here uses IF NOT
 * EXISTS, so a step that finds the object already present leaves it unchanged. Every child table
 * references commemorations, except comment_reactions, which references comments. JvmName fixes
 * the generated class name, so Java callers see these @JvmField statics on DatabaseModuleKt.
 */
@file:JvmName("DatabaseModuleKt")

package com.zalnovio.usenudua.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migrations from version 1 up to version 5.
 */

/**
 * Migration from version 1 to 2:
 * - Add `isYearlyEvent` field to commemorations table
 * - Create `commemoration_media` table
 */
@JvmField
val FIRST_MIGRATION = object : Migration(1, 2) {
    // SQLite requires a default for a NOT NULL column added by ALTER, so every existing
    // commemoration gets 1. Unlike the CREATE statements, this ALTER has no IF NOT EXISTS guard,
    // and it aborts the upgrade if the column already exists.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new column with default value of true
        database.execSQL(
            "ALTER TABLE commemorations \n" +
            "ADD COLUMN isYearlyEvent INTEGER NOT NULL DEFAULT 1"
        )
        
        // Create the new media table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS commemoration_media (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                commemorationId INTEGER NOT NULL,
                mediaUri TEXT NOT NULL,
                mediaType TEXT NOT NULL DEFAULT 'IMAGE',
                capturedYear INTEGER NOT NULL,
                capturedDate TEXT NOT NULL,
                caption TEXT,
                thumbnailUri TEXT,
                uploadedBy TEXT,
                createdAt INTEGER NOT NULL,
                syncedToCloud INTEGER NOT NULL DEFAULT 0,
                FOREIGN KEY(commemorationId) REFERENCES commemorations(id) ON DELETE CASCADE
            )
        """.trimIndent())
        
        // Create index for foreign key
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_commemoration_media_commemorationId \n" +
            "ON commemoration_media(commemorationId)"
        )
    }
}

/**
 * Migration from version 2 to 3:
 * - Create `reactions` table
 * - Create `comments` table
 * - Create `comment_reactions` table
 * - Create `nft_tokens` table
 */
@JvmField
val SECOND_MIGRATION = object : Migration(2, 3) {
    // Each of the four tables gets one index on its foreign key column. comments is created before
    // comment_reactions, whose foreign key points at it.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create reactions table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS reactions (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                commemorationId INTEGER NOT NULL,
                userId TEXT NOT NULL,
                userName TEXT NOT NULL,
                reactionType TEXT NOT NULL,
                createdAt INTEGER NOT NULL,
                FOREIGN KEY(commemorationId) REFERENCES commemorations(id) ON DELETE CASCADE
            )
        """.trimIndent())
        
        // An index on the child column lets ON DELETE CASCADE and per-commemoration lookups find
        // matching rows without scanning the whole table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_reactions_commemorationId \n" +
            "ON reactions(commemorationId)"
        )
        
        // Create comments table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS comments (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                commemorationId INTEGER NOT NULL,
                userId TEXT NOT NULL,
                userName TEXT NOT NULL,
                commentText TEXT NOT NULL,
                isEdited INTEGER NOT NULL DEFAULT 0,
                createdAt INTEGER NOT NULL,
                updatedAt INTEGER NOT NULL,
                FOREIGN KEY(commemorationId) REFERENCES commemorations(id) ON DELETE CASCADE
            )
        """.trimIndent())
        
        // Same reason as the reactions index: it serves cascade deletes and listing the comments
        // of one commemoration.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_comments_commemorationId \n" +
            "ON comments(commemorationId)"
        )
        
        // Create comment_reactions table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS comment_reactions (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                commentId INTEGER NOT NULL,
                userId TEXT NOT NULL,
                userName TEXT NOT NULL,
                reactionType TEXT NOT NULL,
                createdAt INTEGER NOT NULL,
                FOREIGN KEY(commentId) REFERENCES comments(id) ON DELETE CASCADE
            )
        """.trimIndent())
        
        // Keyed on commentId rather than commemorationId, because comment reactions cascade from
        // comments.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_comment_reactions_commentId \n" +
            "ON comment_reactions(commentId)"
        )
        
        // Create nft_tokens table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS nft_tokens (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                commemorationId INTEGER NOT NULL,
                ownerAddress TEXT NOT NULL,
                tokenId TEXT,
                contractAddress TEXT,
                chain TEXT NOT NULL,
                metadataUri TEXT,
                culturalSignificance INTEGER NOT NULL,
                valueScore INTEGER NOT NULL DEFAULT 0,
                isMinted INTEGER NOT NULL DEFAULT 0,
                createdAt INTEGER NOT NULL,
                mintedAt INTEGER,
                FOREIGN KEY(commemorationId) REFERENCES commemorations(id) ON DELETE CASCADE
            )
        """.trimIndent())
        
        // UNIQUE allows at most one nft_tokens row per commemorationId, so inserting a second row
        // for the same commemoration breaks the constraint.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_nft_tokens_commemorationId \n" +
            "ON nft_tokens(commemorationId)"
        )
    }
}

/**
 * Migration from version 3 to 4:
 * - Create `subscriptions` table
 * - Create `payments` table
 * - Create `user_auth` table
 */
@JvmField
val THIRD_MIGRATION = object : Migration(3, 4) {
    // These three tables have no foreign keys. subscriptions is keyed by email and payments by
    // reference, so each value appears at most once in its table.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create subscriptions table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS subscriptions (
                email TEXT PRIMARY KEY NOT NULL,
                isPaid INTEGER NOT NULL DEFAULT 0,
                subscriptionDate TEXT,
                expiryDate TEXT,
                transactionRef TEXT,
                createdAt INTEGER NOT NULL,
                lastUpdated INTEGER NOT NULL
            )
        """.trimIndent())
        
        // Create payments table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS payments (
                reference TEXT PRIMARY KEY NOT NULL,
                email TEXT NOT NULL,
                amount REAL NOT NULL,
                status TEXT NOT NULL,
                channel TEXT,
                createdAt INTEGER NOT NULL DEFAULT 0,
                completedAt INTEGER,
                metadata TEXT
            )
        """.trimIndent())
        
        // Create user_auth table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS user_auth (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                email TEXT NOT NULL,
                fullName TEXT NOT NULL,
                phoneNumber TEXT,
                oauthProvider TEXT NOT NULL,
                oauthUserId TEXT NOT NULL,
                profilePhotoUrl TEXT,
                isVerified INTEGER NOT NULL DEFAULT 1,
                isActive INTEGER NOT NULL DEFAULT 1,
                createdAt INTEGER NOT NULL,
                lastLoginAt INTEGER NOT NULL,
                encryptedNIN TEXT,
                ninHash TEXT,
                ninSubmittedAt INTEGER
            )
        """.trimIndent())
        
        // Makes email unique in user_auth next to the autoincrement id. FOURTH_MIGRATION repeats
        // this statement, and IF NOT EXISTS lets both run without conflict.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_user_auth_email \n" +
            "ON user_auth(email)"
        )
    }
}

/**
 * Migration from version 4 to 5:
 * - Rebuild payments table with a createdAt column if it has none
 * - Ensure `user_auth` table and its email index exist
 */
@JvmField
val FOURTH_MIGRATION = object : Migration(4, 5) {
    // Two independent steps. payments is rebuilt only when it lacks createdAt, and then user_auth
    // and its index are created if absent. Databases with or without those pieces end with the
    // same shape.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Check whether payments already has a createdAt column
        val hasCreatedAt = try {
            // SQLite reports a missing column when it prepares the statement, before it reads any
            // row. An empty payments table therefore still passes, and the cursor is closed at
            // once because only success matters.
            database.query("SELECT createdAt FROM payments LIMIT 1").close()
            // Reached only if the query prepared, meaning createdAt exists.
            true
        } catch (e: Exception) {
            // Any exception is read as the column being absent and leads to the rebuild below.
            false
        }
        
        // Copy and swap: create payments_new with the full column set, copy the rows, drop the old
        // table, then rename. The timestamp is read once while the SQL string is built, so all
        // copied rows share one createdAt value. For example, three old payments get the same
        // millisecond.
        if (!hasCreatedAt) {
            // Create new table with createdAt column
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS payments_new (
                    reference TEXT PRIMARY KEY NOT NULL,
                    email TEXT NOT NULL,
                    amount REAL NOT NULL,
                    status TEXT NOT NULL,
                    channel TEXT,
                    createdAt INTEGER NOT NULL DEFAULT 0,
                    completedAt INTEGER,
                    metadata TEXT
                )
            """.trimIndent())
            
            // Copy existing data with current timestamp for createdAt
            database.execSQL("""
                INSERT INTO payments_new (reference, email, amount, status, channel, createdAt, completedAt, metadata)
                SELECT reference, email, amount, status, channel, 
                       ${System.currentTimeMillis()}, 
                       completedAt, metadata
                FROM payments
            """.trimIndent())
            
            // Drop old table and rename new one
            database.execSQL("DROP TABLE payments")
            // The rename must follow the drop, because the name payments is taken until then. The
            // result matches the payments definition in THIRD_MIGRATION.
            database.execSQL("ALTER TABLE payments_new RENAME TO payments")
        }

        // Same definition as in THIRD_MIGRATION, and a no-op when the table exists. The two copies
        // must stay identical, or databases would differ depending on which step created the
        // table.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS user_auth (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                email TEXT NOT NULL,
                fullName TEXT NOT NULL,
                phoneNumber TEXT,
                oauthProvider TEXT NOT NULL,
                oauthUserId TEXT NOT NULL,
                profilePhotoUrl TEXT,
                isVerified INTEGER NOT NULL DEFAULT 1,
                isActive INTEGER NOT NULL DEFAULT 1,
                createdAt INTEGER NOT NULL,
                lastLoginAt INTEGER NOT NULL,
                encryptedNIN TEXT,
                ninHash TEXT,
                ninSubmittedAt INTEGER
            )
        """.trimIndent())

        // An index that THIRD_MIGRATION already created is kept unchanged.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS index_user_auth_email \n" +
            "ON user_auth(email)"
        )
    }
}
