/*
 * Holds an executor and a scheduled executor, plus a volatile active flag that starts true so
 * updates are seen across threads.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {
   public final Executor executor;
   public final ScheduledExecutorService scheduledExecutor;
   public volatile boolean active = true;

   public SchedulerHolder(ExecutorWrapper executorWrapper, ScheduledExecutorService scheduledExecutorService, SchedulerConfig schedulerConfig) {
      this.executor = executorWrapper;
      this.scheduledExecutor = scheduledExecutorService;
   }
}
