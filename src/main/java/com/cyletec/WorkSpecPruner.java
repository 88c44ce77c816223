/*
 * Database callback whose upgrade either prunes old work rows in a transaction or passes the
 * database to a supplied function. Which one it does depends on the constructor used. Pruning
 * deletes workspec rows in state 2, 3 or 5 whose enqueue time plus retention is more than a day
 * old, unless a dependency makes them prerequisites of work outside those states.
 */
package com.cyletec;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WorkSpecPruner extends DatabaseCallback {
   /**
    * 0 means prune and comes from the PruneContext constructor; 1 means delegate and comes from
    * the function constructor.
    */
   public final int kind;
   public final Object target;

   public WorkSpecPruner(SwitchedFunction databaseCallback) {
      super();
      this.kind = 1;
      this.target = databaseCallback;
   }

   public WorkSpecPruner(PruneContext pruneContext) {
      super();
      this.kind = 0;
      pruneContext.getClass();
      this.target = pruneContext;
   }

   @Override
   public final void onUpgrade(SupportSQLiteDatabase database) {
      database.getClass();

      switch (this.kind) {
         case 0:
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            database.beginTransaction();
            try {
               ((PruneContext) this.target).getClass();
               // 86400000 ms is one day
               database.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                       + (System.currentTimeMillis() - 86400000L)
                       + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            return;
         // Kind 1 hands the open database to the supplied function unchanged.
         default:
            ((SwitchedFunction) this.target).invoke(database);
            return;
      }
   }
}
