/*
 * Runs UpdateController.process; kinds 0 to 3 call it directly, and any other kind first clears
 * the controller's pending flag.
 */
package com.cyletec;

public final class ControllerRunnable implements Runnable {
  public final int kind;
  public final UpdateController controller;

  public ControllerRunnable(UpdateController controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final void run() {
    switch(this.kind) {
      case 0: 
      case 1: 
      case 2: 
      case 3: {
        this.controller.process();
        return;
      }
      default: {
        UpdateController controller = this.controller;
        // The flag is cleared before process starts, so it already reads false while processing
        // runs.
        controller.pending.set(false);
        controller.process();
      }
    }
  }
}
