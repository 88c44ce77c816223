/*
 * Five constants in declaration order, so MISSING has ordinal 0 and LATEST has ordinal 4.
 */
package com.cyletec;

public enum OverflowStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
