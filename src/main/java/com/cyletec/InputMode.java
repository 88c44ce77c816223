/*
 * Lists four input modes, AUTO, TEXT, BYTE and NUMERIC, with no further data.
 */
package com.cyletec;

public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
