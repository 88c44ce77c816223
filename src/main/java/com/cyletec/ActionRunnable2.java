/*
 * Adapts one AuthManager completion step to an RxJava Action, so a single class can serve as
 * several callbacks; the step is chosen by actionId when run is called.
 */
package com.cyletec;

public final class ActionRunnable2 implements io.reactivex.rxjava3.functions.Action {
   public final int actionId;

   public final com.cyletec.internal.AuthManager target;

   public ActionRunnable2(final com.cyletec.internal.AuthManager target, final int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final void run() {
      // 0 completes sign-in and 1 completes sign-out; every other id, including negative ones,
      // completes a refresh.
      switch (this.actionId) {
         case 0:
            com.cyletec.internal.AuthManager.completeSignIn(this.target);
            break;
         case 1:
            com.cyletec.internal.AuthManager.completeSignOut(this.target);
            break;
         default:
            com.cyletec.internal.AuthManager.completeRefresh(this.target);
      }

   }
}
