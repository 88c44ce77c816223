/*
 * Observer that hands each upstream event to one downstream observer through the PlaceUtils drain
 * helpers, passing itself as the AtomicInteger counter and the shared ErrorCollector. It also owns
 * a timeout slot: onComplete and onError dispose that slot before draining, while dispose()
 * cancels both the slot and the upstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SerializedObserver2 extends AtomicInteger implements Observer, Disposable {
  public final Observer downstream;
  public final ErrorCollector queue;
  public final ObserverSlot timeoutTask;
  public final AtomicReference upstreamDisposable;

  public SerializedObserver2(Observer downstream) {
    this.downstream = downstream;
    this.upstreamDisposable = new AtomicReference();
    this.timeoutTask = new ObserverSlot(this, 2);
    this.queue = new ErrorCollector();
  }

  @Override
  public final void dispose() {
    DisposableHelper.dispose(this.upstreamDisposable);
    DisposableHelper.dispose(this.timeoutTask);
  }

  @Override
  public final boolean isDisposed() {
    // Reports disposal from the upstream reference only, not from the timeout slot.
    return DisposableHelper.isDisposed((Disposable) this.upstreamDisposable.get());
  }

  @Override
  public final void onComplete() {
    DisposableHelper.dispose(this.timeoutTask);
    PlaceUtils.drainOnce(this.downstream, this, this.queue);
  }

  @Override
  public final void onError(Throwable p0) {
    DisposableHelper.dispose(this.timeoutTask);
    PlaceUtils.drainError(this.downstream, p0, this, this.queue);
  }

  @Override
  public final void onNext(Object p0) {
    PlaceUtils.drainValue(this.downstream, p0, this, this.queue);
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // setOnce stores only the first upstream Disposable; a later one is disposed instead of
    // replacing it.
    DisposableHelper.setOnce(this.upstreamDisposable, d);
  }
}
