/*
 * Inner subscriber for one pending value of a debounce-style operator. The first signal it
 * receives, an item or completion, tries to publish its stored value to the parent's downstream.
 * An error is forwarded to the parent instead.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DebounceInner extends AbstractDisposableSubscriber {
  public final long index;
  public final Object value;
  public final AtomicBoolean emitted = new AtomicBoolean();
  public boolean completed;
  public final ObservableMapObserver parent;

  public DebounceInner(ObservableMapObserver observableMapObserver, long j, Object obj) {
    this.parent = observableMapObserver;
    this.index = j;
    this.value = obj;
  }

  public final void emitValue() {
    // The atomic flag lets only one caller emit, even when completion and an item race.
    if (this.emitted.compareAndSet(false, true)) {
      ObservableMapObserver observableMapObserver = this.parent;
      long j = this.index;
      Object obj = this.value;
      // Only the latest pending value is forwarded downstream.
      if (j == observableMapObserver.currentIndex) {
        observableMapObserver.downstream.onNext(obj);
      }
    }
  }

  @Override
  public final void onComplete() {
    if (this.completed) {
      return;
    }
    this.completed = true;
    emitValue();
  }

  @Override
  public final void onError(Throwable th) {
    // An error that arrives after termination goes to the global RxJava error handler instead of
    // being dropped.
    if (this.completed) {
      RxJavaPlugins.onError(th);
      return;
    }
    this.completed = true;
    this.parent.onError(th);
  }

  @Override
  public final void onNext(Object obj) {
    // Only the first item counts; the subscription is disposed at once so no more items arrive.
    if (this.completed) {
      return;
    }
    this.completed = true;
    dispose();
    emitValue();
  }
}
