/*
 * Stores MediaEntry rows in the SQLite table community and keeps the time of the last successful
 * sync as one row of the synced table. Each write method returns a Completable that does nothing
 * until it is subscribed, and then runs its statement inside a transaction on __db. Reads return a
 * Maybe or a Single, built by mapping cursor rows back into MediaEntry objects, or one raw Cursor
 * that the caller then owns. URI and instant fields pass through UriConverter and InstantConverter
 * on the way in and out, and the status passes through statusToString and parseStatus.
 * onSuccessfulSynchronization and getLastUpdated share one fixed key in synced, and clearTable
 * never touches that row.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Implementation class for CommunityDao
 */
public final class CommunityDaoImpl implements CommunityDao {
    /**
     * The database that every statement and query here runs on; each write method opens and ends
     * its own transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Reused statement that upserts the last sync time under the literal key
     * 'community_cache_expiry'; getLastUpdated selects the same key.
     */
    private final SharedSQLiteStatement __preparedStmtOfOnSuccessfulSynchronization;

    /**
     * Reused statement for onStartSynchronization; its placeholders are status first and id
     * second.
     */
    private final SharedSQLiteStatement __preparedStmtOfOnStartSynchronization;

    /**
     * Reused statement that deletes every community row and leaves the synced table as it was.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Holds both an INSERT adapter and an UPDATE-by-id adapter for the same table; insertAll hands
     * it whole lists.
     */
    private final ConstraintTolerantInsertionAdapter<MediaEntry> __insertionAdapterOfMedia;

