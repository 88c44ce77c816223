/*
 * Flowable operator whose mode picks the subscriber wrapper used when a downstream subscribes.
 * Mode 0 wraps the downstream in bs8 inside an xc3 built with a Supplier and a TimeoutOperator.
 * Any other mode combines a ValueTransform with an ObjectPairPredicate.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Supplier;

public final class Flowable2 extends u0 {
    public final Object mapper;
    public final int mode;
    public final Object value;

    public Flowable2(Flowable source, Object obj, Object obj2, int i) {
        super(source);
        this.mode = i;
        this.mapper = obj;
        this.value = obj2;
    }

    @Override
    public final void I(FlowSubscriber flowSubscriber) {
        int i = this.mode;
        Flowable source = this.b;
        Object obj = this.mapper;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                source.subscribe(new xc3(new bs8(flowSubscriber), (Supplier) obj2, (TimeoutOperator) obj));
                return;
            default:
                ObjectPairPredicate objectPairPredicate = (ObjectPairPredicate) obj2;
                ValueTransform valueTransform = (ValueTransform) obj;
                // Matcher2 downstreams get wd3, which takes that type, and all other downstreams
                // get xd3.
                if (flowSubscriber instanceof Matcher2) {
                    source.subscribe(new wd3((Matcher2) flowSubscriber, valueTransform, objectPairPredicate));
                    return;
                } else {
                    source.subscribe(new xd3(flowSubscriber, valueTransform, objectPairPredicate));
                    return;
                }
        }
    }
}
