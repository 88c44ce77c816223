/*
 * Reads and writes fact rows and per-label sync markers in a Room database, and wraps each
 * operation in an RxJava type. Writes (`insertFacts`, `remove`, `scheduleAt`, `markReady`) each
 * run inside their own transaction via `CallableTask`. Reads (`observe`, `observeList`,
 * `isEnabledAt`, `isEnabled`) bind their arguments when called and query when subscribed. Facts
 * map to the `fact` table with a nested time-and-circle filter flattened into five nullable
 * columns. The `synced` table holds keys made of a label plus a suffix: "_fact_cache_expiry" for
 * an expiry time and "_fact_ready" for a ready timestamp.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Completable;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import io.reactivex.rxjava3.core.Single;

public final class FactDaoImpl implements FactDao {
	private final LocalDatabase database;

	/**
	 * Wraps an insert adapter and an update adapter that bind a fact the same way, so either
	 * statement can be used for the same entity.
	 */
	private final UpsertAdapter<FactEntity> factInsertAdapter;

	private final SharedSQLiteStatement cacheExpiryStatement;

	private final SharedSQLiteStatement readyStatement;

	private final SharedSQLiteStatement deleteStatement;

	public FactDaoImpl(final LocalDatabase database) {
		this.database = database;
		this.factInsertAdapter = new UpsertAdapter<FactEntity>(
				new InsertAdapter<FactEntity>(database) {
					@Override
					public String createQuery() {
						return "INSERT INTO `fact` (`id`,`childId`,`label`,`type`,`confidence`,`expiration`,`constraint_time_from`,`constraint_time_to`,`constraint_location_radius`,`constraint_location_center_lat`,`constraint_location_center_lon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
					}

					@Override
					public void bind(final SupportSQLiteStatement statement, final FactEntity entity) {
						// Columns are bound in the INSERT's order, which is not the getter names'
						// order: appId goes to `id`, tripId to `childId`, code to `label`, label
						// to `type`, record to `confidence` and timestamp to `expiration`.
						bindFact(statement, entity);
					}

					public void bindFact(final SupportSQLiteStatement statement,
							final FactEntity entity) {
						if (entity.getAppId() == null) {
							statement.bindNull(1);
						} else {
							statement.bindString(1, entity.getAppId());
						}

						if (entity.getTripId() == null) {
							statement.bindNull(2);
						} else {
							statement.bindString(2, entity.getTripId());
						}

						if (entity.getCode() == null) {
							statement.bindNull(3);
						} else {
							statement.bindString(3, entity.getCode());
						}

						if (entity.getLabel() == null) {
							statement.bindNull(4);
						} else {
							statement.bindString(4, entity.getLabel());
						}

						// `confidenceToString` switches on the record, so a null record throws
						// NullPointerException here, which aborts the whole insert.
						statement.bindString(5, confidenceToString(entity.getRecord()));

						final String _tmp = InstantConverter.format(entity.getTimestamp());
						if (_tmp == null) {
							statement.bindNull(6);
						} else {
							statement.bindString(6, _tmp);
						}

						final TimeAndRadiusFilter _subject = entity.getSubject();

						// With no subject, all five constraint columns are null, and that is the
						// pattern the readers turn back into a null filter.
						if (_subject != null) {

							final TimeConstraint _timeRange = _subject.getTimeRange();
							if (_timeRange != null) {
								final String _tmp_1;
								_tmp_1 = InstantConverter.format(_timeRange.getStart());
								if (_tmp_1 == null) {
									statement.bindNull(7);
								} else {
									statement.bindString(7, _tmp_1);
								}
								final String _tmp_2;
								_tmp_2 = InstantConverter.format(_timeRange.getEnd());
								if (_tmp_2 == null) {
									statement.bindNull(8);
								} else {
									statement.bindString(8, _tmp_2);
								}
							} else {
								statement.bindNull(7);
								statement.bindNull(8);
							}

							final GeoCircle _radius = _subject.getRadius();

							if (_radius != null) {
								// The radius is always bound whenever a circle exists, even when
								// its centre is null; only a missing circle leaves column 9 null.
								statement.bindLong(9, _radius.getRadius());
								final GeoPosition _center = _radius.getPosition();
								if (_center != null) {
									statement.bindDouble(10, _center.getLatitude());
									statement.bindDouble(11, _center.getLongitude());
								} else {
									statement.bindNull(10);
									statement.bindNull(11);
								}
							} else {
								statement.bindNull(9);
								statement.bindNull(10);
								statement.bindNull(11);
							}
						} else {
							statement.bindNull(7);
							statement.bindNull(8);
							statement.bindNull(9);
							statement.bindNull(10);
							statement.bindNull(11);
						}
					}
				}, new EntityDeletionOrUpdateAdapter<FactEntity>(database) {
					@Override
					public String createQuery() {
						return "UPDATE `fact` SET `id` = ?,`childId` = ?,`label` = ?,`type` = ?,`confidence` = ?,`expiration` = ?,`constraint_time_from` = ?,`constraint_time_to` = ?,`constraint_location_radius` = ?,`constraint_location_center_lat` = ?,`constraint_location_center_lon` = ? WHERE `id` = ?";
					}

					@Override
					public void bind(final SupportSQLiteStatement statement, final FactEntity entity) {
						bindFact(statement, entity);
					}

					public void bindFact(final SupportSQLiteStatement statement,
							final FactEntity entity) {
						if (entity.getAppId() == null) {
							statement.bindNull(1);
						} else {
							statement.bindString(1, entity.getAppId());
						}

						if (entity.getTripId() == null) {
							statement.bindNull(2);
						} else {
							statement.bindString(2, entity.getTripId());
						}

						if (entity.getCode() == null) {
							statement.bindNull(3);
						} else {
							statement.bindString(3, entity.getCode());
						}

						if (entity.getLabel() == null) {
							statement.bindNull(4);
						} else {
							statement.bindString(4, entity.getLabel());
						}

						statement.bindString(5, confidenceToString(entity.getRecord()));

						final String _tmp = InstantConverter.format(entity.getTimestamp());
						if (_tmp == null) {
							statement.bindNull(6);
						} else {
							statement.bindString(6, _tmp);
						}

						final TimeAndRadiusFilter _subject = entity.getSubject();

						if (_subject != null) {

							final TimeConstraint _timeRange = _subject.getTimeRange();
							if (_timeRange != null) {
								final String _tmp_1;
								_tmp_1 = InstantConverter.format(_timeRange.getStart());
								if (_tmp_1 == null) {
									statement.bindNull(7);
								} else {
									statement.bindString(7, _tmp_1);
								}
								final String _tmp_2;
								_tmp_2 = InstantConverter.format(_timeRange.getEnd());
								if (_tmp_2 == null) {
									statement.bindNull(8);
								} else {
									statement.bindString(8, _tmp_2);
								}
							} else {
								statement.bindNull(7);
								statement.bindNull(8);
							}

							final GeoCircle _radius = _subject.getRadius();

							if (_radius != null) {
								statement.bindLong(9, _radius.getRadius());
								final GeoPosition _center = _radius.getPosition();
								if (_center != null) {
									statement.bindDouble(10, _center.getLatitude());
									statement.bindDouble(11, _center.getLongitude());
								} else {
									statement.bindNull(10);
									statement.bindNull(11);
								}
							} else {
								statement.bindNull(9);
								statement.bindNull(10);
								statement.bindNull(11);
							}
						} else {
							statement.bindNull(7);
							statement.bindNull(8);
							statement.bindNull(9);
							statement.bindNull(10);
							statement.bindNull(11);
						}
						// Parameter 12 fills the WHERE clause, so the row with the entity's `id`
						// (its appId) is updated, and the update rewrites `id` to that same value.
						if (entity.getAppId() == null) {
							statement.bindNull(12);
						} else {
							statement.bindString(12, entity.getAppId());
						}
					}
				});
		this.cacheExpiryStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The `||` concatenation builds the key from the label, e.g. "home" becomes
				// "home_fact_cache_expiry". On a constraint conflict the existing row is replaced,
				// so the latest expiry wins.
				final String _query = "INSERT OR REPLACE INTO synced(data, timestamp) VALUES (? || '_fact_cache_expiry', ?)";
				return _query;
			}
		};
		this.readyStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Stores the current time in milliseconds as text: `%s` gives whole Unix seconds,
				// and `%f` gives "SS.SSS", whose substring from position 4 is the three
				// millisecond digits. With seconds 1700000000 and `%f` "07.123", the result is
				// "1700000000123". OR IGNORE keeps an existing row on conflict, so the first ready
				// time is kept.
				final String _query = "INSERT OR IGNORE INTO synced(data, timestamp) VALUES (? || '_fact_ready', (STRFTIME('%s','NOW') || SUBSTR(STRFTIME('%f','NOW'),4)))";
				return _query;
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Matches the `label` column, which holds the entity's code, not its label.
				final String _query = "DELETE FROM fact WHERE label = ?";
				return _query;
			}
		};
	}

	@Override
	public Completable insertFacts(final FactEntity... facts) {
		return new CallableTask(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Every element of the varargs array is written in one transaction; if any bind or
				// write throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
				// back all of them.
				database.beginTransaction();
				try {
					factInsertAdapter.insertArray(facts);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				return null;
			}
		}, 4);
	}

	@Override
	public Completable remove(final String label) {
		return new CallableTask(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// The shared statement is acquired per call and released in the outer finally, so
				// it goes back even when the delete fails.
				final SupportSQLiteStatement _stmt = deleteStatement.acquire();
				int _argIndex = 1;
				if (label == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, label);
				}
				try {
					database.beginTransaction();
					try {
						// Removes every fact whose `label` column equals the argument. A null
						// label is bound as NULL, and `= NULL` matches no row in SQL.
						_stmt.executeUpdateDelete();
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} finally {
					deleteStatement.release(_stmt);
				}
				return null;
			}
		}, 4);
	}

	@Override
	public Completable scheduleAt(final String label, final Instant cacheExpiry) {
		return new CallableTask(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				final SupportSQLiteStatement _stmt = cacheExpiryStatement.acquire();
				int _argIndex = 1;
				if (label == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, label);
				}
				_argIndex = 2;
				// The expiry is stored in the same text form that `isEnabledAt` uses for its
				// threshold, so the `>` comparison there compares two strings produced by
				// `InstantConverter.format`.
				final String _tmp = InstantConverter.format(cacheExpiry);
				if (_tmp == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, _tmp);
				}
				try {
					database.beginTransaction();
					try {
						_stmt.executeInsert();
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} finally {
					cacheExpiryStatement.release(_stmt);
				}
				return null;
			}
		}, 4);
	}

	@Override
	public Single<Boolean> isEnabledAt(final String label, final Instant threshold) {
		// EXISTS always yields exactly one row holding 0 or 1, so the empty-result branch below
		// fires only if that value is NULL. A stored expiry counts as enabled only when it is
		// strictly greater than the threshold.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM synced WHERE data = ? || '_fact_cache_expiry' AND timestamp > ?)", 2);
		int _argIndex = 1;
		if (label == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, label);
		}
		_argIndex = 2;
		final String _tmp = InstantConverter.format(threshold);
		if (_tmp == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, _tmp);
		}
		return ModelUtils.fromCallableSingle(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// Runs on subscription, not when `isEnabledAt` is called; the bound arguments are
				// captured from the call.
				final Cursor _cursor = DBUtil.query(database, _statement, false);
				try {
					final Boolean _result;
					if (_cursor.moveToFirst()) {
						final Integer _tmp_1;
						if (_cursor.isNull(0)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getInt(0);
						}
						if (_tmp_1 == null) {
							_result = null;
						} else {
							_result = _tmp_1 != 0;
						}
					} else {
						_result = null;
					}
					if (_result == null) {
						// `Single` cannot emit null, so a null result is turned into an error
						// carrying the SQL text.
						throw new EmptyResultException("Query returned empty result set: " + _statement.getSql());
					}
					return _result;
				}finally {
					_cursor.close();
				}
			}

			// The pooled query is returned through `finalize`, so it is released only when this
			// callable is garbage-collected, not after each run.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public Maybe<FactEntity> observe(final String plannedFactId) {
		// Looks a fact up by `id`, which is the value bound from the entity's appId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fact WHERE id = ?", 1);
		int _argIndex = 1;
		if (plannedFactId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, plannedFactId);
		}
		return Maybe.fromCallable(new Callable<FactEntity>() {
			@Override
			public FactEntity call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, _statement, false);
				try {
					// Column indexes are resolved by name once per query, so a renamed column
					// fails here with an exception instead of reading the wrong data.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
					final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
					final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
					final int _cursorIndexOfSubjectTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
					final int _cursorIndexOfSubjectTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
					final int _cursorIndexOfSubjectRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
					final int _cursorIndexOfSubjectCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
					final int _cursorIndexOfSubjectCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
					final FactEntity _result;
					if (_cursor.moveToFirst()) {
						final String _tmpAppId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpAppId = null;
						} else {
							_tmpAppId = _cursor.getString(_cursorIndexOfId);
						}
						final String _tmpTripId;
						if (_cursor.isNull(_cursorIndexOfAppId)) {
							_tmpTripId = null;
						} else {
							_tmpTripId = _cursor.getString(_cursorIndexOfAppId);
						}
						final String _tmpCode;
						if (_cursor.isNull(_cursorIndexOfCode)) {
							_tmpCode = null;
						} else {
							_tmpCode = _cursor.getString(_cursorIndexOfCode);
						}
						final String _tmpLabel;
						if (_cursor.isNull(_cursorIndexOfLabel)) {
							_tmpLabel = null;
						} else {
							_tmpLabel = _cursor.getString(_cursorIndexOfLabel);
						}
						final Likelihood _tmpRecord;
						final String _tmp;
						// The confidence column is read without a null check and passed to
						// `parseConfidence`, whose string switch throws NullPointerException on
						// null.
						_tmp = _cursor.getString(_cursorIndexOfRecord);
						_tmpRecord = parseConfidence(_tmp);
						final Instant _tmpTimestamp;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfTimestamp)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
						}
						_tmpTimestamp = InstantConverter.parse(_tmp_1);
						final TimeAndRadiusFilter _tmpSubject;
						// The filter is null only when all five constraint columns are null, which
						// mirrors how the binders write a null subject.
						if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom) && _cursor.isNull(_cursorIndexOfSubjectTimeTo)
								&& _cursor.isNull(_cursorIndexOfSubjectRadius) && _cursor.isNull(_cursorIndexOfSubjectCenterLat)
								&& _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
							_tmpSubject = null;
						} else {
							final TimeConstraint _tmpSubjectTimeRange;
							// If only one time bound is present, the range is still built, with
							// the other end parsed from null.
							if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom) && _cursor.isNull(_cursorIndexOfSubjectTimeTo)) {
								_tmpSubjectTimeRange = null;
							} else {
								final Instant _tmpStart;
								final String _tmp_2;
								if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom)) {
									_tmp_2 = null;
								} else {
									_tmp_2 = _cursor.getString(_cursorIndexOfSubjectTimeFrom);
								}
								_tmpStart = InstantConverter.parse(_tmp_2);
								final Instant _tmpEnd;
								final String _tmp_3;
								if (_cursor.isNull(_cursorIndexOfSubjectTimeTo)) {
									_tmp_3 = null;
								} else {
									_tmp_3 = _cursor.getString(_cursorIndexOfSubjectTimeTo);
								}
								_tmpEnd = InstantConverter.parse(_tmp_3);
								_tmpSubjectTimeRange = new TimeConstraint(_tmpStart, _tmpEnd);
							}
							final GeoCircle _tmpSubjectRadius;
							if (_cursor.isNull(_cursorIndexOfSubjectRadius) && _cursor.isNull(_cursorIndexOfSubjectCenterLat)
									&& _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
								_tmpSubjectRadius = null;
							} else {
								final int _tmpRadius;
								// If the radius column is null but a centre column is set,
								// Android's `getInt` returns 0, so the circle gets radius 0.
								_tmpRadius = _cursor.getInt(_cursorIndexOfSubjectRadius);
								final GeoPosition _tmpPosition;
								// A position is built when either coordinate is present; a missing
								// one then reads as 0.0 from `getDouble`.
								if (_cursor.isNull(_cursorIndexOfSubjectCenterLat) && _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
									_tmpPosition = null;
								} else {
									final double _tmpLatitude;
									_tmpLatitude = _cursor.getDouble(_cursorIndexOfSubjectCenterLat);
									final double _tmpLongitude;
									_tmpLongitude = _cursor.getDouble(_cursorIndexOfSubjectCenterLon);
									_tmpPosition = new GeoPosition(_tmpLatitude, _tmpLongitude);
								}
								_tmpSubjectRadius = new GeoCircle(_tmpPosition, _tmpRadius);
							}
							_tmpSubject = new TimeAndRadiusFilter(_tmpSubjectTimeRange, _tmpSubjectRadius);
						}
						_result = new FactEntity(_tmpAppId, _tmpTripId, _tmpCode, _tmpLabel, _tmpRecord, _tmpSubject, _tmpTimestamp);
					} else {
						// With no matching row the callable returns null, and `Maybe.fromCallable`
						// then completes empty instead of emitting.
						_result = null;
					}
					return _result;
				}finally {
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
	public StreamResult<Boolean> isEnabled(final String label) {
		// Checks only whether a "_fact_ready" key exists for the label; the stored timestamp is
		// not compared.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT data FROM synced WHERE data = ? || '_fact_ready')", 1);
		int _argIndex = 1;
		if (label == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, label);
		}
		// The "synced" table name is passed with the query so the resulting stream can be linked
		// to changes in that table.
		return ModelUtils.createFlowable(database, new String[]{"synced"}, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, _statement, false);
				try {
					final Boolean _result;
					if (_cursor.moveToFirst()) {
						final Integer _tmp;
						if (_cursor.isNull(0)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getInt(0);
						}
						if (_tmp == null) {
							_result = null;
						} else {
							_result = _tmp != 0;
						}
					} else {
						_result = null;
					}
					// Unlike `isEnabledAt`, a null result is returned as is, not turned into an
					// exception.
					return _result;
				}finally {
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
	public Completable markReady(final String label) {
		return new CallableTask(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// The label is bound before the try, so only the insert itself is covered by the
				// transaction and the release below.
				final SupportSQLiteStatement _stmt = readyStatement.acquire();
				int _argIndex = 1;
				if (label == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindString(_argIndex, label);
				}
				try {
					database.beginTransaction();
					try {
						// Calling this again for a label that already has a ready row leaves the
						// row and its first timestamp unchanged when the conflict is ignored.
						_stmt.executeInsert();
						database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} finally {
					readyStatement.release(_stmt);
				}
				return null;
			}
		}, 4);
	}

	@Override
	public Single<List<FactEntity>> observeList(final String plannedFactCode) {
		// Returns every fact whose `label` column, which holds the entity's code, equals the
		// argument.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fact WHERE label = ?", 1);
		int _argIndex = 1;
		if (plannedFactCode == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, plannedFactCode);
		}
		return ModelUtils.fromCallableSingle(new Callable<List<FactEntity>>() {
			@Override
			public List<FactEntity> call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, _statement, false);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
					final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
					final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
					final int _cursorIndexOfSubjectTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_from");
					final int _cursorIndexOfSubjectTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_time_to");
					final int _cursorIndexOfSubjectRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_radius");
					final int _cursorIndexOfSubjectCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lat");
					final int _cursorIndexOfSubjectCenterLon = CursorUtil.getColumnIndexOrThrow(_cursor, "constraint_location_center_lon");
					// The list is sized from the row count, and iteration starts before the first
					// row, so no matches give an empty list, not an error.
					final List<FactEntity> _result = new ArrayList<FactEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final FactEntity _item;
						final String _tmpAppId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpAppId = null;
						} else {
							_tmpAppId = _cursor.getString(_cursorIndexOfId);
						}
						final String _tmpTripId;
						if (_cursor.isNull(_cursorIndexOfAppId)) {
							_tmpTripId = null;
						} else {
							_tmpTripId = _cursor.getString(_cursorIndexOfAppId);
						}
						final String _tmpCode;
						if (_cursor.isNull(_cursorIndexOfCode)) {
							_tmpCode = null;
						} else {
							_tmpCode = _cursor.getString(_cursorIndexOfCode);
						}
						final String _tmpLabel;
						if (_cursor.isNull(_cursorIndexOfLabel)) {
							_tmpLabel = null;
						} else {
							_tmpLabel = _cursor.getString(_cursorIndexOfLabel);
						}
						final Likelihood _tmpRecord;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfRecord);
						_tmpRecord = parseConfidence(_tmp);
						final Instant _tmpTimestamp;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfTimestamp)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
						}
						_tmpTimestamp = InstantConverter.parse(_tmp_1);
						final TimeAndRadiusFilter _tmpSubject;
						if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom) && _cursor.isNull(_cursorIndexOfSubjectTimeTo)
								&& _cursor.isNull(_cursorIndexOfSubjectRadius) && _cursor.isNull(_cursorIndexOfSubjectCenterLat)
								&& _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
							_tmpSubject = null;
						} else {
							final TimeConstraint _tmpSubjectTimeRange;
							if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom) && _cursor.isNull(_cursorIndexOfSubjectTimeTo)) {
								_tmpSubjectTimeRange = null;
							} else {
								final Instant _tmpStart;
								final String _tmp_2;
								if (_cursor.isNull(_cursorIndexOfSubjectTimeFrom)) {
									_tmp_2 = null;
								} else {
									_tmp_2 = _cursor.getString(_cursorIndexOfSubjectTimeFrom);
								}
								_tmpStart = InstantConverter.parse(_tmp_2);
								final Instant _tmpEnd;
								final String _tmp_3;
								if (_cursor.isNull(_cursorIndexOfSubjectTimeTo)) {
									_tmp_3 = null;
								} else {
									_tmp_3 = _cursor.getString(_cursorIndexOfSubjectTimeTo);
								}
								_tmpEnd = InstantConverter.parse(_tmp_3);
								_tmpSubjectTimeRange = new TimeConstraint(_tmpStart, _tmpEnd);
							}
							final GeoCircle _tmpSubjectRadius;
							if (_cursor.isNull(_cursorIndexOfSubjectRadius) && _cursor.isNull(_cursorIndexOfSubjectCenterLat)
									&& _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
								_tmpSubjectRadius = null;
							} else {
								final int _tmpRadius;
								_tmpRadius = _cursor.getInt(_cursorIndexOfSubjectRadius);
								final GeoPosition _tmpPosition;
								if (_cursor.isNull(_cursorIndexOfSubjectCenterLat) && _cursor.isNull(_cursorIndexOfSubjectCenterLon)) {
									_tmpPosition = null;
								} else {
									final double _tmpLatitude;
									_tmpLatitude = _cursor.getDouble(_cursorIndexOfSubjectCenterLat);
									final double _tmpLongitude;
									_tmpLongitude = _cursor.getDouble(_cursorIndexOfSubjectCenterLon);
									_tmpPosition = new GeoPosition(_tmpLatitude, _tmpLongitude);
								}
								_tmpSubjectRadius = new GeoCircle(_tmpPosition, _tmpRadius);
							}
							_tmpSubject = new TimeAndRadiusFilter(_tmpSubjectTimeRange, _tmpSubjectRadius);
						}
						_item = new FactEntity(_tmpAppId, _tmpTripId, _tmpCode, _tmpLabel, _tmpRecord, _tmpSubject, _tmpTimestamp);
						// Each row is decoded the same way as in `observe`, including zero
						// defaults for partially null circle columns.
						_result.add(_item);
					}
					return _result;
				}finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Writes the enum as its constant name. A null value throws NullPointerException at the
	 * switch. An unlisted constant goes to `ArgumentChecker.fail`, and if that returns, null is
	 * bound.
	 */
	private String confidenceToString(final Likelihood value) {
		switch (value) {
			case UNKNOWN: return "UNKNOWN";
			case UNLIKELY: return "UNLIKELY";
			case LIKELY: return "LIKELY";
			case CERTAIN: return "CERTAIN";
			default: ArgumentChecker.fail(value, "Can't convert enum to string, unknown enum value: ");return null;
		}
	}

	private Likelihood parseConfidence(final String value) {
		switch (value) {
			case "UNKNOWN": return Likelihood.UNKNOWN;
			case "UNLIKELY": return Likelihood.UNLIKELY;
			case "LIKELY": return Likelihood.LIKELY;
			case "CERTAIN": return Likelihood.CERTAIN;
			// An unrecognised stored string is logged and mapped to null, so a row with such a
			// value still loads with a null record.
			default: Logger2.warn("Can't convert value to enum, unknown value: " + value);return null;
		}
	}

	/**
	 * No type converters are declared for this DAO, so the list is always empty.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
