/*
 * A disposable that holds its SubscriberRegistry in the atomic reference and removes itself from
 * that registry on its first disposal.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class AtomicDisposable extends AtomicReference implements
    io.reactivex.rxjava3.disposables.Disposable {
  public final CompletableObserver observer;

  public AtomicDisposable(CompletableObserver observer, SubscriberRegistry registry) {
    this.observer = observer;
    lazySet(registry);
  }

  @Override
  public final void dispose() {
    // getAndSet lets only the first dispose call see the registry; later or concurrent calls get
    // null and do nothing.
    SubscriberRegistry registry =
        (SubscriberRegistry) getAndSet(null);
    if (registry != null) {
      registry.remove(this);
    }
  }

  @Override
  public final boolean isDisposed() {
    return get() == null;
  }
}
