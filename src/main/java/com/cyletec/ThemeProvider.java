/*
 * Marker interface with no members of its own, extending Kotlin's KMappedMarker.
 */
package com.cyletec;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ThemeProvider extends KMappedMarker {
}
