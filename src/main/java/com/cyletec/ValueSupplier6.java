package com.cyletec;

/**
 * Stand-in written from its callers: the injected provider of the ads component graph
 * (ComponentProvider, ComponentFactory6, ServiceFactory2, ServiceProvider and the other
 * factories read their dependencies through get()).
 */
public interface ValueSupplier6 {
    Object get();
}
