package com.cyletec;

/**
 * Type of the timetable screen's companion as its click and back stack listeners hold it, written
 * from those callers; they read no members through it.
 */
public interface ClickOwnerState {
}
