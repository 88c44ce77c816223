/*
 * Lifecycle listener with one callback that receives the reporting owner and the event.
 */
package com.cyletec;

public interface ResultListener3 extends LifecycleListener {
  void onResult(ResultReporter owner, LifecycleEvent event);
}
