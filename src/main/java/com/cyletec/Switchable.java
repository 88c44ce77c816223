package com.cyletec;

/**
 * Written from its callers: something that can be switched on or off.
 */
public interface Switchable {
    boolean isEnabled();
}
