package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference implements
    DisposableResource {
  public final Observer2 observer;

  public AtomicDisposable(Observer2 observer, SubscriberRegistry registry) {
    this.observer = observer;
    // Holding the registry marks this as live; a null reference means disposed.
    lazySet(registry);
  }

  @Override
  public final void dispose() {
    // getAndSet makes dispose idempotent: only the first call removes this from the registry.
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
