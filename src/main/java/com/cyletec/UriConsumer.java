package com.cyletec;

import android.database.Cursor;

import com.cyletec.internal.DiskCache2;
import com.google.android.gms.tasks.CancellationTokenSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * One small callback shared by several Rx chains; kind selects what it does with the captured
 * target. Written from its callers, each branch calling the caller's own static entry point: 0
 * requests the next metrics batch (MetricsSubscriber), 6 cancels a location request's cancellation
 * token, 11 completes a CompletableEmitter, 13 closes a Cursor, 14 clears the ranged beacons
 * (BeaconRangingEvents), 15 deletes the cached file (DiskCache2), 20 formats the selected task
 * names as TaskRegistry.logNames does, 23 cancels a work future, 29 supplies the disk image
 * cache's clearing step.
 */
public final class UriConsumer implements Action, Runnable2, Consumer<Object>, Supplier<Completable> {
    public final Object target;
    public final int kind;

    public UriConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MetricsSubscriber.invokeRequestNext((MetricsSubscriber) this.target);
                return;
            case 11:
                ((CompletableEmitter) this.target).onComplete();
                return;
            case 13:
                ((Cursor) this.target).close();
                return;
            case 14:
                BeaconRangingEvents.clearBeacons((BeaconRangingEvents) this.target);
                return;
            case 23:
                ((Future) this.target).cancel(true);
                return;
            default:
                throw new IllegalStateException("UriConsumer kind " + this.kind + " is no action");
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            default:
                run();
        }
    }

    @Override
    public final Completable get() {
        switch (this.kind) {
            case 29: {
                DiskImageCache cache = (DiskImageCache) this.target;
                return Completable.fromAction(() -> DiskImageCache.accessCloseCache(cache));
            }
            default:
                throw new IllegalStateException("UriConsumer kind " + this.kind + " supplies nothing");
        }
    }
}
