/*
 * Feeds one source's events into a combine-latest coordinator. Each value goes into the shared
 * latest array at this observer's index; once every slot holds a value, a copy of the array is
 * queued and the coordinator drains it. Errors and completions update the coordinator's done and
 * complete state under the same lock, then drain.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CombinerObserver extends AtomicReference<Disposable> implements Observer<Object> {
    public final int index;
    public final LatestCoordinator<Object, ?> parent;

    public CombinerObserver(LatestCoordinator<Object, ?> parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable; a later one is disposed instead of replacing
        // it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object t) {
        boolean canEmit;
        LatestCoordinator<Object, ?> coordinator = parent;
        int index2 = index;
        synchronized (coordinator) {
            Object[] objects = coordinator.latest;
            // A null latest array means the coordinator takes no more values, so nothing is
            // queued.
            if (objects == null) {
                canEmit = false;
            } else {
                Object o = objects[index2];
                int n = coordinator.active;
                // active counts slots filled at least once. With 3 sources, first values from 0
                // and 1 give 2; only source 2's first value makes it 3 and starts emitting. Later
                // values leave it at 3, and each one emits.
                if (o == null) {
                    n++;
                    coordinator.active = n;
                }
                objects[index2] = t;
                if (n == objects.length) {
                    // The clone keeps later writes to latest out of an already queued combination;
                    // drain runs outside the lock.
                    coordinator.queue.offer(objects.clone());
                    canEmit = true;
                } else {
                    canEmit = false;
                }
            }
        }
        if (canEmit) {
            coordinator.drain();
        }
    }

    @Override
    public void onError(Throwable e) {
        boolean dispose;
        LatestCoordinator<Object, ?> coordinator = parent;
        int index2 = index;
        if (coordinator.errors.a(e)) {
            if (!coordinator.delayError) {
                dispose = true;
            } else {
                synchronized (coordinator) {
                    Object[] objects = coordinator.latest;
                    if (objects == null) {
                        return;
                    }
                    // A source that ends before its first value leaves its slot empty for good, so
                    // no combination can fill: the coordinator is marked done and the other
                    // sources are cancelled.
                    dispose = objects[index2] == null;
                    if (dispose || ++coordinator.complete == objects.length) {
                        coordinator.done = true;
                    }
                }
            }
            if (dispose) {
                coordinator.cancelSources();
            }
            coordinator.drain();
        }
    }

    @Override
    public void onComplete() {
        boolean dispose;
        LatestCoordinator<Object, ?> coordinator = parent;
        int index2 = index;
        synchronized (coordinator) {
            Object[] objects = coordinator.latest;
            if (objects == null) {
                return;
            }
            dispose = objects[index2] == null;
            // Otherwise done is set only when the last of all sources completes.
            if (dispose || ++coordinator.complete == objects.length) {
                coordinator.done = true;
            }
        }
        if (dispose) {
            coordinator.cancelSources();
        }
        coordinator.drain();
    }
}
