/*
 * Stores and reads commemorations and their per-year entries in two SQLite tables,
 * `commemorations` and `commemoration_years`, through a RoomDatabase, as suspend calls and as
 * Flows. The constructor builds insertion, deletion and update adapters for both entity types,
 * plus shared statements for the fixed deletes and for setting the sync flag. Each write method
 * runs through CoroutinesRoom.execute and wraps its statement in an explicit begin,
 * mark-successful and end sequence on db. One-shot reads bind a pooled RoomSQLiteQuery, map every
 * cursor row to an entity column by column, and release the query in finally. Flow reads hand the
 * same mapping to CoroutinesRoom.createFlow, which reruns it when the watched table changes, so
 * they release their query only in finalize.
 */
package com.zalnovio.usenudua.commemoration;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements every CommemorationDao method over the single RoomDatabase passed to the constructor.
 * All fields are final and assigned once in the constructor, so each adapter and shared statement
 * exists before any method can use it. Methods that return Object take a Continuation and hand it
 * to CoroutinesRoom.execute: from Java they are Kotlin suspend functions, and the returned Object
 * is either the result or the coroutine suspension marker. Methods that return Flow are not
 * suspend functions and return right away.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommemorationDao_Impl implements CommemorationDao {
  // The database that every adapter, shared statement and query in this class is bound to. Write
  // methods call beginTransaction, setTransactionSuccessful and endTransaction on it directly, and
  // read methods call db.query on it. It is also passed to CoroutinesRoom so that the library can
  // pick the thread and transaction context in which each Callable runs.
  private final RoomDatabase db;

  // Used by insert for a single row and by insertAll for a list. Its SQL is INSERT OR REPLACE, so
  // an insert whose id matches an existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<CommemorationEntity> __insertionAdapterOfCommemorationEntity;

  // Used only by insertYear. It writes one row into commemoration_years with the same INSERT OR
  // REPLACE and nullif rules as the commemoration adapter.
  private final EntityInsertionAdapter<CommemorationYearEntity> __insertionAdapterOfCommemorationYearEntity;

  // Used by delete. Its bind method reads only the entity's id, so a stored row is removed
  // whenever its id matches, even if every other field of the passed entity differs from what is
  // stored.
  private final EntityDeletionOrUpdateAdapter<CommemorationEntity> __deletionAdapterOfCommemorationEntity;

  // Used by deleteYear. Like the commemoration deletion adapter, it matches on id alone and
  // ignores the other fields of the passed year entity.
  private final EntityDeletionOrUpdateAdapter<CommemorationYearEntity> __deletionAdapterOfCommemorationYearEntity;

  // Used by update. It rewrites all twenty columns of the row whose id equals the entity's id, so
  // a field left at a default in the entity overwrites the stored value with that default.
  private final EntityDeletionOrUpdateAdapter<CommemorationEntity> __updateAdapterOfCommemorationEntity;

  // Used by updateYear. It rewrites all six columns of the commemoration_years row whose id equals
  // the entity's id.
  private final EntityDeletionOrUpdateAdapter<CommemorationYearEntity> __updateAdapterOfCommemorationYearEntity;

  // A reusable compiled DELETE keyed by a raw id, used by deleteById so callers can delete without
  // first building an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // A reusable compiled DELETE with no WHERE clause, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A reusable compiled UPDATE that sets only the syncedToCloud flag, used by markAsSynced.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsSynced;

  // A reusable compiled DELETE on commemoration_years keyed by the year row's own id, used by
  // deleteYearById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteYearById;

  // A reusable compiled DELETE on commemoration_years keyed by the parent commemorationId, used by
  // deleteAllYearsForCommemoration.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllYearsForCommemoration;

  // Only builds the adapter and statement objects and compiles no SQL here. Each anonymous
  // subclass supplies its SQL text through createQuery when the library first needs a compiled
  // statement, and the adapters also supply bind, which copies entity fields into the statement's
  // numbered parameters.
  public CommemorationDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    // Insertion adapter for commemorations. insertAndReturnId, used by insert, and
    // insert(Iterable), used by insertAll, both bind through the bind method below and execute the
    // same INSERT OR REPLACE statement.
    this.__insertionAdapterOfCommemorationEntity = new EntityInsertionAdapter<CommemorationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twenty names in the column list, read left to right, fix the parameter indexes used
        // in bind: id is 1, title is 2 and so on up to isYearlyEvent at 20. nullif(?, 0) stores
        // NULL instead of the key 0 when the entity's id is 0, while a nonzero id such as 42 is
        // written as given and, under OR REPLACE, replaces any existing row with id 42.
        return "INSERT OR REPLACE INTO `commemorations` (`id`,`title`,`dateIso`,`description`,`mediaUri`,`mediaType`,`spiritualQubit`,`category`,`customCategory`,`aiGenerated`,`aiPrompt`,`createdAt`,`createdBy`,`isPublic`,`syncedToCloud`,`lastModified`,`remoteId`,`isDeleted`,`version`,`isYearlyEvent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into parameters 1 to 20 in the same order as the column list in
      // createQuery. Reordering either one without the other writes values into the wrong columns,
      // for example a title into dateIso, with no error, because both columns are text.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationEntity entity) {
        // The id goes in as a plain long, and the SQL's nullif turns 0 into NULL. Because of this,
        // bind needs no special case for new entities.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDateIso());
        // The nullable text columns (description, mediaUri, customCategory, aiPrompt, createdBy,
        // remoteId) take the bindNull branch on null. Every other text column is bound with bindString and no
        // null check, so those fields must be non-null.
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getMediaUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaUri());
        }
        statement.bindString(6, entity.getMediaType());
        statement.bindLong(7, entity.getSpiritualQubit());
        statement.bindString(8, entity.getCategory());
        if (entity.getCustomCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCustomCategory());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Every read method
        // in this class turns the stored value back with != 0, so any nonzero value, not only 1,
        // reads as true.
        final int _tmp = entity.getAiGenerated() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getAiPrompt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAiPrompt());
        }
        // createdAt and lastModified are bound as raw longs. getUnsyncedCommemorations compares
        // the two stored values directly, so both must be written in the same unit for that
        // comparison to mean anything.
        statement.bindLong(12, entity.getCreatedAt());
        if (entity.getCreatedBy() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedBy());
        }
        final int _tmp_1 = entity.isPublic() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.getSyncedToCloud() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        statement.bindLong(16, entity.getLastModified());
        if (entity.getRemoteId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getRemoteId());
        }
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        // version comes from an int getter and is widened to long for bindLong. The read side
        // narrows it back with getInt.
        statement.bindLong(19, entity.getVersion());
        final int _tmp_4 = entity.isYearlyEvent() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
      }
    };
    // Insertion adapter for commemoration_years, used only by insertYear through
    // insertAndReturnId.
    this.__insertionAdapterOfCommemorationYearEntity = new EntityInsertionAdapter<CommemorationYearEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // As in the commemoration insert, nullif(?, 0) turns an id of 0 into NULL, and OR REPLACE
        // replaces any row with the same nonzero id. The six listed columns fix parameter indexes
        // 1 to 6 for the bind method below.
        return "INSERT OR REPLACE INTO `commemoration_years` (`id`,`commemorationId`,`year`,`notes`,`createdAt`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationYearEntity entity) {
        // Only the year row's own id goes through nullif. The commemorationId at index 2 is stored
        // exactly as given, so a commemorationId of 0 is stored as 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindLong(3, entity.getYear());
        // notes is bound with bindString and no null check, so a year row's notes must be non-null.
        statement.bindString(4, entity.getNotes());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getLastModified());
      }
    };
    // Deletion adapter for commemorations, used by delete through handle(entity). handle returns
    // the number of rows removed, and delete discards that number.
    this.__deletionAdapterOfCommemorationEntity = new EntityDeletionOrUpdateAdapter<CommemorationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone. An entity whose id is not in the table removes nothing and raises
        // no error.
        return "DELETE FROM `commemorations` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationEntity entity) {
        // Only the id parameter exists in this statement, so no other field of the entity is read.
        statement.bindLong(1, entity.getId());
      }
    };
    // Deletion adapter for commemoration_years, used by deleteYear. Its bind reads only the year
    // entity's id.
    this.__deletionAdapterOfCommemorationYearEntity = new EntityDeletionOrUpdateAdapter<CommemorationYearEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the year row with this id and leaves the parent commemoration untouched.
        return "DELETE FROM `commemoration_years` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationYearEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter for commemorations, used by update through handle(entity). The SQL has twenty
    // SET parameters plus one WHERE parameter, 21 in all.
    this.__updateAdapterOfCommemorationEntity = new EntityDeletionOrUpdateAdapter<CommemorationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this one statement and throw, instead of
        // replacing or ignoring the conflicting row. When no row has the given id, the statement
        // changes nothing and does not fail. Setting id to the same value the WHERE clause matches
        // leaves the key unchanged.
        return "UPDATE OR ABORT `commemorations` SET `id` = ?,`title` = ?,`dateIso` = ?,`description` = ?,`mediaUri` = ?,`mediaType` = ?,`spiritualQubit` = ?,`category` = ?,`customCategory` = ?,`aiGenerated` = ?,`aiPrompt` = ?,`createdAt` = ?,`createdBy` = ?,`isPublic` = ?,`syncedToCloud` = ?,`lastModified` = ?,`remoteId` = ?,`isDeleted` = ?,`version` = ?,`isYearlyEvent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationEntity entity) {
        // Indexes 1 to 20 repeat the insert binding in the same order. The same getId value fills
        // index 1, the SET id, and index 21, the WHERE id, so the row is found and keeps its key.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDateIso());
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getMediaUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaUri());
        }
        statement.bindString(6, entity.getMediaType());
        statement.bindLong(7, entity.getSpiritualQubit());
        statement.bindString(8, entity.getCategory());
        if (entity.getCustomCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCustomCategory());
        }
        final int _tmp = entity.getAiGenerated() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getAiPrompt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAiPrompt());
        }
        statement.bindLong(12, entity.getCreatedAt());
        if (entity.getCreatedBy() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedBy());
        }
        final int _tmp_1 = entity.isPublic() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.getSyncedToCloud() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        statement.bindLong(16, entity.getLastModified());
        if (entity.getRemoteId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getRemoteId());
        }
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        statement.bindLong(19, entity.getVersion());
        final int _tmp_4 = entity.isYearlyEvent() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
        // Parameter 21 feeds WHERE `id` = ?. If this index were bound to a different value from
        // index 1, the update would move the matched row to a new key instead of editing it in
        // place.
        statement.bindLong(21, entity.getId());
      }
    };
    // Update adapter for commemoration_years, used by updateYear, with six SET parameters and one
    // WHERE parameter.
    this.__updateAdapterOfCommemorationYearEntity = new EntityDeletionOrUpdateAdapter<CommemorationYearEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same OR ABORT rule as the commemoration update: a constraint conflict throws, and a
        // missing id changes nothing.
        return "UPDATE OR ABORT `commemoration_years` SET `id` = ?,`commemorationId` = ?,`year` = ?,`notes` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationYearEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindLong(3, entity.getYear());
        statement.bindString(4, entity.getNotes());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getLastModified());
        // Index 7 repeats the id for the WHERE clause, paired with index 1 in the SET list.
        statement.bindLong(7, entity.getId());
      }
    };
    // A shared statement has a fixed SQL text and is bound fresh on every use. deleteById acquires
    // it, binds the id, executes it and releases it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id that is not present deletes nothing, and deleteById still completes normally.
        final String _query = "DELETE FROM commemorations WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for deleteAll. It has no parameters, so nothing is bound before executing
    // it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement names only the commemorations table. deleteAllYearsForCommemoration is the
        // method in this class that removes commemoration_years rows.
        final String _query = "DELETE FROM commemorations";
        return _query;
      }
    };
    // Shared statement for markAsSynced. It takes one parameter, the row id.
    this.__preparedStmtOfMarkAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only syncedToCloud changes. lastModified, createdAt and version keep their stored
        // values, and this matters for the second condition in getUnsyncedCommemorations.
        final String _query = "UPDATE commemorations SET syncedToCloud = 1 WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for deleteYearById, keyed by the year row's own id.
    this.__preparedStmtOfDeleteYearById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. The parent commemoration is
        // not touched.
        final String _query = "DELETE FROM commemoration_years WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for deleteAllYearsForCommemoration, keyed by the parent id.
    this.__preparedStmtOfDeleteAllYearsForCommemoration = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every year row that points at the given commemorationId. For example, three rows
        // with commemorationId 7 are all removed by one call with 7, and an id with no rows
        // removes nothing.
        final String _query = "DELETE FROM commemoration_years WHERE commemorationId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one commemoration and returns the row id reported for the insert.
  // CoroutinesRoom.execute is called with true, which asks the library to run the Callable as a
  // write inside a transaction context, and the Callable also opens its own transaction on db.
  @Override
  public Object insert(final CommemorationEntity commemoration,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        // db.setTransactionSuccessful() is reached only when the adapter call returns without throwing. db.endTransaction() runs in
        // finally on every path, so it is never skipped. Keep this order in each write method
        // below.
        db.beginTransaction();
        try {
          // insertAndReturnId binds the entity, runs the INSERT OR REPLACE and returns the row id
          // that SQLite reports for the inserted row. When the entity's id was 0, nullif leaves
          // the key to the database, and this returned value is how the caller learns the new key.
          final Long _result = __insertionAdapterOfCommemorationEntity.insertAndReturnId(commemoration);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written inside one callable between db.beginTransaction() and db.endTransaction(). If any element
  // throws, db.setTransactionSuccessful() is not reached for any of them. An empty list writes nothing and still returns
  // Unit.INSTANCE.
  @Override
  public Object insertAll(final List<CommemorationEntity> commemorations,
      final Continuation<? super Unit> $completion) {
    // Passing true runs this batch as a transaction-scoped write, in the same way as insert.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // insert(Iterable) binds and runs the statement once per element, in list order, inside
          // the surrounding transaction. Because of OR REPLACE, two elements with the same nonzero
          // id both succeed and the later one wins. For example, [A with id 5, B with id 5] leaves
          // only B stored under id 5.
          __insertionAdapterOfCommemorationEntity.insert(commemorations);
          db.setTransactionSuccessful();
          // Unit.INSTANCE is the value handed back for methods declared to return Unit.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one year row and returns its row id, following the same transaction
  // pattern as insert.
  @Override
  public Object insertYear(final CommemorationYearEntity year,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() {
        db.beginTransaction();
        try {
          // Returns the row id reported for the insert into commemoration_years. For an entity
          // with id 0, this is the key the caller needs for later updateYear or deleteYear calls.
          final Long _result = __insertionAdapterOfCommemorationYearEntity.insertAndReturnId(year);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the commemoration whose id matches the entity and returns Unit whether or not a row
  // was removed.
  @Override
  public Object delete(final CommemorationEntity commemoration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // handle returns the count of deleted rows. This method discards the count, so the
          // caller cannot tell a removed row from a missing one.
          __deletionAdapterOfCommemorationEntity.handle(commemoration);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the year row whose id matches the entity and, like delete, returns Unit whatever the
  // row count.
  @Override
  public Object deleteYear(final CommemorationYearEntity year,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // The removed-row count from handle is discarded here too.
          __deletionAdapterOfCommemorationYearEntity.handle(year);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row with the entity's current values. When no row has that id, nothing
  // changes and Unit is still returned, so update cannot stand in for insert.
  @Override
  public Object update(final CommemorationEntity commemoration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // A constraint conflict here throws because of OR ABORT. The exception leaves the try
          // before setTransactionSuccessful, so the finally ends the transaction without
          // committing it.
          __updateAdapterOfCommemorationEntity.handle(commemoration);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites one year row by id, with the same no-row and conflict behaviour as update.
  @Override
  public Object updateYear(final CommemorationYearEntity year,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // handle's count of updated rows is discarded.
          __updateAdapterOfCommemorationYearEntity.handle(year);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by raw id without needing an entity, using the shared statement built in the
  // constructor.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The statement is acquired before the transaction and released in the outer finally,
        // after endTransaction has run. This nesting returns the statement even when
        // executeUpdateDelete throws, so a later deleteById can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The parameter is bound on the acquired statement before the transaction opens, so the
        // transaction covers only the execution.
        _stmt.bindLong(1, id);
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows affected. It is ignored here, so an
            // unknown id and a deleted row look the same to the caller.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the commemorations table in one statement, inside a transaction, and returns Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // No parameters to bind. The acquire and release nesting is the same as in deleteById.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // Removes every row in commemorations. Collectors of the Flow methods that watch this
            // table then receive empty lists on their next emission.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes all year rows for one parent commemoration. It does not delete the parent itself, so
  // callers that remove a commemoration and its years call this method and delete or deleteById
  // separately.
  @Override
  public Object deleteAllYearsForCommemoration(final long commemorationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // Acquired from the shared holder and bound to commemorationId before the transaction,
        // then released in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllYearsForCommemoration.acquire();
        _stmt.bindLong(1, commemorationId);
        try {
          db.beginTransaction();
          try {
            // Deletes every matching row in one execution. The affected count is ignored.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllYearsForCommemoration.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one year row by its own id, with the same acquire, bind, execute and release order as
  // deleteById.
  @Override
  public Object deleteYearById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The statement is returned to its holder in the outer finally, even if the execution
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteYearById.acquire();
        _stmt.bindLong(1, id);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteYearById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of every commemoration, newest createdAt first. The query first runs when the
  // Flow is collected and runs again after each change to the commemorations table.
  @Override
  public Flow<List<CommemorationEntity>> getAllFlow() {
    // Rows with equal createdAt values have no fixed order relative to each other, because the
    // ORDER BY has no second key.
    final String _sql = "SELECT * FROM commemorations ORDER BY createdAt DESC";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool, sized here for 0 arguments.
    // The object must be released back to the pool, which happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened around each run. The table array names what to observe:
    // only commemorations, so writes to commemoration_years do not trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        // db.query runs the same bound statement again on every emission. The cursor is closed in
        // finally each time, but the statement stays open for the next run.
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws when
          // a column is missing, so a renamed column fails on the first read instead of returning
          // wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          // Presizing with getCount avoids regrowing the list. An empty table yields an empty
          // list, never null.
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            // Only the six columns that bind may write as NULL are checked with isNull before
            // getString. All other text columns are read directly, matching the write side that
            // binds them without a null check.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            // Stored 0 becomes false and any other integer becomes true. For example, a stored 1
            // or a stored 2 both give true.
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            // The arguments are positional and follow the same twenty-column order as the insert
            // SQL. Swapping two arguments of the same type, such as createdAt and lastModified,
            // would compile and silently mix the fields.
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, not in call's finally.
      // call runs again on every table change and needs the same bound statement each time, so
      // releasing it after the first run would leave later runs without it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same query as getAllFlow, but runs once as a suspend call and returns the list.
  @Override
  public Object getAll(final Continuation<? super List<CommemorationEntity>> $completion) {
    final String _sql = "SELECT * FROM commemorations ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute together with the Callable. The
    // db.query call below does not receive it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so it goes back to the pool immediately after the cursor
          // closes. The next call acquires a fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one commemoration by id and returns null when no row matches.
  @Override
  public Object getById(final long id,
      final Continuation<? super CommemorationEntity> $completion) {
    final String _sql = "SELECT * FROM commemorations WHERE id = ?";
    // Pool object sized for one argument, which is then bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CommemorationEntity>() {
      @Override
      @Nullable
      public CommemorationEntity call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final CommemorationEntity _result;
          // Only the first row is read. With no row, moveToFirst is false and the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _result = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
          } else {
            // A missing id gives null, which is why this call() is marked @Nullable while the list
            // queries are @NonNull.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a commemoration by its remoteId. If several rows share the same remoteId, only the first
  // returned row is used, and the query has no ORDER BY to decide which one that is.
  @Override
  public Object getByRemoteId(final String remoteId,
      final Continuation<? super CommemorationEntity> $completion) {
    final String _sql = "SELECT * FROM commemorations WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // remoteId is bound with bindString and no null branch, so callers pass a non-null value.
    _statement.bindString(_argIndex, remoteId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CommemorationEntity>() {
      @Override
      @Nullable
      public CommemorationEntity call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final CommemorationEntity _result;
          // With no matching row the result is null. A row whose remoteId column is NULL never
          // matches, because = with NULL is not true in SQL.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _result = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns commemorations whose dateIso text equals the argument exactly, newest createdAt first.
  // The comparison is on strings, so "2024-03-05" does not match a row stored as "2024-3-5".
  @Override
  public Object getByDate(final String dateIso,
      final Continuation<? super List<CommemorationEntity>> $completion) {
    final String _sql = "SELECT * FROM commemorations WHERE dateIso = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dateIso is bound with bindString and no null branch, as remoteId is in getByRemoteId.
    _statement.bindString(_argIndex, dateIso);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow version of getByDate. It observes the whole commemorations table, so a change to any row,
  // even one on another date, reruns the query and emits the list again.
  @Override
  public Flow<List<CommemorationEntity>> getByDateFlow(final String dateIso) {
    final String _sql = "SELECT * FROM commemorations WHERE dateIso = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, dateIso);
    // The bound date stays fixed for the life of this Flow. A different date needs a new call and
    // a new Flow.
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this Callable is no longer referenced, for the same reason
      // as in getAllFlow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns commemorations whose category column equals the argument exactly, newest first.
  // customCategory is not searched.
  @Override
  public Object getByCategory(final String category,
      final Continuation<? super List<CommemorationEntity>> $completion) {
    final String _sql = "SELECT * FROM commemorations WHERE category = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // category is bound with bindString and no null branch.
    _statement.bindString(_argIndex, category);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow version of getByCategory. It is triggered by any write to commemorations and keeps one
  // bound statement for all its emissions.
  @Override
  public Flow<List<CommemorationEntity>> getByCategoryFlow(final String category) {
    final String _sql = "SELECT * FROM commemorations WHERE category = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only at finalization, because call reruns with it on each
        // table change.
        _statement.release();
      }
    });
  }

  // Returns commemorations whose dateIso starts with the given four-digit year, oldest date first.
  // Rows with the same dateIso come newest createdAt first.
  @Override
  public Object getByYear(final int year,
      final Continuation<? super List<CommemorationEntity>> $completion) {
    // substr(dateIso, 1, 4) takes the first four characters and CAST turns them into an integer.
    // For example, "2024-03-15" gives 2024, so year 2024 matches. Sorting dateIso as text gives
    // date order only when every stored value uses this fixed-width year-month-day layout. The
    // surrounding newlines and spaces are ignored by SQLite.
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE CAST(substr(dateIso, 1, 4) AS INTEGER) = ? \n"
            + "        ORDER BY dateIso ASC, createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The year is bound as an integer, so the comparison is integer against integer, not text
    // against text.
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow version of getByYear. It reruns on any write to commemorations.
  @Override
  public Flow<List<CommemorationEntity>> getByYearFlow(final int year) {
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE CAST(substr(dateIso, 1, 4) AS INTEGER) = ? \n"
            + "        ORDER BY dateIso ASC, createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    // The year is bound once before createFlow and reused for every emission.
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns commemorations in one calendar month of one year. The order is the same as in
  // getByYear: by date, then newest createdAt first.
  @Override
  public Object getByMonth(final int year, final int month,
      final Continuation<? super List<CommemorationEntity>> $completion) {
    // Characters 6 and 7 of dateIso are read as the month. For example, "2024-03-15" gives substr
    // "03", which casts to 3, so callers pass month 3, not "03". A month outside 1 to 12 matches
    // no row.
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE CAST(substr(dateIso, 1, 4) AS INTEGER) = ? \n"
            + "        AND CAST(substr(dateIso, 6, 2) AS INTEGER) = ? \n"
            + "        ORDER BY dateIso ASC, createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Year goes to the first placeholder and month to the second. Swapping them looks for month
    // 2024, which no row has.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow version of getByMonth, rerun on every write to commemorations.
  @Override
  public Flow<List<CommemorationEntity>> getByMonthFlow(final int year, final int month) {
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE CAST(substr(dateIso, 1, 4) AS INTEGER) = ? \n"
            + "        AND CAST(substr(dateIso, 6, 2) AS INTEGER) = ? \n"
            + "        ORDER BY dateIso ASC, createdAt DESC\n"
            + "    ";
    // Two-argument query held for the life of the Flow and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the commemorations whose spiritualQubit lies between the two bounds, inclusive at both
  // ends, highest value first.
  @Override
  public Flow<List<CommemorationEntity>> getByQubitRangeFlow(final int minQubit,
      final int maxQubit) {
    // Both comparisons are inclusive. For example, minQubit 3 and maxQubit 7 return rows with
    // values 3, 4, 5, 6 and 7. Rows with equal values have no fixed order relative to each other.
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE spiritualQubit >= ? \n"
            + "        AND spiritualQubit <= ? \n"
            + "        ORDER BY spiritualQubit DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // minQubit fills the >= placeholder and maxQubit fills the <= placeholder. If minQubit is
    // greater than maxQubit, no row can satisfy both, and the Flow emits empty lists.
    _statement.bindLong(_argIndex, minQubit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxQubit);
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits commemorations whose title, description or category contains the query text, newest
  // first. It reruns on every change to commemorations.
  @Override
  public Flow<List<CommemorationEntity>> searchFlow(final String query) {
    // '%' || ? || '%' wraps the argument in wildcards, so it matches anywhere in the column. Any %
    // or _ inside the query text is also treated as a wildcard. An empty query becomes '%%', which
    // matches every non-NULL title. A NULL description does not match, but the row can still match
    // through title or category.
    final String _sql = "\n"
            + "        SELECT * FROM commemorations \n"
            + "        WHERE title LIKE '%' || ? || '%' \n"
            + "        OR description LIKE '%' || ? || '%' \n"
            + "        OR category LIKE '%' || ? || '%'\n"
            + "        ORDER BY createdAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same text is bound three times, because each ? is its own parameter even when they carry
    // the same value.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemorations"}, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns rows that still need syncing, which means either never flagged as synced or showing a
  // lastModified later than createdAt.
  @Override
  public Object getUnsyncedCommemorations(
      final Continuation<? super List<CommemorationEntity>> $completion) {
    // The two conditions are joined by OR. For example, a row with syncedToCloud 1, createdAt 1000
    // and lastModified 1500 is still returned, because markAsSynced sets only the flag and leaves
    // both timestamps unchanged. There is no ORDER BY, so the list order is not fixed.
    final String _sql = "SELECT * FROM commemorations WHERE syncedToCloud = 0 OR lastModified > createdAt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets syncedToCloud to 1 for one id, following the same acquire, bind, transaction and release
  // order as deleteById. An unknown id changes nothing.
  @Override
  public Object markAsSynced(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsSynced.acquire();
        _stmt.bindLong(1, id);
        try {
          db.beginTransaction();
          try {
            // The affected count is ignored, so a missing id returns Unit like a found one.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the number of rows in commemorations as an Integer.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) without GROUP BY always yields exactly one row, so on an empty table the result is
    // 0 from the query itself.
    final String _sql = "SELECT COUNT(*) FROM commemorations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position, because COUNT(*) has no named column to look up.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no row. For this query the database already returns 0
            // itself.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts rows whose dateIso equals the argument exactly, with the same string comparison as
  // getByDate.
  @Override
  public Object getCountForDate(final String dateIso,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM commemorations WHERE dateIso = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, dateIso);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The single COUNT value is read by position. A date with no rows yields 0.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the year rows of one commemoration, highest year first. Only commemoration_years is
  // observed, so edits to the parent row do not trigger a new emission.
  @Override
  public Flow<List<CommemorationYearEntity>> getYearsForCommemoration(final long commemorationId) {
    final String _sql = "SELECT * FROM commemoration_years WHERE commemorationId = ? ORDER BY year DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // The table list here differs from the commemoration Flows: writes by insertYear, updateYear
    // or the year deletes rerun this query.
    return CoroutinesRoom.createFlow(db, false, new String[] {"commemoration_years"}, new Callable<List<CommemorationYearEntity>>() {
      @Override
      @NonNull
      public List<CommemorationYearEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final List<CommemorationYearEntity> _result = new ArrayList<CommemorationYearEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationYearEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final int _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            // notes is read with getString and no isNull check, matching the write side, which
            // binds it without one.
            final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            // Positional arguments follow the six-column order of the year insert: id,
            // commemorationId, year, notes, createdAt, lastModified.
            _item = new CommemorationYearEntity(_tmpId,_tmpCommemorationId,_tmpYear,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization because the query reruns for each change to commemoration_years.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot list version of getYearsForCommemoration, with the same ordering. An id with no year
  // rows gives an empty list.
  @Override
  public Object getYearsForCommemorationList(final long commemorationId,
      final Continuation<? super List<CommemorationYearEntity>> $completion) {
    final String _sql = "SELECT * FROM commemoration_years WHERE commemorationId = ? ORDER BY year DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationYearEntity>>() {
      @Override
      @NonNull
      public List<CommemorationYearEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final List<CommemorationYearEntity> _result = new ArrayList<CommemorationYearEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationYearEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final int _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item = new CommemorationYearEntity(_tmpId,_tmpCommemorationId,_tmpYear,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one year row by its own id and returns null when none matches.
  @Override
  public Object getYearById(final long id,
      final Continuation<? super CommemorationYearEntity> $completion) {
    final String _sql = "SELECT * FROM commemoration_years WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CommemorationYearEntity>() {
      @Override
      @Nullable
      public CommemorationYearEntity call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final CommemorationYearEntity _result;
          // Only the first row is mapped. A missing id gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final int _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _result = new CommemorationYearEntity(_tmpId,_tmpCommemorationId,_tmpYear,_tmpNotes,_tmpCreatedAt,_tmpLastModified);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one page of commemorations, newest createdAt first. For example, limit 20 and offset
  // 40 skip the 40 newest rows and return rows 41 to 60.
  @Override
  public Object getPage(final int limit, final int offset,
      final Continuation<? super List<CommemorationEntity>> $completion) {
    // Because rows with equal createdAt have no fixed order, such a row can appear on two pages or
    // be skipped when a page boundary falls between equal values. In SQLite a negative LIMIT means
    // no limit.
    final String _sql = "SELECT * FROM commemorations ORDER BY createdAt DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit fills the LIMIT placeholder and offset fills the OFFSET placeholder, in that order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CommemorationEntity>>() {
      @Override
      @NonNull
      public List<CommemorationEntity> call() {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateIso = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIso");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSpiritualQubit = CursorUtil.getColumnIndexOrThrow(_cursor, "spiritualQubit");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCustomCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategory");
          final int _cursorIndexOfAiGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "aiGenerated");
          final int _cursorIndexOfAiPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPrompt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsYearlyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isYearlyEvent");
          final List<CommemorationEntity> _result = new ArrayList<CommemorationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateIso = _cursor.getString(_cursorIndexOfDateIso);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpSpiritualQubit = _cursor.getInt(_cursorIndexOfSpiritualQubit);
            final String _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCustomCategory;
            if (_cursor.isNull(_cursorIndexOfCustomCategory)) {
              _tmpCustomCategory = null;
            } else {
              _tmpCustomCategory = _cursor.getString(_cursorIndexOfCustomCategory);
            }
            final boolean _tmpAiGenerated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAiGenerated);
            _tmpAiGenerated = _tmp != 0;
            final String _tmpAiPrompt;
            if (_cursor.isNull(_cursorIndexOfAiPrompt)) {
              _tmpAiPrompt = null;
            } else {
              _tmpAiPrompt = _cursor.getString(_cursorIndexOfAiPrompt);
            }
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp_1 != 0;
            final boolean _tmpSyncedToCloud;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp_2 != 0;
            final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final boolean _tmpIsYearlyEvent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYearlyEvent);
            _tmpIsYearlyEvent = _tmp_4 != 0;
            _item = new CommemorationEntity(_tmpId,_tmpTitle,_tmpDateIso,_tmpDescription,_tmpMediaUri,_tmpMediaType,_tmpSpiritualQubit,_tmpCategory,_tmpCustomCategory,_tmpAiGenerated,_tmpAiPrompt,_tmpCreatedAt,_tmpCreatedBy,_tmpIsPublic,_tmpSyncedToCloud,_tmpLastModified,_tmpRemoteId,_tmpIsDeleted,_tmpVersion,_tmpIsYearlyEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converter classes this DAO needs. The list is empty because every column is
  // read and written as a long, an int, a boolean mapped to an integer, or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
