package com.cyletec;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The library half of PermissionResultHandler (its kind 1: the completion callback of a crash-report
 * send queue, built only by RateLimiter, a copy of that queue outside the app), moved out of it as it
 * stands; nothing in the app builds this kind, so this file stays out of the build.
 */
final class PermissionResultHandlerLibrary implements CompletionListener {
  public final int mode;
  public final Object owner;
  public final Object value;
  public final boolean flag;
  public final Object extra;

  PermissionResultHandlerLibrary(int mode, Object owner, Object value, Object extra, boolean flag) {
    this.mode = mode;
    this.owner = owner;
    this.value = value;
    this.flag = flag;
    this.extra = extra;
  }

  @Override
  public void onComplete(Exception exception) {
    PendingTask task = (PendingTask)this.owner;
    ResultSink sink = (ResultSink)this.value;
    TaskResult taskResult = (TaskResult)this.extra;
    if(exception != null) {
      sink.fail(exception);
      return;
    }
    if(this.flag) {
      CountDownLatch latch = new CountDownLatch(1);
      new Thread(new LatchTask(4, task, latch)).start();
      ExecutorService executor = BackgroundExecutors.DEFAULT;
      // Waits up to two seconds for the task, restoring the interrupt flag afterwards.
      boolean interrupted = false;
      try {
        long startNanos = System.nanoTime();
        long remainingNanos = 2000000000L;
        long deadlineNanos = startNanos + 2000000000L;
        while(true) {
          try {
            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
            break;
          }
          catch(InterruptedException interruptedException) {
            interrupted = true;
            remainingNanos = deadlineNanos - System.nanoTime();
          }
        }
      }
      finally {
        if(interrupted) {
          Thread.currentThread().interrupt();
        }
      }
      sink.succeed(taskResult);
      return;
    }
    sink.succeed(taskResult);
  }
}
