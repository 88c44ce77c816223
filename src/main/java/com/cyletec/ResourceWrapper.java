package com.cyletec;

/**
 * Adds no behaviour of its own; it only passes the function to BaseComponent2.
 */
public final class ResourceWrapper extends BaseComponent2 {
    public ResourceWrapper(BinaryFunction function) {
        super(function);
    }
}
