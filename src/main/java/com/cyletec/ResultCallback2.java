/*
 * Adapts three callback interfaces onto static calls of F3 and E3, passing the stored launcher
 * each time. accept3 casts its value to ActivityResult, then calls F3.a when mode is 2 and F3.b
 * for any other mode.
 */
package com.cyletec;

import androidx.activity.result.ActivityResult;

import ch.datatrans.payment.E3;
import ch.datatrans.payment.F3;

public final class ResultCallback2 implements InstanceSupplier, CompletionListener, ResultCallback {
   public final int mode;
   public final F3 launcher;

   public ResultCallback2(F3 launcher, int mode) {
      this.mode = mode;
      this.launcher = launcher;
   }

   @Override
   public final void onError2(Exception exception) {
      E3.a(this.launcher, exception);
   }

   @Override
   public final void accept3(Object value) {
      ActivityResult result = (ActivityResult) value;
      switch(this.mode) {
      case 2:
         F3.a(this.launcher, result);
         return;
      default:
         F3.b(this.launcher, result);
      }
   }

   @Override
   public final void onDone() {
      E3.a(this.launcher);
   }
}
