package com.cyletec;

/**
 * The state ActivityMonitor reports for its sensor and region monitoring: disabled, stopped,
 * passive or active; written from its caller.
 */
public enum MonitorState {
    DISABLED,
    STOPPED,
    PASSIVE,
    ACTIVE
}
