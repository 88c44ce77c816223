/*
 * Reacts to lifecycle callbacks of a Transition2 according to mode. Mode 0 removes a detached
 * child from a Counter, and once no children remain it notifies ON_DETACH, marks the counter
 * finished, then notifies ON_FINISH. Mode 1 starts the Counter once and stops it when activeCount
 * falls to zero. Mode 2 calls finishAll on the target scope. In modes 1 and 2 the action removes
 * itself from the transition after deactivation.
 */
package com.cyletec;

public final class ScopedAction extends ActionBase {

   // Selects which callbacks react: 0 on detach, 1 on activate and deactivate, 2 on deactivate.
   public final int mode;
   public com.cyletec.Transition2 target;

   public ScopedAction(final com.cyletec.Transition2 innerScope, final int scopedValueMode) {
      this.mode = scopedValueMode;
      this.target = innerScope;
   }

   public ScopedAction() {
      this.mode = 1;
   }

   @Override
   public void detach(final com.cyletec.Transition2 transition) {
      switch (this.mode) {
         case 0:
            Counter counter = (Counter)this.target;

            counter.children.remove(transition);
            if (!counter.hasChildren()) {
               // ON_DETACH is sent before finished is set and ON_FINISH after, so listeners of the
               // first notice still see the counter unfinished.
               counter.notify(counter, Fail.ON_DETACH, false);
               counter.finished = true;
               counter.notify(counter, Fail.ON_FINISH, false);
            }

            return;
         default:
      }
   }

   @Override
   public void activate(final com.cyletec.Transition2 transition) {
      switch (this.mode) {
         case 1:
            Counter counter = (Counter)this.target;

            // The started flag keeps repeated activations from calling start again while the
            // counter runs.
            if (!counter.started) {
               counter.start();
               counter.started = true;
            }

            return;
         default:
      }
   }

   @Override
   public void deactivate(final com.cyletec.Transition2 transition) {
      switch (this.mode) {
         case 1:
            Counter counter = (Counter)this.target;

            // Pre-decrement: an activeCount of 1 becomes 0 and stops the counter, while 2 becomes
            // 1 and it keeps running. Clearing started lets a later activate restart it.
            if (--counter.activeCount == 0) {
               counter.started = false;
               counter.stop();
            }

            // After removal, this action no longer receives callbacks from this transition.
            transition.removeAction(this);
            return;
         case 2:
            com.cyletec.Transition2 scope = this.target;

            scope.finishAll();
            transition.removeAction(this);
            return;
         default:
      }
   }
}
