/*
 * Turns a prioritized event into a built Event and hands it, with the callback, to the configured
 * executor. The transport context is derived again for the event's priority, the timestamps come
 * from the two config clocks, and the payload is the transformer's output bytes wrapped with the
 * encoder.
 */
package com.cyletec;

import java.util.HashMap;

public final class EventDispatcher2 {
    public final TransportContext transport;
    public final String eventName;
    public final Encoder encoder;
    public final Transformer transformer;
    public final EventConfig config;

    public EventDispatcher2(TransportContext transport, String eventName, Encoder encoder, Transformer transformer, EventConfig config) {
        this.transport = transport;
        this.eventName = eventName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.config = config;
    }

    public final void dispatch(PrioritizedEvent event, TransportCallback callback) {
        // Without a transformer nothing is built or scheduled; the error is only reported, and the
        // callback is not called here.
        if (transformer != null) {
            ExecutorHolder scheduler = config.executorHolder;
            Priority priority = event.priority;
            TransportContext context = transport.withPriority(priority);
            EventBuilder builder = new EventBuilder(0);
            builder.extras = new HashMap();
            builder.timestampMs = config.eventClock.getTime();
            builder.uptimeMs = config.uptimeClock.getTime();
            builder.eventName = this.eventName;
            // The transformer must return a byte array, otherwise the cast throws before any task
            // is queued.
            byte[] bytes = (byte[]) transformer.apply(event.payload);
            builder.payload = new EncodedPayload(encoder, bytes);
            builder.code = null;
            ProductData productData = event.productData;
            // A missing productData leaves productId unset on the builder.
            if (productData != null) {
                builder.productId = productData.productId;
            }
            Event event2 = builder.build();
            // Delivery is asynchronous: dispatch returns before the task runs.
            scheduler.executor.execute(new TaskRunnable3(scheduler, context, callback, event2, 0));
            return;
        }
        ErrorReporter2.report("Null transformer");
    }
}
