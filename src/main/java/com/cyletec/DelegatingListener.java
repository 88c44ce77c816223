/*
 * Forwards each primary and secondary event to whatever delegate is currently set, and does
 * nothing while it is null; both calls lock on this instance.
 */
package com.cyletec;

public final class DelegatingListener extends DelegatingCallbacks implements AdContainer2 {
   public AdContainer delegate;

   @Override
   public final synchronized void onPrimaryEvent() {
      AdContainer delegate = this.delegate;
      if (delegate != null) {
         delegate.onPrimaryEvent();
      }
   }

   @Override
   public final synchronized void onSecondaryEvent() {
      AdContainer delegate = this.delegate;
      if (delegate != null) {
         delegate.onSecondaryEvent();
      }
   }
}
