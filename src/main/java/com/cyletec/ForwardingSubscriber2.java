/*
 * Adapts one ActivityMetricsService to two callback interfaces, forwarding RxJava's apply and the
 * Visitor's accept to the service's static helpers with the held service as first argument.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingSubscriber2 implements Visitor, io.reactivex.rxjava3.functions.Function {
    public final ActivityMetricsService service;

    public ForwardingSubscriber2(ActivityMetricsService service) {
        super();
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return ActivityMetricsService.transformValue(this.service, (Integer) obj);
    }

    @Override
    public void accept(Element3 element) {
        ActivityMetricsService.handleElement(this.service, element);
    }
}
