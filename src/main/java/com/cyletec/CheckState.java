package com.cyletec;

/**
 * The check-in state a timed state carries.
 */
public enum CheckState {
    UNKNOWN,
    DISABLED,
    PREPARING_CHECK_IN,
    PROCESSING_CHECK_IN,
    CHECKED_IN,
    PROCESSING_CHECK_OUT,
    CHECKED_OUT
}
