/*
 * Four priority levels; ordinal() runs from IMMEDIATE (0) to LOW (3).
 */
package com.cyletec;

public enum DataPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
