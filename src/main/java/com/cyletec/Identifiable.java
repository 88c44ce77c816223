package com.cyletec;

/**
 * An SDK model object with a string id.
 */
public interface Identifiable {
    String getId();
}
