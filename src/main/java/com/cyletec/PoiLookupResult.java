package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;

/**
 * Written from its users (TimetableViewModel's selected-POI state, which also names it
 * PoiSourceMarker; PoiFound; PoiLayerStyleJob): the selection of a map POI. PoiFound, its one
 * kind, carries the chosen POI.
 */
public abstract class PoiLookupResult {
    public abstract MapPoi getPoi();
}
