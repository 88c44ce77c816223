/*
 * Adapts a Play Services Task to a ResultListener2. then reports success with the result cast to
 * Location, or failure with the task's exception. onComplete reports only failures.
 */
package com.cyletec;

import android.location.Location;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class LocationTaskListener implements ContinuationFactory, TaskCompletionListener {
  public final ResultListener2 callback;

  public LocationTaskListener(ResultListener2 callback) {
    this.callback = callback;
  }

  @Override
  public Object then(Task task) {
    if (task.isSuccessful()) {
      callback.onSuccess((Location) task.getResult());
    } else {
      Exception exception = task.getException();
      // A failed task whose exception is null throws NullPointerException here, and the callback
      // is not called.
      Objects.requireNonNull(exception);
      callback.onError(exception);
    }
    return null;
  }

  @Override
  public void onComplete(Task task) {
    if (!task.isSuccessful()) {
      Exception exception = task.getException();
      Objects.requireNonNull(exception);
      callback.onError(exception);
    }
  }
}
