package com.cyletec;

/**
 * A source of the current time, handed to CollectionUtils2.recordNow.
 */
public interface TimeSource {
}
