/*
 * A single observer class serves several parent operators, and kind selects the parent's type and
 * behavior. As an AtomicReference, it holds the upstream Disposable that it gets in onSubscribe.
 * Each callback casts parent to the type its kind implies, updates that parent's state or error
 * holder, and then calls drain or forwards the signal. Kinds 3 and 4 share FlatMapObserver
 * handling in onError and onSuccess, and kinds 6 and 7 share FlatMapSource handling.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SwitchObserver extends AtomicReference
    implements CompletableObserver, MaybeObserver, SingleResultObserver {
  public final int kind;
  public final Object parent;

  /**
   * The kind passed in must match the real type of value, because every callback casts parent
   * without checking.
   */
  public SwitchObserver(Object value, int kind) {
    this.kind = kind;
    this.parent = value;
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // Kinds 0, 2, 3 and 4 use replace, which swaps in a new Disposable without disposing the old
    // one. The other kinds use setOnce, which disposes a second Disposable and reports the
    // violation.
    switch (kind) {
        case 0: {
            DisposableHelper.replace(this, d);
            return;
        }
        case 1: {
            DisposableHelper.setOnce(this, d);
            return;
        }
        case 2: {
            DisposableHelper.replace(this, d);
            return;
        }
        case 3: {
            DisposableHelper.replace(this, d);
            return;
        }
        case 4: {
            DisposableHelper.replace(this, d);
            return;
        }
        case 6: {
            DisposableHelper.setOnce(this, d);
            return;
        }
        case 7: {
            DisposableHelper.setOnce(this, d);
            return;
        }
        case 5: {
            DisposableHelper.setOnce(this, d);
            return;
        }
        default: {
            DisposableHelper.setOnce(this, d);
            return;
        }
    }
  }

  @Override
  public void onComplete() {
    switch (kind) {
        case 0: {
            // Clears running so drain can subscribe to the next inner source.
            ObservableBuffer parent = (ObservableBuffer) this.parent;
            parent.running = false;
            parent.drain();
            return;
        }
        case 1: {
            // getClass throws NullPointerException if parent is null. dispose on the parent
            // succeeds only once, so at most one TimeoutException reaches downstream even if
            // several signals race.
            ConsumerPair parent = (ConsumerPair) this.parent;
            parent.getClass();
            if (DisposableHelper.dispose(parent)) {
                ((MaybeObserver) parent.downstream).onError(new TimeoutException());
            }
            return;
        }
        case 2: {
            ConcatSource parent = (ConcatSource) this.parent;
            parent.active = false;
            parent.drain();
            return;
        }
        case 3: {
            // State 0 means the inner source finished with no item, so drain can move on.
            FlatMapObserver parent = (FlatMapObserver) this.parent;
            parent.state = 0;
            parent.drain();
            return;
        }
        case 5: {
            ZipSource parent = (ZipSource) this.parent;
            parent.done = true;
            // The downstream is drained once only when the parent is already ready; otherwise the
            // done flag is picked up later.
            if (parent.ready) {
                PlaceUtils.drainOnce(parent.downstream, parent, parent.wip);
            }
            return;
        }
        default: {
            // Kinds with no case of their own land here and treat parent as FlatMapSource. State 2
            // marks this inner source as finished, and drain runs only if no other thread is
            // already inside it.
            FlatMapSource parent = (FlatMapSource) this.parent;
            parent.state = 2;
            if (parent.getAndIncrement() == 0) {
                parent.drain();
            }
            return;
        }
    }
  }

  @Override
  public final void onError(Throwable e) {
    switch (kind) {
        case 0: {
            ObservableBuffer parent = (ObservableBuffer) this.parent;
            // tryAdd records the error; if it returns false, nothing else happens.
            if (parent.errors.tryAdd(e)) {
                // In IMMEDIATE mode, upstream is cancelled and the queue is cleared only if no
                // drain is running; a running drain handles the queue itself. In other modes, the
                // error is held and draining continues.
                if (parent.finishMode == FinishMode.IMMEDIATE) {
                    parent.upstream.cancel();
                    parent.errors.terminate(parent.item);
                    if (parent.getAndIncrement() == 0) {
                        parent.queue.clear();
                    }
                } else {
                    parent.running = false;
                    parent.drain();
                }
            }
            return;
        }
        case 1: {
            ConsumerPair parent = (ConsumerPair) this.parent;
            parent.getClass();
            if (DisposableHelper.dispose(parent)) {
                ((MaybeObserver) parent.downstream).onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        case 2: {
            ConcatSource parent = (ConcatSource) this.parent;
            if (parent.errors.tryAdd(e)) {
                // In any mode other than END, upstream is disposed at once; in END, upstream stays
                // alive so the error can wait until the end. In both cases, active is cleared so
                // drain can act on the stored error.
                if (parent.finishMode != FinishMode.END) {
                    parent.upstream.dispose();
                }
                parent.active = false;
                parent.drain();
            }
            return;
        }
        case 3: {
            FlatMapObserver parent = (FlatMapObserver) this.parent;
            if (parent.errors.tryAdd(e)) {
                if (parent.finishMode != FinishMode.END) {
                    parent.upstream.dispose();
                }
                parent.state = 0;
                parent.drain();
            }
            return;
        }
        case 4: {
            FlatMapObserver parent = (FlatMapObserver) this.parent;
            if (parent.errors.tryAdd(e)) {
                if (parent.finishMode != FinishMode.END) {
                    parent.upstream.dispose();
                }
                parent.state = 0;
                parent.drain();
            }
            return;
        }
        case 6: {
            FlatMapSource parent = (FlatMapSource) this.parent;
            // Upstream is disposed before draining so no new items arrive while the error is
            // delivered.
            if (parent.errors.tryAdd(e)) {
                DisposableHelper.dispose(parent.upstream);
                if (parent.getAndIncrement() == 0) {
                    parent.drain();
                }
            }
            return;
        }
        case 7: {
            FlatMapSource parent = (FlatMapSource) this.parent;
            if (parent.errors.tryAdd(e)) {
                DisposableHelper.dispose(parent.upstream);
                if (parent.getAndIncrement() == 0) {
                    parent.drain();
                }
            }
            return;
        }
        case 5: {
            ZipSource parent = (ZipSource) this.parent;
            // Upstream is disposed before PlaceUtils.drainError delivers the error, so later
            // signals cannot reach downstream.
            DisposableHelper.dispose(parent.upstream);
            PlaceUtils.drainError(parent.downstream, e, parent, parent.wip);
            return;
        }
        default:
            ((SingleResultObserver) this.parent).onError(e);
    }
  }

  @Override
  public void onSuccess(Object value) {
    switch (kind) {
        case 1: {
            ConsumerPair parent = (ConsumerPair) this.parent;
            parent.getClass();
            if (DisposableHelper.dispose(parent)) {
                ((MaybeObserver) parent.downstream).onError(new TimeoutException());
            }
            return;
        }
        case 3: {
            FlatMapObserver parent = (FlatMapObserver) this.parent;
            // State 2 here means an item is stored in item and waiting for drain to emit it.
            parent.item = value;
            parent.state = 2;
            parent.drain();
            return;
        }
        case 4: {
            FlatMapObserver parent = (FlatMapObserver) this.parent;
            parent.item = value;
            parent.state = 2;
            parent.drain();
            return;
        }
        case 6: {
            FlatMapSource parent = (FlatMapSource) this.parent;
            // Fast path: winning the 0 to 1 compareAndSet gives this thread the drain, so it emits
            // directly and sets state 2. It still calls drain afterwards to handle work queued
            // meanwhile. Otherwise it stores the item as state 1 and increments the counter; if a
            // drain is already running, that drain emits the item.
            if (parent.compareAndSet(0, 1)) {
                parent.downstream.onNext(value);
                parent.state = 2;
            } else {
                parent.item = value;
                parent.state = 1;
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
            parent.drain();
            return;
        }
        case 7: {
            FlatMapSource parent = (FlatMapSource) this.parent;
            if (parent.compareAndSet(0, 1)) {
                parent.downstream.onNext(value);
                parent.state = 2;
            } else {
                parent.item = value;
                parent.state = 1;
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
            parent.drain();
            return;
        }
        default:
            ((SingleResultObserver) this.parent).onSuccess(value);
    }
  }
}
