/*
 * Empty interface extending BaseMarker, so implementors are also BaseMarker.
 */
package com.cyletec;

public interface DerivedMarker extends BaseMarker {
}
