package com.cyletec;

/**
 * Marks a handler of view events.
 */
public interface ViewCallbacks {
}
