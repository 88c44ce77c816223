package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): how event timestamps are sent.
 */
public enum TimestampMode {
    RELATIVE
}
