package com.cyletec;

/**
 * How the commute header shows its route message: as information or as an error.
 */
public enum Severity {
    INFO,
    ERROR
}
