/*
 * Passes a Status to a task helper, with the mode fixed by the constructor used. Mode 0, built
 * from a ResultListenerHolder, completes with a null result through the holder's listener; mode 1,
 * built from a ResultListener2, tries to complete with Boolean.TRUE.
 */
package com.cyletec;

import com.google.android.gms.common.api.Status;

public final class StatusResultHandler extends StatusCallbackStub {
   public final int mode;
   public final Object callback;

   public StatusResultHandler(ResultListenerHolder holder) {
      super();
      this.mode = 0;
      this.callback = holder;
   }

   public StatusResultHandler(ResultListener2 listener) {
      super();
      this.mode = 1;
      this.callback = listener;
   }

   @Override
   public final void onStatusResult(Status status) {
      int currentMode = this.mode;
      Object target = this.callback;
      switch (currentMode) {
         case 0:
            StatusTaskHelper.completeTask(status, (Object)null, (ResultListener2)((ResultListenerHolder)target).listener);
            return;
         default:
            StatusTaskHelper.tryCompleteTask(status, Boolean.TRUE, (ResultListener2)target);
      }
   }
}
