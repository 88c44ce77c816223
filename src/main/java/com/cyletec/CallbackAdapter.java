/*
 * Adapts one FileBackedCache to several callback interfaces, each forwarding to a static
 * FileBackedCache method with the held cache. The int kind picks which target the switching
 * callbacks reach: accept, apply and test branch on it, while subscribeTo, subscribe and
 * emitResult ignore it. One instance therefore serves only the branch its kind selects in each
 * switching method.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.internal.FileBackedCache;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class CallbackAdapter implements CallbackConsumer, CallbackFunction, SubscriberAdapter, CallbackSource, Predicate, Visitor {
    /**
     * Read by accept, apply and test only; a value no case names falls to each switch's default
     * branch.
     */
    public final int kind;
    public final FileBackedCache target;

    public CallbackAdapter(FileBackedCache target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        int kind = this.kind;
        FileBackedCache cache = this.target;
        // The cast comes before the switch, so for every kind the argument must be a Throwable or
        // a ClassCastException is thrown.
        Throwable error = (Throwable) object;
        switch (kind) {
            case 1:
                FileBackedCache.callLogTempFailure(cache, error);
                return;
            case 2:
                FileBackedCache.callLogWriteFailure(cache, error);
                return;
            case 7:
                FileBackedCache.callLogDeleteFailure(cache, error);
                return;
            // Any kind other than 1, 2 or 7 lands here, so kind 4 or 5 logs a move failure.
            default:
                FileBackedCache.callLogMoveFailure(cache, error);
                return;
        }
    }

    @Override
    public Object apply(Object object) {
        int kind = this.kind;
        FileBackedCache cache = this.target;
        switch (kind) {
            case 4:
                return cache.writeValue(object);
            default:
                // Any kind other than 4 lands here, and the argument must then be an EventFlow.
                return FileBackedCache.callRetryWrites(cache, (EventFlow) object);
        }
    }

    @Override
    public void subscribeTo(CompletableEmitter emitter) {
        FileBackedCache.callWriteAndComplete(target, emitter);
    }

    @Override
    public void subscribe(MultiModeDisposable subscriber) {
        FileBackedCache.callReadAsync(target, subscriber);
    }

    @Override
    public void emitResult(FlowEmitter emitter) {
        FileBackedCache.callEmitLastModified(target, emitter);
    }

    @Override
    public boolean test(Object object) {
        int kind = this.kind;
        FileBackedCache cache = this.target;
        Throwable error = (Throwable) object;
        switch (kind) {
            case 5:
                return FileBackedCache.callRecoverFromReadFailure(cache, error);
            default:
                // Every kind other than 5 takes this branch, including kinds 1, 2 and 7.
                return FileBackedCache.callHandleReadFailure(cache, error);
        }
    }
}
