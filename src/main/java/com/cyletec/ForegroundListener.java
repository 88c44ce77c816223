/*
 * When told to disable, it notifies the foreground task of every listener owner in auto-managed
 * contexts.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ForegroundListener implements Toggleable {

  public static final AtomicReference instance = new AtomicReference<>();

  @Override
  public final void setEnabled(boolean enabled) {
    synchronized (AppContext.LOCK) {
      // The loop works on a copy of the values, so changes to INSTANCES during the loop do not
      // affect it. It runs under AppContext.LOCK.
      for (AppContext module : new ArrayList<>(AppContext.INSTANCES.values())) {
        if (module.autoManaged.get()) {
          for (AppListener listener : (CopyOnWriteArrayList<AppListener>) module.listeners) {
            AppContext owner = listener.owner;
            // Only enabled false does anything: it calls onForeground on the owner's current
            // foreground task.
            if (!enabled) {
              ((ForegroundTask) owner.foregroundTask.get()).onForeground();
            }
          }
        }
      }
    }
  }
}
