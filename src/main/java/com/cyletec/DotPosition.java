/*
 * Names three positions relative to a dot: beginning, middle and after it.
 */
package com.cyletec;

public enum DotPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
