package com.cyletec;

/**
 * Declares no members of its own beyond MappedMarker.
 */
public interface ThemeProvider extends MappedMarker {
}
