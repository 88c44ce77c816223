package com.cyletec;

/**
 * Something that can be switched on or off.
 */
public interface Switchable {
    boolean isEnabled();
}
