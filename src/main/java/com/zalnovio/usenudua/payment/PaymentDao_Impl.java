/*
 * Implements PaymentDao with Room over the payments table, binding and reading eight columns in
 * one fixed order: reference, email, amount, status, channel, createdAt, completedAt and metadata.
 * Two statement adapters built in the constructor handle writes: insert replaces a conflicting
 * row, and update rewrites every column of the row whose reference matches. The two single-row
 * lookups suspend through CoroutinesRoom.execute and return null when no row matches.
 * getPaymentsByEmail returns a Flow that runs its query again whenever the payments table changes.
 * Reads turn SQL NULL into null only for channel, completedAt and metadata.
 */
package com.zalnovio.usenudua.payment;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

public final class PaymentDao_Impl implements PaymentDao {
    /**
     * Shared by both adapters and every query, so all reads and writes in this class go through
     * this one database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;
    private final EntityDeletionOrUpdateAdapter<PaymentEntity> __updateAdapterOfPaymentEntity;

    public PaymentDao_Impl(@NonNull final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // OR REPLACE means that inserting an entity whose reference or other unique key already
        // exists deletes the old row and writes the new one instead of failing.
        this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `payments` (`reference`,`email`,`amount`,`status`,`channel`,`createdAt`,`completedAt`,`metadata`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement supportSQLiteStatement, @NonNull final PaymentEntity paymentEntity) {
                supportSQLiteStatement.bindString(1, paymentEntity.getReference());
                supportSQLiteStatement.bindString(2, paymentEntity.getEmail());
                supportSQLiteStatement.bindDouble(3, paymentEntity.getAmount());
                supportSQLiteStatement.bindString(4, paymentEntity.getStatus());
                if (paymentEntity.getChannel() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, paymentEntity.getChannel());
                }
                supportSQLiteStatement.bindLong(6, paymentEntity.getCreatedAt());
                if (paymentEntity.getCompletedAt() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // completedAt is a boxed Long, and it is unboxed for bindLong only after the
                    // null check.
                    supportSQLiteStatement.bindLong(7, paymentEntity.getCompletedAt());
                }
                if (paymentEntity.getMetadata() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, paymentEntity.getMetadata());
                }
            }
        };
        // With UPDATE OR ABORT, a constraint violation stops the statement and throws. An entity
        // whose reference matches no row changes nothing and raises no error.
        this.__updateAdapterOfPaymentEntity = new EntityDeletionOrUpdateAdapter<PaymentEntity>(roomDatabase) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `payments` SET `reference` = ?,`email` = ?,`amount` = ?,`status` = ?,`channel` = ?,`createdAt` = ?,`completedAt` = ?,`metadata` = ? WHERE `reference` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement supportSQLiteStatement, @NonNull final PaymentEntity paymentEntity) {
                supportSQLiteStatement.bindString(1, paymentEntity.getReference());
                supportSQLiteStatement.bindString(2, paymentEntity.getEmail());
                supportSQLiteStatement.bindDouble(3, paymentEntity.getAmount());
                supportSQLiteStatement.bindString(4, paymentEntity.getStatus());
                if (paymentEntity.getChannel() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, paymentEntity.getChannel());
                }
                supportSQLiteStatement.bindLong(6, paymentEntity.getCreatedAt());
                if (paymentEntity.getCompletedAt() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, paymentEntity.getCompletedAt());
                }
                if (paymentEntity.getMetadata() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, paymentEntity.getMetadata());
                }
                // Position 9 feeds the WHERE clause. Because the same reference is bound at
                // positions 1 and 9, the row is found and rewritten under its own reference, so
                // this update cannot move a row to a new reference.
                supportSQLiteStatement.bindString(9, paymentEntity.getReference());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object getLastSuccessfulPayment(final Continuation<? super PaymentEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM payments WHERE status = 'SUCCESS' ORDER BY completedAt DESC LIMIT 1", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false runs the query outside a transaction. The signal lets cancelling the calling
        // coroutine also cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<PaymentEntity>() {
            @Nullable
            @Override
            public PaymentEntity call() {
                final Cursor dbCursorResult = PaymentDao_Impl.this.__db.query(statement);
                try {
                    // getColumnIndexOrThrow throws when a column is missing instead of yielding -1
                    // for the reads below.
                    final int referenceIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "reference");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "email");
                    final int amountIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "amount");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "status");
                    final int channelIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "channel");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "createdAt");
                    final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "completedAt");
                    final int metadataIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "metadata");
                    PaymentEntity paymentEntity;
                    // moveToFirst is false on an empty result, which becomes the null return. With
                    // LIMIT 1 there is at most one row to map.
                    if (dbCursorResult.moveToFirst()) {
                        final String tmpReference = dbCursorResult.getString(referenceIndex);
                        final String tmpEmail = dbCursorResult.getString(emailIndex);
                        final double tmpAmount = dbCursorResult.getDouble(amountIndex);
                        final String tmpStatus = dbCursorResult.getString(statusIndex);
                        String tmpChannel;
                        if (dbCursorResult.isNull(channelIndex)) {
                            tmpChannel = null;
                        } else {
                            tmpChannel = dbCursorResult.getString(channelIndex);
                        }
                        final long tmpCreatedAt = dbCursorResult.getLong(createdAtIndex);
                        Long tmpCompletedAt;
                        if (dbCursorResult.isNull(completedAtIndex)) {
                            tmpCompletedAt = null;
                        } else {
                            tmpCompletedAt = dbCursorResult.getLong(completedAtIndex);
                        }
                        String tmpMetadata;
                        if (dbCursorResult.isNull(metadataIndex)) {
                            tmpMetadata = null;
                        } else {
                            tmpMetadata = dbCursorResult.getString(metadataIndex);
                        }
                        paymentEntity = new PaymentEntity(tmpReference, tmpEmail, tmpAmount, tmpStatus, tmpChannel, tmpCreatedAt, tmpCompletedAt, tmpMetadata);
                    }
                    else {
                        paymentEntity = null;
                    }
                    return paymentEntity;
                }
                finally {
                    // On every path, including a thrown exception, the cursor is closed and the
                    // pooled statement released. After release the statement object may be handed
                    // to another query, so it must not be touched again.
                    dbCursorResult.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPaymentByReference(final String reference, final Continuation<? super PaymentEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM payments WHERE reference = ?", 1);
        // Binds the reference argument and creates the cancellation signal for the query.
        statement.bindString(1, reference);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<PaymentEntity>() {
            @Nullable
            @Override
            public PaymentEntity call() {
                final Cursor dbCursorResult = PaymentDao_Impl.this.__db.query(statement);
                try {
                    final int referenceIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "reference");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "email");
                    final int amountIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "amount");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "status");
                    final int channelIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "channel");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "createdAt");
                    final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "completedAt");
                    final int metadataIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "metadata");
                    PaymentEntity paymentEntity;
                    // Same mapping as the lookup above: the three nullable columns are checked
                    // with isNull, and the others are read directly.
                    if (dbCursorResult.moveToFirst()) {
                        final String tmpReference = dbCursorResult.getString(referenceIndex);
                        final String tmpEmail = dbCursorResult.getString(emailIndex);
                        final double tmpAmount = dbCursorResult.getDouble(amountIndex);
                        final String tmpStatus = dbCursorResult.getString(statusIndex);
                        String tmpChannel;
                        if (dbCursorResult.isNull(channelIndex)) {
                            tmpChannel = null;
                        } else {
                            tmpChannel = dbCursorResult.getString(channelIndex);
                        }
                        final long tmpCreatedAt = dbCursorResult.getLong(createdAtIndex);
                        Long tmpCompletedAt;
                        if (dbCursorResult.isNull(completedAtIndex)) {
                            tmpCompletedAt = null;
                        } else {
                            tmpCompletedAt = dbCursorResult.getLong(completedAtIndex);
                        }
                        String tmpMetadata;
                        if (dbCursorResult.isNull(metadataIndex)) {
                            tmpMetadata = null;
                        } else {
                            tmpMetadata = dbCursorResult.getString(metadataIndex);
                        }
                        paymentEntity = new PaymentEntity(tmpReference, tmpEmail, tmpAmount, tmpStatus, tmpChannel, tmpCreatedAt, tmpCompletedAt, tmpMetadata);
                    }
                    else {
                        paymentEntity = null;
                    }
                    return paymentEntity;
                }
                finally {
                    dbCursorResult.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PaymentEntity>> getPaymentsByEmail(final String email) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM payments WHERE email = ? ORDER BY createdAt DESC", 1);
        // Bound once, so every later run of the query reuses this email for the whole life of the
        // Flow.
        statement.bindString(1, email);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "payments" }, new Callable<List<PaymentEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @NonNull
            @Override
            public List<PaymentEntity> call() {
                final Cursor dbCursorResult = PaymentDao_Impl.this.__db.query(statement);
                try {
                    final int referenceIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "reference");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "email");
                    final int amountIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "amount");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "status");
                    final int channelIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "channel");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "createdAt");
                    final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "completedAt");
                    final int metadataIndex = CursorUtil.getColumnIndexOrThrow(dbCursorResult, "metadata");
                    // The list is sized to the row count. The cursor starts before the first row,
                    // so moveToNext visits each row in turn, and an empty result gives an empty
                    // list, never null.
                    final ArrayList<PaymentEntity> list = new ArrayList<PaymentEntity>(dbCursorResult.getCount());
                    while (dbCursorResult.moveToNext()) {
                        final String tmpReference = dbCursorResult.getString(referenceIndex);
                        final String tmpEmail = dbCursorResult.getString(emailIndex);
                        final double tmpAmount = dbCursorResult.getDouble(amountIndex);
                        final String tmpStatus = dbCursorResult.getString(statusIndex);
                        String tmpChannel;
                        if (dbCursorResult.isNull(channelIndex)) {
                            tmpChannel = null;
                        }
                        else {
                            tmpChannel = dbCursorResult.getString(channelIndex);
                        }
                        final long tmpCreatedAt = dbCursorResult.getLong(createdAtIndex);
                        Long tmpCompletedAt;
                        if (dbCursorResult.isNull(completedAtIndex)) {
                            tmpCompletedAt = null;
                        }
                        else {
                            tmpCompletedAt = dbCursorResult.getLong(completedAtIndex);
                        }
                        String tmpMetadata;
                        if (dbCursorResult.isNull(metadataIndex)) {
                            tmpMetadata = null;
                        }
                        else {
                            tmpMetadata = dbCursorResult.getString(metadataIndex);
                        }
                        list.add(new PaymentEntity(tmpReference, tmpEmail, tmpAmount, tmpStatus, tmpChannel, tmpCreatedAt, tmpCompletedAt, tmpMetadata));
                    }
                    return list;
                }
                finally {
                    // Only the cursor is closed here, and the statement stays bound for the next
                    // run of the query.
                    dbCursorResult.close();
                }
            }
        });
    }

    @Override
    public Object insert(final PaymentEntity paymentEntity, final Continuation<? super Unit> continuation) {
        // true tells CoroutinesRoom to treat the work as a transaction. The explicit begin and end
        // below scope the write itself.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() {
                PaymentDao_Impl.this.__db.beginTransaction();
                try {
                    PaymentDao_Impl.this.__insertionAdapterOfPaymentEntity.insert(paymentEntity);
                    // setTransactionSuccessful must come before endTransaction for the insert to
                    // commit. If insert throws, the call is skipped and endTransaction in finally
                    // rolls the write back.
                    PaymentDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    PaymentDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final PaymentEntity paymentEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() {
                PaymentDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns how many rows changed, and that count is dropped here, so the
                    // caller cannot tell a reference with no row from a successful update.
                    PaymentDao_Impl.this.__updateAdapterOfPaymentEntity.handle(paymentEntity);
                    PaymentDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    PaymentDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
