/*
 * RxJava Supplier whose get always returns ActivityTracker.getCurrentActivity(), since the switch
 * on kind has only a default branch.
 */
package com.cyletec;

import com.cyletec.service.VibeService;
import io.reactivex.rxjava3.functions.Supplier;

public final class ServiceSupplier3 implements Supplier {
   public final int kind;

   public ServiceSupplier3(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         default:
            return ActivityTracker.getCurrentActivity();
      }
   }
}
