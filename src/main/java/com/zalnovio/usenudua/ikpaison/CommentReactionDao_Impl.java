/*
 * Implements CommentReactionDao with Room for the comment_reactions table, plus one read that
 * joins comments. Writes go through entity adapters or shared prepared statements and run inside
 * an explicit transaction. Reads bind their arguments into a pooled RoomSQLiteQuery and map each
 * cursor row to a CommentReactionEntity, or to a CommentEntity for the join. Suspending methods
 * pass a Callable and the caller's continuation to CoroutinesRoom.execute: writes pass true, and
 * reads pass false plus a cancellation signal. The Flow read instead uses
 * CoroutinesRoom.createFlow, which watches the table and reruns the same query after changes. The
 * constructor builds every adapter and shared statement once against the same database, and later
 * calls reuse them.
 */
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentReactionDao_Impl implements CommentReactionDao {
  // Every adapter, shared statement, query and transaction in this class runs against this single
  // database instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it holds the INSERT OR REPLACE
  // statement.
  private final EntityInsertionAdapter<CommentReactionEntity> __insertionAdapterOfCommentReactionEntity;

  // The delete and update adapters share the same base type but carry different SQL, so they are
  // kept in separate fields.
  private final EntityDeletionOrUpdateAdapter<CommentReactionEntity> __deletionAdapterOfCommentReactionEntity;

  private final EntityDeletionOrUpdateAdapter<CommentReactionEntity> __updateAdapterOfCommentReactionEntity;

  // A shared statement is compiled once and lent out through acquire, and each acquire must be
  // matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserReaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForComment;

  public CommentReactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentReactionEntity = new EntityInsertionAdapter<CommentReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique key is removed and the new row
        // takes its place instead of failing. nullif(?, 0) binds NULL instead of an id of 0, so an
        // entity that has not been stored yet does not write 0 as its key. For example, id 0 is
        // sent as NULL, while id 7 is written as 7 and replaces any existing row 7.
        return "INSERT OR REPLACE INTO `comment_reactions` (`id`,`commentId`,`userId`,`userName`,`reactionType`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentReactionEntity entity) {
        // Bind positions 1 to 6 must follow the column order named in createQuery; reordering
        // either side would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommentId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getUserName());
        statement.bindString(5, entity.getReactionType());
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfCommentReactionEntity = new EntityDeletionOrUpdateAdapter<CommentReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `comment_reactions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentReactionEntity entity) {
        // Only the id is bound, so a row is deleted whenever its id matches, whatever the entity's
        // other fields hold.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCommentReactionEntity = new EntityDeletionOrUpdateAdapter<CommentReactionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. Because
        // update() then skips setTransactionSuccessful, the surrounding transaction is rolled
        // back.
        return "UPDATE OR ABORT `comment_reactions` SET `id` = ?,`commentId` = ?,`userId` = ?,`userName` = ?,`reactionType` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentReactionEntity entity) {
        // Positions 1 to 6 write every column, including id, which is set again to its current
        // value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommentId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getUserName());
        statement.bindString(5, entity.getReactionType());
        statement.bindLong(6, entity.getCreatedAt());
        // The seventh placeholder is the WHERE clause, so the row is located by the entity's own
        // id. An entity whose id matches no row updates nothing.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteUserReaction = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This matches on the pair of commentId and userId, so every row with that pair is
        // removed, not just one.
        final String _query = "DELETE FROM comment_reactions WHERE commentId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every reaction row for the comment; a comment with no reactions deletes zero
        // rows without error.
        final String _query = "DELETE FROM comment_reactions WHERE commentId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CommentReactionEntity reaction,
      final Continuation<? super Long> continuation) {
    // The second argument, true, marks this as a transactional write for CoroutinesRoom. The
    // Callable still opens its own transaction around the adapter call.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // __db.setTransactionSuccessful() is reached only when the adapter call returns normally; the finally call to
        // __db.endTransaction() runs on success and on failure alike.
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the bound INSERT OR REPLACE and returns the row id of the
          // written row, which becomes the suspend result.
          final Long _result = __insertionAdapterOfCommentReactionEntity.insertAndReturnId(reaction);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CommentReactionEntity reaction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, but the value is dropped. An entity whose
          // id is not stored is therefore a silent no-op.
          __deletionAdapterOfCommentReactionEntity.handle(reaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CommentReactionEntity reaction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is dropped here too, so an update that matches no id completes
          // normally.
          __updateAdapterOfCommentReactionEntity.handle(reaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserReaction(final long commentId, final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the try, and every path after that point reaches
        // the outer finally that releases it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserReaction.acquire();
        // Arguments are bound before the transaction opens; the indexes 1 and 2 follow the order
        // of the placeholders in the DELETE.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commentId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        // The nested finally blocks run inner first, so __db.endTransaction() always happens before the
        // statement is released.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed; the value is not used, so
            // deleting a pair that is not stored still returns Unit.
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
  public Object deleteAllForComment(final long commentId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Uses the same acquire, bind, transaction and release sequence as deleteUserReaction, but
        // binds a single argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForComment.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commentId);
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
          __preparedStmtOfDeleteAllForComment.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserReaction(final long commentId, final String userId,
      final Continuation<? super CommentReactionEntity> continuation) {
    // LIMIT 1 keeps at most one row even if several rows share the same commentId and userId.
    final String _sql = "SELECT * FROM comment_reactions WHERE commentId = ? AND userId = ? LIMIT 1";
    // The second argument, 2, sizes the query's bind slots to match the two placeholders; the
    // pooled query goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    _argIndex = 2;
    // Binds the last argument and creates the signal used to cancel the query
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read without a transaction. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentReactionEntity>() {
      @Override
      @Nullable
      public CommentReactionEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws instead of returning a wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final CommentReactionEntity _result;
          // When no row matches, the cursor is empty, moveToFirst fails and the method returns
          // null, which matches the @Nullable return.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new CommentReactionEntity(_tmpId,_tmpCommentId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
          } else {
            _result = null;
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
  public Object getReactionsForComment(final long commentId,
      final Continuation<? super List<CommentReactionEntity>> continuation) {
    // Rows come newest first by createdAt; the query gives no order for rows with equal
    // timestamps.
    final String _sql = "SELECT * FROM comment_reactions WHERE commentId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommentReactionEntity>>() {
      @Override
      @NonNull
      public List<CommentReactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is pre-sized to the row count. A comment with no reactions yields an empty
          // list, never null.
          final List<CommentReactionEntity> _result = new ArrayList<CommentReactionEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // stops after the last.
          while (_cursor.moveToNext()) {
            final CommentReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CommentReactionEntity(_tmpId,_tmpCommentId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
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
  public Flow<List<CommentReactionEntity>> getReactionsForCommentFlow(final long commentId) {
    // Builds the same query as getReactionsForComment, but the query object lives as long as the
    // flow instead of being released after one read.
    final String _sql = "SELECT * FROM comment_reactions WHERE commentId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    // createFlow watches the table named comment_reactions; after a write to it, the Callable
    // reruns and a fresh list is emitted. false means each run happens outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comment_reactions"}, new Callable<List<CommentReactionEntity>>() {
      @Override
      @NonNull
      public List<CommentReactionEntity> call() throws Exception {
        // The same bound query object is executed on every emission, which is why it stays held
        // after each run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CommentReactionEntity> _result = new ArrayList<CommentReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CommentReactionEntity(_tmpId,_tmpCommentId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the query at this point would break the next
          // rerun of the flow.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable object is finalized by the garbage
      // collector, so the timing of its return to the pool is not fixed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getReactionCount(final long commentId, final String reactionType,
      final Continuation<? super Integer> continuation) {
    // COUNT(*) yields one row even when nothing matches. For example, if comment 5 has reactions
    // like, like and love, asking for like gives 2 and asking for wow gives 0.
    final String _sql = "SELECT COUNT(*) FROM comment_reactions WHERE commentId = ? AND reactionType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, reactionType);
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
            // Column 0 is read by position because the query returns only the single unnamed COUNT
            // column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // This fallback to 0 is reached only when the cursor has no rows at all; a COUNT query
            // with no matches still reaches getInt and returns 0 from the row.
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
  public Object getTotalReactionCount(final long commentId,
      final Continuation<? super Integer> continuation) {
    // Counts every reaction row on the comment regardless of type. For example, like, like and
    // love give 3.
    final String _sql = "SELECT COUNT(*) FROM comment_reactions WHERE commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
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
  public Object getReactionStats(final long commentId,
      final Continuation<? super Map<String, Integer>> continuation) {
    // GROUP BY yields one row per distinct reactionType stored for the comment. Types with no rows
    // do not appear in the result map at all.
    final String _sql = "\n"
            + "        SELECT reactionType, COUNT(*) as count \n"
            + "        FROM comment_reactions \n"
            + "        WHERE commentId = ? \n"
            + "        GROUP BY reactionType\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, Integer>>() {
      @Override
      @NonNull
      public Map<String, Integer> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // LinkedHashMap keeps keys in the order the grouped rows arrive from the cursor.
          final Map<String, Integer> _result = new LinkedHashMap<String, Integer>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfReactionType);
            // COUNT(*) is never NULL, so for this query the null entry is never written.
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _result.put(_tmpKey, null);
              continue;
            }
            final Integer _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfCount);
            // Only the first row for a key is kept. Since GROUP BY gives each type once, rows such
            // as (like, 3) and (love, 1) become {like=3, love=1}.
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
      final Continuation<? super List<CommentReactionEntity>> continuation) {
    // Lists reactions across all comments for one user, newest first by createdAt.
    final String _sql = "SELECT * FROM comment_reactions WHERE userId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommentReactionEntity>>() {
      @Override
      @NonNull
      public List<CommentReactionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CommentReactionEntity> _result = new ArrayList<CommentReactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentReactionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommentId;
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpReactionType;
            _tmpReactionType = _cursor.getString(_cursorIndexOfReactionType);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CommentReactionEntity(_tmpId,_tmpCommentId,_tmpUserId,_tmpUserName,_tmpReactionType,_tmpCreatedAt);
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
  public Object getMostReactedComments(final long commemorationId, final int limit,
      final Continuation<? super List<CommentEntity>> continuation) {
    // The LEFT JOIN keeps comments that have no reactions. COUNT(cr.id) skips the NULL ids from
    // those unmatched joins, so those comments get 0 and sort last. reactionCount is used only for
    // ordering and LIMIT, and the mapping below never reads it.
    final String _sql = "\n"
            + "        SELECT c.*, COUNT(cr.id) as reactionCount\n"
            + "        FROM comments c\n"
            + "        LEFT JOIN comment_reactions cr ON c.id = cr.commentId\n"
            + "        WHERE c.commemorationId = ?\n"
            + "        GROUP BY c.id\n"
            + "        ORDER BY reactionCount DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    // limit is bound as a long into the LIMIT placeholder. SQLite treats a negative LIMIT as no
    // limit.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CommentEntity>>() {
      @Override
      @NonNull
      public List<CommentEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are taken from the comments table columns selected by c.*; the extra
          // reactionCount column is left unread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpCommentText;
            _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            // isEdited is stored as an integer, and any non-zero value maps to true.
            _tmpIsEdited = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new CommentEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpCommentText,_tmpIsEdited,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Returns an empty list because this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
