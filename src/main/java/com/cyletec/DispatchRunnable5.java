/*
 * Runnable that selects one of three static actions on an Invocation by an int code fixed at
 * construction.
 */
package com.cyletec;

public final class DispatchRunnable5 implements Runnable2 {

  public final int action;
  public final RxBridgeHandler.Invocation target;

  public DispatchRunnable5(RxBridgeHandler.Invocation target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void run() {
    // Code 0 logs the call and 1 runs it asynchronously. Every other value, including negatives,
    // goes to cancel.
    switch (action) {
      case 0: RxBridgeHandler.Invocation.logCall(this.target); break;
      case 1: RxBridgeHandler.Invocation.runAsync(this.target); break;
      default: RxBridgeHandler.Invocation.cancel(this.target); break;
    }
  }
}
