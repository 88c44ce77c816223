/*
 * A Runnable that passes owner to DatabaseModule.clearDatabasesOf when kind is 0, and to
 * resetCleanup for any other kind.
 */
package com.cyletec;

import com.cyletec.internal.DatabaseModule;

public final class ChainedRunnable implements Runnable2 {
   
   public final int kind;
   public final DatabaseModule owner;

   public ChainedRunnable(final DatabaseModule owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0 -> DatabaseModule.clearDatabasesOf(owner);
         default -> DatabaseModule.resetCleanup(owner);
      }
   }
}
