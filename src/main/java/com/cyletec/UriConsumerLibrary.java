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
 * The kinds of UriConsumer that no file of the set or the build builds (6, 15, 20), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class UriConsumerLibrary implements Action, Runnable2, Consumer<Object>, Supplier<Completable> {
    public final Object target;
    public final int kind;

    UriConsumerLibrary(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ((CancellationTokenSource) this.target).cancel();
                return;
            case 15:
                DiskCache2.callDeleteFile((DiskCache2) this.target);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 20:
                Arrays.toString(((Set<?>) this.target).stream().sorted().toArray());
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public final Completable get() {
        switch (this.kind) {
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
