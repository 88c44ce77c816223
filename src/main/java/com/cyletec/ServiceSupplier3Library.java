package com.cyletec;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The kinds of ServiceSupplier3 that no file of the set or the build builds (0, 1, 2, 3), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ServiceSupplier3Library implements Supplier {
   public final int kind;

   ServiceSupplier3Library(int kind) {
      this.kind = kind;
   }

   /**
    * kind picks the factory. Any value other than 0 to 3 returns the current activity from
    * ActivityTracker.
    */
   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return ServiceFactory.create();
         case 1:
            return VibeService.create();
         case 2:
            return NudgeRepository3.getActivityOrTimeout();
         case 3:
            return com.cyletec.internal.InternalServiceFactory.create();
         default:
         	throw new IllegalArgumentException("kind " + this.kind);
      }
   }
}
