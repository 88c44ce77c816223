/*
 * Stores and reads beacon sightings in two SQLite tables through Room. beacon_visit_state holds
 * timestamped raw readings with a distance, and beacon_visit holds visits with start and end
 * times, an average distance and an upload flag. Each public method wraps its SQL work in a
 * Callable and hands it to a CallableCompletionTask, ValueTask or ModelUtils helper instead of
 * running it directly. Writes reuse pooled shared statements: each is acquired, bound, run inside
 * a transaction and then released. Reads acquire a RoomSQLiteQuery that is released only when its
 * Callable is finalized. Beacon formats are stored as their enum names through the two private
 * converters, and instants are stored as text through InstantConverter.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class BeaconVisitDao implements BeaconInfoDao {
   /**
    * Every statement and adapter below is built on this database, and each method begins and ends
    * its transactions on it.
    */
   private final RoomDatabase database;
   /**
    * Inserts rows into beacon_visit_state. Because of INSERT OR IGNORE, a row that breaks a
    * uniqueness or key constraint is skipped silently instead of failing the batch.
    */
   private final EntityInsertionAdapter visitStateInsertAdapter;
   private final SharedSQLiteStatement deleteVisitStatement;
   private final SharedSQLiteStatement markUploadedStatement;
   private final SharedSQLiteStatement deleteVisitStateStatement;
   private final SharedSQLiteStatement clearVisitStateStatement;
   /**
    * Writes beacon_visit rows by trying the INSERT first. When that insert fails on a unique
    * constraint, it runs the UPDATE for the same entity instead.
    */
   private final EntityUpsertionAdapter visitInsertOrUpdateAdapter;

   public BeaconVisitDao(RoomDatabase db) {
      this.database = db;
      this.visitStateInsertAdapter = new EntityInsertionAdapter(db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `beacon_visit_state` (`timestamp`,`type`,`id1`,`id2`,`id3`,`distance`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindVisitState(statement, (BeaconVisitState) entity);
         }

         // Bind positions 1 to 6 follow the column order in createQuery, and a null instant or id
         // becomes SQL NULL.
         public void bindVisitState(SupportSQLiteStatement statement, BeaconVisitState state) {
            String timestamp = InstantConverter.fromInstant(state.getTimestamp());
            if (timestamp == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, timestamp);
            }

            // The type has no null branch, so state.getType() must not be null, because switching
            // on a null enum throws NullPointerException.
            statement.bindString(2, BeaconVisitDao.this.convertTypeToString(state.getType()));
            if (state.getId1() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, state.getId1());
            }

            if (state.getId2() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, state.getId2());
            }

            if (state.getId3() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, state.getId3());
            }

            statement.bindDouble(6, state.getDistance());
         }
      };
      this.deleteVisitStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // In SQL, = never matches NULL, so a null argument in any of the four positions makes
            // this delete match no rows.
            return "DELETE FROM beacon_visit WHERE type = ? AND id1 = ? AND id2 = ? AND id3 = ?";
         }
      };
      this.markUploadedStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // The subquery takes at most the bound number of rows ending at or before the cutoff,
            // with no ORDER BY, so SQLite decides which rows are picked. The outer update then
            // matches on startTime alone. For example, with limit 2 and visits A, B and C all
            // ended by the cutoff, where C shares A's startTime, picking A and B also flags C,
            // giving 3 updated rows.
            return "UPDATE beacon_visit SET upload = 1 WHERE startTime IN (SELECT startTime FROM beacon_visit WHERE endTime <= ? LIMIT ?)";
         }
      };
      this.deleteVisitStateStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // Clears one beacon's readings up to and including the cutoff, comparing the text that
            // InstantConverter produces.
            return "DELETE FROM beacon_visit_state WHERE type = ? AND id1 = ? AND id2 = ? AND id3 = ? AND timestamp <= ?";
         }
      };
      this.clearVisitStateStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            // With no WHERE clause, this wipes every reading of every beacon.
            return "DELETE FROM beacon_visit_state";
         }
      };
      this.visitInsertOrUpdateAdapter = new EntityUpsertionAdapter(new EntityInsertionAdapter(db) {
         @Override
         public String createQuery() {
            // The column order here fixes bind positions 1 to 8 in bindVisit below.
            return "INSERT INTO `beacon_visit` (`type`,`id1`,`id2`,`id3`,`startTime`,`endTime`,`upload`,`averageDistance`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindVisit(statement, (BeaconVisit) entity);
         }

         public void bindVisit(SupportSQLiteStatement statement, BeaconVisit visit) {
            statement.bindString(1, BeaconVisitDao.this.convertTypeToString(visit.getType()));
            if (visit.getId1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, visit.getId1());
            }

            if (visit.getId2() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, visit.getId2());
            }

            if (visit.getId3() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, visit.getId3());
            }

            String text = InstantConverter.fromInstant(visit.getStartTime());
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, text);
            }

            text = InstantConverter.fromInstant(visit.getEndTime());
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, text);
            }

            // upload is stored as integer 0 or 1, and getUploadedVisits reads any nonzero value
            // back as true.
            statement.bindLong(7, (long) (visit.isUpload() ? 1 : 0));
            statement.bindDouble(8, visit.getAverageDistance());
         }
      }, new EntityDeletionOrUpdateAdapter(db) {
         @Override
         public String createQuery() {
            // Positions 1 to 8 set every column, and positions 9 to 12 locate the row by startTime
            // and the three ids of the same entity, so the key columns are rewritten with their
            // own values. A null start time or id binds NULL, which = never matches, so that
            // update changes nothing.
            return "UPDATE `beacon_visit` SET `type` = ?,`id1` = ?,`id2` = ?,`id3` = ?,`startTime` = ?,`endTime` = ?,`upload` = ?,`averageDistance` = ? WHERE `startTime` = ? AND `id1` = ? AND `id2` = ? AND `id3` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bindVisit(statement, (BeaconVisit) entity);
         }

         public void bindVisit(SupportSQLiteStatement statement, BeaconVisit visit) {
            statement.bindString(1, BeaconVisitDao.this.convertTypeToString(visit.getType()));
            if (visit.getId1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, visit.getId1());
            }

            if (visit.getId2() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, visit.getId2());
            }

            if (visit.getId3() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, visit.getId3());
            }

            String text = InstantConverter.fromInstant(visit.getStartTime());
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, text);
            }

            text = InstantConverter.fromInstant(visit.getEndTime());
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, text);
            }

            statement.bindLong(7, (long) (visit.isUpload() ? 1 : 0));
            statement.bindDouble(8, visit.getAverageDistance());
            // This second read of the start time feeds the WHERE clause at position 9, not the SET
            // list.
            text = InstantConverter.fromInstant(visit.getStartTime());
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, text);
            }

            if (visit.getId1() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, visit.getId1());
            }

            if (visit.getId2() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, visit.getId2());
            }

            if (visit.getId3() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, visit.getId3());
            }
         }
      });
   }

   private BeaconFormat convertStringToType(String value) {
      // Calling getClass on null throws NullPointerException, so a NULL type column stops the
      // whole read before the switch.
      value.getClass();
      // Matching is exact and case-sensitive, so for example "ibeacon" falls through to default.
      switch (value) {
         case "IBEACON":
            return BeaconFormat.IBEACON;
         case "EDDYSTONE_EID":
            return BeaconFormat.EDDYSTONE_EID;
         case "EDDYSTONE_TLM":
            return BeaconFormat.EDDYSTONE_TLM;
         case "EDDYSTONE_UID":
            return BeaconFormat.EDDYSTONE_UID;
         case "EDDYSTONE_URL":
            return BeaconFormat.EDDYSTONE_URL;
         case "UNKNOWN":
            return BeaconFormat.UNKNOWN;
         default:
            // An unrecognised name is logged and mapped to null, so such a row comes back with a
            // null type instead of failing the read.
            Logger2.i("Can't convert value to enum, unknown value: ".concat(value));
            return null;
      }
   }

   private String convertTypeToString(BeaconFormat type) {
      // These names mirror the strings that convertStringToType accepts, so a format has to appear
      // in both switches to survive a write and read. Switching on a null type throws
      // NullPointerException.
      switch (type) {
         case UNKNOWN:
            return "UNKNOWN";
         case IBEACON:
            return "IBEACON";
         case EDDYSTONE_EID:
            return "EDDYSTONE_EID";
         case EDDYSTONE_TLM:
            return "EDDYSTONE_TLM";
         case EDDYSTONE_URL:
            return "EDDYSTONE_URL";
         case EDDYSTONE_UID:
            return "EDDYSTONE_UID";
         default:
            // After logging, this returns null, which every caller passes straight to bindString.
            Logger4.log(type, "Can't convert enum to string, unknown enum value: ");
            return null;
      }
   }

   /**
    * Returns an empty list, so callers get no dependency classes from this DAO.
    */
   public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
   }

   @Override
   public Completable clearVisitStates() {
      Callable callable = new Callable<Void>() {
         @Override
         public Void call() {
            // The statement is acquired before the transaction and released in the outer finally,
            // so it goes back to the pool even when the delete or the commit throws.
            SupportSQLiteStatement statement = BeaconVisitDao.this.clearVisitStateStatement.acquire();

            Void result;
            try {
               BeaconVisitDao.this.database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  // Marking success before endTransaction is what commits the delete. If
                  // executeUpdateDelete throws, this line is skipped and the delete is rolled
                  // back.
                  BeaconVisitDao.this.database.setTransactionSuccessful();
                  result = null;
               } finally {
                  BeaconVisitDao.this.database.endTransaction();
               }
            } finally {
               BeaconVisitDao.this.clearVisitStateStatement.release(statement);
            }

            return result;
         }
      };
      return new CallableCompletionTask(callable, 4);
   }

   @Override
   public ValueTask<Integer> count() {
      // The query takes no bind arguments. It is acquired once here and released in finalize
      // rather than after call, so the same task can run more than once.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM beacon_visit", 0);
      return ModelUtils.fromCallableSingle(new Callable<Integer>() {
         @Override
         public Integer call() {
            Cursor cursor = DBUtil.query(BeaconVisitDao.this.database, query, false);

            Integer result;
            try {
               Integer value;
               // COUNT(*) returns one row even on an empty table, holding 0, so an empty table
               // yields 0 and not the exception below.
               if (cursor.moveToFirst()) {
                  if (cursor.isNull(0)) {
                     value = null;
                  } else {
                     value = cursor.getInt(0);
                  }
               } else {
                  value = null;
               }

               if (value != null) {
                  result = value;
                  return result;
               }

               StringBuilder message = new StringBuilder();
               message.append("Query returned empty result set: ");
               message.append(query.getSql());
               throw new EmptyResultException(message.toString());
            } finally {
               // Closing in finally frees the cursor whether a value is returned or the exception
               // is thrown.
               cursor.close();
            }
         }

         @Override
         public void finalize() {
            // Returns the pooled query when this Callable is garbage collected, so the timing is
            // up to the collector.
            query.release();
         }
      });
   }

   @Override
   public ValueTask<Integer> deleteVisitStatesBefore(
      final BeaconFormat type, final String id1, final String id2, final String id3, final Instant timestamp) {
      return ValueTask.fromCallable(new Callable<Integer>() {
         @Override
         public Integer call() {
            SupportSQLiteStatement statement = BeaconVisitDao.this.deleteVisitStateStatement.acquire();
            // A null type or id binds NULL, which matches no row, so the call deletes nothing and
            // returns 0.
            BeaconFormat typeValue = type;
            if (typeValue == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, BeaconVisitDao.this.convertTypeToString(typeValue));
            }

            String text = id1;
            if (text == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, text);
            }

            text = id2;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, text);
            }

            text = id3;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, text);
            }

            // Rows whose timestamp text sorts at or below this one are removed, and a null cutoff
            // binds NULL and deletes nothing.
            text = InstantConverter.fromInstant(timestamp);
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, text);
            }

            Integer deleted;
            try {
               BeaconVisitDao.this.database.beginTransaction();

               try {
                  // The number of removed rows becomes the task's value.
                  deleted = statement.executeUpdateDelete();
                  BeaconVisitDao.this.database.setTransactionSuccessful();
               } finally {
                  BeaconVisitDao.this.database.endTransaction();
               }
            } finally {
               BeaconVisitDao.this.deleteVisitStateStatement.release(statement);
            }

            return deleted;
         }
      });
   }

   @Override
   public ValueTask<List<BeaconVisitState>> getVisitStates() {
      // ORDER BY timestamp ASC returns the oldest readings first, and the aliases fix the cursor
      // indices 0 to 5 that are read below.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `beacon_visit_state`.`timestamp` AS `timestamp`, `beacon_visit_state`.`type` AS `type`, `beacon_visit_state`.`id1` AS `id1`, `beacon_visit_state`.`id2` AS `id2`, `beacon_visit_state`.`id3` AS `id3`, `beacon_visit_state`.`distance` AS `distance` FROM beacon_visit_state ORDER BY timestamp ASC", 0);
      return ModelUtils.fromCallableSingle(new Callable<List<BeaconVisitState>>() {
         @Override
         public List<BeaconVisitState> call() {
            Cursor cursor = DBUtil.query(BeaconVisitDao.this.database, query, false);

            ArrayList<BeaconVisitState> states;
            try {
               // getCount presizes the list to the number of rows, so it does not grow while
               // filling.
               states = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  // id3 starts as null and is replaced only when column 4 is not NULL.
                  String id3 = null;
                  String timestampText;
                  if (cursor.isNull(0)) {
                     timestampText = null;
                  } else {
                     timestampText = cursor.getString(0);
                  }

                  Instant timestamp = InstantConverter.toInstant(timestampText);
                  // Column 1 has no null check, so a NULL type reaches convertStringToType as null
                  // and throws there.
                  BeaconFormat type = BeaconVisitDao.this.convertStringToType(cursor.getString(1));
                  String id1;
                  if (cursor.isNull(2)) {
                     id1 = null;
                  } else {
                     id1 = cursor.getString(2);
                  }

                  String id2;
                  if (cursor.isNull(3)) {
                     id2 = null;
                  } else {
                     id2 = cursor.getString(3);
                  }

                  if (!cursor.isNull(4)) {
                     id3 = cursor.getString(4);
                  }

                  double distance = cursor.getDouble(5);
                  states.add(new BeaconVisitState(timestamp, type, id1, id2, id3, distance));
               }
            } finally {
               cursor.close();
            }

            return states;
         }

         @Override
         public void finalize() {
            query.release();
         }
      });
   }

   @Override
   public Completable insertVisitStates(final BeaconVisitState... states) {
      Callable callable = new Callable<Void>() {
         @Override
         public Void call() {
            BeaconVisitDao.this.database.beginTransaction();

            try {
               // All states go into one transaction. An exception rolls back the whole batch, but
               // a row ignored by OR IGNORE does not. An empty array commits an empty transaction.
               BeaconVisitDao.this.visitStateInsertAdapter.insert(states);
               BeaconVisitDao.this.database.setTransactionSuccessful();
               return null;
            } finally {
               BeaconVisitDao.this.database.endTransaction();
            }
         }
      };
      return new CallableCompletionTask(callable, 4);
   }

   @Override
   public Completable insertOrUpdateVisits(final List<BeaconVisit> visits) {
      Callable callable = new Callable<Void>() {
         @Override
         public Void call() {
            BeaconVisitDao.this.database.beginTransaction();

            try {
               // Each visit is inserted, or updated after a unique-constraint failure. The
               // transaction makes the whole list land together or not at all.
               BeaconVisitDao.this.visitInsertOrUpdateAdapter.upsert(visits);
               BeaconVisitDao.this.database.setTransactionSuccessful();
               return null;
            } finally {
               BeaconVisitDao.this.database.endTransaction();
            }
         }
      };
      return new CallableCompletionTask(callable, 4);
   }

   @Override
   public ValueTask<Integer> deleteVisit(final BeaconFormat type, final String id1, final String id2, final String id3) {
      return ValueTask.fromCallable(new Callable<Integer>() {
         @Override
         public Integer call() {
            // Binding follows deleteVisitStatesBefore without the timestamp, and any null argument
            // leaves nothing to delete.
            SupportSQLiteStatement statement = BeaconVisitDao.this.deleteVisitStatement.acquire();
            BeaconFormat typeValue = type;
            if (typeValue == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, BeaconVisitDao.this.convertTypeToString(typeValue));
            }

            String text = id1;
            if (text == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, text);
            }

            text = id2;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, text);
            }

            text = id3;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, text);
            }

            Integer deleted;
            try {
               BeaconVisitDao.this.database.beginTransaction();

               try {
                  deleted = statement.executeUpdateDelete();
                  BeaconVisitDao.this.database.setTransactionSuccessful();
               } finally {
                  BeaconVisitDao.this.database.endTransaction();
               }
            } finally {
               BeaconVisitDao.this.deleteVisitStatement.release(statement);
            }

            return deleted;
         }
      });
   }

   @Override
   public ValueTask<List<BeaconVisit>> getUploadedVisits() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `beacon_visit`.`type` AS `type`, `beacon_visit`.`id1` AS `id1`, `beacon_visit`.`id2` AS `id2`, `beacon_visit`.`id3` AS `id3`, `beacon_visit`.`startTime` AS `startTime`, `beacon_visit`.`endTime` AS `endTime`, `beacon_visit`.`upload` AS `upload`, `beacon_visit`.`averageDistance` AS `averageDistance` FROM beacon_visit WHERE upload = 1", 0);
      return ModelUtils.fromCallableSingle(new Callable<List<BeaconVisit>>() {
         @Override
         public List<BeaconVisit> call() {
            // The read runs in a transaction, so every row comes from one consistent state. It is
            // marked successful only after all rows are copied, and the cursor closes before
            // endTransaction runs.
            BeaconVisitDao.this.database.beginTransaction();

            try {
               Cursor cursor = DBUtil.query(BeaconVisitDao.this.database, query, false);

               try {
                  ArrayList<BeaconVisit> visits = new ArrayList<>(cursor.getCount());

                  while(cursor.moveToNext()) {
                     BeaconFormat type = BeaconVisitDao.this.convertStringToType(cursor.getString(0));
                     boolean id1Null = cursor.isNull(1);
                     String endTimeText = null;
                     String id1;
                     if (id1Null) {
                        id1 = null;
                     } else {
                        id1 = cursor.getString(1);
                     }

                     String id2;
                     if (cursor.isNull(2)) {
                        id2 = null;
                     } else {
                        id2 = cursor.getString(2);
                     }

                     String id3;
                     if (cursor.isNull(3)) {
                        id3 = null;
                     } else {
                        id3 = cursor.getString(3);
                     }

                     // The start time uses the same NULL-to-null guard as the ids before
                     // conversion.
                     Instant startTime = InstantConverter.toInstant(cursor.isNull(4) ? null : cursor.getString(4));
                     if (!cursor.isNull(5)) {
                        endTimeText = cursor.getString(5);
                     }

                     Instant endTime = InstantConverter.toInstant(endTimeText);
                     boolean upload;
                     if (cursor.getInt(6) != 0) {
                        upload = true;
                     } else {
                        upload = false;
                     }

                     double averageDistance = cursor.getDouble(7);
                     // The constructor takes averageDistance before upload, the reverse of the
                     // column order.
                     visits.add(new BeaconVisit(type, id1, id2, id3, startTime, endTime, averageDistance, upload));
                  }

                  BeaconVisitDao.this.database.setTransactionSuccessful();
                  return visits;
               } finally {
                  cursor.close();
               }
            } finally {
               BeaconVisitDao.this.database.endTransaction();
            }
         }

         @Override
         public void finalize() {
            query.release();
         }
      });
   }

   @Override
   public ValueTask<Integer> markVisitsUploaded(final int limit, final Instant endTime) {
      return ValueTask.fromCallable(new Callable<Integer>() {
         @Override
         public Integer call() {
            SupportSQLiteStatement statement = BeaconVisitDao.this.markUploadedStatement.acquire();
            String endTimeText = InstantConverter.fromInstant(endTime);
            if (endTimeText == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, endTimeText);
            }

            // limit is widened to long for the LIMIT placeholder. A limit of 0 flags nothing, and
            // SQLite treats a negative value as no limit.
            statement.bindLong(2, (long)limit);

            Integer updated;
            try {
               BeaconVisitDao.this.database.beginTransaction();

               try {
                  // The count includes rows that were already flagged and rows that share a
                  // selected startTime, so it can exceed limit.
                  updated = statement.executeUpdateDelete();
                  BeaconVisitDao.this.database.setTransactionSuccessful();
               } finally {
                  BeaconVisitDao.this.database.endTransaction();
               }
            } finally {
               BeaconVisitDao.this.markUploadedStatement.release(statement);
            }

            return updated;
         }
      });
   }
}
