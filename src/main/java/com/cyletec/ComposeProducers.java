/*
 * Holds one shared ComposeProducer, created once at class initialization.
 */
package com.cyletec;

public abstract class ComposeProducers {

    public static final ComposeProducer PRODUCER = new ComposeProducer(new ProducerFactory(11));
}
