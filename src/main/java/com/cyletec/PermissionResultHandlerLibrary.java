package com.cyletec;

import android.location.Location;
import android.os.Parcelable;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The library half of PermissionResultHandler (its kind 1: the completion callback of a crash-report
 * send queue, built only by RateLimiter, a copy of that queue outside the app), moved out of it as it
 * stands; nothing in the app builds this kind, so this file stays out of the build. Also moved
 * here as they stand: the (owner, flag, value, extra, mode) constructor and apply (mode 2: JourneyTracker's
 * state mapping; default: GeofenceMonitor's evaluation, SDK engine): no file builds that constructor.
 */
final class PermissionResultHandlerLibrary implements CompletionListener, ValueTransform {
  public final int mode;
  public final Object owner;
  public final Object value;
  public final boolean flag;
  public final Object extra;

  PermissionResultHandlerLibrary(Object owner, boolean flag, Object value, Parcelable extra, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.flag = flag;
    this.value = value;
    this.extra = extra;
  }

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

  @Override
  public Object apply(Object input) {
    switch(this.mode) {
      case 2: {
        JourneyTracker journeyTracker = (JourneyTracker)this.owner;
        LocalDateTime time = (LocalDateTime)this.value;
        return JourneyTracker.mapState(journeyTracker, ((GeoPosition)this.extra), ((JourneyState4)input), time, this.flag);
      }
      default: {
        return GeofenceMonitor.evaluate(((GeofenceMonitor)this.owner), this.flag, ((MonitorConfig)this.value), ((Location)this.extra), ((List)input));
      }
    }
  }
}
