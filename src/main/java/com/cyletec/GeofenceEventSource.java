/*
 * StateSource2 narrowed to GeofenceEvent values, with no members of its own.
 */
package com.cyletec;

public interface GeofenceEventSource extends StateSource2<GeofenceEvent> {
}
