/*
 * Stores and reads NFTTokenEntity rows in the `nft_tokens` table of a Room database, turning
 * entity fields into SQL parameters and cursor rows back into entities. The constructor builds one
 * insert adapter, one delete adapter, one update adapter and three shared statements, all tied to
 * the same RoomDatabase. The write methods reuse these inside a begin, mark-successful, end
 * transaction run through CoroutinesRoom.execute. Each one-shot read borrows a pooled
 * RoomSQLiteQuery, binds its arguments before the callable runs, maps rows with the same
 * twelve-column layout and releases the query once the cursor is closed. The two Flow methods
 * instead keep their query until the callable is finalized, because the callable runs again
 * whenever `nft_tokens` changes.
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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each instance holds only helpers built from one RoomDatabase and keeps no other state between
 * calls, so every method's result depends only on its arguments and the table contents.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NFTTokenDao_Impl implements NFTTokenDao {
  // The database that every adapter, shared statement, query and transaction in this class is
  // built on or runs against.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and its binder, used by insert. It is kept for the life of
  // the DAO so the same statement object can be borrowed on every call.
  private final EntityInsertionAdapter<NFTTokenEntity> __insertionAdapterOfNFTTokenEntity;

  // Deletes by primary key only: its binder reads nothing from the entity except getId().
  private final EntityDeletionOrUpdateAdapter<NFTTokenEntity> __deletionAdapterOfNFTTokenEntity;

  // Rewrites all twelve columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<NFTTokenEntity> __updateAdapterOfNFTTokenEntity;

  // Backs updateValueScore. Its SQL has two placeholders, the new score first and the
  // commemorationId second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateValueScore;

  // Backs deleteAll. Its SQL has no placeholders and no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs transferOwnership. It changes one column on the row picked by its numeric id.
  private final SharedSQLiteStatement __preparedStmtOfTransferOwnership;

  // Nothing is executed here. The SQL text in each createQuery is only requested later, when a
  // statement is first acquired for use.
  public NFTTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNFTTokenEntity = new EntityInsertionAdapter<NFTTokenEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without a
        // key of its own and the database picks one. Any other id, for example 5, is written as
        // given. OR REPLACE means a row that clashes on a unique or primary key, such as an
        // existing row with id 5, is deleted and the new row is written in its place instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `nft_tokens` (`id`,`commemorationId`,`ownerAddress`,`tokenId`,`contractAddress`,`chain`,`metadataUri`,`culturalSignificance`,`valueScore`,`isMinted`,`createdAt`,`mintedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 follow the column list in the INSERT text exactly. Reordering either
      // side without the other would put values into the wrong columns, and several of them share
      // a type, so this would not fail loudly.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NFTTokenEntity entity) {
        // The raw id, including 0, is bound here because the nullif in the SQL needs it to decide
        // between a generated key and the given one.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        // ownerAddress is bound without a null check, so this column expects a non-null value. The
        // same holds for chain at position 6.
        statement.bindString(3, entity.getOwnerAddress());
        // tokenId, contractAddress, metadataUri and mintedAt are the nullable fields. Each one is
        // bound as SQL NULL when it is absent, rather than passing null to a typed bind call.
        if (entity.getTokenId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTokenId());
        }
        if (entity.getContractAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContractAddress());
        }
        statement.bindString(6, entity.getChain());
        if (entity.getMetadataUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMetadataUri());
        }
        // culturalSignificance and valueScore are ints. Widening them to long for bindLong loses
        // nothing, and the readers narrow them back with getInt.
        statement.bindLong(8, entity.getCulturalSignificance());
        statement.bindLong(9, entity.getValueScore());
        // SQLite has no boolean type, so isMinted is stored as 1 for true and 0 for false. The
        // WHERE isMinted = 1 and isMinted = 0 filters further down rely on exactly this encoding.
        final int _tmp = entity.isMinted() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getCreatedAt());
        // A null mintedAt becomes SQL NULL rather than 0. This keeps "not yet minted at any time"
        // apart from a timestamp of 0, and it is what excludes such rows from range comparisons
        // later.
        if (entity.getMintedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMintedAt());
        }
      }
    };
    // Only the id is bound. A token whose id has no row makes the DELETE affect zero rows without
    // any error.
    this.__deletionAdapterOfNFTTokenEntity = new EntityDeletionOrUpdateAdapter<NFTTokenEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `nft_tokens` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NFTTokenEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfNFTTokenEntity = new EntityDeletionOrUpdateAdapter<NFTTokenEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, instead of replacing
        // a row the way the insert does. The row to change is found by WHERE id = ?.
        return "UPDATE OR ABORT `nft_tokens` SET `id` = ?,`commemorationId` = ?,`ownerAddress` = ?,`tokenId` = ?,`contractAddress` = ?,`chain` = ?,`metadataUri` = ?,`culturalSignificance` = ?,`valueScore` = ?,`isMinted` = ?,`createdAt` = ?,`mintedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NFTTokenEntity entity) {
        // Positions 1 to 12 mirror the insert binder, but there is no nullif here, so an id of 0
        // is written and matched as 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCommemorationId());
        statement.bindString(3, entity.getOwnerAddress());
        if (entity.getTokenId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTokenId());
        }
        if (entity.getContractAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContractAddress());
        }
        statement.bindString(6, entity.getChain());
        if (entity.getMetadataUri() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMetadataUri());
        }
        statement.bindLong(8, entity.getCulturalSignificance());
        statement.bindLong(9, entity.getValueScore());
        final int _tmp = entity.isMinted() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getCreatedAt());
        if (entity.getMintedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMintedAt());
        }
        // Position 13 fills WHERE id with the same getId() used in SET. The row therefore keeps
        // its key, and an entity whose id matches no row changes nothing.
        statement.bindLong(13, entity.getId());
      }
    };
    // Every row with the given commemorationId gets the new score, not just the first one. For
    // example, if two tokens share commemorationId 4, both receive the score.
    this.__preparedStmtOfUpdateValueScore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE nft_tokens SET valueScore = ? WHERE commemorationId = ?";
        return _query;
      }
    };
    // With no WHERE clause, executing this empties the whole table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM nft_tokens";
        return _query;
      }
    };
    // Placeholder 1 receives the new owner address. Placeholder 2 is matched against the numeric
    // id column.
    this.__preparedStmtOfTransferOwnership = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE nft_tokens SET ownerAddress = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // The list is empty because every mapped field is a primitive, a String or a Long, so no type
  // converter class is needed to read or write this table.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // The true flag tells CoroutinesRoom.execute to treat the callable as a write transaction, and
  // the Object returned follows Kotlin's suspend calling convention, with the id delivered through
  // $completion. An entity with id 5 returns 5, while one with id 0 returns whatever new key the
  // database assigned.
  @Override
  public Object insert(final NFTTokenEntity token, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // __db.setTransactionSuccessful() is reached only when the write returns without throwing. __db.endTransaction() sits in
        // finally so it runs on every path, including a failed insert. The same begin/success/end order wraps
        // every write in this class and must stay in that order.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row just written. With OR REPLACE this is
          // also true when an existing row was replaced.
          final Long _result = __insertionAdapterOfNFTTokenEntity.insertAndReturnId(token);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Only getId() decides which row is removed, and the other fields of token are ignored. An
  // outdated copy of an entity therefore still deletes the current row with the same id.
  @Override
  public Object delete(final NFTTokenEntity token, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, but that count is dropped, so deleting an
          // id that is not present returns normally.
          __deletionAdapterOfNFTTokenEntity.handle(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All columns of the row with the same id are overwritten from token. Fields the caller left
  // unchanged are written back with whatever values the entity holds.
  @Override
  public Object update(final NFTTokenEntity token, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so updating a token whose id has no
          // row still completes with Unit.
          __updateAdapterOfNFTTokenEntity.handle(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The shared statement is borrowed and both arguments are bound before the transaction begins.
  // The update then runs inside the transaction, and the statement is returned in the outer
  // finally whether the update succeeds or throws.
  @Override
  public Object updateValueScore(final long commemorationId, final int score,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValueScore.acquire();
        int _argIndex = 1;
        // score is an int widened to long and fills placeholder 1, the SET value. commemorationId
        // fills placeholder 2, the WHERE value.
        _stmt.bindLong(_argIndex, score);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, commemorationId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is ignored. A
            // commemorationId with no tokens changes nothing, and one with three tokens rewrites
            // all three.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release is kept outside the inner finally so the statement is given back even when
          // __db.endTransaction() itself throws.
          __preparedStmtOfUpdateValueScore.release(_stmt);
        }
      }
    }, $completion);
  }

  // Uses the same acquire, transaction, release nesting as updateValueScore, with nothing to bind.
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
            // Every row is removed in one statement. Room's invalidation tracking then notifies
            // observers of `nft_tokens`, such as the two flows in this class, so they query again.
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

  // The tokenId parameter is a row id. It is bound to the numeric `id` column, not to the text
  // `tokenId` column that getByTokenId searches.
  @Override
  public Object transferOwnership(final long tokenId, final String newOwnerAddress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTransferOwnership.acquire();
        int _argIndex = 1;
        // newOwnerAddress goes through bindString, so it is expected to be non-null, as with
        // ownerAddress on insert.
        _stmt.bindString(_argIndex, newOwnerAddress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tokenId);
        try {
          __db.beginTransaction();
          try {
            // At most one row changes, because id is the key used by every by-id write in this
            // class. An unknown id changes nothing and does not throw.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfTransferOwnership.release(_stmt);
        }
      }
    }, $completion);
  }

  // The query is built and bound on the calling thread. CoroutinesRoom.execute is called with
  // inTransaction false, and the resulting entity, or null, comes back through $completion.
  @Override
  public Object getById(final long id, final Continuation<? super NFTTokenEntity> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE id = ?";
    // RoomSQLiteQuery.acquire borrows a pooled query object with room for one bound argument. It
    // must be released exactly once, which the finally inside call does after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound, then a new CancellationSignal is passed on with the callable.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets a cancelled coroutine stop the running query. The callable does
    // the read and the mapping.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NFTTokenEntity>() {
      @Override
      @Nullable
      public NFTTokenEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per cursor, so the mapping does not depend
          // on the order in which SELECT * returns columns. If a column is missing,
          // getColumnIndexOrThrow throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          final NFTTokenEntity _result;
          // Only the first row is read. If no row matches, the result is null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            // ownerAddress and chain are read with plain getString and no isNull check, matching
            // the unchecked bindString calls in the binders. The four nullable columns below are
            // checked first.
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            // The stored integer becomes a boolean through != 0, so 1 reads as true and 0 as
            // false, the same encoding the binders write.
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            // mintedAt is kept as a boxed Long and the column is tested with isNull first, so a
            // NULL column comes back as null and stays distinct from a stored 0.
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            // Arguments are passed by position in column order. Several of them share a type, such
            // as the longs id and commemorationId or the ints culturalSignificance and valueScore,
            // so a swapped pair would still compile.
            _result = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even if
          // mapping throws partway through a row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Searches the text tokenId column rather than the numeric id. Because of LIMIT 1 with no ORDER
  // BY, if several rows share a tokenId only one comes back, in whatever order SQLite scans them.
  @Override
  public Object getByTokenId(final String tokenId, final Continuation<? super NFTTokenEntity> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE tokenId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tokenId = ? is never true for a row whose tokenId is NULL, so such rows cannot be found
    // through this method whatever value is bound.
    _statement.bindString(_argIndex, tokenId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NFTTokenEntity>() {
      @Override
      @Nullable
      public NFTTokenEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          final NFTTokenEntity _result;
          // No matching row gives null. A found row is mapped exactly as in getById, including the
          // 1/0 decoding of isMinted and the null checks.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            // The same positional constructor call as in the other readers. Any new column has to
            // be added to every one of these calls, the binders and the SQL texts together.
            _result = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // Returns a Flow that runs the callable once when it is collected and again each time Room
  // reports a change to `nft_tokens`. Each run emits the first matching entity, or null when there
  // is none.
  @Override
  public Flow<NFTTokenEntity> getTokenForCommemorationFlow(final long commemorationId) {
    final String _sql = "SELECT * FROM nft_tokens WHERE commemorationId = ? LIMIT 1";
    // The query is acquired and bound only once, here. Every rerun of call reads through this same
    // object, so it cannot be released in call's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commemorationId);
    // The table array lists only `nft_tokens`, so writes to other tables never cause a rerun. Any
    // write to this table does, even one touching a different commemorationId, and it can emit the
    // same entity again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"nft_tokens"}, new Callable<NFTTokenEntity>() {
      @Override
      @Nullable
      public NFTTokenEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          final NFTTokenEntity _result;
          // When the token for this commemoration is deleted, the next run emits null, so
          // collectors must handle a null value after an earlier non-null one.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _result = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The bound query has to survive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // finalize releases the pooled query when the callable object is garbage collected. This is
      // the only release point for a flow's query, and the JVM decides when it happens.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the whole list of tokens for one owner, largest createdAt first, and emits a fresh list
  // after every change to `nft_tokens`. An owner with no tokens gets an empty list, never null.
  @Override
  public Flow<List<NFTTokenEntity>> getTokensByOwnerFlow(final String ownerAddress) {
    final String _sql = "SELECT * FROM nft_tokens WHERE ownerAddress = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The owner address is bound once and reused by every rerun. Changing the owner means calling
    // this method again to get a new Flow.
    _statement.bindString(_argIndex, ownerAddress);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"nft_tokens"}, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // The list is presized to the cursor's row count. moveToNext starts before the first row
          // and visits each row once, so an empty cursor leaves the list empty.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
            // Rows are appended in cursor order, so the list keeps the ORDER BY createdAt DESC
            // ordering from the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the single-token flow, releasing here rather than in call keeps the bound owner
      // argument valid for every rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of getTokenForCommemorationFlow with identical SQL. Here the query is
  // released after its single run instead of at finalization.
  @Override
  public Object getTokenForCommemoration(final long commemorationId,
      final Continuation<? super NFTTokenEntity> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE commemorationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // commemorationId is a long, so it is bound with bindLong into the only placeholder.
    _statement.bindLong(_argIndex, commemorationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NFTTokenEntity>() {
      @Override
      @Nullable
      public NFTTokenEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          final NFTTokenEntity _result;
          // With LIMIT 1 and no ORDER BY, a commemoration that has more than one token yields just
          // one of them, chosen by SQLite's scan order.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _result = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // One-shot version of getTokensByOwnerFlow. It uses the same SQL and row mapping, but the query
  // is released in finally after one read.
  @Override
  public Object getTokensByOwner(final String ownerAddress,
      final Continuation<? super List<NFTTokenEntity>> $completion) {
    // ORDER BY createdAt DESC puts the largest value first. For example, rows created at 300, 100
    // and 200 come back as 300, 200, 100. Rows with equal createdAt have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM nft_tokens WHERE ownerAddress = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerAddress);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // The size hint comes from getCount, so for a large owner the list is allocated once
          // instead of growing while rows are added.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
            // Each row gets its own new entity, so changing one returned item never affects
            // another.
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

  // Lists tokens whose isMinted column is exactly 1, so it depends on the binders writing 1 for
  // true.
  @Override
  public Object getMintedTokens(final Continuation<? super List<NFTTokenEntity>> $completion) {
    // SQLite treats NULL as smaller than any number, so in DESC order a minted row with a NULL
    // mintedAt comes last. For example, mintedAt values 50, NULL and 90 come back as 90, 50, NULL.
    final String _sql = "SELECT * FROM nft_tokens WHERE isMinted = 1 ORDER BY mintedAt DESC";
    // The second argument is 0 because the SQL has no placeholders, so the pooled query needs no
    // bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // There is no argument to bind, so a plain CancellationSignal is created directly.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // The list is filled only with rows that passed isMinted = 1, so every item's isMinted
          // decodes to true.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // Complement of getMintedTokens on the isMinted column. Since this class's binders only ever
  // store 0 or 1, the two methods together return every row those binders wrote.
  @Override
  public Object getUnmintedTokens(final Continuation<? super List<NFTTokenEntity>> $completion) {
    // Sorted by createdAt rather than mintedAt, so rows whose mintedAt is NULL still get a
    // meaningful order here.
    final String _sql = "SELECT * FROM nft_tokens WHERE isMinted = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is made for each call, so cancelling one caller's coroutine stops only that
    // caller's query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // An empty table or a table with no unminted rows yields an empty, non-null list.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // Exact match on the chain text, newest createdAt first. An unknown chain gives an empty list
  // rather than null.
  @Override
  public Object getTokensByChain(final String chain,
      final Continuation<? super List<NFTTokenEntity>> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE chain = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // chain is bound as a parameter rather than joined into the SQL, so any characters in it are
    // compared literally.
    _statement.bindString(_argIndex, chain);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // The mapping from here on matches the other list readers, so only the WHERE clause and
          // the ordering set this method apart.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // Both bounds are inclusive. With min 3 and max 5, rows with culturalSignificance 3, 4 and 5
  // match, returned with the 5s first. If min exceeds max, for example 6 and 2, no row passes both
  // tests and the list is empty.
  @Override
  public Object getTokensBySignificanceRange(final int minSignificance, final int maxSignificance,
      final Continuation<? super List<NFTTokenEntity>> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE culturalSignificance >= ? AND culturalSignificance <= ? ORDER BY culturalSignificance DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are set directly, then the CancellationSignal is made. Index 1 is the lower bound
    // and index 2 the upper bound.
    _statement.bindLong(_argIndex, minSignificance);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxSignificance);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // Rows tied on culturalSignificance have no defined relative order, because the SQL
          // sorts on that column alone.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // The range on mintedAt is inclusive, so bounds 100 and 200 include rows at exactly 100 and 200.
  // A row with NULL mintedAt never matches, because a comparison with NULL is not true in SQL, so
  // such tokens are left out whatever the bounds are.
  @Override
  public Object getTokensMintedInRange(final long minMintedAt, final long maxMintedAt,
      final Continuation<? super List<NFTTokenEntity>> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE mintedAt >= ? AND mintedAt <= ? ORDER BY mintedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // minMintedAt fills placeholder 1 and maxMintedAt placeholder 2. If they are swapped, the
    // range is empty unless both values are equal.
    _statement.bindLong(_argIndex, minMintedAt);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxMintedAt);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // Every returned row has a non-null mintedAt because of the WHERE clause, yet the
          // mapping still checks isNull, just as the shared row layout does everywhere else.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // Only minted rows are ranked. The highest valueScore comes first and at most limit rows are
  // returned, so limit 3 over scores 10, 40, 25 and 5 gives 40, 25, 10. In SQLite a LIMIT of 0
  // returns no rows, and a negative LIMIT returns every matching row.
  @Override
  public Object getTopValuedTokens(final int limit,
      final Continuation<? super List<NFTTokenEntity>> $completion) {
    final String _sql = "SELECT * FROM nft_tokens WHERE isMinted = 1 ORDER BY valueScore DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is widened to long and bound like any other value, so the cap can change from call to
    // call without building new SQL.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NFTTokenEntity>>() {
      @Override
      @NonNull
      public List<NFTTokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommemorationId = CursorUtil.getColumnIndexOrThrow(_cursor, "commemorationId");
          final int _cursorIndexOfOwnerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAddress");
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
          final int _cursorIndexOfMetadataUri = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataUri");
          final int _cursorIndexOfCulturalSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "culturalSignificance");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "valueScore");
          final int _cursorIndexOfIsMinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMintedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mintedAt");
          // getCount reflects the LIMIT, so the presized list is never larger than limit when
          // limit is positive.
          final List<NFTTokenEntity> _result = new ArrayList<NFTTokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NFTTokenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCommemorationId;
            _tmpCommemorationId = _cursor.getLong(_cursorIndexOfCommemorationId);
            final String _tmpOwnerAddress;
            _tmpOwnerAddress = _cursor.getString(_cursorIndexOfOwnerAddress);
            final String _tmpTokenId;
            if (_cursor.isNull(_cursorIndexOfTokenId)) {
              _tmpTokenId = null;
            } else {
              _tmpTokenId = _cursor.getString(_cursorIndexOfTokenId);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpChain;
            _tmpChain = _cursor.getString(_cursorIndexOfChain);
            final String _tmpMetadataUri;
            if (_cursor.isNull(_cursorIndexOfMetadataUri)) {
              _tmpMetadataUri = null;
            } else {
              _tmpMetadataUri = _cursor.getString(_cursorIndexOfMetadataUri);
            }
            final int _tmpCulturalSignificance;
            _tmpCulturalSignificance = _cursor.getInt(_cursorIndexOfCulturalSignificance);
            final int _tmpValueScore;
            _tmpValueScore = _cursor.getInt(_cursorIndexOfValueScore);
            final boolean _tmpIsMinted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMinted);
            _tmpIsMinted = _tmp != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpMintedAt;
            if (_cursor.isNull(_cursorIndexOfMintedAt)) {
              _tmpMintedAt = null;
            } else {
              _tmpMintedAt = _cursor.getLong(_cursorIndexOfMintedAt);
            }
            _item = new NFTTokenEntity(_tmpId,_tmpCommemorationId,_tmpOwnerAddress,_tmpTokenId,_tmpContractAddress,_tmpChain,_tmpMetadataUri,_tmpCulturalSignificance,_tmpValueScore,_tmpIsMinted,_tmpCreatedAt,_tmpMintedAt);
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

  // COUNT(*) always produces exactly one row, so moveToFirst succeeds. An empty table still
  // returns 0 through the first branch, not the else branch.
  @Override
  public Object getMintedCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM nft_tokens WHERE isMinted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position because the result is a single aggregate column. getInt
            // returns the count as an int.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // This 0 is only reached if the cursor has no row at all. It keeps the non-null
            // Integer contract of call.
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

  // Counts every row whatever its isMinted value. Subtracting getMintedCount therefore gives the
  // number of rows whose isMinted is not 1, provided no write happens between the two reads. For
  // example, 12 total and 5 minted means 7 such rows.
  @Override
  public Object getTotalCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM nft_tokens";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Same single-column read as getMintedCount. Only the WHERE clause differs between the
            // two counts.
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
}
