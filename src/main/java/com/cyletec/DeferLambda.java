package com.cyletec;

import android.app.ActivityManager;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its caller (ExitReasonSource.createReasonStream: Flowable.defer(new
 * DeferLambda(manager, 28))): the deferred lookup of the app's historical exit reasons, handed to
 * ExitReasonSource's static entry point historicalExitReasons.
 */
public final class DeferLambda implements Supplier {

    public final Object target;
    public final int kind;

    public DeferLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 28:
                return ExitReasonSource.historicalExitReasons((ActivityManager) this.target);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
