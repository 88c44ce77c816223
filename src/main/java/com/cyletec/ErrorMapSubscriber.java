package com.cyletec;

public final class ErrorMapSubscriber extends UpstreamOperator {

    public final ObjectFilter retryHandler;
    public final int type;

    public ErrorMapSubscriber(oc3 source, ObjectFilter retryHandler, int type) {
        super(source);
        this.type = type;
        this.retryHandler = retryHandler;
    }

    @Override
    public void onError(FlowSubscriber onError) {
        switch (type) {
            case 0:
                if (onError instanceof Matcher2) {
                    source.H(new MapFilterSubscriber((Matcher2) onError, retryHandler, 0));
                } else {
                    source.H(new FilterSubscriber(onError, retryHandler));
                }
                break;
            default:
                source.H(new PredicateSubscriber(onError, retryHandler, 0));
                break;
        }
    }
}
