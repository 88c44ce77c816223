package com.cyletec;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

public final class ServiceSupplier3 implements Supplier {
   public final int kind;

   public ServiceSupplier3(int kind) {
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
            return ActivityTracker.getCurrentActivity();
      }
   }
}
