/*
 * Stores and reads CommemorationMediaEntry objects in the commemoration_media SQLite table through
 * Room, as suspending calls (each takes a Continuation and returns Object) plus one Flow query.
 * Writes go through three entity adapters and four shared statements built once in the constructor
 * and reused on every call, and every write runs between beginTransaction and endTransaction on
 * the shared RoomDatabase. Most reads bind their arguments into a pooled RoomSQLiteQuery, run it
 * inside a Callable, and copy each cursor row column by column into a new entry before closing the
 * cursor and releasing the query. The fifteen-column order in the insert and update statements
 * must stay aligned with the bind indices and with the argument order of the entry's constructor.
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

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommemorationMediaDao_Impl implements CommemorationMediaDao {
  // Every adapter, shared statement, query and transaction in this class runs against this one
  // database object, which also owns the executors that CoroutinesRoom dispatches the callables
  // to.
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both write rows with the same INSERT OR REPLACE statement
  // and the same fifteen-value binding.
  private final EntityInsertionAdapter<CommemorationMediaEntry> __insertionAdapterOfCommemorationMediaEntry;

  // Used only by delete(entity); it reads just the entity's id, so the other fields of the passed
  // entry have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<CommemorationMediaEntry> __deletionAdapterOfCommemorationMediaEntry;

  // Used only by update; it binds all fifteen columns plus the id a second time for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<CommemorationMediaEntry> __updateAdapterOfCommemorationMediaEntry;

  // Each of the four SharedSQLiteStatement fields belongs to one method, which acquires it, binds
  // its arguments, runs it and releases it on every call, so the compiled statement can be reused
  // instead of rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForCommemoration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsSynced;

  // Builds all seven write helpers up front and stores the database; nothing here executes SQL, so
  // the constructor succeeds even if the table does not yet exist.
  public CommemorationMediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommemorationMediaEntry = new EntityInsertionAdapter<CommemorationMediaEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The nullif(?, 0) wrapper turns an id of 0 into NULL, so an entry built with id 0 is
        // never written with key 0 and SQLite supplies the key; any other id, such as 42, is
        // written as given, and OR REPLACE then deletes and replaces an existing row 42 instead of
        // failing.
        return "INSERT OR REPLACE INTO `commemoration_media` (`id`,`commemorationId`,`mediaUri`,`mediaType`,`capturedYear`,`capturedDate`,`caption`,`thumbnailUri`,`uploadedBy`,`createdAt`,`syncedToCloud`,`remoteId`,`s3Key`,`isDeleted`,`lastModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationMediaEntry entity) {
        // Indices 1 to 15 follow the column list in the INSERT text one for one; adding or
        // reordering a column means changing both places together, or values land in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        // mediaUri, mediaType and capturedDate are bound with bindString and no null check, so the
        // entity must supply non-null values for these three.
        statement.bindString(3, entity.getMediaUri());
        statement.bindString(4, entity.getMediaType());
        statement.bindLong(5, entity.getCapturedYear());
        statement.bindString(6, entity.getCapturedDate());
        // Caption, thumbnailUri, uploadedBy, remoteId and s3Key are the five nullable text
        // columns; each is written as SQL NULL when absent, and the readers below turn NULL back
        // into a Java null with isNull.
        if (entity.getCaption() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCaption());
        }
        if (entity.getThumbnailUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getThumbnailUri());
        }
        if (entity.getUploadedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUploadedBy());
        }
        statement.bindLong(10, entity.getCreatedAt());
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn them back
        // with a != 0 test, and getUnsyncedMedia depends on false being exactly 0.
        final int _tmp = entity.getSyncedToCloud() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getRemoteId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRemoteId());
        }
        if (entity.getS3Key() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getS3Key());
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getLastModified());
      }
    };
    // Deletion matches on the primary key alone; an entry whose id does not exist in the table
    // deletes nothing and raises no error.
    this.__deletionAdapterOfCommemorationMediaEntry = new EntityDeletionOrUpdateAdapter<CommemorationMediaEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `commemoration_media` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationMediaEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCommemorationMediaEntry = new EntityDeletionOrUpdateAdapter<CommemorationMediaEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation stops this one statement, undoes only its own
        // change and throws, which then leaves the surrounding transaction in update()
        // uncommitted.
        return "UPDATE OR ABORT `commemoration_media` SET `id` = ?,`commemorationId` = ?,`mediaUri` = ?,`mediaType` = ?,`capturedYear` = ?,`capturedDate` = ?,`caption` = ?,`thumbnailUri` = ?,`uploadedBy` = ?,`createdAt` = ?,`syncedToCloud` = ?,`remoteId` = ?,`s3Key` = ?,`isDeleted` = ?,`lastModified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommemorationMediaEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindString(3, entity.getMediaUri());
        statement.bindString(4, entity.getMediaType());
        statement.bindLong(5, entity.getCapturedYear());
        statement.bindString(6, entity.getCapturedDate());
        if (entity.getCaption() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCaption());
        }
        if (entity.getThumbnailUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getThumbnailUri());
        }
        if (entity.getUploadedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUploadedBy());
        }
        statement.bindLong(10, entity.getCreatedAt());
        final int _tmp = entity.getSyncedToCloud() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getRemoteId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRemoteId());
        }
        if (entity.getS3Key() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getS3Key());
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getLastModified());
        // The id is bound again as the sixteenth parameter for WHERE, so the row is found by the
        // entry's current id and SET id = ? writes the same value back; an update can never move a
        // row to a different key.
        statement.bindLong(16, entity.getId());
      }
    };
    // Same effect as delete(entity), but it needs only a numeric id rather than a whole entry.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM commemoration_media WHERE id = ?";
        return _query;
      }
    };
    // Removes every media row belonging to one commemoration in one statement; a commemoration
    // with no rows leaves the table unchanged without error.
    this.__preparedStmtOfDeleteAllForCommemoration = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM commemoration_media WHERE commemorationId = ?";
        return _query;
      }
    };
    // No WHERE clause: this empties the whole table, whatever the commemoration or sync state of
    // each row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM commemoration_media";
        return _query;
      }
    };
    // Only the flag changes: lastModified, remoteId and s3Key keep their stored values, and an id
    // that matches no row changes nothing.
    this.__preparedStmtOfMarkAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE commemoration_media SET syncedToCloud = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a long, int, boolean or String that binds directly, so no
  // type converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Suspends until the row is written and resumes with the key from insertAndReturnId; any
  // exception from the insert reaches the caller through the continuation.
  @Override
  public Object insert(final CommemorationMediaEntry media,
      final Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction executor
    // instead of its query executor; the same flag is passed by every write method here.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // __db.setTransactionSuccessful() is reached only when the write above returns without throwing. __db.endTransaction() runs on
        // both the normal and the exceptional path, so the pair stays balanced on every call.
        __db.beginTransaction();
        try {
          // With nullif in the INSERT, an entry with id 0 resumes the caller with the new key
          // SQLite assigned, while an entry with id 7 resumes with 7, whether or not a row 7 was
          // replaced.
          final Long _result = __insertionAdapterOfCommemorationMediaEntry.insertAndReturnId(media);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Unlike insert, this returns no keys; callers that need the assigned ids must read them back,
  // for example with getMediaForCommemoration. An empty list commits a transaction that wrote
  // nothing.
  @Override
  public Object insertAll(final List<CommemorationMediaEntry> mediaList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes through one adapter call inside one try. An exception from any
          // element skips __db.setTransactionSuccessful() for the entire list, not just for the failing entry.
          __insertionAdapterOfCommemorationMediaEntry.insert(mediaList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CommemorationMediaEntry media,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is dropped, so updating an id
          // absent from the table completes normally as if it had succeeded.
          __updateAdapterOfCommemorationMediaEntry.handle(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CommemorationMediaEntry media,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, the affected-row count is dropped, so the caller cannot tell whether
          // the entry was present.
          __deletionAdapterOfCommemorationMediaEntry.handle(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; the outer finally
        // releases it even when beginTransaction or the delete throws, so the next caller can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were removed, but the method discards it
            // and always returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after endTransaction, because the inner finally completes first; the
          // statement goes back only once the transaction is closed.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllForCommemoration(final long commemorationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transact and release sequence as deleteById, with commemorationId
        // bound in place of the row id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForCommemoration.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commemorationId);
        try {
          __db.beginTransaction();
          try {
            // One statement removes all matching rows at once, so within the transaction either
            // every row of that commemoration is deleted or, on an exception, none is.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllForCommemoration.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There is nothing to bind, so the statement goes straight from acquire into the
        // transaction; the outer finally still returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsSynced(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding the id before the try means the same shared statement carries the value into
        // executeUpdateDelete; calling this for an already synced row writes 1 again and changes
        // nothing visible.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resumes with the row whose primary key equals id, or with null when none exists; it reads and
  // never writes.
  @Override
  public Object getById(final long id, final Continuation<? super CommemorationMediaEntry> $completion) {
    final String _sql = "SELECT * FROM commemoration_media WHERE id = ?";
    // The query object comes from Room's shared pool, sized for one bind argument, and must be
    // released in the finally below to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled while the read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read on the query executor without opening a transaction, unlike
    // the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommemorationMediaEntry>() {
      @Override
      @Nullable
      public CommemorationMediaEntry call() throws Exception {
        // Column positions are looked up by name rather than assumed, because SELECT * returns
        // columns in table order, which this code does not fix.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Every one of the fifteen names must exist in the result; if one is missing,
          // getColumnIndexOrThrow throws before any row is read, even when the query matched no
          // rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final CommemorationMediaEntry _result;
          // The primary-key filter yields at most one row, so reading only the first is enough; an
          // empty result skips to the null branch.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            // Only the five nullable text columns are checked with isNull; the non-null columns
            // are read directly, matching how the writers bind them.
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false, the
            // inverse of the writers' encoding.
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            // Arguments are passed in the same order as the INSERT column list, id first and
            // lastModified last.
            _result = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
          } else {
            // No matching row is not an error; the caller receives null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run even if building the
          // entry throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks a row up by its remoteId text instead of its local key; a null remoteId on the caller's
  // side never matches, because NULL values in the column are not equal to anything.
  @Override
  public Object getByRemoteId(final String remoteId,
      final Continuation<? super CommemorationMediaEntry> $completion) {
    final String _sql = "SELECT * FROM commemoration_media WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString receives remoteId directly with no null check, unlike the nullable handling in
    // the entity binders.
    _statement.bindString(_argIndex, remoteId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommemorationMediaEntry>() {
      @Override
      @Nullable
      public CommemorationMediaEntry call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final CommemorationMediaEntry _result;
          // There is no ORDER BY, so if several rows share this remoteId, which one comes first
          // depends on SQLite's scan order and only that one is returned.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _result = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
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

  // Resumes with every row of one commemoration, or an empty list when it has none; null is never
  // returned.
  @Override
  public Object getMediaForCommemoration(final long commemorationId,
      final Continuation<? super List<CommemorationMediaEntry>> $completion) {
    // Sorted by year, then by creation time: rows (2021, 500), (2020, 900) and (2021, 100) as
    // (capturedYear, createdAt) come back as (2020, 900), (2021, 100), (2021, 500).
    final String _sql = "SELECT * FROM commemoration_media WHERE commemorationId = ? ORDER BY capturedYear ASC, createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommemorationMediaEntry>>() {
      @Override
      @NonNull
      public List<CommemorationMediaEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          // getCount gives the row total up front, so the list is sized once; for zero rows it
          // starts empty and the loop below never runs.
          final List<CommemorationMediaEntry> _result = new ArrayList<CommemorationMediaEntry>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // adds one new entry per row, in the SQL order.
          while (_cursor.moveToNext()) {
            final CommemorationMediaEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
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

  // Narrows getMediaForCommemoration to a single captured year; a year with no rows yields an
  // empty list.
  @Override
  public Object getMediaForCommemorationYear(final long commemorationId, final int year,
      final Continuation<? super List<CommemorationMediaEntry>> $completion) {
    // Because every row shares one year, only createdAt orders them, oldest first; equal createdAt
    // values keep SQLite's order.
    final String _sql = "SELECT * FROM commemoration_media WHERE commemorationId = ? AND capturedYear = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommemorationMediaEntry>>() {
      @Override
      @NonNull
      public List<CommemorationMediaEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final List<CommemorationMediaEntry> _result = new ArrayList<CommemorationMediaEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationMediaEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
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

  // Unlike the other reads, this one returns a Flow at once without suspending; the query runs
  // later, each time the Flow is collected or the table changes.
  @Override
  public Flow<List<CommemorationMediaEntry>> getMediaForCommemorationFlow(
      final long commemorationId) {
    final String _sql = "SELECT * FROM commemoration_media WHERE commemorationId = ? ORDER BY capturedYear ASC, createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // Listing commemoration_media as the observed table makes Room re-run the callable and emit a
    // fresh list after any write to that table, including writes from this class.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"commemoration_media"}, new Callable<List<CommemorationMediaEntry>>() {
      @Override
      @NonNull
      public List<CommemorationMediaEntry> call() throws Exception {
        // The same bound query object serves every re-run, so it is not released here; only the
        // cursor of each run is closed.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final List<CommemorationMediaEntry> _result = new ArrayList<CommemorationMediaEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationMediaEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the garbage collector finalizes this callable,
      // since a Flow may re-run it any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Resumes with the single newest entry of a commemoration, or null when it has none.
  @Override
  public Object getLatestMedia(final long commemorationId,
      final Continuation<? super CommemorationMediaEntry> $completion) {
    // Both keys descend: rows (2020, 900), (2022, 100) and (2022, 300) as (capturedYear,
    // createdAt) yield (2022, 300); LIMIT 1 drops the rest, and a tie on both keys leaves the pick
    // to SQLite.
    final String _sql = "SELECT * FROM commemoration_media WHERE commemorationId = ? ORDER BY capturedYear DESC, createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommemorationMediaEntry>() {
      @Override
      @Nullable
      public CommemorationMediaEntry call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final CommemorationMediaEntry _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _result = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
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

  // Counts all rows of one commemoration, whatever their sync or isDeleted state.
  @Override
  public Object getMediaCount(final long commemorationId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM commemoration_media WHERE commemorationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, 0 when nothing matches, so the 0 in the else
          // branch is only a fallback for an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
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

  // Same as getMediaCount with an added year filter; commemoration 5 with three rows from 2021 and
  // one from 2022 gives 3 for year 2021 and 0 for 2019.
  @Override
  public Object getMediaCountForYear(final long commemorationId, final int year,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM commemoration_media WHERE commemorationId = ? AND capturedYear = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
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

  // Resumes with every row whose sync flag is false, across all commemorations; markAsSynced is
  // the method here that removes a row from this result.
  @Override
  public Object getUnsyncedMedia(
      final Continuation<? super List<CommemorationMediaEntry>> $completion) {
    // Matches rows stored with syncedToCloud = 0, which is how the binders write false; rows
    // flagged isDeleted are included too, and there is no ORDER BY.
    final String _sql = "SELECT * FROM commemoration_media WHERE syncedToCloud = 0";
    // Zero bind arguments, so the pooled query is requested with size 0 and nothing is bound
    // before execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh CancellationSignal is created directly here, and like the others it is passed to
    // execute so coroutine cancellation can trigger it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommemorationMediaEntry>>() {
      @Override
      @NonNull
      public List<CommemorationMediaEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfCapturedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedYear");
          final int _cursorIndexOfCapturedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedDate");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfUploadedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedBy");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSyncedToCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToCloud");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfS3Key = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Key");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final List<CommemorationMediaEntry> _result = new ArrayList<CommemorationMediaEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommemorationMediaEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpMediaUri;
            _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            final String _tmpMediaType;
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            final int _tmpCapturedYear;
            _tmpCapturedYear = _cursor.getInt(_cursorIndexOfCapturedYear);
            final String _tmpCapturedDate;
            _tmpCapturedDate = _cursor.getString(_cursorIndexOfCapturedDate);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpThumbnailUri;
            if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
              _tmpThumbnailUri = null;
            } else {
              _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            }
            final String _tmpUploadedBy;
            if (_cursor.isNull(_cursorIndexOfUploadedBy)) {
              _tmpUploadedBy = null;
            } else {
              _tmpUploadedBy = _cursor.getString(_cursorIndexOfUploadedBy);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpSyncedToCloud;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncedToCloud);
            _tmpSyncedToCloud = _tmp != 0;
            final String _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            }
            final String _tmpS3Key;
            if (_cursor.isNull(_cursorIndexOfS3Key)) {
              _tmpS3Key = null;
            } else {
              _tmpS3Key = _cursor.getString(_cursorIndexOfS3Key);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpLastModified;
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item = new CommemorationMediaEntry(_tmpId,_tmpCommemorationId,_tmpMediaUri,_tmpMediaType,_tmpCapturedYear,_tmpCapturedDate,_tmpCaption,_tmpThumbnailUri,_tmpUploadedBy,_tmpCreatedAt,_tmpSyncedToCloud,_tmpRemoteId,_tmpS3Key,_tmpIsDeleted,_tmpLastModified);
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

  // Resumes with each distinct year that has media for the commemoration, newest first, or an
  // empty list.
  @Override
  public Object getYearsWithMedia(final long commemorationId,
      final Continuation<? super List<Integer>> $completion) {
    // DISTINCT collapses repeats: stored years 2020, 2022 and 2020 produce [2022, 2020].
    final String _sql = "SELECT DISTINCT capturedYear FROM commemoration_media WHERE commemorationId = ? ORDER BY capturedYear DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            final int _tmp;
            // The query selects a single column, so position 0 is read directly instead of looking
            // a name up.
            _tmp = _cursor.getInt(0);
            _item = _tmp;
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

  // Answers whether at least one row exists for the commemoration and year without loading any
  // entry.
  @Override
  public Object hasMediaForYear(final long commemorationId, final int year,
      final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first match and returns 1 or 0 in a single row; the inner LIMIT 1
    // restricts the subquery to one row as well.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM commemoration_media WHERE commemorationId = ? AND capturedYear = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // 1 becomes true and 0 becomes false; the else branch gives false if the cursor were
            // empty, though EXISTS always yields one row.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
