package com.cyletec;

import ch.sbb.spc.SwissPassMobileUpdater;

public final class ModifiedListenerHolder extends ContinuationImpl2 {
    public final SwissPassMobileUpdater updater;
    public Object result;
    public int label;

    public ModifiedListenerHolder(SwissPassMobileUpdater updater, Continuation continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.updater.prepareResult(this);
    }
}
