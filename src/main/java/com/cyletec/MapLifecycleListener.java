package com.cyletec;

/**
 * Listener of the map view's internal lifecycle lists (PoiMapController adds itself to them);
 * written from that caller, which overrides nothing of it.
 */
public interface MapLifecycleListener {
}
