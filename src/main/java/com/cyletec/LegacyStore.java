package com.cyletec;

/**
 * An on/off setting the campaign notifications read.
 */
public interface LegacyStore {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
