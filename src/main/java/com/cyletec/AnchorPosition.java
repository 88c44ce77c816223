/*
 * Four anchor choices: no anchor, start, end and center.
 */
package com.cyletec;

public enum AnchorPosition {
    NONE,
    START,
    END,
    CENTER
}
