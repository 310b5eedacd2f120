/*
 * Runs the comment DAO operations against a RoomDatabase through CoroutinesRoom, so each suspend
 * method hands Room a Callable plus the caller's continuation. The constructor builds one
 * insertion adapter that every insert call reuses inside its own transaction. The count and
 * single-comment queries each acquire a query object, bind arguments, read the cursor once and
 * release the object in a finally block. The Flow query keeps its bound query object across
 * reruns, runs again whenever the comments table changes, and releases the object only when its
 * Callable is finalized. Rows become CommentEntity values by column name, with isEdited stored as
 * 0 or 1.
 */
package com.zalnovio.usenudua.ikpaison;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the comments table, in the shape Room generates from CommentDao. Column names read
 * back from cursors must match the SQL strings here and the CommentEntity constructor order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao_Impl implements CommentDao {
  // The database every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insert call, so the SQL is not rebuilt per
  // insert.
  private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;

  public CommentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id of a new comment built with id 0.
        return "INSERT OR ABORT INTO `comments` (`id`,`commemorationId`,`userId`,`userName`,`commentText`,`isEdited`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentEntity entity) {
        // A nonzero id is kept as given, and OR ABORT makes the insert throw if a comment with
        // that id is already stored. Example: id 0 binds as NULL and gets the next free id; id 7
        // is stored as 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getUserName());
        statement.bindString(5, entity.getCommentText());
        // SQLite has no boolean type, so isEdited is written as 1 or 0; the readers below map any
        // nonzero value back to true.
        final int _tmp = entity.isEdited() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
  }

  @Override
  public Object insert(final CommentEntity comment, final Continuation<? super Long> continuation) {
    // Passing true runs the Callable on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally, so the
        // endTransaction in finally commits on success and rolls back if the insert throws.
        __db.beginTransaction();
        try {
          // The returned row id is the new comment's id when it was built with id 0.
          final Long _result = __insertionAdapterOfCommentEntity.insertAndReturnId(comment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCommentCount(final long commemorationId,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM comments WHERE commemorationId = ?";
    // The argument count 1 must match the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY returns one row even for a commemoration with no comments,
          // so the else branch only guards an unexpectedly empty cursor and still yields 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // This query object serves one call, so it goes back to Room's pool right after the
          // cursor closes.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserComment(final long commemorationId, final String userId,
      final Continuation<? super CommentEntity> continuation) {
    // Newest first and limited to one row; comments with equal createdAt values have no fixed
    // order among themselves.
    final String _sql = "SELECT * FROM comments WHERE commemorationId = ? AND userId = ? ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommentEntity>() {
      @Override
      @Nullable
      public CommentEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved by name once, before reading rows; a column missing from the
          // result throws here instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final CommentEntity _result;
          if (_cursor.moveToFirst()) {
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
            _tmpIsEdited = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments follow CommentEntity's parameter order; swapping two values of the same
            // type, such as createdAt and updatedAt, would still compile yet swap their values.
            _result = new CommentEntity(_tmpId,_tmpCommemorationId,_tmpUserId,_tmpUserName,_tmpCommentText,_tmpIsEdited,_tmpCreatedAt,_tmpUpdatedAt);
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
  public Flow<List<CommentEntity>> getCommentsForCommemorationFlow(final long commemorationId) {
    final String _sql = "SELECT * FROM comments WHERE commemorationId = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // Any write to the comments table, even for another commemoration, reruns this Callable and
    // emits a fresh list; false runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"comments"}, new Callable<List<CommentEntity>>() {
      @Override
      @NonNull
      public List<CommentEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The cursor size only presizes the list; no matching rows give an empty list, never
          // null.
          final List<CommentEntity> _result = new ArrayList<CommentEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row in createdAt
          // order.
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
          // The statement stays bound for the next run of this Flow.
          _cursor.close();
        }
      }

      // The query object is released only here, once the Callable itself is finalized, never after
      // a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a long, a string or an int-coded
  // boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
