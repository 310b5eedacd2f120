/*
 * Declares the Room database over ten entity tables at schema version 7, exposes one DAO accessor
 * per feature area, and holds the two newest schema migrations. Room generates the concrete
 * subclass, and callers get DAOs from the built instance instead of constructing them. The
 * migrations here continue the 1 to 5 chain kept at top level in the di package. DatabaseModule
 * registers all six, so an installed database at any version from 1 to 6 is stepped up one version
 * at a time until it reaches 7.
 */
package com.zalnovio.usenudua.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zalnovio.usenudua.auth.NINAuthDao
import com.zalnovio.usenudua.auth.NINAuthEntity
import com.zalnovio.usenudua.commemoration.CommemorationDao
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry
import com.zalnovio.usenudua.commemoration.CommemorationYearEntity
import com.zalnovio.usenudua.commemoration.CommemorationMediaDao
import com.zalnovio.usenudua.ikpaison.CommentDao
import com.zalnovio.usenudua.ikpaison.CommentEntity
import com.zalnovio.usenudua.ikpaison.CommentReactionDao
import com.zalnovio.usenudua.ikpaison.CommentReactionEntity
import com.zalnovio.usenudua.ikpaison.NFTTokenDao
import com.zalnovio.usenudua.ikpaison.NFTTokenEntity
import com.zalnovio.usenudua.ikpaison.ReactionDao
import com.zalnovio.usenudua.ikpaison.ReactionEntity
import com.zalnovio.usenudua.payment.PaymentDao
import com.zalnovio.usenudua.payment.PaymentEntity
import com.zalnovio.usenudua.subscription.SubscriptionDao
import com.zalnovio.usenudua.subscription.SubscriptionEntity

/**
 * The entity list, the version and the migrations must agree. After migrating, Room checks the
 * opened schema against these entities, so a new column or table here needs a version bump plus a
 * Migration that produces exactly the same table shape, indexes included. autoMigrations is empty,
 * so every step is written by hand.
 */
@Database(
    entities = [
        CommemorationEntity::class,
        CommemorationMediaEntry::class,
        CommemorationYearEntity::class,
        ReactionEntity::class,
        CommentEntity::class,
        CommentReactionEntity::class,
        NFTTokenEntity::class,
        SubscriptionEntity::class,
        PaymentEntity::class,
        NINAuthEntity::class
    ],
    version = 7,
    exportSchema = false,
    autoMigrations = []
)
/**
 * Abstract so that Room's annotation processor can generate the implementation; each accessor
 * returns a DAO bound to this database instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun commemorationDao(): CommemorationDao
    abstract fun commemorationMediaDao(): CommemorationMediaDao
    abstract fun reactionDao(): ReactionDao
    abstract fun commentDao(): CommentDao
    abstract fun commentReactionDao(): CommentReactionDao
    abstract fun nftTokenDao(): NFTTokenDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun paymentDao(): PaymentDao
    abstract fun ninAuthDao(): NINAuthDao
    
    companion object {
        /**
         * Migration from version 5 to 6:
         * - Create `commemoration_years` and associated indexes
         */
        @JvmField
        val FIFTH_MIGRATION = object : Migration(5, 6) {
            // Runs once when a version-5 database is opened. The foreign key ties each year row to
            // a commemoration and deletes it along with that commemoration.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 1) New table for commemorated years
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS commemoration_years (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        commemorationId INTEGER NOT NULL,
                        year INTEGER NOT NULL,
                        notes TEXT NOT NULL DEFAULT '',
                        createdAt INTEGER NOT NULL,
                        lastModified INTEGER NOT NULL,
                        FOREIGN KEY(commemorationId) REFERENCES commemorations(id) ON DELETE CASCADE
                    )
                    """.trimIndent()
                )

                // 2) Indexes on commemorationId and year
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_commemoration_years_commemorationId ON commemoration_years(commemorationId)"
                )
                // The index names follow Room's default index_<table>_<column> pattern, which is
                // the name schema validation expects when an entity declares an unnamed index.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_commemoration_years_year ON commemoration_years(year)"
                )
            }
        }

        /**
         * Migration from version 6 to 7:
         * - Add remoteId, isDeleted and version columns to commemorations
         * - Add remoteId, s3Key, isDeleted and lastModified columns to commemoration_media
         * - Create the indices the version 7 schema expects
         */
        @JvmField
        val SIXTH_MIGRATION = object : Migration(6, 7) {
            // SQLite rejects ADD COLUMN ... NOT NULL without a default. Existing commemorations
            // therefore get isDeleted 0 and version 1, and remoteId and s3Key start as NULL on
            // every old row.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE commemorations ADD COLUMN remoteId TEXT")
                database.execSQL("ALTER TABLE commemorations ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE commemorations ADD COLUMN version INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE commemoration_media ADD COLUMN remoteId TEXT")
                database.execSQL("ALTER TABLE commemoration_media ADD COLUMN s3Key TEXT")
                database.execSQL("ALTER TABLE commemoration_media ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0")
                // lastModified and the userId/type/createdAt/owner/token/minted indices are in the
                // version 7 schema but no earlier step made them.
                database.execSQL("ALTER TABLE commemoration_media ADD COLUMN lastModified INTEGER NOT NULL DEFAULT 0")
                // Must run after the ADD COLUMN above. It replaces the placeholder 0 with each
                // row's own createdAt, so a media row created at 5000 ends with lastModified 5000.
                database.execSQL("UPDATE commemoration_media SET lastModified = createdAt")
                // Nine (table, column) pairs, each turned into a Room-style index name. For
                // example, reactions to userId becomes CREATE INDEX IF NOT EXISTS
                // index_reactions_userId ON reactions(userId). Because of IF NOT EXISTS, an index
                // that is already present is left as it is.
                for ((table, column) in listOf("reactions" to "userId", "reactions" to "reactionType", "comments" to "userId", "comments" to "createdAt",
                        "comment_reactions" to "userId", "comment_reactions" to "reactionType", "nft_tokens" to "ownerAddress", "nft_tokens" to "tokenId", "nft_tokens" to "isMinted")) {
                    database.execSQL("CREATE INDEX IF NOT EXISTS index_${table}_$column ON $table($column)")
                }
            }
        }
    }
}
