/*
 * Completable that, on subscription, first lets FormatUtil.tryScalarSubscribe handle the source
 * with the guard and observer. Only when that returns false is the FlowableSource subscribed,
 * through a GuardedSourceObserver carrying the observer, the guard and the replay flag.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Consumer;

public final class GuardedSource extends Completable {
    public final FlowableSource source;
    public final Consumer guard;
    public final boolean replayEnabled;

    public GuardedSource(FlowableSource source, Consumer guard, boolean replayEnabled) {
        this.source = source;
        this.guard = guard;
        this.replayEnabled = replayEnabled;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        FlowableSource source = this.source;
        Consumer guard = this.guard;
        if (FormatUtil.tryScalarSubscribe(source, guard, observer)) {
            return;
        }
        this.source.subscribe(new GuardedSourceObserver(observer, guard, this.replayEnabled));
    }
}
