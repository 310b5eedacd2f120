/*
 * Backs the app's local SQLite store with ten tables and hands out one data-access object per
 * feature area. createOpenHelper wraps a RoomOpenHelper delegate that builds the tables and
 * indices, drops them on a destructive migration, turns on foreign keys when the database opens,
 * and checks the live schema against the expected one. Six tables point at a parent row through ON
 * DELETE CASCADE keys, so removing one commemoration clears its years, media, reactions, comments,
 * comment reactions and token row. The nine DAO accessors share one pattern: each creates its
 * implementation on first call under the instance lock and returns that same object afterwards.
 * clearAllTables empties all ten tables in one transaction, and the invalidation tracker watches
 * the same ten names.
 */
package com.zalnovio.usenudua.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnovio.usenudua.auth.NINAuthDao;
import com.zalnovio.usenudua.auth.NINAuthDao_Impl;
import com.zalnovio.usenudua.commemoration.CommemorationDao;
import com.zalnovio.usenudua.commemoration.CommemorationDao_Impl;
import com.zalnovio.usenudua.commemoration.CommemorationMediaDao;
import com.zalnovio.usenudua.commemoration.CommemorationMediaDao_Impl;
import com.zalnovio.usenudua.ikpaison.CommentDao;
import com.zalnovio.usenudua.ikpaison.CommentDao_Impl;
import com.zalnovio.usenudua.ikpaison.CommentReactionDao;
import com.zalnovio.usenudua.ikpaison.CommentReactionDao_Impl;
import com.zalnovio.usenudua.ikpaison.NFTTokenDao;
import com.zalnovio.usenudua.ikpaison.NFTTokenDao_Impl;
import com.zalnovio.usenudua.ikpaison.ReactionDao;
import com.zalnovio.usenudua.ikpaison.ReactionDao_Impl;
import com.zalnovio.usenudua.payment.PaymentDao;
import com.zalnovio.usenudua.payment.PaymentDao_Impl;
import com.zalnovio.usenudua.subscription.SubscriptionDao;
import com.zalnovio.usenudua.subscription.SubscriptionDao_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generated implementation of {@link AppDatabase} by Room.
 *
 * This class is auto-generated at compile time and provides the concrete
 * implementation of the database abstract class.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the single CommemorationDao_Impl once commemorationDao() has built it, and stays null
   * until then. It is volatile so the unlocked first read in the accessor sees either null or a
   * fully constructed object written by another thread, never a half-built one.
   */
  public volatile CommemorationDao_Impl _commemorationDao;

  /**
   * Filled once by commemorationMediaDao() under the instance lock; volatile for the same unlocked
   * read as the field above.
   */
  public volatile CommemorationMediaDao_Impl _commemorationMediaDao;

  /**
   * Null until reactionDao() first runs, then fixed for the life of this database object.
   */
  public volatile ReactionDao_Impl _reactionDao;

  /**
   * Set on the first commentDao() call; every later call returns this same instance.
   */
  public volatile CommentDao_Impl _commentDao;

  /**
   * Filled once by commentReactionDao() and read without a lock afterwards, which is why it is
   * volatile.
   */
  public volatile CommentReactionDao_Impl _commentReactionDao;

  /**
   * Null until nftTokenDao() first runs; the accessor keeps the check and the assignment inside
   * one synchronized block.
   */
  public volatile NFTTokenDao_Impl _nFTTokenDao;

  /**
   * Set once by subscriptionDao(); later calls skip the lock because the field is already
   * non-null.
   */
  public volatile SubscriptionDao_Impl _subscriptionDao;

  /**
   * Filled lazily by paymentDao() under the same lock as the other eight DAO fields.
   */
  public volatile PaymentDao_Impl _paymentDao;

  /**
   * Null until ninAuthDao() first runs, then shared by every caller of that accessor.
   */
  public volatile NINAuthDao_Impl _nINAuthDao;

  /**
   * Builds the SQLite open helper for the file named in config, with a callback that knows how to
   * create, drop, open and validate this schema.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 passed to the delegate is the schema version for this table layout. The first hash
    // passed with the delegate is the same string that createAllTables writes into
    // room_master_table, so a database built here carries the hash the helper expects on later
    // opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // Runs on a fresh database. IF NOT EXISTS on every table and index means running it against
      // tables that already exist leaves them and their rows in place.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Root table for most of the schema: five tables hold a commemorationId that references
        // this id. AUTOINCREMENT keeps SQLite from reusing an id after its row is deleted, so a
        // child key cannot later match an unrelated new commemoration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commemorations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `dateIso` TEXT NOT NULL, `description` TEXT, `mediaUri` TEXT, `mediaType` TEXT NOT NULL, `spiritualQubit` INTEGER NOT NULL, `category` TEXT NOT NULL, `customCategory` TEXT, `aiGenerated` INTEGER NOT NULL, `aiPrompt` TEXT, `createdAt` INTEGER NOT NULL, `createdBy` TEXT, `isPublic` INTEGER NOT NULL, `syncedToCloud` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `remoteId` TEXT, `isDeleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isYearlyEvent` INTEGER NOT NULL)");
        // ON DELETE CASCADE here means deleting commemoration 5 also deletes every year row whose
        // commemorationId is 5, provided foreign key enforcement is on for the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commemoration_years` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commemorationId` INTEGER NOT NULL, `year` INTEGER NOT NULL, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, FOREIGN KEY(`commemorationId`) REFERENCES `commemorations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique, so one commemoration can own any number of year rows; it speeds lookups by
        // parent and the cascade delete that scans this column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_commemoration_years_commemorationId` ON `commemoration_years` (`commemorationId`)");
        // Separate index on year alone, so a query filtered by year does not need the
        // commemorationId index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_commemoration_years_year` ON `commemoration_years` (`year`)");
        // Media rows depend on a commemoration in the same cascading way as the year rows, and
        // several of their columns may be null, including caption, thumbnailUri, uploadedBy,
        // remoteId and s3Key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commemoration_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commemorationId` INTEGER NOT NULL, `mediaUri` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `capturedYear` INTEGER NOT NULL, `capturedDate` TEXT NOT NULL, `caption` TEXT, `thumbnailUri` TEXT, `uploadedBy` TEXT, `createdAt` INTEGER NOT NULL, `syncedToCloud` INTEGER NOT NULL, `remoteId` TEXT, `s3Key` TEXT, `isDeleted` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, FOREIGN KEY(`commemorationId`) REFERENCES `commemorations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the parent key so that listing media for one commemoration and cascading its
        // deletion avoid a full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_commemoration_media_commemorationId` ON `commemoration_media` (`commemorationId`)");
        // Reactions on a commemoration. Nothing here stops the same userId from adding the same
        // reactionType twice, since no unique index covers those columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commemorationId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `reactionType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`commemorationId`) REFERENCES `commemorations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // All three reaction indices are non-unique; this one serves lookups by parent and the
        // cascade on delete.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reactions_commemorationId` ON `reactions` (`commemorationId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reactions_userId` ON `reactions` (`userId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reactions_reactionType` ON `reactions` (`reactionType`)");
        // Comments also hang off commemorations and are themselves the parent of
        // comment_reactions, so the cascade runs two levels deep.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commemorationId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `commentText` TEXT NOT NULL, `isEdited` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`commemorationId`) REFERENCES `commemorations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_commemorationId` ON `comments` (`commemorationId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_userId` ON `comments` (`userId`)");
        // Indexes createdAt so that comment lists ordered or filtered by time can use the index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_createdAt` ON `comments` (`createdAt`)");
        // Only foreign key in the schema that points at comments rather than commemorations.
        // Worked chain: deleting commemoration 5 removes its comments, and removing each comment
        // removes its comment_reactions rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment_reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `reactionType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`commentId`) REFERENCES `comments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comment_reactions_commentId` ON `comment_reactions` (`commentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comment_reactions_userId` ON `comment_reactions` (`userId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_comment_reactions_reactionType` ON `comment_reactions` (`reactionType`)");
        // Token rows reference a commemoration with a cascade. tokenId, contractAddress,
        // metadataUri and mintedAt may be null, so a row can exist before those values are known.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nft_tokens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commemorationId` INTEGER NOT NULL, `ownerAddress` TEXT NOT NULL, `tokenId` TEXT, `contractAddress` TEXT, `chain` TEXT NOT NULL, `metadataUri` TEXT, `culturalSignificance` INTEGER NOT NULL, `valueScore` INTEGER NOT NULL, `isMinted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `mintedAt` INTEGER, FOREIGN KEY(`commemorationId`) REFERENCES `commemorations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // UNIQUE makes commemorationId one-to-one here: a second row with a commemorationId that
        // already has a token violates the constraint instead of adding a duplicate.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_nft_tokens_commemorationId` ON `nft_tokens` (`commemorationId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nft_tokens_ownerAddress` ON `nft_tokens` (`ownerAddress`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nft_tokens_tokenId` ON `nft_tokens` (`tokenId`)");
        // Index on the isMinted flag for queries that pick rows by that value.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_nft_tokens_isMinted` ON `nft_tokens` (`isMinted`)");
        // Keyed by the email text itself, with no numeric id, so there is at most one subscription
        // row per email and no foreign keys tie it to other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`email` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `subscriptionDate` TEXT, `expiryDate` TEXT, `transactionRef` TEXT, `createdAt` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // Keyed by the reference string; amount is REAL, and channel, completedAt and metadata may
        // be null. Like subscriptions, this table has no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`reference` TEXT NOT NULL, `email` TEXT NOT NULL, `amount` REAL NOT NULL, `status` TEXT NOT NULL, `channel` TEXT, `createdAt` INTEGER NOT NULL, `completedAt` INTEGER, `metadata` TEXT, PRIMARY KEY(`reference`))");
        // Standalone user table with an autoincrement id and no foreign keys. Several columns are
        // optional, including phoneNumber, profilePhotoUrl, encryptedNIN, ninHash and
        // ninSubmittedAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_auth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `fullName` TEXT NOT NULL, `phoneNumber` TEXT, `oauthProvider` TEXT NOT NULL, `oauthUserId` TEXT NOT NULL, `profilePhotoUrl` TEXT, `isVerified` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastLoginAt` INTEGER NOT NULL, `encryptedNIN` TEXT, `ninHash` TEXT, `ninSubmittedAt` INTEGER)");
        // The unique index allows at most one row per email, so inserting a second user with an
        // email already stored fails on the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_auth_email` ON `user_auth` (`email`)");
        // Bookkeeping table kept apart from the ten app tables; dropAllTables and clearAllTables
        // leave it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against the fixed primary key 42 overwrites the same single row every
        // time, so the table never holds more than one stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9749ba3e19ea23ad647c8e0b8ad0b212')");
      }

      // Drops every app table and then tells every registered callback. A null list is skipped.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Parent table is dropped first. These statements touch only the ten app tables;
        // room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `commemorations`");
        db.execSQL("DROP TABLE IF EXISTS `commemoration_years`");
        db.execSQL("DROP TABLE IF EXISTS `commemoration_media`");
        db.execSQL("DROP TABLE IF EXISTS `reactions`");
        db.execSQL("DROP TABLE IF EXISTS `comments`");
        db.execSQL("DROP TABLE IF EXISTS `comment_reactions`");
        db.execSQL("DROP TABLE IF EXISTS `nft_tokens`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        db.execSQL("DROP TABLE IF EXISTS `payments`");
        db.execSQL("DROP TABLE IF EXISTS `user_auth`");
        // The callback list is read into a local once, so the loop below runs over one list even
        // if the field is reassigned meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback hears about the destructive migration only after all ten tables are
            // gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only passes db to every registered callback; with a null list nothing happens.
      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        // Reads the callback list once into a local, in the same way as dropAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs with the opened database. It stores the handle, turns foreign keys on, starts the invalidation tracker, and
      // then passes the same db to every registered callback. When the callback list is null, the
      // loop is skipped.
      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the handle on the database object so later work uses this same opened connection.
        mDatabase = db;
        // The ON DELETE CASCADE clauses in the CREATE statements only act while SQLite foreign key
        // enforcement is on. SQLite keeps that setting per connection and starts with it off, so
        // it is set on every open. It comes before the tracker and the callbacks, so whatever they do
        // already runs with enforcement on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the ten tables named in createInvalidationTracker, on this
        // same connection.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run on an existing database.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers. None of the ten tables is declared as a
        // full-text table, and the shadow table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Rebuilds the expected shape of each of the ten tables, including columns, foreign keys and
      // indices. Each one is compared with what TableInfo.read returns for the open database. A true
      // result with no message means all ten matched.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Capacity 20 matches the 20 columns in the CREATE statement. Each Column takes name,
        // type, not-null flag, primary key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsCommemorations = new HashMap<String, TableInfo.Column>(20);
        // The id entry reads true, 1: not null and first (and only) primary key column. Every
        // other column has position 0, meaning it is not part of the key.
        _columnsCommemorations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("dateIso", new TableInfo.Column("dateIso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here marks description as nullable, matching the missing NOT NULL in the CREATE
        // statement; a live column that was NOT NULL would not match.
        _columnsCommemorations.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("mediaUri", new TableInfo.Column("mediaUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("spiritualQubit", new TableInfo.Column("spiritualQubit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("customCategory", new TableInfo.Column("customCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("aiGenerated", new TableInfo.Column("aiGenerated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("aiPrompt", new TableInfo.Column("aiPrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("syncedToCloud", new TableInfo.Column("syncedToCloud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("remoteId", new TableInfo.Column("remoteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorations.put("isYearlyEvent", new TableInfo.Column("isYearlyEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because commemorations declares no foreign keys of its own; it is only the target
        // of other tables' keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommemorations = new HashSet<TableInfo.ForeignKey>(0);
        // Empty because no index is created on commemorations.
        final HashSet<TableInfo.Index> _indicesCommemorations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommemorations = new TableInfo("commemorations", _columnsCommemorations, _foreignKeysCommemorations, _indicesCommemorations);
        // Reads the columns, foreign keys and indices of the table as it actually exists in the
        // open file.
        final TableInfo _existingCommemorations = TableInfo.read(db, "commemorations");
        // The first table that differs ends validation at once, so tables checked later are not
        // examined. The message places the expected and found descriptions side by side.
        if (!_infoCommemorations.equals(_existingCommemorations)) {
          return new RoomOpenHelper.ValidationResult(false, "commemorations(com.zalnovio.usenudua.commemoration.CommemorationEntity).\n"
                  + " Expected:\n" + _infoCommemorations + "\n"
                  + " Found:\n" + _existingCommemorations);
        }
        // Capacity 6 for the six columns of commemoration_years.
        final HashMap<String, TableInfo.Column> _columnsCommemorationYears = new HashMap<String, TableInfo.Column>(6);
        _columnsCommemorationYears.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationYears.put("commemorationId", new TableInfo.Column("commemorationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationYears.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationYears.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationYears.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationYears.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommemorationYears = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns, mirroring ON DELETE CASCADE and ON UPDATE NO ACTION in the CREATE
        // statement.
        _foreignKeysCommemorationYears.add(new TableInfo.ForeignKey("commemorations", "CASCADE", "NO ACTION", Arrays.asList("commemorationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommemorationYears = new HashSet<TableInfo.Index>(2);
        // false marks the index non-unique and ASC is the sort order of its one column; both must
        // match the live index by name.
        _indicesCommemorationYears.add(new TableInfo.Index("index_commemoration_years_commemorationId", false, Arrays.asList("commemorationId"), Arrays.asList("ASC")));
        // Second index on this table; the set must hold both entries for the table to compare
        // equal.
        _indicesCommemorationYears.add(new TableInfo.Index("index_commemoration_years_year", false, Arrays.asList("year"), Arrays.asList("ASC")));
        final TableInfo _infoCommemorationYears = new TableInfo("commemoration_years", _columnsCommemorationYears, _foreignKeysCommemorationYears, _indicesCommemorationYears);
        // Compared only after commemorations has passed, because a mismatch there has already
        // returned.
        final TableInfo _existingCommemorationYears = TableInfo.read(db, "commemoration_years");
        if (!_infoCommemorationYears.equals(_existingCommemorationYears)) {
          return new RoomOpenHelper.ValidationResult(false, "commemoration_years(com.zalnovio.usenudua.commemoration.CommemorationYearEntity).\n"
                  + " Expected:\n" + _infoCommemorationYears + "\n"
                  + " Found:\n" + _existingCommemorationYears);
        }
        // Fifteen expected columns for commemoration_media, in a map sized to hold them.
        final HashMap<String, TableInfo.Column> _columnsCommemorationMedia = new HashMap<String, TableInfo.Column>(15);
        _columnsCommemorationMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("commemorationId", new TableInfo.Column("commemorationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mediaUri is NOT NULL here, although the column with the same name on commemorations is
        // nullable; each table is checked on its own.
        _columnsCommemorationMedia.put("mediaUri", new TableInfo.Column("mediaUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("capturedYear", new TableInfo.Column("capturedYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("capturedDate", new TableInfo.Column("capturedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("thumbnailUri", new TableInfo.Column("thumbnailUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("uploadedBy", new TableInfo.Column("uploadedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("syncedToCloud", new TableInfo.Column("syncedToCloud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("remoteId", new TableInfo.Column("remoteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("s3Key", new TableInfo.Column("s3Key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommemorationMedia.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommemorationMedia = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade rule toward commemorations as the year table.
        _foreignKeysCommemorationMedia.add(new TableInfo.ForeignKey("commemorations", "CASCADE", "NO ACTION", Arrays.asList("commemorationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommemorationMedia = new HashSet<TableInfo.Index>(1);
        _indicesCommemorationMedia.add(new TableInfo.Index("index_commemoration_media_commemorationId", false, Arrays.asList("commemorationId"), Arrays.asList("ASC")));
        final TableInfo _infoCommemorationMedia = new TableInfo("commemoration_media", _columnsCommemorationMedia, _foreignKeysCommemorationMedia, _indicesCommemorationMedia);
        // Live shape of the media table, compared with the expected one just below.
        final TableInfo _existingCommemorationMedia = TableInfo.read(db, "commemoration_media");
        if (!_infoCommemorationMedia.equals(_existingCommemorationMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "commemoration_media(com.zalnovio.usenudua.commemoration.CommemorationMediaEntry).\n"
                  + " Expected:\n" + _infoCommemorationMedia + "\n"
                  + " Found:\n" + _existingCommemorationMedia);
        }
        // Six columns expected for reactions, sized to match.
        final HashMap<String, TableInfo.Column> _columnsReactions = new HashMap<String, TableInfo.Column>(6);
        _columnsReactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("commemorationId", new TableInfo.Column("commemorationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("reactionType", new TableInfo.Column("reactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReactions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactions = new HashSet<TableInfo.ForeignKey>(1);
        // Expected key from reactions to commemorations, cascading on delete.
        _foreignKeysReactions.add(new TableInfo.ForeignKey("commemorations", "CASCADE", "NO ACTION", Arrays.asList("commemorationId"), Arrays.asList("id")));
        // Three non-unique indices, one per indexed column, matching the three CREATE INDEX
        // statements for reactions.
        final HashSet<TableInfo.Index> _indicesReactions = new HashSet<TableInfo.Index>(3);
        _indicesReactions.add(new TableInfo.Index("index_reactions_commemorationId", false, Arrays.asList("commemorationId"), Arrays.asList("ASC")));
        _indicesReactions.add(new TableInfo.Index("index_reactions_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesReactions.add(new TableInfo.Index("index_reactions_reactionType", false, Arrays.asList("reactionType"), Arrays.asList("ASC")));
        final TableInfo _infoReactions = new TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions);
        final TableInfo _existingReactions = TableInfo.read(db, "reactions");
        if (!_infoReactions.equals(_existingReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "reactions(com.zalnovio.usenudua.ikpaison.ReactionEntity).\n"
                  + " Expected:\n" + _infoReactions + "\n"
                  + " Found:\n" + _existingReactions);
        }
        // Eight columns for comments, including the isEdited flag and the updatedAt time.
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(8);
        _columnsComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("commemorationId", new TableInfo.Column("commemorationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("commentText", new TableInfo.Column("commentText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(1);
        // Expected cascading key from comments to commemorations.
        _foreignKeysComments.add(new TableInfo.ForeignKey("commemorations", "CASCADE", "NO ACTION", Arrays.asList("commemorationId"), Arrays.asList("id")));
        // Three non-unique indices, on commemorationId, userId and createdAt.
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(3);
        _indicesComments.add(new TableInfo.Index("index_comments_commemorationId", false, Arrays.asList("commemorationId"), Arrays.asList("ASC")));
        _indicesComments.add(new TableInfo.Index("index_comments_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesComments.add(new TableInfo.Index("index_comments_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(db, "comments");
        if (!_infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(com.zalnovio.usenudua.ikpaison.CommentEntity).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // Same six-column layout as reactions, with commentId in place of commemorationId.
        final HashMap<String, TableInfo.Column> _columnsCommentReactions = new HashMap<String, TableInfo.Column>(6);
        _columnsCommentReactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactions.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactions.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactions.put("reactionType", new TableInfo.Column("reactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentReactions = new HashSet<TableInfo.ForeignKey>(1);
        // References comments, not commemorations, which is the second level of the delete
        // cascade.
        _foreignKeysCommentReactions.add(new TableInfo.ForeignKey("comments", "CASCADE", "NO ACTION", Arrays.asList("commentId"), Arrays.asList("id")));
        // Three non-unique indices, mirroring the ones on reactions.
        final HashSet<TableInfo.Index> _indicesCommentReactions = new HashSet<TableInfo.Index>(3);
        _indicesCommentReactions.add(new TableInfo.Index("index_comment_reactions_commentId", false, Arrays.asList("commentId"), Arrays.asList("ASC")));
        _indicesCommentReactions.add(new TableInfo.Index("index_comment_reactions_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesCommentReactions.add(new TableInfo.Index("index_comment_reactions_reactionType", false, Arrays.asList("reactionType"), Arrays.asList("ASC")));
        final TableInfo _infoCommentReactions = new TableInfo("comment_reactions", _columnsCommentReactions, _foreignKeysCommentReactions, _indicesCommentReactions);
        final TableInfo _existingCommentReactions = TableInfo.read(db, "comment_reactions");
        if (!_infoCommentReactions.equals(_existingCommentReactions)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_reactions(com.zalnovio.usenudua.ikpaison.CommentReactionEntity).\n"
                  + " Expected:\n" + _infoCommentReactions + "\n"
                  + " Found:\n" + _existingCommentReactions);
        }
        // Twelve columns; mintedAt is the only INTEGER column here that may be null.
        final HashMap<String, TableInfo.Column> _columnsNftTokens = new HashMap<String, TableInfo.Column>(12);
        _columnsNftTokens.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("commemorationId", new TableInfo.Column("commemorationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("ownerAddress", new TableInfo.Column("ownerAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("tokenId", new TableInfo.Column("tokenId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("contractAddress", new TableInfo.Column("contractAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("chain", new TableInfo.Column("chain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("metadataUri", new TableInfo.Column("metadataUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("culturalSignificance", new TableInfo.Column("culturalSignificance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("valueScore", new TableInfo.Column("valueScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("isMinted", new TableInfo.Column("isMinted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftTokens.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag for mintedAt must match the lack of NOT NULL in the CREATE statement for
        // the comparison to pass.
        _columnsNftTokens.put("mintedAt", new TableInfo.Column("mintedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNftTokens = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNftTokens.add(new TableInfo.ForeignKey("commemorations", "CASCADE", "NO ACTION", Arrays.asList("commemorationId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNftTokens = new HashSet<TableInfo.Index>(4);
        // true is the unique flag, matching the CREATE UNIQUE INDEX on commemorationId; a plain
        // index with the same name in the file would not compare equal.
        _indicesNftTokens.add(new TableInfo.Index("index_nft_tokens_commemorationId", true, Arrays.asList("commemorationId"), Arrays.asList("ASC")));
        _indicesNftTokens.add(new TableInfo.Index("index_nft_tokens_ownerAddress", false, Arrays.asList("ownerAddress"), Arrays.asList("ASC")));
        _indicesNftTokens.add(new TableInfo.Index("index_nft_tokens_tokenId", false, Arrays.asList("tokenId"), Arrays.asList("ASC")));
        _indicesNftTokens.add(new TableInfo.Index("index_nft_tokens_isMinted", false, Arrays.asList("isMinted"), Arrays.asList("ASC")));
        final TableInfo _infoNftTokens = new TableInfo("nft_tokens", _columnsNftTokens, _foreignKeysNftTokens, _indicesNftTokens);
        // Live shape of nft_tokens, read after all earlier tables have matched.
        final TableInfo _existingNftTokens = TableInfo.read(db, "nft_tokens");
        if (!_infoNftTokens.equals(_existingNftTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "nft_tokens(com.zalnovio.usenudua.ikpaison.NFTTokenEntity).\n"
                  + " Expected:\n" + _infoNftTokens + "\n"
                  + " Found:\n" + _existingNftTokens);
        }
        // Seven columns; none is an integer id, and the key lives in the email column.
        final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(7);
        // email carries primary key position 1, making the text column itself the key, as PRIMARY
        // KEY(`email`) declares.
        _columnsSubscriptions.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subscriptionDate", new TableInfo.Column("subscriptionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("transactionRef", new TableInfo.Column("transactionRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and, just below, no indices, matching a table with only a primary key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final TableInfo _existingSubscriptions = TableInfo.read(db, "subscriptions");
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.zalnovio.usenudua.subscription.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        // Eight columns for payments, keyed by the reference text.
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(8);
        // reference is primary key position 1, matching PRIMARY KEY(`reference`).
        _columnsPayments.put("reference", new TableInfo.Column("reference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is the only floating-point type in the schema, so a live amount column with a
        // different type fails this table.
        _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayments = new TableInfo("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(db, "payments");
        if (!_infoPayments.equals(_existingPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "payments(com.zalnovio.usenudua.payment.PaymentEntity).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        // Fourteen columns for user_auth, sized to match.
        final HashMap<String, TableInfo.Column> _columnsUserAuth = new HashMap<String, TableInfo.Column>(14);
        _columnsUserAuth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("oauthProvider", new TableInfo.Column("oauthProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("oauthUserId", new TableInfo.Column("oauthUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("profilePhotoUrl", new TableInfo.Column("profilePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("lastLoginAt", new TableInfo.Column("lastLoginAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three columns from encryptedNIN down to ninSubmittedAt are all nullable, so a user
        // row can exist before any of them is set.
        _columnsUserAuth.put("encryptedNIN", new TableInfo.Column("encryptedNIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("ninHash", new TableInfo.Column("ninHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAuth.put("ninSubmittedAt", new TableInfo.Column("ninSubmittedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAuth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAuth = new HashSet<TableInfo.Index>(1);
        // Unique index on email, matching the CREATE UNIQUE INDEX for user_auth.
        _indicesUserAuth.add(new TableInfo.Index("index_user_auth_email", true, Arrays.asList("email"), Arrays.asList("ASC")));
        final TableInfo _infoUserAuth = new TableInfo("user_auth", _columnsUserAuth, _foreignKeysUserAuth, _indicesUserAuth);
        // Last table checked; reaching it means the nine before it all matched.
        final TableInfo _existingUserAuth = TableInfo.read(db, "user_auth");
        if (!_infoUserAuth.equals(_existingUserAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "user_auth(com.zalnovio.usenudua.auth.NINAuthEntity).\n"
                  + " Expected:\n" + _infoUserAuth + "\n"
                  + " Found:\n" + _existingUserAuth);
        }
        // Reached only if none of the ten comparisons returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9749ba3e19ea23ad647c8e0b8ad0b212", "92e623b799e641cc8cb6e3fd0ed42923");
    // Context and file name come from the configuration the base class passes in.
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
    _sqliteConfigBuilder.name(config.name);
    // Installs the helper built above as the callback, so the delegate's create, drop, open and
    // validate methods run when the file is opened.
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory in config decides which SupportSQLiteOpenHelper implementation opens the file;
    // this method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the ten app tables and keeps their structure. room_master_table is not
   * in the list, so the stored hash survives.
   */
  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and the VACUUM below can take a long
    // time on a large file.
    super.assertNotMainThread();
    // Gets the writable database before the try block, so a failure here leaves no transaction
    // open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Groups all ten deletes, so they commit or roll back together.
      super.beginTransaction();
      // Postpones foreign key checks until commit, so a table emptied before its children in the
      // loop cannot fail mid-way. By commit every child table is empty too, so no check is left to
      // fail.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Fixed list naming all ten tables; a table added to the schema but not listed here would
      // keep its rows.
      for (String _table : new String[] {"commemorations", "commemoration_years", "commemoration_media", "reactions", "comments", "comment_reactions", "nft_tokens", "subscriptions", "payments", "user_auth"}) {
        // Each name comes from the fixed array above and is wrapped in backticks, matching how the
        // CREATE statements quote table names.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Skipped if any DELETE throws, in which case endTransaction below rolls back and every
      // table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always ended.
      super.endTransaction();
      // Runs a full WAL checkpoint through a query and closes the returned cursor at once; the
      // checkpoint result is not examined.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when a caller invoked clearAllTables inside
      // its own outer transaction the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file after the mass delete to reclaim space.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that watches the ten app tables for changes.
   */
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Empty because the schema has no full-text tables that would need shadow-table mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are defined in this schema.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same ten names as in createAllTables; room_master_table is not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "commemorations","commemoration_years","commemoration_media","reactions","comments","comment_reactions","nft_tokens","subscriptions","payments","user_auth");
  }

  /**
   * Maps each of the nine DAO interfaces to the converter classes its implementation reports, so
   * the base class can pair every DAO with the converters it declares.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommemorationDao.class, CommemorationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommemorationMediaDao.class, CommemorationMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionDao.class, ReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentReactionDao.class, CommentReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NFTTokenDao.class, NFTTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NINAuthDao.class, NINAuthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set: no automatic migration spec classes are needed for this schema.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so no automatic migrations are supplied from this method.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked read returns at once once the field is set, and the
   * second null check inside the lock keeps two racing first callers from each building their own
   * instance.
   */
  @Override
  public final CommemorationDao commemorationDao() {
    if (_commemorationDao != null) {
      return _commemorationDao;
    } else {
      // Locks on this database object, the same monitor used by all nine DAO accessors.
      synchronized(this) {
        if(_commemorationDao == null) {
          // The DAO receives this database, so its queries run through the connection and
          // transactions managed here.
          _commemorationDao = new CommemorationDao_Impl(this);
        }
        return _commemorationDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as commemorationDao(), backed by _commemorationMediaDao.
   */
  @Override
  public final CommemorationMediaDao commemorationMediaDao() {
    if (_commemorationMediaDao != null) {
      return _commemorationMediaDao;
    } else {
      synchronized(this) {
        if(_commemorationMediaDao == null) {
          _commemorationMediaDao = new CommemorationMediaDao_Impl(this);
        }
        return _commemorationMediaDao;
      }
    }
  }

  /**
   * Builds ReactionDao_Impl once under the lock and returns the stored instance on every later
   * call.
   */
  @Override
  public final ReactionDao reactionDao() {
    if (_reactionDao != null) {
      return _reactionDao;
    } else {
      synchronized(this) {
        if(_reactionDao == null) {
          _reactionDao = new ReactionDao_Impl(this);
        }
        return _reactionDao;
      }
    }
  }

  /**
   * Lazily creates one CommentDao_Impl; racing first callers all receive the object stored inside
   * the lock.
   */
  @Override
  public final CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  /**
   * Same double-checked pattern, backed by _commentReactionDao.
   */
  @Override
  public final CommentReactionDao commentReactionDao() {
    if (_commentReactionDao != null) {
      return _commentReactionDao;
    } else {
      synchronized(this) {
        if(_commentReactionDao == null) {
          _commentReactionDao = new CommentReactionDao_Impl(this);
        }
        return _commentReactionDao;
      }
    }
  }

  /**
   * Returns the single NFTTokenDao_Impl, building it on first use under the instance lock.
   */
  @Override
  public final NFTTokenDao nftTokenDao() {
    if (_nFTTokenDao != null) {
      return _nFTTokenDao;
    } else {
      synchronized(this) {
        if(_nFTTokenDao == null) {
          _nFTTokenDao = new NFTTokenDao_Impl(this);
        }
        return _nFTTokenDao;
      }
    }
  }

  /**
   * Lazily creates one SubscriptionDao_Impl and reuses it afterwards.
   */
  @Override
  public final SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  /**
   * Same lazy pattern for payments, backed by _paymentDao.
   */
  @Override
  public final PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  /**
   * Creates NINAuthDao_Impl on first call under the lock and returns the same instance from then
   * on.
   */
  @Override
  public final NINAuthDao ninAuthDao() {
    if (_nINAuthDao != null) {
      return _nINAuthDao;
    } else {
      synchronized(this) {
        if(_nINAuthDao == null) {
          _nINAuthDao = new NINAuthDao_Impl(this);
        }
        return _nINAuthDao;
      }
    }
  }
}
