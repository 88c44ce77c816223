package com.cyletec;

public abstract class DefaultInstances {
    /**
     * A single shared instance, built once when this class is initialized.
     */
    public static final ComposeProducer shared = new ComposeProducer(ValueSupplier4.INSTANCE);
}
