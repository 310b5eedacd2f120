package com.zalnovio.usenudua.ikpaison;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the reactions table. Every suspend method hands its Callable plus the
 * caller's continuation to CoroutinesRoom; the Flow method returns a stream instead. Column names
 * read back from cursors must match the SQL strings here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReactionDao_Impl implements ReactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReactionEntity> __insertionAdapterOfReactionEntity;

  private final EntityDeletionOrUpdateAdapter<ReactionEntity> __deletionAdapterOfReactionEntity;

  private final EntityDeletionOrUpdateAdapter<ReactionEntity> __updateAdapterOfReactionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserReaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForCommemoration;

  public ReactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReactionEntity = new EntityInsertionAdapter<ReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a new reaction built with id 0 is never stored
        // under id 0. OR ABORT (the @Insert default) throws on a clash with a stored id.
        return "INSERT OR ABORT INTO `reactions` (`id`,`commemorationId`,`userId`,`userName`,`reactionType`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReactionEntity entity) {
        // Bind indexes 1 to 6 follow the column order in the INSERT; reordering either side swaps
        // values between columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getUserName());
        statement.bindString(5, entity.getReactionType());
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfReactionEntity = new EntityDeletionOrUpdateAdapter<ReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is used, so deleting matches the stored row by key alone; the other fields
        // of the passed entity are ignored.
        return "DELETE FROM `reactions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReactionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfReactionEntity = new EntityDeletionOrUpdateAdapter<ReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and throws on a constraint clash. If no row has the
        // entity's id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `reactions` SET `id` = ?,`commemorationId` = ?,`userId` = ?,`userName` = ?,`reactionType` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReactionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getUserName());
        statement.bindString(5, entity.getReactionType());
        statement.bindLong(6, entity.getCreatedAt());
        // Parameter 7 is the WHERE key. It is bound from the same id as parameter 1, so an update
        // can never move a row to a different id.
        statement.bindLong(7, entity.getId());
      }
    };
    // Shared statements are compiled once and reused. Every acquire() needs a matching release()
    // or the statement stays checked out.
    this.__preparedStmtOfDeleteUserReaction = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM reactions WHERE commemorationId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForCommemoration = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM reactions WHERE commemorationId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ReactionEntity reaction,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // __db.setTransactionSuccessful() is reached only when the adapter call returns normally; the finally call to
        // __db.endTransaction() runs on success and on failure alike.
        __db.beginTransaction();
        try {
          // The returned Long is the row id SQLite reports for the insert, which for id 0 is the
          // newly assigned one.
          final Long _result = __insertionAdapterOfReactionEntity.insertAndReturnId(reaction);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ReactionEntity reaction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReactionEntity.handle(reaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ReactionEntity reaction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReactionEntity.handle(reaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserReaction(final long commemorationId, final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the try, so the outer finally only releases a
        // statement that was actually acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserReaction.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commemorationId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        // The nested finally blocks run inner first, so __db.endTransaction() always happens before the
        // statement is released.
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
          __preparedStmtOfDeleteUserReaction.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllForCommemoration(final long commemorationId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForCommemoration.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commemorationId);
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
          __preparedStmtOfDeleteAllForCommemoration.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserReaction(final long commemorationId, final String userId,
      final Continuation<? super ReactionEntity> continuation) {
    // Only the first row is read, so the result is at most one entity even if several rows share
    // the commemorationId and userId pair.
    final String _sql = "SELECT * FROM reactions WHERE commemorationId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    // Binds the last argument and creates the signal used to cancel the query
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReactionEntity>() {
      @Override
      @Nullable
      public ReactionEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final ReactionEntity _result;
          // No matching row yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new ReactionEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query object is used once, so it is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getReactionsForCommemoration(final long commemorationId,
      final Continuation<? super List<ReactionEntity>> continuation) {
    // No ORDER BY, so rows come back in no fixed order.
    final String _sql = "SELECT * FROM reactions WHERE commemorationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReactionEntity>>() {
      @Override
      @NonNull
      public List<ReactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // getCount() only presizes the list. With no matching rows the result is an empty list,
          // never null.
          final List<ReactionEntity> _result = new ArrayList<ReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ReactionEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ReactionEntity>> getReactionsForCommemorationFlow(final long commemorationId) {
    final String _sql = "SELECT * FROM reactions WHERE commemorationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // The bound statement outlives a single call() because this Callable can run more than once
    // for the same Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"reactions"}, new Callable<List<ReactionEntity>>() {
      @Override
      @NonNull
      public List<ReactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<ReactionEntity> _result = new ArrayList<ReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ReactionEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing the statement here would break the next
          // run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getReactionCount(final long commemorationId, final String type,
      final Continuation<? super Integer> continuation) {
    // COUNT(*) without GROUP BY always yields exactly one row, so a commemoration with no matching
    // reactions gives 0 from the query itself.
    final String _sql = "SELECT COUNT(*) FROM reactions WHERE commemorationId = ? AND reactionType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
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
            // Fallback if the cursor is unexpectedly empty; the count still comes back as 0, not
            // null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTotalReactionCount(final long commemorationId,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM reactions WHERE commemorationId = ?";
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
    }, continuation);
  }

  @Override
  public Object getReactionStats(final long commemorationId,
      final Continuation<? super Map<String, Integer>> continuation) {
    // One row per distinct reactionType for the commemoration. Types with no reactions produce no row,
    // so they are absent from the map rather than mapped to 0.
    final String _sql = "SELECT reactionType, COUNT(*) as count FROM reactions WHERE commemorationId = ? GROUP BY reactionType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, Integer>>() {
      @Override
      @NonNull
      public Map<String, Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // LinkedHashMap keeps the keys in the order the rows arrive; the SQL has no ORDER BY, so
          // that order is not fixed.
          final Map<String, Integer> _result = new LinkedHashMap<String, Integer>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfReactionType);
            // A NULL count is stored as a null value for that key and skips the duplicate check
            // below.
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _result.put(_tmpKey, null);
              continue;
            }
            final Integer _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfCount);
            // For a repeated key the first count wins. Example: rows ("like", 3) then ("love", 1)
            // give {like=3, love=1}.
            if (!_result.containsKey(_tmpKey)) {
              _result.put(_tmpKey, _tmpValue);
            }
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserReactions(final String userId,
      final Continuation<? super List<ReactionEntity>> continuation) {
    // All reactions by one user across every commemoration.
    final String _sql = "SELECT * FROM reactions WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReactionEntity>>() {
      @Override
      @NonNull
      public List<ReactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<ReactionEntity> _result = new ArrayList<ReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ReactionEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // This DAO uses no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
