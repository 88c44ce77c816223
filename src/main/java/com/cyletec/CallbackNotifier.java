/*
 * Runs one deferred change notification on the held target; the int mode decides how the target is
 * cast before notifyChanged is called.
 */
package com.cyletec;

public final class CallbackNotifier implements Dispatchable2 {
  public final int mode;
  public final Object target;

  public CallbackNotifier(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void dispatch() {
    // Modes 0 and 1 both expect a Callbacks target; any other mode expects an AdRenderer and
    // notifies its adConfig.
    switch (this.mode) {
      case 0:
        ((Callbacks) this.target).notifyChanged();
        return;
      case 1:
        ((Callbacks) this.target).notifyChanged();
        return;
      default:
        ((AdRenderer) this.target).adConfig.notifyChanged();
        return;
    }
  }
}
