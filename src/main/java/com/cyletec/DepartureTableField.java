package com.cyletec;

/**
 * Stand-in written from its callers: the input field of the departure table editor that has the
 * focus (the departure station or the direction).
 */
public enum DepartureTableField {
    FROM,
    DIRECTION
}
