/*
 * Three readiness states, with UNKNOWN for when readiness has not been decided.
 */
package com.cyletec;

public enum ReadyState {
    UNKNOWN,
    READY,
    NOT_READY
}
