/*
 * Runnable that delivers one long value to a target chosen by kind. Kind 0 requests that many
 * items from a Reactive Streams subscription, kind 1 passes it to a timeout handler, and any other
 * kind reports it as a position to the target's receiver with the flag true.
 */
package com.cyletec;

public final class RequestTask implements Runnable {
  public final int kind;
  public final Object target;
  public final long amount;

  public RequestTask(Object target, long amount, int kind) {
    this.kind = kind;
    this.target = target;
    this.amount = amount;
  }

  public RequestTask(long amount, TimeoutSupport target) {
    this.kind = 1;
    this.amount = amount;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    long amount = this.amount;
    switch (kind) {
      case 0:
        ((org.reactivestreams.Subscription) target).request(amount);
        return;
      case 1:
        ((TimeoutSupport) target).onTimeout(amount);
        return;
      default:
        ((PositionUpdate) target).receiver.onPosition(amount, true);
        return;
    }
  }
}
