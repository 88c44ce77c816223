/*
 * Marker interface that adds no members of its own to ThemeProvider.
 */
package com.cyletec;

public interface ExtraMarker extends ThemeProvider {
}
