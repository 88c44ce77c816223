/*
 * Runnable whose mode picks the work. Mode 0 starts a CancelableCall on the owner only if it is
 * enabled and holds none; any other mode initialises Flags with the owner's context.
 */
package com.cyletec;

import java.io.IOException;

public final class DeferredTask3 implements Runnable {
  public final int mode;
  public final SessionHolder owner;

  public DeferredTask3(SessionHolder owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        SessionHolder holder = this.owner;
        // getClass() only forces a NullPointerException when owner is null.
        holder.getClass();
        try {
          if (holder.call == null && holder.enabled) {
            CancelableCall call = new CancelableCall(holder.context, 30000L, false);
            call.start(true);
            holder.call = call;
            return;
          }
          return;
        } catch (ClientFailure | IOException unused) {
          // A failed start leaves the field null, so a later run can try again.
          holder.call = null;
          return;
        }
      default:
        Flags.init(this.owner.context);
        return;
    }
  }
}
