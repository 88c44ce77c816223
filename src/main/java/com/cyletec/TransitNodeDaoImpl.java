/*
 * Provides Room data access for the transit_node table: it upserts TransitNode rows, deletes them
 * all, and reads them back all at once, by region, by a collection of ids, or one by id. Writes
 * run inside explicit database transactions. Each read acquires a RoomSQLiteQuery and binds its
 * arguments when the method is called, and its callable maps cursor rows to TransitNode objects.
 * The two set columns are stored as strings, and one shared converter turns them to and from sets.
 * All database work sits in callables that are handed to the returned Rx types.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Completable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Writes and reads convert connectedNodes and connectedRegions through the same converter
 * instance, so a change to that string form affects stored and loaded data alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransitNodeDaoImpl implements RecordDao {
  private final RoomDatabase database;

  // Used by both bind methods below and by every read, so the string written for a set is the one
  // later parsed back.
  private final TransitNodeConverter converter = new TransitNodeConverter();

  // A SharedSQLiteStatement compiles the delete once and lends it out through acquire/release, so
  // each use must give it back.
  private final SharedSQLiteStatement deleteAdapter;

  // Wraps an insert adapter and an update adapter; Room tries the insert first and falls back to
  // the update for a row whose key already exists.
  private final EntityUpsertionAdapter insertAdapter;

  public TransitNodeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transit_node";
        return _query;
      }
    };
    this.insertAdapter = new EntityUpsertionAdapter<TransitNode>(new EntityInsertionAdapter<TransitNode>(database) {
      @Override
      public String createQuery() {
        return "INSERT INTO `transit_node` (`id`,`region`,`connectedNodes`,`connectedRegions`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TransitNode entity) {
        // A null id or region is bound as SQL NULL rather than passed to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegion());
        }
        // If fromSet yields null, the column is bound as NULL; otherwise the converter's string is
        // stored in it.
        final String _tmp = converter.fromSet(entity.getConnectedNodes());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = converter.fromSet(entity.getConnectedRegions());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TransitNode>(database) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so five parameters are bound: the four columns plus id
        // again for the WHERE clause.
        return "UPDATE `transit_node` SET `id` = ?,`region` = ?,`connectedNodes` = ?,`connectedRegions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TransitNode entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegion());
        }
        final String _tmp = converter.fromSet(entity.getConnectedNodes());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = converter.fromSet(entity.getConnectedRegions());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Parameter 5 feeds WHERE `id` = ?; with a null id it binds NULL, which no row matches.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    });
  }

  // This DAO declares no extra type converters beyond the converter field it creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final TransitNode... records) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole varargs batch goes into one transaction; if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        database.beginTransaction();
        try {
          insertAdapter.upsert(records);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even if the delete or commit throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAdapter.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<TransitNode>> getAll() {
    // The columns are listed explicitly in a fixed order, so the cursor below can read them by
    // position 0 to 3 without any name lookup.
    final String _sql = "SELECT `transit_node`.`id` AS `id`, `transit_node`.`region` AS `region`, `transit_node`.`connectedNodes` AS `connectedNodes`, `transit_node`.`connectedRegions` AS `connectedRegions` FROM transit_node";
    // Acquired and bound when getAll is called, not on subscription, so every subscription to the
    // same Single reuses this one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return BaseState.fromCallableSingle(new Callable<List<TransitNode>>() {
      @Override
      public List<TransitNode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count up front; an empty table gives an empty list, not
          // an error.
          final List<TransitNode> _result = new ArrayList<TransitNode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransitNode _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpRegion;
            if (_cursor.isNull(1)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(1);
            }
            final String _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(2);
            }
            final Set<String> _tmpConnectedNodes;
            // The raw string, or null when the column is NULL, is passed to the converter, which
            // decides what set it becomes.
            _tmpConnectedNodes = converter.toSet(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(3);
            }
            final Set<String> _tmpConnectedRegions;
            _tmpConnectedRegions = converter.toSet(_tmp_1);
            _item = new TransitNode(_tmpId,_tmpRegion,_tmpConnectedNodes,_tmpConnectedRegions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because later
      // subscriptions may still run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TransitNode>> getByKey(final String key) {
    // Filters on the region column, not on id, so it can return any number of nodes.
    final String _sql = "SELECT * FROM transit_node WHERE region = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and since region = NULL is never true in SQL, the list comes back
    // empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return BaseState.fromCallableSingle(new Callable<List<TransitNode>>() {
      @Override
      public List<TransitNode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The query uses SELECT *, so column positions are looked up by name here rather than
          // assumed.
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfRegion = CursorColumns.getColumnIndex(_cursor, "region");
          final int _cursorIndexOfConnectedNodes = CursorColumns.getColumnIndex(_cursor, "connectedNodes");
          final int _cursorIndexOfConnectedRegions = CursorColumns.getColumnIndex(_cursor, "connectedRegions");
          final List<TransitNode> _result = new ArrayList<TransitNode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransitNode _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConnectedNodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectedNodes);
            }
            final Set<String> _tmpConnectedNodes;
            _tmpConnectedNodes = converter.toSet(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConnectedRegions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConnectedRegions);
            }
            final Set<String> _tmpConnectedRegions;
            _tmpConnectedRegions = converter.toSet(_tmp_1);
            _item = new TransitNode(_tmpId,_tmpRegion,_tmpConnectedNodes,_tmpConnectedRegions);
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

  @Override
  public Single<List<TransitNode>> getByKeys(final Collection<String> keys) {
    final StringBuilder _stringBuilder = TextUtils2.newBuilder("SELECT * FROM transit_node WHERE id IN (");
    // A null collection still gets one placeholder, which is bound to NULL below and matches
    // nothing, so the SQL stays well-formed.
    final int _inputSize = keys == null ? 1 : keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For keys ["a","b","c"], the SQL ends in IN (?,?,?), argCount is 3, and the loop binds
    // indexes 1, 2 and 3 in iteration order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (keys == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The binding order follows the collection's iterator. Null elements are bound as NULL and
      // match no id.
      for (String _item : keys) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return BaseState.fromCallableSingle(new Callable<List<TransitNode>>() {
      @Override
      public List<TransitNode> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfRegion = CursorColumns.getColumnIndex(_cursor, "region");
          final int _cursorIndexOfConnectedNodes = CursorColumns.getColumnIndex(_cursor, "connectedNodes");
          final int _cursorIndexOfConnectedRegions = CursorColumns.getColumnIndex(_cursor, "connectedRegions");
          // Rows come back in the order the database returns them, which is not necessarily the
          // order of keys, and ids that are absent are simply skipped.
          final List<TransitNode> _result = new ArrayList<TransitNode>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransitNode _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConnectedNodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectedNodes);
            }
            final Set<String> _tmpConnectedNodes;
            _tmpConnectedNodes = converter.toSet(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConnectedRegions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConnectedRegions);
            }
            final Set<String> _tmpConnectedRegions;
            _tmpConnectedRegions = converter.toSet(_tmp_1);
            _item_1 = new TransitNode(_tmpId,_tmpRegion,_tmpConnectedNodes,_tmpConnectedRegions);
            _result.add(_item_1);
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

  @Override
  public Maybe<TransitNode> observeByKey(final String key) {
    // Despite the method name, this is a single lookup by id and does not keep emitting on later
    // table changes.
    final String _sql = "SELECT * FROM transit_node WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing id gives an
    // empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<TransitNode>() {
      @Override
      public TransitNode call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfRegion = CursorColumns.getColumnIndex(_cursor, "region");
          final int _cursorIndexOfConnectedNodes = CursorColumns.getColumnIndex(_cursor, "connectedNodes");
          final int _cursorIndexOfConnectedRegions = CursorColumns.getColumnIndex(_cursor, "connectedRegions");
          final TransitNode _result;
          // Only the first row is mapped. If no row exists, the result stays null and the Maybe
          // completes empty.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConnectedNodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectedNodes);
            }
            final Set<String> _tmpConnectedNodes;
            _tmpConnectedNodes = converter.toSet(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfConnectedRegions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfConnectedRegions);
            }
            final Set<String> _tmpConnectedRegions;
            _tmpConnectedRegions = converter.toSet(_tmp_1);
            _result = new TransitNode(_tmpId,_tmpRegion,_tmpConnectedNodes,_tmpConnectedRegions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other reads, the bound query stays reusable for every subscription until this
      // callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
