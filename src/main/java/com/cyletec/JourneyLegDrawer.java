/*
 * Shows a journey's legs on a MapLibre map floor by floor. It parses GeoJSON into per-leg level
 * lists, per-leg bounds and guidance POIs, then keeps a level switcher, the style's floor filters
 * and marker popups in step with the camera. attachToMap stores the map in the shared FlowScope,
 * creates a fresh IndoorPoiLayer and registers a camera listener. loadGeoJson only collects POIs
 * when that overlay already exists, so attachToMap should run first. onCameraUpdate, which
 * attachToMap also runs once directly, picks the first leg whose bounds meet the visible region
 * and rebuilds the switcher through selectLevel; choosing a floor goes through applyFloorFilter,
 * and focusLevel moves the camera to a leg before selecting it.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.VisibleRegion;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class JourneyLegDrawer {

    public static final int NO_LEVEL = 0;

    /**
     * Replaced on every attachToMap. While null, parseFeatures drops all POI features and
     * applyFloorFilter builds no markers.
     */
    public IndoorPoiLayer poiOverlay;
    /**
     * Must be set before selectLevel rebuilds the switcher. When null, selectLevel logs and
     * returns right after emptying the switcher, so no buttons appear.
     */
    public LayoutInflater layoutInflater;
    /**
     * Set by loadGeoJson before parsing. applyFloorFilter changes floor properties of these
     * features in place and stops after the style pass while this is null.
     */
    public FeatureCollection features;
    /**
     * Floor whose layer filters were last rewritten. applyFloorFilter skips the style pass when
     * asked for this same floor again; it is only set when features is non-null.
     */
    public Integer shownFloor;
    /**
     * Floor whose guidance markers were last built. Cleared whenever applyFloorFilter clears the
     * overlay and before selectLevel's programmatic click.
     */
    public Integer highlightedFloor;
    /**
     * Key into levelsById and boundsById of the leg currently shown in the switcher, or null when
     * no leg is in view.
     */
    public String selectedLevelId;
    /**
     * legId to Pair(start floor, sorted level list), taken from the step-1 features. Null rather
     * than empty when there are none.
     */
    public Map levelsById;
    /**
     * legId to the bounds of that leg's bbox feature. Null rather than empty when there are none.
     */
    public Map boundsById;
    /**
     * Bounds from the collection's top-level bbox. focusLevel uses them when a leg has no bounds
     * of its own.
     */
    public LatLngBounds boundingBox;
    /**
     * Shared with every IndoorPoiLayer created here; it holds the map, the level switcher view and
     * floorIndices.
     */
    public final FlowScope scope;
    /**
     * When false, onCameraUpdate never fades the switcher in, though it can still hide it.
     */
    public boolean fadeEnabled;

    /**
     * floorIndices must be a LinkedHashMap because selectLevel casts it to one.
     */
    public JourneyLegDrawer() {
        FlowScope scope = new FlowScope(13, false);
        scope.floorIndices = new LinkedHashMap();
        this.scope = scope;
        this.fadeEnabled = true;
    }

    /**
     * At zoom 15 or less it hides a visible switcher and forgets the selected leg. Above 15 it
     * builds the visible region, selects the first leg whose bounds meet it, and shows or hides
     * the switcher. In both cases it then fades the POI views around zoom 16, so between zoom 15
     * and 16 the switcher can show while POI views stay hidden.
     */
    public final void onCameraUpdate(org.maplibre.android.maps.f map) {
        double zoom = map.d.d().zoom;
        FlowScope scope = this.scope;

        View levelSwitcher = (RoundLinearLayout) scope.levelSwitcher;
        // Visibility is read before any change so the later branches know whether to fade in or
        // out. A switcher that is fading out still counts as visible until its visibility changes.
        boolean isVisible = levelSwitcher != null && levelSwitcher.getVisibility() == View.VISIBLE;
        if (zoom <= 15.0) {
            if (isVisible) {
                this.hideLevelSwitcher();
                // Clearing the id means that zooming back in treats any leg found as new, so
                // selectLevel runs again.
                this.selectedLevelId = null;
            }
        } else {
            String oldLevel = this.selectedLevelId;
            org.maplibre.android.maps.j projection = map.c;

            // Visible region of the map, computed from the screen corners
            View view = projection.b;
            float width = view.getWidth();
            float height = view.getHeight();

            LatLng center = projection.b(new PointF((width - 0.0f) / 2.0f + 0.0f, (height - 0.0f) / 2.0f + 0.0f));
            LatLng topLeft = projection.b(new PointF(0.0f, 0.0f));
            LatLng topRight = projection.b(new PointF(width, 0.0f));
            LatLng bottomRight = projection.b(new PointF(width, height));
            LatLng bottomLeft = projection.b(new PointF(0.0f, height));
            List corners = new ArrayList();
            corners.add(topRight);
            corners.add(bottomRight);
            corners.add(bottomLeft);
            corners.add(topLeft);

            double east = 0.0;
            double west = 0.0;
            // north starts at -90 and south at 90, so the first corner always replaces both.
            double north = -90.0;
            double south = 90.0;
            // east and west start at 0 and only change when a corner has a positive span on that
            // side. A side that no corner falls on keeps 0.
            double maxWestSpan = 0.0;
            double maxEastSpan = 0.0;

            for (Object o : corners) {
                LatLng corner = (LatLng) o;

                double centerLng = org.maplibre.android.maps.j.a(center.d());
                double cornerLng = org.maplibre.android.maps.j.a(corner.d());
                double centerLat = org.maplibre.android.maps.j.a(center.b());
                double cornerLat = org.maplibre.android.maps.j.a(corner.b());

                double dLng = cornerLng - centerLng;
                double sinDLng = Math.sin(dLng);
                double cosCornerLat = Math.cos(cornerLat);
                double cosCenterLat = Math.cos(centerLat);
                double a = Math.sin(cornerLat) * cosCenterLat;
                double sinCenterLat = Math.sin(centerLat);
                double c = Math.cos(cornerLat) * sinCenterLat;
                // The atan2 expression has the form of the initial great-circle bearing from the
                // center to the corner, reduced modulo 2π and scaled by 180/π. Only its sign is
                // used, to put the corner on the east or the west side.
                double bearing = Math.atan2(cosCornerLat * sinDLng, a - Math.cos(dLng) * c) % 6.283185307179586 * 180.0 / 3.141592653589793;

                if (bearing >= 0.0) {
                    double cornerValue = corner.d();
                    double centerValue = center.d();
                    double diff = Math.abs(cornerValue - centerValue);
                    // On the east side the span is the plain difference of the d() values when the
                    // corner's is larger, otherwise 360 minus it. With center 10, corner 12 gives
                    // 2 while corner 8 gives 358.
                    if (!(cornerValue > centerValue)) {
                        diff = 360.0 - diff;
                    }
                    // Only the corner with the largest span on each side sets that side's value.
                    if (diff > maxEastSpan) {
                        east = corner.d();
                        maxEastSpan = diff;
                    }
                } else {
                    double centerValue = center.d();
                    double cornerValue = corner.d();
                    double diff = Math.abs(centerValue - cornerValue);
                    // The west side mirrors this: with center 10, corner 8 gives 2 and corner 12
                    // gives 358.
                    if (!(centerValue > cornerValue)) {
                        diff = 360.0 - diff;
                    }
                    if (diff > maxWestSpan) {
                        west = corner.d();
                        maxWestSpan = diff;
                    }
                }

                if (north < corner.b()) {
                    north = corner.b();
                }

                if (south > corner.b()) {
                    south = corner.b();
                }
            }

            // When east ends below west, east is moved up by 360 before building the bounds. East
            // -179 and west 179 give bounds from 179 to 181.
            VisibleRegion region = east < west
                    ? new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight, LatLngBounds.from(north, east + 360.0, south, west))
                    : new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight, LatLngBounds.from(north, east, south, west));

            // First level with a switcher whose bounds intersect the visible region
            String intersectedLevel;
            if (this.boundsById == null) {
                intersectedLevel = null;
            } else {
                Set entries = this.boundsById.entrySet();
                if (entries == null) {
                    intersectedLevel = null;
                } else {
                    // Only legs that also have an entry in levelsById are candidates. They keep
                    // boundsById's iteration order, so the first intersecting one wins when
                    // several overlap the view.
                    List filtered = new ArrayList();
                    for (Object entry : entries) {
                        Map.Entry mapEntry = (Map.Entry) entry;
                        Map levels = this.levelsById;
                        if (levels != null && levels.containsKey(mapEntry.getKey())) {
                            filtered.add(entry);
                        }
                    }

                    Iterator iterator = filtered.iterator();
                    Map.Entry match = null;
                    while (iterator.hasNext()) {
                        Map.Entry candidate = (Map.Entry) iterator.next();
                        LatLngBounds levelBounds = (LatLngBounds) candidate.getValue();
                        // A non-null result from intersect counts as a hit.
                        if (region.e.intersect(levelBounds) != null) {
                            match = candidate;
                            break;
                        }
                    }

                    if (match != null) {
                        intersectedLevel = (String) match.getKey();
                    } else {
                        intersectedLevel = null;
                    }
                }
            }

            this.selectedLevelId = intersectedLevel;
            // selectLevel only runs when the leg changes, so panning within one leg does not
            // rebuild the switcher. When the view leaves all legs, selectLevel(null) runs, which
            // resets the floor filter to floor 0.
            if (!Intrinsics.areEqual(oldLevel, intersectedLevel)) {
                this.selectLevel(this.selectedLevelId);
            }

            if (this.selectedLevelId == null) {
                if (isVisible) {
                    this.hideLevelSwitcher();
                }
            } else if (!isVisible && this.fadeEnabled) {
                View container = (RoundLinearLayout) scope.levelSwitcher;
                if (container != null) {
                    // Alpha is set to 0 before making it visible so it does not flash at full
                    // opacity before the 500 ms fade.
                    container.setAlpha(0.0f);
                    container.setVisibility(View.VISIBLE);
                    container.animate().alpha(1.0f).setDuration(500L).setListener(null);
                }
            }
        }

        IndoorPoiLayer overlay = this.poiOverlay;
        if (overlay != null) {
            List views = overlay.poiViews;
            // The overlay's zoom is always updated, so markers built later by applyFloorFilter
            // start hidden or shown to match.
            overlay.zoom = zoom;
            int viewVis = overlay.visibility;
            // Fading out only happens while the overlay is marked visible, and fading in only
            // while it is not. Repeated camera updates on the same side of zoom 16 therefore leave
            // the views alone.
            if (zoom < 16.0) {
                if (viewVis == View.VISIBLE) {
                    Iterator iterator = views.iterator();
                    while (iterator.hasNext()) {
                        View view = (View) iterator.next();
                        if (view.getVisibility() == View.VISIBLE) {
                            view.setAlpha(1.0f);
                            view.animate().alpha(0.0f).setDuration(500L).setListener(new AnimationEndListener2(view, 12));
                        }
                    }
                    overlay.visibility = View.GONE;
                    return;
                }
            } else if (viewVis != View.VISIBLE) {
                Iterator iterator = views.iterator();
                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    if (view.getVisibility() != View.VISIBLE) {
                        // Hidden views restart at alpha 0 and fade to 1 over 500 ms; views already
                        // visible keep their alpha.
                        view.setAlpha(0.0f);
                        view.setVisibility(View.VISIBLE);
                        view.animate().alpha(1.0f).setDuration(500L).setListener(null);
                    }
                }
                overlay.visibility = View.VISIBLE;
            }
        }
    }

    /**
     * Replaces the feature collection and re-derives the bounding box, leg levels and leg bounds
     * from the same GeoJSON string. Calling getClass on each argument makes a null one fail at
     * once with a NullPointerException.
     */
    public final void loadGeoJson(org.maplibre.android.maps.f map, String geoJson) {
        map.getClass();
        geoJson.getClass();
        this.features = FeatureCollection.fromJson(geoJson);

        // The feature collection is already replaced at this point. If parsing fails, the level
        // and bounds maps are cleared. The error is swallowed.
        try {
            JSONObject json = new JSONObject(geoJson);
            // parseBbox runs first. If it throws, boundingBox keeps its earlier value; if the bbox
            // is missing, boundingBox becomes null.
            this.boundingBox = parseBbox(json);
            // POIs are appended to the current overlay's lists as they are parsed. A failure
            // midway leaves the ones already added in place while both maps are cleared.
            this.parseFeatures(json);
        } catch (JSONException e) {
            e.getMessage();
            this.levelsById = null;
            this.boundsById = null;
        }
    }

    /**
     * Binds this drawer to a map. The old overlay is cleared before being replaced, the new one
     * starts from the camera's current zoom, and the camera listener is added to map.e.f. The
     * final onCameraUpdate brings the switcher and POI views in line with the current camera
     * without waiting for a move.
     */
    public final void attachToMap(org.maplibre.android.maps.f map) {
        map.getClass();
        // scope.map is set first because the new IndoorPoiLayer receives this same scope, and
        // setLayerVisible, applyFloorFilter and focusLevel read the map from it.
        this.scope.map = map;
        IndoorPoiLayer poi = this.poiOverlay;
        if (poi != null) {
            poi.clear();
        }

        IndoorPoiLayer newPoi = new IndoorPoiLayer(this.scope, map.d.d().zoom);
        this.poiOverlay = newPoi;

        MapCameraListener listener = new MapCameraListener(this, map);
        map.e.f.add(listener);

        this.onCameraUpdate(map);
    }

    /**
     * Walks the features array once and gives each feature one role: a leg's first step supplies
     * that leg's levels, a leg's bbox polygon supplies its bounds, and guidance or indoor POIs go
     * to the current overlay. A missing required property throws JSONException. The two maps are
     * only assigned after the whole array has been read, so a failure never leaves them half
     * built.
     */
    public final void parseFeatures(JSONObject json) throws JSONException {
        JSONArray featuresArray = json.getJSONArray("features");

        Map levelsMap = new LinkedHashMap();
        Map legBoundsMap = new LinkedHashMap();

        int n = featuresArray.length();
        for (int j = 0; j < n; j++) {
            JSONObject feature = featuresArray.getJSONObject(j);
            JSONObject properties = feature.getJSONObject("properties");
            properties.getClass();
            // legId may be absent. Features without one can still be POIs but never feed the two
            // maps.
            String legId = JsonHelper.getStringOrNull("legId", properties);

            if (legId != null) {
                Integer step = null;
                if (properties.has("step")) {
                    // getInt throws when step exists but cannot be read as an int.
                    step = properties.getInt("step");
                }

                // The first step of a leg carries the levels of the station
                if (step != null && step.intValue() == 1) {
                    // stationLevels is required on step 1. The list is sorted with
                    // LevelOrder.COMPARATOR before storing, and that order becomes the button
                    // order in selectLevel.
                    JSONArray stationLevels = properties.getJSONArray("stationLevels");
                    List levels = new ArrayList();
                    int levelCount = stationLevels.length();
                    for (int k = 0; k < levelCount; k++) {
                        levels.add(Integer.valueOf(stationLevels.getInt(k)));
                    }
                    CollectionSorting.sortWith(levels, LevelOrder.COMPARATOR);

                    Integer startFloor = null;
                    if (properties.has("routeStartLevel")) {
                        startFloor = properties.getInt("routeStartLevel");
                    }

                    // Without routeStartLevel the start floor is 0, so selectLevel only preselects
                    // a button if 0 is one of the levels.
                    int startFloorVal = (startFloor != null) ? startFloor.intValue() : 0;
                    // A later step-1 feature for the same legId overwrites the earlier entry.
                    levelsMap.put(legId, new Pair(startFloorVal, levels));
                    // A step-1 feature is never also treated as bounds or as a POI.
                    continue;
                }
            }

            if (legId != null && Intrinsics.areEqual(JsonHelper.getStringOrNull("type", properties), "bbox")) {
                // Only the first ring of the polygon is read. It needs at least three positions,
                // or getJSONArray(2) throws.
                JSONArray coords = feature.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0);
                BoundsBuilder builder = new BoundsBuilder();
                // Two opposite corners of the polygon are enough for the bounds
                Iterable indices = CollectionsKt.listOf(new Integer[]{0, 2});
                List points = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));

                for (Object index : indices) {
                    int idx = ((Number) index).intValue();
                    JSONArray coord = coords.getJSONArray(idx);
                    // GeoJSON positions are longitude first, so index 1 goes into the latitude
                    // slot. For a ring [[8.5,47.3],[8.6,47.3],[8.6,47.4],...] the points are
                    // (47.3, 8.5) and (47.4, 8.6).
                    points.add(new LatLng(coord.getDouble(1), coord.getDouble(0)));
                }
                builder.points.addAll(points);
                // A second bbox feature for the same legId replaces the first.
                legBoundsMap.put(legId, builder.build());
            } else {
                // Everything else, including features without legId, is a POI candidate. It is
                // dropped when no overlay exists yet.
                IndoorPoiLayer overlay = this.poiOverlay;
                if (overlay != null) {
                    List dest = overlay.leitPois;
                    String pathType = JsonHelper.getStringOrNull("pathType", properties);

                    if (pathType != null) {
                        // Features with a step property are only used when pathType is leit_poi;
                        // any other feature with a step is passed over.
                        if (properties.has("step")) {
                            if (pathType.equals("leit_poi")) {
                                // direction is read for every leit_poi feature. travelType,
                                // placement, sourceFloor and destinationFloor are read only when
                                // the location parses. A missing one throws and aborts the whole
                                // parse.
                                String direction = properties.getString("direction");
                                LatLng loc = IndoorPoiLayer.parseLatLng(feature);
                                // Features whose location cannot be read are skipped without
                                // error.
                                if (loc != null) {
                                    LeitPoi a1 = new LeitPoi();
                                    String poiType = properties.getString("travelType");
                                    poiType.getClass();
                                    a1.typeIcon = IndoorPoiLayer.getPoiTypeIcon(poiType);
                                    direction.getClass();
                                    a1.directionIcon = IndoorPoiLayer.getStairDirectionIcon(direction, false);
                                    String placement = properties.getString("placement");
                                    placement.getClass();
                                    a1.placement = IndoorPoiLayer.findPoiType(placement);
                                    a1.location = loc;
                                    a1.sourceFloor = properties.getInt("sourceFloor");
                                    a1.destinationFloor = properties.getInt("destinationFloor");
                                    dest.add(a1);

                                    // Same guide in the opposite direction
                                    LeitPoi a2 = new LeitPoi();
                                    String poiType2 = properties.getString("travelType");
                                    poiType2.getClass();
                                    a2.typeIcon = IndoorPoiLayer.getPoiTypeIcon(poiType2);
                                    // The reverse guide uses the reversed direction icon, the
                                    // opposite placement (or null when the placement is not found)
                                    // and swapped floors. A guide from floor 0 to 1 thus also
                                    // yields one from 1 to 0 at the same location.
                                    a2.directionIcon = IndoorPoiLayer.getStairDirectionIcon(direction, true);
                                    String placement2 = properties.getString("placement");
                                    placement2.getClass();
                                    PoiPlacement type = IndoorPoiLayer.findPoiType(placement2);
                                    a2.placement = type != null ? type.getOpposite() : null;
                                    a2.location = loc;
                                    a2.sourceFloor = properties.getInt("destinationFloor");
                                    a2.destinationFloor = properties.getInt("sourceFloor");
                                    dest.add(a2);
                                }
                            }
                        } else if (properties.has("type") && pathType.equals("indoor_poi") && IndoorPoiLayer.parseLatLng(feature) != null) {
                            DestinationAmenities freeWc = new DestinationAmenities(2);
                            // Required properties; a missing one fails the parsing
                            properties.getInt("geoCmsId");
                            properties.getString("label").getClass();
                            properties.getInt("floor");
                            properties.getString("category").getClass();
                            overlay.indoorPois.add(freeWc);
                        }
                    }
                }
            }
        }

        // Kotlin's toMap copies into a read-only map. Empty results are stored as null, so readers
        // only need a null check.
        this.levelsById = levelsMap.isEmpty() ? null : MapsKt.toMap(levelsMap);
        this.boundsById = legBoundsMap.isEmpty() ? null : MapsKt.toMap(legBoundsMap);
    }

    /**
     * Shows one leg's levels in the switcher and preselects its start floor. A null or unknown id
     * resets the floor filter to 0 and leaves the switcher's buttons untouched.
     */
    public final void selectLevel(String levelId) {
        this.selectedLevelId = levelId;
        Pair entry = null;
        if (this.levelsById != null) {
            entry = (Pair) this.levelsById.getOrDefault(levelId, null);
        }

        if (entry == null) {
            this.applyFloorFilter(0);
            return;
        }

        View selectedButton = null;
        // The switcher is emptied before rebuilding, so buttons from an earlier leg never mix with
        // this one.
        ViewGroup container = (RoundLinearLayout) scope.levelSwitcher;
        if (container != null) {
            container.removeAllViews();
            int startFloor = ((Number) entry.getFirst()).intValue();
            Iterator iterator = ((List) entry.getSecond()).iterator();
            int index = 0;

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int idx = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                int floor = ((Number) item).intValue();
                // floorIndices maps each floor to its button position in sorted order. Entries are
                // added or overwritten but never removed here.
                LinkedHashMap map = (LinkedHashMap) this.scope.floorIndices;
                map.put(Integer.valueOf(floor), Integer.valueOf(index));
                LayoutInflater inflater = this.layoutInflater;
                // With no inflater the method logs and returns mid-rebuild. That also skips hiding
                // the POI layers and the preselecting click.
                if (inflater == null) {
                    Logger2.error("Required value was null.");
                    return;
                }

                // Inflated with attachToRoot false and then added explicitly, so buttonView is the
                // inflated button itself rather than the container.
                View buttonView = inflater.inflate(LayoutIds4.layout_button_levelswitch, container, false);
                container.addView(buttonView);
                if (buttonView == null) {
                    ViewNullChecks.throwNullView("rootView");
                    return;
                }

                MaterialButton button = (MaterialButton) buttonView;
                button.setText(String.valueOf(floor));
                button.setOnClickListener(new LevelButtonClickListener(this, button, floor));
                // If a floor appears twice in the list, the last matching button is the one
                // preselected.
                if (startFloor == floor) {
                    selectedButton = button;
                }

                index = idx;
            }
        }

        IndoorPoiLayer overlay = this.poiOverlay;
        // POI layers are collected in one pass and hidden in a second. The prefix match is case
        // sensitive, so only ids starting with lowercase poi_ are hidden.
        if (overlay != null && overlay.indoorPois.size() > 0) {
            // Hide the generic POI layers while indoor POIs are shown
            org.maplibre.android.maps.f map = (org.maplibre.android.maps.f) this.scope.map;
            if (map != null) {
                org.maplibre.android.maps.k style = map.f();
                if (style != null) {
                    Iterable layers = style.i();
                    if (layers != null) {
                        List poiLayers = new ArrayList();
                        Iterator iter = layers.iterator();
                        while (iter.hasNext()) {
                            Object layer = iter.next();
                            String id = ((Layer) layer).b();
                            id.getClass();
                            if (StringsKt.startsWith(id, "poi_", false)) {
                                poiLayers.add(layer);
                            }
                        }

                        Iterator iter2 = poiLayers.iterator();
                        while (iter2.hasNext()) {
                            Layer layer = (Layer) iter2.next();
                            String id = layer.b();
                            id.getClass();
                            setLayerVisible(id, false);
                        }
                    }
                }
            }
        }

        if (selectedButton != null) {
            // highlightedFloor is cleared so that a later applyFloorFilter for the same floor
            // still rebuilds the markers. That method only skips the marker step when the floor
            // equals highlightedFloor.
            this.highlightedFloor = null;
            // callOnClick runs the button's listener as a tap would. If no button matches the
            // start floor, no floor is applied here.
            selectedButton.callOnClick();
        }
    }

    /**
     * Switches the map to one floor in three steps: rewrite the filters of matching style layers,
     * swap the floor on features that span two floors, and build the guidance markers whose source
     * floor is this one. The style step is skipped when this floor is already shown.
     */
    public final void applyFloorFilter(int floor) {
        IndoorPoiLayer currentOverlay = this.poiOverlay;
        if (currentOverlay != null) {
            // Clearing the overlay also clears highlightedFloor, so markers for the requested
            // floor are rebuilt whenever an overlay exists.
            currentOverlay.clear();
            this.highlightedFloor = null;
        }

        Integer currentFloor = this.shownFloor;
        if (currentFloor == null || floor != currentFloor.intValue()) {
            org.maplibre.android.maps.f map = (org.maplibre.android.maps.f) this.scope.map;
            if (map != null) {
                org.maplibre.android.maps.k style = map.f();
                if (style != null) {
                    Iterable layers = style.i();
                    layers.getClass();

                    for (Object layerObj : layers) {
                        Layer layer = (Layer) layerObj;
                        String name = layer.b();
                        name.getClass();

                        // Only the first four entries of LAYER_PATTERNS are checked. A layer name
                        // qualifies when it starts or ends with one of them.
                        String[] patterns = FloorLayerConfig.LAYER_PATTERNS;
                        int pos = 0;
                        boolean found = false;

                        while (pos < 4) {
                            String pattern = patterns[pos];
                            if (StringsKt.startsWith(name, pattern, false) || StringsKt.endsWith(name, pattern, false)) {
                                found = true;
                                break;
                            }
                            ++pos;
                        }

                        if (!found) {
                            continue;
                        }

                        Map categoryMap = FloorLayerConfig.FLOOR_PROPERTIES;
                        // The property name for the rewritten filter defaults to the DEFAULT
                        // entry. It is replaced by the first FLOOR_PROPERTIES entry, in map order,
                        // whose key starts or ends the layer name. Without a DEFAULT entry the
                        // loop stops for all remaining layers.
                        String working = (String) categoryMap.get("DEFAULT");
                        if (working == null) {
                            break;
                        }

                        Set entries = categoryMap.entrySet();
                        for (Object entryObj : entries) {
                            Map.Entry entry = (Map.Entry) entryObj;
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            if (StringsKt.startsWith(name, key, false) || StringsKt.endsWith(name, key, false)) {
                                working = value;
                                break;
                            }
                        }

                        // Rewrite the layer's filter so it only shows the given floor
                        try {
                            // The four branches do the same work for four layer types. Other layer
                            // types are left alone even when their names match.
                            if (layer instanceof SymbolLayer) {
                                SymbolLayer sl = (SymbolLayer) layer;
                                Layer.a();
                                JsonElement element = sl.nativeGetFilter();
                                JsonExpression expr = null;
                                // A layer without a filter stays unfiltered; only existing filters
                                // are rewritten with the floor and property name.
                                if (element != null) {
                                    expr = ExpressionConverter.convert(element);
                                }

                                if (expr != null) {
                                    Object[] filterArgs = expr.toArray();
                                    filterArgs.getClass();
                                    JsonExpression rewritten = new ExpressionParser(filterArgs, floor, working).rewrite();
                                    Layer.a();
                                    sl.nativeSetFilter(rewritten.toArray());
                                }
                            } else if (layer instanceof FillExtrusionLayer) {
                                FillExtrusionLayer fl = (FillExtrusionLayer) layer;
                                Layer.a();
                                JsonElement element = fl.nativeGetFilter();
                                JsonExpression expr = null;
                                if (element != null) {
                                    expr = ExpressionConverter.convert(element);
                                }

                                if (expr != null) {
                                    Object[] filterArgs = expr.toArray();
                                    filterArgs.getClass();
                                    JsonExpression rewritten = new ExpressionParser(filterArgs, floor, working).rewrite();
                                    Layer.a();
                                    fl.nativeSetFilter(rewritten.toArray());
                                }
                            } else if (layer instanceof FillLayer) {
                                FillLayer fl = (FillLayer) layer;
                                Layer.a();
                                JsonElement element = fl.nativeGetFilter();
                                JsonExpression expr = null;
                                if (element != null) {
                                    expr = ExpressionConverter.convert(element);
                                }

                                if (expr != null) {
                                    Object[] filterArgs = expr.toArray();
                                    filterArgs.getClass();
                                    JsonExpression rewritten = new ExpressionParser(filterArgs, floor, working).rewrite();
                                    Layer.a();
                                    fl.nativeSetFilter(rewritten.toArray());
                                }
                            } else if (layer instanceof LineLayer) {
                                LineLayer ll = (LineLayer) layer;
                                Layer.a();
                                JsonElement element = ll.nativeGetFilter();
                                JsonExpression expr = null;
                                if (element != null) {
                                    expr = ExpressionConverter.convert(element);
                                }

                                if (expr != null) {
                                    Object[] filterArgs = expr.toArray();
                                    filterArgs.getClass();
                                    JsonExpression rewritten = new ExpressionParser(filterArgs, floor, working).rewrite();
                                    Layer.a();
                                    ll.nativeSetFilter(rewritten.toArray());
                                }
                            }
                        } catch (Exception e) {
                            // A failure on one layer leaves its filter unchanged, and the loop
                            // moves on to the next layer.
                            layer.b();
                            e.getMessage();
                        }
                    }

                    // The background mask layer is shown only for floors below 0: floor -1 shows
                    // it, while floors 0 and 1 hide it.
                    boolean hideSet = floor < 0;
                    this.setLayerVisible("rokas_background_mask", hideSet);
                }
            }
        }

        // When features is null the method ends here, so shownFloor is not updated and the next
        // call repeats the style pass.
        if (this.features != null) {
            // Features spanning two floors show the selected one as their floor
            Iterable featureList = this.features.features();
            if (featureList != null) {
                List filtered = new ArrayList();
                Iterator iter = featureList.iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    Feature feature = (Feature) element;
                    if (feature.hasNonNullValueForProperty("additionalFloor")) {
                        filtered.add(element);
                    }
                }

                Iterator iter2 = filtered.iterator();
                while (iter2.hasNext()) {
                    Feature feature = (Feature) iter2.next();
                    int primaryFloor = feature.getNumberProperty("floor").intValue();
                    int additionalFloor = feature.getNumberProperty("additionalFloor").intValue();
                    // The swap only happens when the additional floor is the one requested. A
                    // feature with floor 1 and additionalFloor 2 becomes floor 2 with
                    // additionalFloor 1 on a request for floor 2, and swaps back on the next
                    // request for floor 1.
                    if (additionalFloor == floor) {
                        feature.addNumberProperty("floor", Integer.valueOf(additionalFloor));
                        feature.addNumberProperty("additionalFloor", Integer.valueOf(primaryFloor));
                    }
                }
            }

            Integer highlighted = this.highlightedFloor;
            // The overlay was cleared above, so the markers are built again for this floor.
            if (highlighted == null || floor != highlighted.intValue()) {
                IndoorPoiLayer overlay = this.poiOverlay;
                if (overlay != null) {
                    List leitPois = overlay.leitPois;
                    if (!leitPois.isEmpty()) {
                        Iterator iter3 = leitPois.iterator();
                        while (iter3.hasNext()) {
                            LeitPoi currentPoi = (LeitPoi) iter3.next();

                            // Only guides that start on the requested floor are drawn, so the
                            // reverse copy from parseFeatures shows on the other floor.
                            if (currentPoi.sourceFloor != floor) {
                                continue;
                            }

                            View mapView = (MapView) overlay.state.mapView;
                            if (mapView == null) {
                                Logger2.error("Required value was null.");
                                // Returning here skips setting highlightedFloor and shownFloor, so
                                // the next call for this floor also repeats the style pass.
                                return;
                            }

                            Context context = mapView.getContext();
                            context.getClass();
                            View popupRoot = LayoutInflater.from(context).inflate(LayoutIds4.layout_rokas_leitpoi, null);
                            // -2 is WRAP_CONTENT for both dimensions.
                            popupRoot.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                            int vis;
                            // Uses the same zoom 16 threshold as onCameraUpdate. It sets the
                            // overlay's visibility flag to match, so the next camera update fades
                            // in or out correctly.
                            if (overlay.zoom < 16.0) {
                                vis = View.GONE;
                            } else {
                                vis = View.VISIBLE;
                            }
                            popupRoot.setVisibility(vis);
                            overlay.visibility = vis;
                            ImageView poiIcon = (ImageView) popupRoot.findViewById(ViewIds.leit_poi_type);
                            poiIcon.setImageResource(currentPoi.typeIcon);
                            TextView poiLabel = (TextView) popupRoot.findViewById(ViewIds.leit_poi_label);
                            // The label shows the floor the guide leads to.
                            poiLabel.setText(String.valueOf(currentPoi.destinationFloor));
                            ImageView poiDirection = (ImageView) popupRoot.findViewById(ViewIds.leit_poi_direction);
                            poiDirection.setImageResource(currentPoi.directionIcon);
                            LatLng location = currentPoi.location;
                            if (location == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("location");
                                throw null;
                            }
                            double lat = location.b();
                            LatLng locationAgain = currentPoi.location;
                            if (locationAgain == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("location");
                                throw null;
                            }
                            double lng = locationAgain.d();
                            LatLng position = new LatLng(lat, lng);
                            MarkerWithPopupView markerView = new MarkerWithPopupView(position, popupRoot);
                            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the
                            // popup's natural size. Half its width and its full height go into the
                            // marker's positionUpdateListener.
                            popupRoot.measure(0, 0);
                            int halfWidth = popupRoot.getMeasuredWidth() / 2;
                            int height = popupRoot.getMeasuredHeight();
                            markerView.positionUpdateListener = new SwitchFunction3(halfWidth, currentPoi, height);
                            overlay.markers.add(markerView);

                            MapViewController viewController = overlay.markerManager;
                            ArrayList markers = viewController.markers;
                            MapView view = viewController.mapView;
                            boolean destroyed = view.j;
                            PayloadHolder payloadHolder = view.a;
                            // The marker is only attached when view.j is false and the marker is
                            // not already in the list. The first attach also adds the controller
                            // to both listener lists of the view's PayloadHolder.
                            if (!destroyed && !markers.contains(markerView)) {
                                if (!viewController.initialised) {
                                    viewController.initialised = true;
                                    ((CopyOnWriteArrayList) payloadHolder.cameraIsChangingListeners).add(viewController);
                                    ((CopyOnWriteArrayList) payloadHolder.cameraDidChangeListeners).add(viewController);
                                }
                                markerView.projection = viewController.map.c;
                                view.addView(popupRoot);
                                markers.add(markerView);
                                markerView.update();
                            }

                            popupRoot.setOnClickListener(new ClickListener2(23, overlay, currentPoi));
                            // Keeping the popup in poiViews lets onCameraUpdate fade it together
                            // with the others.
                            overlay.poiViews.add(popupRoot);
                        }
                        // Set once after the loop, and only when the overlay has guides; with an
                        // empty list highlightedFloor stays null.
                        this.highlightedFloor = Integer.valueOf(floor);
                    }
                }
            }

            // shownFloor is recorded even when no marker was built, so a repeat request for this
            // floor skips the style pass.
            this.shownFloor = Integer.valueOf(floor);
        }
    }

    /**
     * Reads a top-level GeoJSON bbox in the order [west, south, east, north]. For [8.5, 47.3, 8.6,
     * 47.4] the bounds run from (47.3, 8.5) to (47.4, 8.6). A missing bbox logs and returns null,
     * and fewer than four values throw JSONException.
     */
    public static LatLngBounds parseBbox(JSONObject json) throws JSONException {
        JSONArray bbox = json.optJSONArray("bbox");

        if (bbox != null) {
            BoundsBuilder builder = new BoundsBuilder();
            double minLng = bbox.getDouble(0);
            double minLat = bbox.getDouble(1);
            double maxLng = bbox.getDouble(2);
            double maxLat = bbox.getDouble(3);
            LatLng sw = new LatLng(minLat, minLng);
            ArrayList points = builder.points;
            points.add(sw);
            points.add(new LatLng(maxLat, maxLng));
            return builder.build();
        } else {
            Logger2.error("Required value was null.");
            return null;
        }
    }

    /**
     * Sets a style layer's visibility to visible or none. It does nothing when there is no map, no
     * style or no layer with that id, so callers can pass ids that may not exist in the current
     * style.
     */
    public final void setLayerVisible(String layerId, boolean visible) {
        org.maplibre.android.maps.f map = (org.maplibre.android.maps.f) this.scope.map;
        if (map == null) {
            return;
        }

        org.maplibre.android.maps.k style = map.f();
        if (style == null) {
            return;
        }

        Layer layer = style.g(layerId);
        if (layer != null) {
            String visibility;
            if (visible) {
                visibility = "visible";
            } else {
                visibility = "none";
            }

            layer.d(MediaUtil.visibilityAttribute(visibility));
        }
    }

    /**
     * Fades the switcher from full opacity to 0 over 500 ms. It does not change the visibility
     * itself.
     */
    public final void hideLevelSwitcher() {
        View container = (RoundLinearLayout) scope.levelSwitcher;
        if (container != null) {
            container.setAlpha(1.0f);
            container.animate().alpha(0.0f).setDuration(500L).setListener(new AnimationEndListener2(container, 7));
        }
    }

    /**
     * Moves the camera to the bounds of one leg, falling back to the collection's bounding box,
     * and then selects that leg. When neither bounds exist it returns before selectLevel, so the
     * switcher keeps its previous leg.
     */
    public final void focusLevel(String levelId, int paddingBottom, int paddingSide, int paddingTop, boolean animated, boolean forceLinearDuration) {
        org.maplibre.android.maps.f map = (org.maplibre.android.maps.f) this.scope.map;
        if (map == null) {
            return;
        }
        org.maplibre.android.maps.l cameraController = map.d;

        LatLngBounds levelBounds;
        Map bounds = this.boundsById;
        if (bounds == null || (levelBounds = (LatLngBounds) bounds.getOrDefault(levelId, null)) == null) {
            // Fall back to the bounds of the whole collection
            levelBounds = this.boundingBox;
            if (levelBounds == null) {
                return;
            }
        }

        // paddingSide is passed in both the second and fourth positions, with paddingTop third and
        // paddingBottom fifth.
        CameraBoundsUpdate update = new CameraBoundsUpdate(levelBounds, paddingSide, paddingTop, paddingSide, paddingBottom);
        if (animated) {
            CameraPosition current = cameraController.d();
            current.getClass();
            CameraPosition targetCam = update.getCameraPosition(map);
            LatLng currentTarget = current.target;
            LatLng targetTarget;
            if (targetCam != null) {
                targetTarget = targetCam.target;
            } else {
                targetTarget = null;
            }

            Double targetZoom = null;
            if (targetCam != null) {
                targetZoom = targetCam.zoom;
            }
            double cameraZoom = current.zoom;

            // Duration grows with the travelled distance and the zoom change
            int duration;
            // A fixed 300 ms is used when forceLinearDuration is set, or when either camera
            // position lacks a target or zoom.
            if (forceLinearDuration || targetTarget == null || currentTarget == null || targetZoom == null) {
                duration = 300;
            } else {
                double distMeters = targetTarget.a(currentTarget);
                double targetZoomVal = targetZoom.doubleValue();
                double normalizedDistanceMeters = 18.0 - Math.log(distMeters);
                double zoomDiff = Math.abs(cameraZoom - normalizedDistanceMeters) + Math.abs(targetZoomVal - normalizedDistanceMeters);

                // The natural part places ln(1 + distance) between ln 101 and ln 1000001, so
                // distance values of 100 and 1000000 map to 0 and 1.
                double naturalDurationNormalized = (Math.log(1.0 + distMeters) - Math.log(101.0)) / (Math.log(1.000001E6) - Math.log(101.0));
                double clampedNaturalDuration = RandomUtils.coerceIn(naturalDurationNormalized, 0.0, 1.0);
                double zoomAverage = (targetZoomVal + normalizedDistanceMeters + cameraZoom) / 3.0;
                double zoomAverageScaled = zoomAverage / 13.0;

                double normalizedZoomDiff = zoomDiff / 14.8;
                normalizedZoomDiff = normalizedZoomDiff / 2.0;
                normalizedZoomDiff = RandomUtils.coerceIn(normalizedZoomDiff, 0.0, 1.0);
                double zoomDiffWeighted = normalizedZoomDiff * 0.6;

                double zoomFactor = RandomUtils.coerceIn(clampedNaturalDuration / zoomAverageScaled, 0.0, 1.0);

                double combinedFactor = zoomDiffWeighted + zoomFactor * 0.4;
                double scaledFactor = combinedFactor * 2.5;
                scaledFactor += 0.5;
                scaledFactor = RandomUtils.coerceIn(scaledFactor, 0.5, 3.0);

                // Take a distance value of 1000, current zoom 15 and target zoom 17.
                // normalizedDistanceMeters is 18 - ln 1000 ≈ 11.09, zoomDiff ≈ 3.91 + 5.91 = 9.82,
                // the natural part ≈ 0.249, and the zoom average ≈ 14.36 scales to 1.105. That
                // gives 0.6 × 0.332 ≈ 0.199 plus 0.4 × 0.226 ≈ 0.090, and times 2.5 plus 0.5 ≈
                // 1.223, so about 1223 ms.
                double durationMs = scaledFactor * 1000.0;
                duration = MathKt.roundToInt(durationMs);
            }
            map.a(update, duration);
        } else {
            map.h();
            cameraController.j(map, update, null);
        }
        // selectLevel runs after the camera call in both branches, so the switcher rebuild and
        // floor filter follow the move.
        this.selectLevel(levelId);
    }
}
