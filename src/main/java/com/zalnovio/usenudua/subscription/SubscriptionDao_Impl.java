/*
 * Maps rows of the subscriptions table to and from SubscriptionEntity through Room. The
 * constructor prepares three reusable statements: an insert adapter, an update adapter matched on
 * email, and a shared delete statement. Each write method runs one of these inside a transaction.
 * The read methods bind an email or a date, run a query through CoroutinesRoom, and turn cursor
 * rows into entities with the same column mapping. getByEmailFlow instead returns a Flow that
 * re-runs its query whenever Room reports a change to the subscriptions table.
 */
package com.zalnovio.usenudua.subscription;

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
public final class SubscriptionDao_Impl implements SubscriptionDao {
  // The database that every statement and adapter compiles against. Each write also uses it to
  // begin and end its transaction.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE. Inserting an entity whose key conflicts with an existing row replaces
  // that row instead of throwing.
  private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __updateAdapterOfSubscriptionEntity;

  // Compiled once and reused. delete pairs each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SubscriptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscriptions` (`email`,`isPaid`,`subscriptionDate`,`expiryDate`,`transactionRef`,`createdAt`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        // Bind positions must follow the column order in the SQL above: 1 email, 2 isPaid, 3 to 5
        // the nullable strings, 6 and 7 the timestamps. Email is bound with bindString and no null
        // branch.
        statement.bindString(1, entity.getEmail());
        // Booleans are stored as the integers 1 or 0.
        final int _tmp = entity.isPaid() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // For each nullable column, the null check picks bindNull so that a null getter result is
        // stored as SQL NULL.
        if (entity.getSubscriptionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubscriptionDate());
        }
        if (entity.getExpiryDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExpiryDate());
        }
        if (entity.getTransactionRef() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTransactionRef());
        }
        // createdAt and lastUpdated are primitive longs, so they are always bound as numbers.
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getLastUpdated());
      }
    };
    this.__updateAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and undo this statement instead of
        // skipping or replacing rows.
        return "UPDATE OR ABORT `subscriptions` SET `email` = ?,`isPaid` = ?,`subscriptionDate` = ?,`expiryDate` = ?,`transactionRef` = ?,`createdAt` = ?,`lastUpdated` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionEntity entity) {
        statement.bindString(1, entity.getEmail());
        final int _tmp = entity.isPaid() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getSubscriptionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubscriptionDate());
        }
        if (entity.getExpiryDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExpiryDate());
        }
        if (entity.getTransactionRef() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTransactionRef());
        }
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindLong(7, entity.getLastUpdated());
        // Parameter 8 feeds the WHERE clause with the same email as parameter 1, so update can
        // never change a row's email. An entity whose email is absent from the table updates zero
        // rows and raises no error.
        statement.bindString(8, entity.getEmail());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM subscriptions WHERE email = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SubscriptionEntity subscription,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a write transaction. The returned Object is
    // either the result or the coroutine suspension marker, as usual for suspend functions called
    // from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // __db.setTransactionSuccessful() is reached only if the adapter call returns without throwing. __db.endTransaction() in the
        // finally block runs on every path.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptionEntity.insert(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SubscriptionEntity subscription,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same bracketing as insert. handle() is called only between __db.beginTransaction() and __db.endTransaction().
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that count is discarded here.
          __updateAdapterOfSubscriptionEntity.handle(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String email, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally returns it to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, email);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so deleting an email that has no row is a silent
            // no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByEmail(final String email,
      final Continuation<? super SubscriptionEntity> continuation) {
    // LIMIT 1 caps the result at one row, so the mapping below reads only the first row.
    final String _sql = "SELECT * FROM subscriptions WHERE email = ? LIMIT 1";
    // Taken from Room's query pool with one argument slot. It is released in call's finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the email argument and supplies the cancellation signal for the query.
    _statement.bindString(1, email);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction. The cancellation signal lets
    // cancelling the coroutine cancel the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubscriptionEntity>() {
      @Override
      @Nullable
      public SubscriptionEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are resolved by name once, before any row is read. A missing column
          // throws here rather than returning wrong data.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfTransactionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionRef");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final SubscriptionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsPaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
            // Any nonzero stored value reads back as true. For example, a stored 2 becomes isPaid
            // true.
            _tmpIsPaid = _tmp != 0;
            final String _tmpSubscriptionDate;
            // Each nullable column is checked with isNull first, so SQL NULL maps to a Java null
            // field.
            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
              _tmpSubscriptionDate = null;
            } else {
              _tmpSubscriptionDate = _cursor.getString(_cursorIndexOfSubscriptionDate);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpTransactionRef;
            if (_cursor.isNull(_cursorIndexOfTransactionRef)) {
              _tmpTransactionRef = null;
            } else {
              _tmpTransactionRef = _cursor.getString(_cursorIndexOfTransactionRef);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new SubscriptionEntity(_tmpEmail,_tmpIsPaid,_tmpSubscriptionDate,_tmpExpiryDate,_tmpTransactionRef,_tmpCreatedAt,_tmpLastUpdated);
          } else {
            // When no row exists for the email, the caller receives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, on every path, including when
          // building the entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<SubscriptionEntity> getByEmailFlow(final String email) {
    // The email is bound once, when the Flow is created. Every later emission re-queries that same
    // email.
    final String _sql = "SELECT * FROM subscriptions WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // Observing the subscriptions table makes Room re-run call after each write to it. The Flow
    // then emits the current row, or null if the row was deleted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"subscriptions"}, new Callable<SubscriptionEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public SubscriptionEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfTransactionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionRef");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final SubscriptionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsPaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpIsPaid = _tmp != 0;
            final String _tmpSubscriptionDate;
            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
              _tmpSubscriptionDate = null;
            } else {
              _tmpSubscriptionDate = _cursor.getString(_cursorIndexOfSubscriptionDate);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpTransactionRef;
            if (_cursor.isNull(_cursorIndexOfTransactionRef)) {
              _tmpTransactionRef = null;
            } else {
              _tmpTransactionRef = _cursor.getString(_cursorIndexOfTransactionRef);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new SubscriptionEntity(_tmpEmail,_tmpIsPaid,_tmpSubscriptionDate,_tmpExpiryDate,_tmpTransactionRef,_tmpCreatedAt,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays bound for the next emission.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getAllSubscriptions(
      final Continuation<? super List<SubscriptionEntity>> continuation) {
    // There is no WHERE or ORDER BY, so the list holds every row in whatever order SQLite returns.
    final String _sql = "SELECT * FROM subscriptions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubscriptionEntity>>() {
      @Override
      @NonNull
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfTransactionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionRef");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsPaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpIsPaid = _tmp != 0;
            final String _tmpSubscriptionDate;
            if (_cursor.isNull(_cursorIndexOfSubscriptionDate)) {
              _tmpSubscriptionDate = null;
            } else {
              _tmpSubscriptionDate = _cursor.getString(_cursorIndexOfSubscriptionDate);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final String _tmpTransactionRef;
            if (_cursor.isNull(_cursorIndexOfTransactionRef)) {
              _tmpTransactionRef = null;
            } else {
              _tmpTransactionRef = _cursor.getString(_cursorIndexOfTransactionRef);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new SubscriptionEntity(_tmpEmail,_tmpIsPaid,_tmpSubscriptionDate,_tmpExpiryDate,_tmpTransactionRef,_tmpCreatedAt,_tmpLastUpdated);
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
  public Object countActiveSubscriptions(final String today,
      final Continuation<? super Integer> continuation) {
    // Only rows with isPaid exactly 1 count, so a stored 2, which reads as paid above, is not
    // counted. expiryDate is compared as text, so today and the stored dates must share a format
    // that sorts lexically. A NULL expiryDate never satisfies >=, so such rows never count.
    final String _sql = "SELECT COUNT(*) FROM subscriptions WHERE isPaid = 1 AND expiryDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the date argument and supplies the cancellation signal for the query.
    _statement.bindString(1, today);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // A query of the form SELECT COUNT(*) returns one row; if the cursor has none, the
          // result falls back to 0.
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

  // No type converters are needed: every column maps directly to a String, a boolean or a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