    /**
     * Builds the three shared statements and the paired row adapters once, all tied to the same
     * database, so the writes of each method join the transaction that method opens on __db.
     */
    public CommunityDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfOnSuccessfulSynchronization = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique key is replaced instead of
                // failing; the key is a literal, so only the timestamp is bound.
                final String _query = "INSERT OR REPLACE INTO synced(data, timestamp) VALUES ('community_cache_expiry', ?)";
                return _query;
            }
        };
        this.__preparedStmtOfOnStartSynchronization = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE community SET status = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM community";
                return _query;
            }
        };
        // The first adapter inserts and the second updates by id; both bind the same fourteen
        // values in the same order, so a column added to one must also go into the other and into
        // every read mapper.
        this.__insertionAdapterOfMedia = new ConstraintTolerantInsertionAdapter<com.cyletec.MediaEntry>(new EntityInsertionAdapter<com.cyletec.MediaEntry>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices below, from id at 1 to
                // backgroundColor at 14.
                return "INSERT INTO `community` (`id`,`sortOrder`,`name`,`description`,`category`,`status`,`terms`,`activeFrom`,`activeTo`,`logo`,`logoAlternative`,`backgroundImage`,`backgroundImageAlternative`,`backgroundColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Field-to-column mapping by index: code to id, priority to sortOrder, label to name,
            // description, key to category, status, imageUri to terms, startTime to activeFrom,
            // endTime to activeTo, contentUri to logo, thumbnailUri to logoAlternative, previewUri
            // to backgroundImage, iconUri to backgroundImageAlternative, position to
            // backgroundColor.
            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final com.cyletec.MediaEntry value) {
                // Nullable string fields bind SQL NULL instead of passing null to bindString.
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                // Priority and position are primitive ints, so they are bound directly with no
                // null branch.
                stmt.bindLong(2, value.getPriority());
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKey());
                }
                // Status has no null branch: a null status makes the switch in statusToString
                // throw NullPointerException, so every entry written needs a status.
                stmt.bindString(6, CommunityDaoImpl.this.statusToString(value.getStatus()));
                // URI and instant fields are converted first; a null result from the converter is
                // stored as NULL.
                final String _tmp = UriConverter.fromUri(value.getImageUri());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = InstantConverter.fromInstant(value.getStartTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                final String _tmp_2 = InstantConverter.fromInstant(value.getEndTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                final String _tmp_3 = UriConverter.fromUri(value.getContentUri());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final String _tmp_4 = UriConverter.fromUri(value.getThumbnailUri());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                final String _tmp_5 = UriConverter.fromUri(value.getPreviewUri());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final String _tmp_6 = UriConverter.fromUri(value.getIconUri());
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                // Position is stored in the backgroundColor column and is read back from that
                // column as an int.
                stmt.bindLong(14, value.getPosition());
            }
        }, new EntityDeletionOrUpdateAdapter<com.cyletec.MediaEntry>(__db) {
            @Override
            public String createQuery() {
                // The same fourteen SET values as the insert, plus a fifteenth placeholder for
                // WHERE id = ?.
                return "UPDATE `community` SET `id` = ?,`sortOrder` = ?,`name` = ?,`description` = ?,`category` = ?,`status` = ?,`terms` = ?,`activeFrom` = ?,`activeTo` = ?,`logo` = ?,`logoAlternative` = ?,`backgroundImage` = ?,`backgroundImageAlternative` = ?,`backgroundColor` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final com.cyletec.MediaEntry value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                stmt.bindLong(2, value.getPriority());
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKey());
                }
                stmt.bindString(6, CommunityDaoImpl.this.statusToString(value.getStatus()));
                final String _tmp = UriConverter.fromUri(value.getImageUri());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = InstantConverter.fromInstant(value.getStartTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                final String _tmp_2 = InstantConverter.fromInstant(value.getEndTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                final String _tmp_3 = UriConverter.fromUri(value.getContentUri());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final String _tmp_4 = UriConverter.fromUri(value.getThumbnailUri());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                final String _tmp_5 = UriConverter.fromUri(value.getPreviewUri());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final String _tmp_6 = UriConverter.fromUri(value.getIconUri());
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                stmt.bindLong(14, value.getPosition());
                // Index 15 binds the entry's code again for the WHERE clause, so the row that gets
                // updated is the one whose id equals that code, and id is rewritten to the same
                // value.
                if (value.getCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCode());
                }
            }
        });
    }

    /**
     * Sets the status of the row with the given id. Each subscription reruns the update, and an id
     * that matches no row changes nothing but still completes.
     */
    @Override
    public Completable onStartSynchronization(final String id, final CampaignStatus status) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands out the shared compiled statement; the outer finally returns it
                // even when the update throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfOnStartSynchronization.acquire();
                // Binding happens before the transaction opens; a null status or id binds NULL,
                // and with id NULL the clause WHERE id = NULL matches no row.
                int _argIndex = 1;
                if (status == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, statusToString(status));
                }
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                try {
                    // If setTransactionSuccessful is never reached, endTransaction rolls the
                    // update back, so a failure leaves the table unchanged and the error goes to
                    // the subscriber.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfOnStartSynchronization.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Deletes every community row when subscribed. The sync timestamp in synced stays, so after a
     * clear getLastUpdated still returns the earlier time.
     */
    @Override
    public Completable clearTable() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of deleted rows that executeUpdateDelete returns is discarded.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearTable.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Writes the whole list in one transaction: if the adapter throws on any row,
     * setTransactionSuccessful is skipped and no entry from the list is kept. An empty list opens
     * and commits an empty transaction.
     */
    @Override
    public Completable insertAll(final List<com.cyletec.MediaEntry> communities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMedia.insert(communities);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Stores the given instant as the value that getLastUpdated reads back, under the fixed key in
     * the SQL.
     */
    @Override
    public Completable onSuccessfulSynchronization(final Instant currentTimeMills) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfOnSuccessfulSynchronization.acquire();
                int _argIndex = 1;
                // If the converter returns null, NULL is stored as the timestamp.
                final String _tmp = InstantConverter.fromInstant(currentTimeMills);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // executeInsert fits the INSERT OR REPLACE text; the row id it returns is
                        // not needed and is dropped.
                        _stmt.executeInsert();
                        __db.setTransactionSuccessful();
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfOnSuccessfulSynchronization.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Looks up one entry by id. The Maybe succeeds with the entry when a row exists and completes
     * empty when none does, because Maybe.fromCallable treats a null result as empty.
     */
    @Override
    public Maybe<com.cyletec.MediaEntry> findCommunity(final String id) {
        final String _sql = "SELECT * FROM community WHERE id = ? LIMIT 1";
        // The query is bound once here, outside the callable, so every subscription reruns the
        // same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<com.cyletec.MediaEntry>() {
            @Override
            public com.cyletec.MediaEntry call() throws Exception {
                // Each run opens a fresh cursor and closes it in finally, whether the mapping
                // succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name because SELECT * gives no fixed order; the names
                    // match the insert's column list.
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "sortOrder");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "category");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfImageUri = CursorUtil.getColumnIndex(_cursor, "terms");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "activeFrom");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "activeTo");
                    final int _cursorIndexOfContentUri = CursorUtil.getColumnIndex(_cursor, "logo");
                    final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndex(_cursor, "logoAlternative");
                    final int _cursorIndexOfPreviewUri = CursorUtil.getColumnIndex(_cursor, "backgroundImage");
                    final int _cursorIndexOfIconUri = CursorUtil.getColumnIndex(_cursor, "backgroundImageAlternative");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "backgroundColor");
                    final com.cyletec.MediaEntry _result;
                    // With LIMIT 1 and moveToFirst, only the first matching row is mapped.
                    if(_cursor.moveToFirst()) {
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final CampaignStatus _tmpStatus;
                        final String _tmp;
                        // The status column is read with no NULL check and should hold one of the
                        // three names parseStatus knows; any other text logs a warning and gives a
                        // null status.
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = CommunityDaoImpl.this.parseStatus(_tmp);
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImageUri)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImageUri);
                        }
                        final Uri _tmpImageUri;
                        _tmpImageUri = UriConverter.toUri(_tmp_1);
                        String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        final Instant _tmpStartTime;
                        _tmpStartTime = InstantConverter.toInstant(_tmp_2);
                        String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final Instant _tmpEndTime;
                        _tmpEndTime = InstantConverter.toInstant(_tmp_3);
                        String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfContentUri)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfContentUri);
                        }
                        final Uri _tmpContentUri;
                        _tmpContentUri = UriConverter.toUri(_tmp_4);
                        String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfThumbnailUri);
                        }
                        final Uri _tmpThumbnailUri;
                        _tmpThumbnailUri = UriConverter.toUri(_tmp_5);
                        String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPreviewUri)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPreviewUri);
                        }
                        final Uri _tmpPreviewUri;
                        _tmpPreviewUri = UriConverter.toUri(_tmp_6);
                        String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIconUri)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfIconUri);
                        }
                        final Uri _tmpIconUri;
                        _tmpIconUri = UriConverter.toUri(_tmp_7);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        // The constructor takes the start and end times third and fourth, ahead of
                        // label, so its argument order differs from the column order; keep this
                        // call in step with MediaEntry's constructor.
                        _result = new com.cyletec.MediaEntry(_tmpCode, _tmpPriority, _tmpStartTime, _tmpEndTime, _tmpLabel, _tmpDescription, _tmpKey, _tmpStatus, _tmpImageUri, _tmpContentUri, _tmpThumbnailUri, _tmpPreviewUri, _tmpIconUri, _tmpPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is finalized, not after each
            // call, so the same bound statement stays usable for later subscriptions.
            @Override public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs at once on the calling thread and returns a cursor of at most one row, whose four
     * columns in order are logo, logoAlternative, backgroundImage and backgroundImageAlternative,
     * as stored text before UriConverter. The caller owns the cursor and must close it; when no
     * row matches, the cursor is empty.
     */
    @Override
    public Cursor getCommunityCursor(final String id) {
        final String _sql = "SELECT logo, logoAlternative, backgroundImage, backgroundImageAlternative FROM community WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Unlike the Rx-wrapped reads, this query runs now and not on subscription.
        return __db.query(_statement);
    }

    /**
     * Returns the entries active at the given instant, ordered by sortOrder ascending, with both
     * bounds inclusive. A row with activeFrom NULL and activeTo equal to the instant is kept; a
     * row whose activeFrom is one second after the instant is dropped.
     */
    @Override
    public Single<List<com.cyletec.MediaEntry>> getCommunitiesSince(final Instant currentTimeMills) {
        // strftime rewrites both sides into one text format, so they compare in time order as
        // strings. Text that strftime cannot parse becomes NULL, and a comparison with NULL is not
        // true, so that row fails the bound; if the instant itself binds as NULL, only rows with
        // both bounds NULL remain.
        final String _sql = "SELECT * FROM community WHERE (activeFrom IS NULL OR strftime('%Y-%m-%d %H:%M:%f', activeFrom) <= strftime('%Y-%m-%d %H:%M:%f', ?)) AND (activeTo IS NULL OR strftime('%Y-%m-%d %H:%M:%f', activeTo) >= strftime('%Y-%m-%d %H:%M:%f', ?)) ORDER BY sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The SQL has two placeholders, so the same instant is converted and bound twice, once for
        // each bound.
        int _argIndex = 1;
        final String _tmp = InstantConverter.fromInstant(currentTimeMills);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = InstantConverter.fromInstant(currentTimeMills);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        return ModelUtils.fromCallableSingle(new Callable<List<com.cyletec.MediaEntry>>() {
            @Override
            public List<com.cyletec.MediaEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(_cursor, "sortOrder");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "category");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfImageUri = CursorUtil.getColumnIndex(_cursor, "terms");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "activeFrom");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "activeTo");
                    final int _cursorIndexOfContentUri = CursorUtil.getColumnIndex(_cursor, "logo");
                    final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndex(_cursor, "logoAlternative");
                    final int _cursorIndexOfPreviewUri = CursorUtil.getColumnIndex(_cursor, "backgroundImage");
                    final int _cursorIndexOfIconUri = CursorUtil.getColumnIndex(_cursor, "backgroundImageAlternative");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "backgroundColor");
                    // Capacity is sized from the row count; no matching rows gives an empty list,
                    // not null.
                    final List<com.cyletec.MediaEntry> _result = new ArrayList<com.cyletec.MediaEntry>(_cursor.getCount());
                    // Rows are mapped in cursor order, which keeps the sortOrder ordering from the
                    // query.
                    while(_cursor.moveToNext()) {
                        final com.cyletec.MediaEntry _item;
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final CampaignStatus _tmpStatus;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        _tmpStatus = CommunityDaoImpl.this.parseStatus(_tmp_2);
                        String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfImageUri)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageUri);
                        }
                        final Uri _tmpImageUri;
                        _tmpImageUri = UriConverter.toUri(_tmp_3);
                        String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        final Instant _tmpStartTime;
                        _tmpStartTime = InstantConverter.toInstant(_tmp_4);
                        String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        final Instant _tmpEndTime;
                        _tmpEndTime = InstantConverter.toInstant(_tmp_5);
                        String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfContentUri)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfContentUri);
                        }
                        final Uri _tmpContentUri;
                        _tmpContentUri = UriConverter.toUri(_tmp_6);
                        String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfThumbnailUri);
                        }
                        final Uri _tmpThumbnailUri;
                        _tmpThumbnailUri = UriConverter.toUri(_tmp_7);
                        String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPreviewUri)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfPreviewUri);
                        }
                        final Uri _tmpPreviewUri;
                        _tmpPreviewUri = UriConverter.toUri(_tmp_8);
                        String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfIconUri)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfIconUri);
                        }
                        final Uri _tmpIconUri;
                        _tmpIconUri = UriConverter.toUri(_tmp_9);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        // The argument order is the same as in findCommunity, not the column
                        // order.
                        _item = new com.cyletec.MediaEntry(_tmpCode, _tmpPriority, _tmpStartTime, _tmpEndTime, _tmpLabel, _tmpDescription, _tmpKey, _tmpStatus, _tmpImageUri, _tmpContentUri, _tmpThumbnailUri, _tmpPreviewUri, _tmpIconUri, _tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalization for the same reason as in findCommunity.
            @Override public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the time written by onSuccessfulSynchronization. It completes empty when no row exists
     * under the key, and also when the stored text converts to null, since Maybe.fromCallable
     * treats null as empty.
     */
    @Override
    public Maybe<Instant> getLastUpdated() {
        final String _sql = "SELECT timestamp FROM synced WHERE data = 'community_cache_expiry'";
        // Zero arguments, because the key is a literal in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Instant>() {
            @Override
            public Instant call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Instant _result;
                    // Only the first row is used; the single selected column is at index 0.
                    if(_cursor.moveToFirst()) {
                        final String _tmp;
                        // A NULL timestamp reaches the converter as null, and what it returns then
                        // decides whether the Maybe is empty.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        final Instant _tmp_1;
                        _tmp_1 = InstantConverter.toInstant(_tmp);
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Maps each of the three known statuses to its own name, the same text parseStatus accepts
     * back. Any other constant is logged and gives null. The switch dereferences value, so a null
     * status throws NullPointerException; onStartSynchronization binds NULL itself before it would
     * call here.
     */
    private String statusToString( CampaignStatus value) {
        switch(value) {
            case UNKNOWN:
                return "UNKNOWN";
            case SUBSCRIBED:
                return "SUBSCRIBED";
            case NOT_SUBSCRIBED:
                return "NOT_SUBSCRIBED";
            default:
                Logger.logError(value, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * The inverse of statusToString for the three names. Matching is exact and case-sensitive, so
     * 'subscribed' counts as unknown: it is logged as a warning and returns null. value must not
     * be null, since a switch on a null String throws NullPointerException.
     */
    private CampaignStatus parseStatus( String value) {
        switch(value) {
            case "UNKNOWN":
                return CampaignStatus.UNKNOWN;
            case "SUBSCRIBED":
                return CampaignStatus.SUBSCRIBED;
            case "NOT_SUBSCRIBED":
                return CampaignStatus.NOT_SUBSCRIBED;
            default:
                WarningLogger.logWarning("Can't convert value to enum, unknown value: ".concat(value));
                return null;
        }
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Returns every community row, unfiltered, ordered by sortOrder ascending; with no rows the
     * callable returns an empty list.
     */
    @Override
    public Single<List<com.cyletec.MediaEntry>> getCommunities() {
        // Each column is aliased to its own name in a fixed order, from 0 for id to 13 for
        // backgroundColor, and the reads below rely on that order; reordering this list means
        // renumbering every index.
        final String _sql = "SELECT `community`.`id` AS `id`, `community`.`sortOrder` AS `sortOrder`, `community`.`name` AS `name`, `community`.`description` AS `description`, `community`.`category` AS `category`, `community`.`status` AS `status`, `community`.`terms` AS `terms`, `community`.`activeFrom` AS `activeFrom`, `community`.`activeTo` AS `activeTo`, `community`.`logo` AS `logo`, `community`.`logoAlternative` AS `logoAlternative`, `community`.`backgroundImage` AS `backgroundImage`, `community`.`backgroundImageAlternative` AS `backgroundImageAlternative`, `community`.`backgroundColor` AS `backgroundColor` FROM community ORDER BY sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return ModelUtils.fromCallableSingle(new Callable<List<com.cyletec.MediaEntry>>() {
            @Override
            public List<com.cyletec.MediaEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // columns are read by their position in the explicit SELECT list
                    final List<com.cyletec.MediaEntry> _result = new ArrayList<com.cyletec.MediaEntry>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final com.cyletec.MediaEntry _item;
                        final String _tmpCode;
                        if (_cursor.isNull(0)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(0);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(1);
                        final String _tmpLabel;
                        if (_cursor.isNull(2)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(2);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(3)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(3);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(4)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(4);
                        }
                        final CampaignStatus _tmpStatus;
                        final String _tmp;
                        // Index 5 is status, read with no NULL check, as in the other two mappers.
                        _tmp = _cursor.getString(5);
                        _tmpStatus = CommunityDaoImpl.this.parseStatus(_tmp);
                        String _tmp_1;
                        if (_cursor.isNull(6)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(6);
                        }
                        final Uri _tmpImageUri;
                        _tmpImageUri = UriConverter.toUri(_tmp_1);
                        String _tmp_2;
                        if (_cursor.isNull(7)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(7);
                        }
                        final Instant _tmpStartTime;
                        _tmpStartTime = InstantConverter.toInstant(_tmp_2);
                        String _tmp_3;
                        if (_cursor.isNull(8)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(8);
                        }
                        final Instant _tmpEndTime;
                        _tmpEndTime = InstantConverter.toInstant(_tmp_3);
                        String _tmp_4;
                        if (_cursor.isNull(9)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(9);
                        }
                        final Uri _tmpContentUri;
                        _tmpContentUri = UriConverter.toUri(_tmp_4);
                        String _tmp_5;
                        if (_cursor.isNull(10)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(10);
                        }
                        final Uri _tmpThumbnailUri;
                        _tmpThumbnailUri = UriConverter.toUri(_tmp_5);
                        String _tmp_6;
                        if (_cursor.isNull(11)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(11);
                        }
                        final Uri _tmpPreviewUri;
                        _tmpPreviewUri = UriConverter.toUri(_tmp_6);
                        String _tmp_7;
                        if (_cursor.isNull(12)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(12);
                        }
                        final Uri _tmpIconUri;
                        _tmpIconUri = UriConverter.toUri(_tmp_7);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(13);
                        // The argument order matches the other two mappers, not the column order.
                        _item = new com.cyletec.MediaEntry(_tmpCode, _tmpPriority, _tmpStartTime, _tmpEndTime, _tmpLabel, _tmpDescription, _tmpKey, _tmpStatus, _tmpImageUri, _tmpContentUri, _tmpThumbnailUri, _tmpPreviewUri, _tmpIconUri, _tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalization, as in the other query methods, so repeated subscriptions
            // can reuse the bound statement.
            @Override public void finalize() {
                _statement.release();
            }
        });
    }
}
