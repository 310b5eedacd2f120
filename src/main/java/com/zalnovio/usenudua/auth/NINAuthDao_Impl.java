/*
 * Stores and reads user accounts in the SQLite table user_auth through the Room library. Each row
 * holds identity, OAuth, status and timestamp columns, plus three optional NIN columns. Writes go
 * through one of three paths: an insert-or-replace adapter, an update adapter matched on id, or
 * five reusable prepared statements matched on email or on no key. Each write runs inside its own
 * transaction, and the coroutine suspends until it finishes. Reads map the first cursor row into
 * an NINAuthEntity, or give null when no row matches. getByEmailFlow repeats that read each time
 * user_auth changes. Every member works through the one RoomDatabase given to the constructor.
 */
package com.zalnovio.usenudua.auth;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NINAuthDao_Impl implements NINAuthDao {
  // The one database that every adapter, statement and query here is bound to; each write is
  // wrapped in its beginTransaction/endTransaction pair.
  private final RoomDatabase __db;

  // Used only by insert; bind() must fill the 14 placeholders in the same order as the column list
  // in createQuery().
  private final EntityInsertionAdapter<NINAuthEntity> __insertionAdapterOfNINAuthEntity;

  // Used only by update; the entity's id fills both the SET list and the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NINAuthEntity> __updateAdapterOfNINAuthEntity;

  // Compiled once and reused; each caller must pair acquire() with release(), or the shared
  // statement stays held.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastLogin;

  // Reusable UPDATE of the isActive flag, matched by email.
  private final SharedSQLiteStatement __preparedStmtOfSetActiveStatus;

  // Reusable DELETE, matched by email.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEmail;

  // Reusable UPDATE of the name and photo columns, matched by email.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfile;

  // Reusable DELETE with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NINAuthDao_Impl(@NonNull final RoomDatabase __db) {
        super();
    this.__db = __db;
    this.__insertionAdapterOfNINAuthEntity = new EntityInsertionAdapter<NINAuthEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid; any other id is
        // written as given. For example, id 0 becomes a new row with a fresh id such as 7, while
        // id 7 overwrites the existing row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `user_auth` (`id`,`email`,`fullName`,`phoneNumber`,`oauthProvider`,`oauthUserId`,`profilePhotoUrl`,`isVerified`,`isActive`,`createdAt`,`lastLoginAt`,`encryptedNIN`,`ninHash`,`ninSubmittedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NINAuthEntity entity) {
        // Each position number matches the place of that column in the INSERT column list, so a
        // change to one needs the same change to the other.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        statement.bindString(3, entity.getFullName());
        // Only the nullable columns (phone, photo URL, encrypted NIN, NIN hash, submission time)
        // are checked for null; the other strings go straight to bindString.
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoneNumber());
        }
        statement.bindString(5, entity.getOauthProvider());
        statement.bindString(6, entity.getOauthUserId());
        if (entity.getProfilePhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfilePhotoUrl());
        }
        // Booleans are stored as 1 or 0; the readers below treat any nonzero value as true.
        final int _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isActive() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getLastLoginAt());
        if (entity.getEncryptedNIN() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEncryptedNIN());
        }
        if (entity.getNinHash() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getNinHash());
        }
        // ninSubmittedAt is a boxed Long, so "not submitted" (NULL) is kept apart from a real 0.
        if (entity.getNinSubmittedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getNinSubmittedAt());
        }
      }
    };
    this.__updateAdapterOfNINAuthEntity = new EntityDeletionOrUpdateAdapter<NINAuthEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error; an id that
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `user_auth` SET `id` = ?,`email` = ?,`fullName` = ?,`phoneNumber` = ?,`oauthProvider` = ?,`oauthUserId` = ?,`profilePhotoUrl` = ?,`isVerified` = ?,`isActive` = ?,`createdAt` = ?,`lastLoginAt` = ?,`encryptedNIN` = ?,`ninHash` = ?,`ninSubmittedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NINAuthEntity entity) {
        // Positions 1 to 14 mirror the insert binding exactly.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        statement.bindString(3, entity.getFullName());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoneNumber());
        }
        statement.bindString(5, entity.getOauthProvider());
        statement.bindString(6, entity.getOauthUserId());
        if (entity.getProfilePhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfilePhotoUrl());
        }
        final int _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isActive() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getLastLoginAt());
        if (entity.getEncryptedNIN() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEncryptedNIN());
        }
        if (entity.getNinHash() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getNinHash());
        }
        if (entity.getNinSubmittedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getNinSubmittedAt());
        }
        // Placeholder 15 is the WHERE id; it gets the same value as position 1, so the row's id
        // never changes.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateLastLogin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row with this email is updated; if none match, the statement does nothing.
        final String _query = "UPDATE user_auth SET lastLoginAt = ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetActiveStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_auth SET isActive = ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_auth WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The photo URL can be set to NULL here, and the name cannot.
        final String _query = "UPDATE user_auth SET fullName = ?, profilePhotoUrl = ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row in user_auth.
        final String _query = "DELETE FROM user_auth";
        return _query;
      }
    };
  }

  // Runs on Room's write path (the true flag) and resumes the caller with the rowid that
  // insertAndReturnId gives back for the written row.
  @Override
  public Object insert(final NINAuthEntity auth, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when nothing throws; otherwise the
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNINAuthEntity.insertAndReturnId(auth);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The number of rows that handle() changes is dropped; callers only learn that the update
  // finished.
  @Override
  public Object update(final NINAuthEntity auth, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNINAuthEntity.handle(auth);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The statement is acquired and bound before the transaction starts. The outer finally then
  // hands it back even if the update throws.
  @Override
  public Object updateLastLogin(final String email, final long lastLoginAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Parameter order follows the SQL: lastLoginAt first, then email.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastLogin.acquire();
        _stmt.bindLong(1, lastLoginAt);
        _stmt.bindString(2, email);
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
          __preparedStmtOfUpdateLastLogin.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release pattern as updateLastLogin, applied to the isActive
  // column.
  @Override
  public Object setActiveStatus(final String email, final boolean isActive,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveStatus.acquire();
        // Written as 1 or 0, which is what countActiveUsers matches with isActive = 1.
        final int _tmp = isActive ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindString(2, email);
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
          __preparedStmtOfSetActiveStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites both fullName and profilePhotoUrl together; a null photoUrl clears the stored
  // photo.
  @Override
  public Object updateProfile(final String email, final String fullName,
      @Nullable final String photoUrl, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfile.acquire();
        _stmt.bindString(1, fullName);
        if (photoUrl == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, photoUrl);
        }
        _stmt.bindString(3, email);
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
          __preparedStmtOfUpdateProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes inside a transaction; an unknown email deletes nothing and does not fail.
  @Override
  public Object deleteByEmail(final String email, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEmail.acquire();
        _stmt.bindString(1, email);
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
          __preparedStmtOfDeleteByEmail.release(_stmt);
        }
      }
    }, $completion);
  }

  // Wipes the whole table inside one transaction, so a failure leaves all rows in place.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Reads on the non-transactional path (the false flag). The query is built and bound outside the
  // Callable, so it must be released inside the Callable once it has run.
  @Override
  public Object getByEmail(final String email,
      final Continuation<? super NINAuthEntity> $completion) {
    final String _sql = "SELECT * FROM user_auth WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // binds the email argument and creates the cancellation signal
    _statement.bindString(1, email);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NINAuthEntity>() {
      @Override
      @Nullable
      public NINAuthEntity call() throws Exception {
        // The cursor reads the pooled query built above; both are let go in the finally block
        // below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order that
          // SELECT * returns; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOauthProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthProvider");
          final int _cursorIndexOfOauthUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthUserId");
          final int _cursorIndexOfProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhotoUrl");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastLoginAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginAt");
          final int _cursorIndexOfEncryptedNIN = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedNIN");
          final int _cursorIndexOfNinHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ninHash");
          final int _cursorIndexOfNinSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ninSubmittedAt");
          final NINAuthEntity _result;
          // The query has LIMIT 1 and only the first row is read; an empty cursor gives a null
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpPhoneNumber;
            // Nullable columns are checked with isNull first, because getString cannot tell NULL
            // apart from a value.
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpOauthProvider;
            _tmpOauthProvider = _cursor.getString(_cursorIndexOfOauthProvider);
            final String _tmpOauthUserId;
            _tmpOauthUserId = _cursor.getString(_cursorIndexOfOauthUserId);
            final String _tmpProfilePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfilePhotoUrl)) {
              _tmpProfilePhotoUrl = null;
            } else {
              _tmpProfilePhotoUrl = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any nonzero stored value counts as true; for example, 2 becomes true and 0 becomes
            // false.
            _tmpIsVerified = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastLoginAt;
            _tmpLastLoginAt = _cursor.getLong(_cursorIndexOfLastLoginAt);
            final String _tmpEncryptedNIN;
            if (_cursor.isNull(_cursorIndexOfEncryptedNIN)) {
              _tmpEncryptedNIN = null;
            } else {
              _tmpEncryptedNIN = _cursor.getString(_cursorIndexOfEncryptedNIN);
            }
            final String _tmpNinHash;
            if (_cursor.isNull(_cursorIndexOfNinHash)) {
              _tmpNinHash = null;
            } else {
              _tmpNinHash = _cursor.getString(_cursorIndexOfNinHash);
            }
            // A NULL submission time stays null instead of becoming 0L.
            final Long _tmpNinSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfNinSubmittedAt)) {
              _tmpNinSubmittedAt = null;
            } else {
              _tmpNinSubmittedAt = _cursor.getLong(_cursorIndexOfNinSubmittedAt);
            }
            _result = new NINAuthEntity(_tmpId,_tmpEmail,_tmpFullName,_tmpPhoneNumber,_tmpOauthProvider,_tmpOauthUserId,_tmpProfilePhotoUrl,_tmpIsVerified,_tmpIsActive,_tmpCreatedAt,_tmpLastLoginAt,_tmpEncryptedNIN,_tmpNinHash,_tmpNinSubmittedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query here means each call returns its pooled
          // statement whether it succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the Callable again whenever user_auth is invalidated. It emits null
  // while no row has this email.
  @Override
  public Flow<NINAuthEntity> getByEmailFlow(final String email) {
    final String _sql = "SELECT * FROM user_auth WHERE email = ? LIMIT 1";
    // This query is bound once and reused on every rerun, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // Only changes to the tables in this array start a new query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_auth"}, new Callable<NINAuthEntity>() {
      @Override
      @Nullable
      public NINAuthEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOauthProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthProvider");
          final int _cursorIndexOfOauthUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthUserId");
          final int _cursorIndexOfProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhotoUrl");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastLoginAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginAt");
          final int _cursorIndexOfEncryptedNIN = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedNIN");
          final int _cursorIndexOfNinHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ninHash");
          final int _cursorIndexOfNinSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ninSubmittedAt");
          final NINAuthEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpOauthProvider;
            _tmpOauthProvider = _cursor.getString(_cursorIndexOfOauthProvider);
            final String _tmpOauthUserId;
            _tmpOauthUserId = _cursor.getString(_cursorIndexOfOauthUserId);
            final String _tmpProfilePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfilePhotoUrl)) {
              _tmpProfilePhotoUrl = null;
            } else {
              _tmpProfilePhotoUrl = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastLoginAt;
            _tmpLastLoginAt = _cursor.getLong(_cursorIndexOfLastLoginAt);
            final String _tmpEncryptedNIN;
            if (_cursor.isNull(_cursorIndexOfEncryptedNIN)) {
              _tmpEncryptedNIN = null;
            } else {
              _tmpEncryptedNIN = _cursor.getString(_cursorIndexOfEncryptedNIN);
            }
            final String _tmpNinHash;
            if (_cursor.isNull(_cursorIndexOfNinHash)) {
              _tmpNinHash = null;
            } else {
              _tmpNinHash = _cursor.getString(_cursorIndexOfNinHash);
            }
            final Long _tmpNinSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfNinSubmittedAt)) {
              _tmpNinSubmittedAt = null;
            } else {
              _tmpNinSubmittedAt = _cursor.getLong(_cursorIndexOfNinSubmittedAt);
            }
            _result = new NINAuthEntity(_tmpId,_tmpEmail,_tmpFullName,_tmpPhoneNumber,_tmpOauthProvider,_tmpOauthUserId,_tmpProfilePhotoUrl,_tmpIsVerified,_tmpIsActive,_tmpCreatedAt,_tmpLastLoginAt,_tmpEncryptedNIN,_tmpNinHash,_tmpNinSubmittedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the bound query is still needed for later
          // emissions.
          _cursor.close();
        }
      }

      // Gives the query back to the pool once the Callable object is finalized, after the Flow no
      // longer holds it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // ORDER BY lastLoginAt DESC with LIMIT 1 picks the row with the largest login time. For example,
  // with rows at 1000 and 2000, the row at 2000 is returned; an empty table gives null.
  @Override
  public Object getLastLoggedInUser(final Continuation<? super NINAuthEntity> $completion) {
    final String _sql = "SELECT * FROM user_auth ORDER BY lastLoginAt DESC LIMIT 1";
    // Zero arguments: the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NINAuthEntity>() {
      @Override
      @Nullable
      public NINAuthEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOauthProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthProvider");
          final int _cursorIndexOfOauthUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "oauthUserId");
          final int _cursorIndexOfProfilePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhotoUrl");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastLoginAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginAt");
          final int _cursorIndexOfEncryptedNIN = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedNIN");
          final int _cursorIndexOfNinHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ninHash");
          final int _cursorIndexOfNinSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ninSubmittedAt");
          final NINAuthEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpOauthProvider;
            _tmpOauthProvider = _cursor.getString(_cursorIndexOfOauthProvider);
            final String _tmpOauthUserId;
            _tmpOauthUserId = _cursor.getString(_cursorIndexOfOauthUserId);
            final String _tmpProfilePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfilePhotoUrl)) {
              _tmpProfilePhotoUrl = null;
            } else {
              _tmpProfilePhotoUrl = _cursor.getString(_cursorIndexOfProfilePhotoUrl);
            }
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastLoginAt;
            _tmpLastLoginAt = _cursor.getLong(_cursorIndexOfLastLoginAt);
            final String _tmpEncryptedNIN;
            if (_cursor.isNull(_cursorIndexOfEncryptedNIN)) {
              _tmpEncryptedNIN = null;
            } else {
              _tmpEncryptedNIN = _cursor.getString(_cursorIndexOfEncryptedNIN);
            }
            final String _tmpNinHash;
            if (_cursor.isNull(_cursorIndexOfNinHash)) {
              _tmpNinHash = null;
            } else {
              _tmpNinHash = _cursor.getString(_cursorIndexOfNinHash);
            }
            final Long _tmpNinSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfNinSubmittedAt)) {
              _tmpNinSubmittedAt = null;
            } else {
              _tmpNinSubmittedAt = _cursor.getLong(_cursorIndexOfNinSubmittedAt);
            }
            _result = new NINAuthEntity(_tmpId,_tmpEmail,_tmpFullName,_tmpPhoneNumber,_tmpOauthProvider,_tmpOauthUserId,_tmpProfilePhotoUrl,_tmpIsVerified,_tmpIsActive,_tmpCreatedAt,_tmpLastLoginAt,_tmpEncryptedNIN,_tmpNinHash,_tmpNinSubmittedAt);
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

  // Counts only rows whose isActive is stored as exactly 1, which matches the 1/0 that every
  // writer here binds.
  @Override
  public Object countActiveUsers(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM user_auth WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) returns one row even on an empty table (value 0); the else branch covers a
          // cursor that has no rows at all.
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

  // Empty, because every column maps straight to a primitive, String or Long, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
