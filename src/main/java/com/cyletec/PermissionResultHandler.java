package com.cyletec;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class PermissionResultHandler implements Callback4, CompletionListener, ValueTransform {
  public final int mode;
  public final Object owner;
  public final Object value;
  public final boolean flag;
  public final Object extra;

  public PermissionResultHandler(Object owner, boolean flag, Object value, Parcelable extra, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.flag = flag;
    this.value = value;
    this.extra = extra;
  }

  public PermissionResultHandler(int mode, Object owner, Object value, Object extra, boolean flag) {
    this.mode = mode;
    this.owner = owner;
    this.value = value;
    this.flag = flag;
    this.extra = extra;
  }

  @Override
  public void accept3(Object result) {
    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)this.owner;
    String permission = (String)this.value;
    BooleanCallback callback = (BooleanCallback)this.extra;
    Boolean granted = (Boolean)result;
    granted.getClass();
    if(!granted && !fragment.shouldShowRequestPermissionRationale(permission) && this.flag) {
      PermissionErrorDialog permissionErrorDialog = new PermissionErrorDialog();
      Bundle bundle = new Bundle();
      bundle.putString("ARG_PERMISSION", permission);
      bundle.putBoolean("ARG_OPEN_SETTINGS", true);
      permissionErrorDialog.setArguments(bundle);
      FragmentUtils.addFragment(fragment, permissionErrorDialog, PermissionErrorDialog.TAG);
      CoroutineUtils2.registerResultListener(fragment, "SETTINGS_BUTTON_CLICKED_RESULT", new DispatchFunction2((byte) 0, 23));
      return;
    }
    if(permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
      LocationProviderFactory factory = FeatureSettings.Companion;
      Context context = fragment.requireContext();
      context.getClass();
      FeatureSettings locationProvider = LocationProviderFactory.getInstance(context);
      Context refreshContext = fragment.requireContext();
      refreshContext.getClass();
      locationProvider.refresh(refreshContext);
    }

    if(callback != null) {
      callback.invoke(granted);
    }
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
