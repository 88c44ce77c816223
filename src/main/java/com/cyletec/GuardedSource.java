package com.cyletec;

public final class GuardedSource extends Completable2 {
    public final FlowableSource source;
    public final Consumer2 guard;
    public final boolean replayEnabled;

    public GuardedSource(FlowableSource source, Consumer2 guard, boolean replayEnabled) {
        this.source = source;
        this.guard = guard;
        this.replayEnabled = replayEnabled;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        FlowableSource source = this.source;
        Consumer2 guard = this.guard;
        if (FormatUtil.tryScalarSubscribe(source, guard, observer)) {
            return;
        }
        this.source.subscribe(new GuardedSourceObserver(observer, guard, this.replayEnabled));
    }
}
