/*
 * Extends Marker without adding any methods or constants of its own.
 */
package com.cyletec;

public interface ExtendedMarker extends Marker {
}
