package com.cyletec;

/**
 * Written from its callers: an on/off setting the campaign notifications read.
 */
public interface LegacyStore {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
