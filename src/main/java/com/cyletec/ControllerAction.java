/*
 * Wraps a MetricsReporter, a flag and a kind code as a Runnable2: run() hands the flag to
 * delegateSetActive when kind is 0 and to delegateUpdateSubscriptions for every other kind.
 */
package com.cyletec;

import com.cyletec.internal.MetricsReporter;

public final class ControllerAction implements Runnable2 {
  public final int kind;
  public final MetricsReporter controller;
  public final boolean flag;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        MetricsReporter.delegateSetActive(controller, flag);
        return;
      }
      default: {
        MetricsReporter.delegateUpdateSubscriptions(controller, flag);
        return;
      }
    }
  }

  public ControllerAction(MetricsReporter controller, boolean flag, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.flag = flag;
  }
}
