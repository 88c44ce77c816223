/*
 * Small inner observer whose AtomicReference holds its own upstream Disposable and which forwards
 * each signal to an owning operator chosen by variant. Variants 0 and 1 serve an
 * ObservableRetryWhenObserver, variant 2 serves an UntilSignalObserver, and any other value serves
 * a MergeCoordinator. For the retry and until owners, terminal signals dispose the owner's
 * upstream before PlaceUtils is handed the downstream, the owner and its counter or queue. For an
 * UntilSignalObserver, a plain value takes that same terminal route.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObserverSlot extends AtomicReference implements ValueObserver {
    public final int variant;
    /**
     * The owner, cast back to its concrete type according to variant; an owner of the wrong type
     * fails with ClassCastException on the first signal.
     */
    public final AtomicInteger target;

    public ObserverSlot(AtomicInteger target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Fixes variant 3, which lands in the default MergeCoordinator branch of every callback.
     */
    public ObserverSlot(MergeCoordinator coordinator) {
        this.variant = 3;
        this.target = coordinator;
    }

    @Override // com.cyletec.ValueObserver
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 run identical code in each callback.
                ObservableRetryWhenObserver observableRetryWhenObserver = (ObservableRetryWhenObserver) this.target;
                DisposableHelper.dispose(observableRetryWhenObserver.upstream);
                PlaceUtils.drainOnce(observableRetryWhenObserver.downstream, observableRetryWhenObserver, observableRetryWhenObserver.wip);
                return;
            case 1:
                ObservableRetryWhenObserver retryObserver = (ObservableRetryWhenObserver) this.target;
                DisposableHelper.dispose(retryObserver.upstream);
                PlaceUtils.drainOnce(retryObserver.downstream, retryObserver, retryObserver.wip);
                return;
            case 2:
                UntilSignalObserver untilSignalObserver = (UntilSignalObserver) this.target;
                DisposableHelper.dispose(untilSignalObserver.upstreamDisposable);
                PlaceUtils.drainOnce(untilSignalObserver.downstream, untilSignalObserver, untilSignalObserver.queue);
                return;
            default:
                MergeCoordinator mergeCoordinator = (MergeCoordinator) this.target;
                mergeCoordinator.done = true;
                mergeCoordinator.drain();
                return;
        }
    }

    @Override // com.cyletec.ValueObserver
    public final void onError(Throwable error) {
        switch (this.variant) {
            case 0:
                ObservableRetryWhenObserver observableRetryWhenObserver = (ObservableRetryWhenObserver) this.target;
                DisposableHelper.dispose(observableRetryWhenObserver.upstream);
                PlaceUtils.drainError(observableRetryWhenObserver.downstream, error, observableRetryWhenObserver, observableRetryWhenObserver.wip);
                return;
            case 1:
                ObservableRetryWhenObserver retryObserver = (ObservableRetryWhenObserver) this.target;
                DisposableHelper.dispose(retryObserver.upstream);
                PlaceUtils.drainError(retryObserver.downstream, error, retryObserver, retryObserver.wip);
                return;
            case 2:
                UntilSignalObserver untilSignalObserver = (UntilSignalObserver) this.target;
                DisposableHelper.dispose(untilSignalObserver.upstreamDisposable);
                PlaceUtils.drainError(untilSignalObserver.downstream, error, untilSignalObserver, untilSignalObserver.queue);
                return;
            default:
                MergeCoordinator mergeCoordinator = (MergeCoordinator) this.target;
                mergeCoordinator.innerDisposable.dispose();
                mergeCoordinator.mainDisposable.dispose();
                // Both coordinator disposables are released first. drain runs only when addError
                // accepts the error; otherwise this callback does nothing more.
                if (mergeCoordinator.errors.addError(error)) {
                    mergeCoordinator.hasError = true;
                    mergeCoordinator.drain();
                    return;
                }
                return;
        }
    }

    @Override // com.cyletec.ValueObserver
    public final void onNext(Object value) {
        switch (this.variant) {
            case 0:
                ((ObservableRetryWhenObserver) this.target).drain();
                return;
            case 1:
                ((ObservableRetryWhenObserver) this.target).drain();
                return;
            case 2:
                // The first value disposes this slot's own subscription and the owner's upstream,
                // then makes the same drainOnce call as onComplete; the value itself is ignored.
                DisposableHelper.dispose(this);
                UntilSignalObserver untilSignalObserver = (UntilSignalObserver) this.target;
                DisposableHelper.dispose(untilSignalObserver.upstreamDisposable);
                PlaceUtils.drainOnce(untilSignalObserver.downstream, untilSignalObserver, untilSignalObserver.queue);
                return;
            default:
                MergeCoordinator mergeCoordinator = (MergeCoordinator) this.target;
                // Each value is wrapped in a ValueHolder before it is queued, and drain runs after
                // every value.
                mergeCoordinator.queue.offer(new ValueHolder(value));
                mergeCoordinator.drain();
                return;
        }
    }

    @Override // com.cyletec.ValueObserver
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        switch (this.variant) {
            case 0:
                // Every variant stores the upstream only once: DisposableHelper.setOnce disposes a
                // second Disposable and reports it rather than replacing the first.
                DisposableHelper.setOnce(this, disposable);
                return;
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            case 2:
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }
}
