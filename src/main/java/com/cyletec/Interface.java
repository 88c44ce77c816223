package com.cyletec;

/**
 * A one-method predicate over a value: Marker39 extends it and SingletonHolder, LambdaAdapter3,
 * ResultReferenceConsumer, ServiceBridge and CompositeHandler implement it with their test(Object).
 */
public interface Interface {
    boolean test(Object value);
}
