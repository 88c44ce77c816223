package com.cyletec;

/**
 * Told when the touch timetable grid selects a via tile for a connection search.
 */
public interface ViaTileSelectedCallback {
}
