package com.cyletec;

public final class Flowable2 extends u0 {
    public final Object mapper;
    public final int mode;
    public final Object value;

    public Flowable2(oc3 source, Object obj, Object obj2, int i) {
        super(source);
        this.mode = i;
        this.mapper = obj;
        this.value = obj2;
    }

    @Override
    public final void I(FlowSubscriber flowSubscriber) {
        int i = this.mode;
        oc3 source = this.b;
        Object obj = this.mapper;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                source.H(new xc3(new bs8(flowSubscriber), (Supplier2) obj2, (TimeoutOperator) obj));
                return;
            default:
                ObjectPairPredicate objectPairPredicate = (ObjectPairPredicate) obj2;
                ValueTransform valueTransform = (ValueTransform) obj;
                if (flowSubscriber instanceof Matcher2) {
                    source.H(new wd3((Matcher2) flowSubscriber, valueTransform, objectPairPredicate));
                    return;
                } else {
                    source.H(new xd3(flowSubscriber, valueTransform, objectPairPredicate));
                    return;
                }
        }
    }
}
