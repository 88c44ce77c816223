/*
 * A coroutine whose resume goes through an atomic decision field. The value 0 means undecided, 2
 * is set here when this resume comes first, and 1 means the value is dispatched to the intercepted
 * delegate.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumableContinuation3 extends AbstractCoroutine {

    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumableContinuation3.class, "_decision$volatile");
    private volatile int _decision$volatile = 0;

    public ResumableContinuation3(Continuation delegate, CoroutineContext context) {
        super(delegate, context);
    }

    @Override
    public final void resumeWith(Object obj) {
        super.resumeWith(obj);
    }

    @Override
    public final void tryResume(Object obj) {
        // The loop runs again when the compare-and-set loses a race, so a concurrent change away
        // from 0 is re-read. State 2 or any other value only logs "Already resumed".
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = decisionUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    DispatchHelper.dispatch$default(IntrinsicsKt.intercepted(this.delegate), ResultWrapper.wrap(obj));
                    return;
                } else {
                    Logger2.error("Already resumed");
                    return;
                }
            }
            if (atomicIntegerFieldUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }
}
