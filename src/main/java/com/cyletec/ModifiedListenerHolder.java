/*
 * Keeps the suspended state of the updater's prepareResult call between suspension points.
 */
package com.cyletec;

import ch.sbb.spc.SwissPassMobileUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModifiedListenerHolder extends ContinuationImpl {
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
        // Setting the sign bit of label marks a resume. prepareResult is then re-entered with only
        // this object, so it continues from the stored label and result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.updater.prepareResult(this);
    }
}
