/*
 * Holds the indoor point-of-interest state for one map: four item lists, a MapViewController built
 * from the flow scope's map view and map, a zoom level and an index. Its static helpers turn
 * GeoJSON features and type strings into coordinates, drawable ids and PoiCategory values,
 * matching strings without regard to case. clearMarkers takes the POI markers back off the map
 * view.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.R;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapView;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

public final class IndoorPoiLayer {
    public final ArrayList pendingItems;
    public final ArrayList poiItems;
    public final ArrayList routeItems;
    public final ArrayList stairItems;
    public final MapViewController mapController;
    public int index;
    public final FlowScope scope;
    public double zoom;

    public IndoorPoiLayer(FlowScope flowScope, double zoom) {
        this.scope = flowScope;
        this.zoom = zoom;
        this.routeItems = new ArrayList();
        this.stairItems = new ArrayList();
        this.pendingItems = new ArrayList();
        this.poiItems = new ArrayList();
        // The controller is created once here, and clearMarkers works through its marker list.
        this.mapController = new MapViewController((MapView) flowScope.mapView, (org.maplibre.android.maps.f) flowScope.map);
    }

    public static LatLng parseLatLng(JSONObject jSONObject) {
        try {
            // GeoJSON stores coordinates as [longitude, latitude], so index 1 is read as the
            // latitude and index 0 as the longitude: [2.0, 1.0] gives LatLng(1.0, 2.0).
            JSONArray jSONArray = jSONObject.getJSONObject("geometry").getJSONArray("coordinates");
            return new LatLng(jSONArray.getDouble(1), jSONArray.getDouble(0));
        } catch (JSONException e) {
            // A missing key or a non-numeric coordinate returns null, so callers must handle a
            // null position.
            e.getMessage();
            return null;
        }
    }

    public static int getPoiTypeIcon(String str) {
        // Matches stairs, lift and ramp in any case. Any other string, including an empty one,
        // yields ic_leit_poi_rolltreppe, and a null string throws NullPointerException.
        return str.equalsIgnoreCase("stairs") ? R.drawable.ic_leit_poi_treppe : str.equalsIgnoreCase("lift") ? R.drawable.ic_leit_poi_lift : str.equalsIgnoreCase("ramp") ? R.drawable.ic_leit_poi_rampe : R.drawable.ic_leit_poi_rolltreppe;
    }

    public static int getStairDirectionIcon(String str, boolean z) {
        // z swaps the arrows, so upstairs gives the down arrow when z is true. An unknown
        // direction yields the up arrow whatever z is.
        if (str.equalsIgnoreCase("upstairs")) {
            return z ? R.drawable.ic_leit_poi_pfeil_down : R.drawable.ic_leit_poi_pfeil_up;
        }
        if (str.equalsIgnoreCase("downstairs")) {
            return z ? R.drawable.ic_leit_poi_pfeil_up : R.drawable.ic_leit_poi_pfeil_down;
        }
        return R.drawable.ic_leit_poi_pfeil_up;
    }

    public static PoiCategory findPoiType(String str) {
        EnumEntries entries = (EnumEntries) PoiCategory.getEntries();
        // Returns the first entry whose name equals str ignoring case, or null if none does.
        EntryIterator iterator = new EntryIterator(entries, 0);
        while (iterator.hasNext()) {
            PoiCategory category = (PoiCategory) iterator.next();
            if (StringsKt.equals(category.name(), str, true)) {
                return category;
            }
        }
        return null;
    }

    public final void clearMarkers() {
        Iterator it = this.poiItems.iterator();
        while (it.hasNext()) {
            PoiMarker marker = (PoiMarker) it.next();
            MapViewController mapViewController = this.mapController;
            ArrayList markers = mapViewController.listeners;
            MapView mapView = mapViewController.mapView;
            // A marker's view is removed only when mapView.j is false and the controller still
            // lists the marker, so a marker that was already removed is skipped.
            if (!mapView.j && markers.contains(marker)) {
                mapView.removeView(marker.view);
                markers.remove(marker);
            }
        }
        // Only pendingItems is emptied. poiItems keeps its markers, so a later call goes over them
        // again and skips those already removed.
        this.pendingItems.clear();
    }
}
