/*
 * The suspension state for TravelerSynchronizer.sync. The fields keep values across suspension
 * points, and label records the step to resume at.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Context L$0;
    public TravelerStore L$1;
    public TravelerModel L$2;
    public List L$3;
    public List L$4;
    public Set L$5;
    public Iterator L$6;
    public List L$7;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final TravelerSynchronizer this$0;

    public SyncContinuation(TravelerSynchronizer synchronizer, Continuation continuation) {
        super(continuation);
        this.this$0 = synchronizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the awaited result and sets the top bit of label before re-entering sync with
        // this continuation. The other arguments are passed as null or false.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, null, null, false, false, this);
    }
}
