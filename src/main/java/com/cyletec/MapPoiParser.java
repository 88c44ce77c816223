/*
 * Turns a MapLibre GeoJSON feature into a MapPoi, or returns null when the feature lacks the data
 * needed. A feature needs a name property and a Point geometry. With those present, an sbb_id
 * property marks it as a station, typed from the rail, platform and flag properties. Features
 * without sbb_id are typed as points of interest from category, subCategory and sourceName, and
 * must carry an sbbId. The Context is used only to resolve icon resource ids for point-of-interest
 * types built on the fly.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.Point;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for map poi parser
 */
public abstract class MapPoiParser {

    /**
     * create the mapPoi from map feature
     */
    public static final MapPoi toMapPoi(Feature feature, Context context) {
        // A null feature throws NullPointerException here; every other missing piece ends in the
        // null return at the bottom.
        feature.getClass();
        JsonObject properties = feature.properties();
        if (properties != null) {
            JsonElement jsonElement = properties.get("name");
            if (jsonElement != null) {
                String asString = jsonElement.getAsString();
                if (asString != null) {
                    Geometry geometry = feature.geometry();
                    // Only Point geometries are accepted; any other geometry, or none, gives null.
                    Point point = geometry instanceof Point ? (Point) geometry : null;
                    if (point != null) {
                        LatLng latLng = new LatLng(point.latitude(), point.longitude());
                        JsonElement jsonElement2 = properties.get("sbb_id");
                        String asString2 = jsonElement2 != null ? jsonElement2.getAsString() : null;
                        if (asString2 != null) {
                            LazyValue stationTypes = MapPoiType.Station.stationFactory;
                            JsonElement jsonElement3 = properties.get("rail");
                            MapPoiType.Station station;
                            // A feature with rail equal to 1 and no platform property becomes a
                            // Train station directly. Otherwise the first entry of the alternative
                            // station map whose key property equals 1 wins, in the map's iteration
                            // order. Example: with rail absent and one key property set to 1, that
                            // key's station type is picked. If no key matches, station stays null
                            // and the method returns null.
                            if (jsonElement3 == null || jsonElement3.getAsInt() != 1 || properties.get("platform") != null) {
                                // first station type whose flag property is set to 1
                                station = null;
                                for (Object item : ((Map) MapPoiType.Station.stationAltFactory.getValue()).entrySet()) {
                                    Map.Entry entry = (Map.Entry) item;
                                    String key = (String) entry.getKey();
                                    MapPoiType.Station station2 = (MapPoiType.Station) entry.getValue();
                                    JsonElement jsonElement5 = properties.get(key);
                                    if (jsonElement5 != null && jsonElement5.getAsInt() == 1) {
                                        station = station2;
                                        break;
                                    }
                                }
                            } else {
                                station = new MapPoiType.Station.Train();
                            }
                            if (station != null) {
                                String id = feature.id();
                                // Stations get PlaceType.STATION, with the sbb_id value and the
                                // feature id passed as identifiers.
                                return new MapPoi(station, asString2, id, asString, latLng, PlaceType.STATION, 64);
                            }
                        } else {
                            LazyValue poiTypes = MapPoiType.typeFactory;
                            JsonElement jsonElement3 = properties.get("category");
                            String asString3 = jsonElement3 != null ? jsonElement3.getAsString() : null;
                            JsonElement jsonElement4 = properties.get("subCategory");
                            String asString4 = jsonElement4 != null ? jsonElement4.getAsString() : null;
                            JsonElement jsonElement5 = properties.get("sourceName");
                            String asString5 = jsonElement5 != null ? jsonElement5.getAsString() : null;
                            MapPoiType poi;
                            // Both category and subCategory are required; if either is absent, poi
                            // stays null and the feature is dropped.
                            if (asString3 != null && asString4 != null) {
                                // For category station, the first known station type whose
                                // MapLibre subcategory equals subCategory is used; no match yields
                                // null.
                                if (asString3.equals("station")) {
                                    MapPoiType.Station station3 = null;
                                    for (Object item : (List) MapPoiType.Station.stationFactory.getValue()) {
                                        MapPoiType.Station candidate = (MapPoiType.Station) item;
                                        if (Intrinsics.areEqual(candidate.getMapLibreSubCategory(), asString4)) {
                                            station3 = candidate;
                                            break;
                                        }
                                    }
                                    poi = station3;
                                } else {
                                    MapPoiType.Poi poi2 = null;
                                    for (Object item : (List) MapPoiType.Poi.poiFactory.getValue()) {
                                        MapPoiType.Poi candidate = (MapPoiType.Poi) item;
                                        if (Intrinsics.areEqual(candidate.getMapLibreCategory(), asString3) && Intrinsics.areEqual(candidate.getMapLibreSubCategory(), asString4)) {
                                            poi2 = candidate;
                                            break;
                                        }
                                    }
                                    // When no predefined type matches the category and subCategory
                                    // pair, sourceName decides the fallback. osm and insa give
                                    // their own types, any other non-blank source gives a generic
                                    // type, and a blank or missing source gives Unknown. The three
                                    // built types all take their icon resource and z-index from
                                    // the same subCategory lookup.
                                    if (poi2 != null) {
                                        poi = poi2;
                                    } else if (Intrinsics.areEqual(asString5, "osm")) {
                                        int resId = AccessibilityUtils.resolveResourceId(context, asString4);
                                        int zindex = ZIndexResolver.resolve(asString4);
                                        poi = new MapPoiType.Poi.Osm(asString3, asString4, 0, zindex, resId, null);
                                    } else if (Intrinsics.areEqual(asString5, "insa")) {
                                        int resId = AccessibilityUtils.resolveResourceId(context, asString4);
                                        int zindex = ZIndexResolver.resolve(asString4);
                                        poi = new MapPoiType.Poi.Insa(asString3, asString4, 0, zindex, resId, null);
                                    } else if (StringHelpers.isNotBlank(asString5)) {
                                        int resId = AccessibilityUtils.resolveResourceId(context, asString4);
                                        int zindex = ZIndexResolver.resolve(asString4);
                                        poi = new MapPoiType.Poi.Generic(asString3, asString4, 0, zindex, resId, null);
                                    } else {
                                        poi = new MapPoiType.Poi.Unknown();
                                    }
                                }
                            } else {
                                poi = null;
                            }
                            if (poi != null) {
                                // Point-of-interest features read sbbId, not the sbb_id key
                                // checked earlier, and without it return null even when a type was
                                // found.
                                JsonElement jsonElement6 = properties.get("sbbId");
                                if (jsonElement6 != null) {
                                    String str3 = jsonElement6.getAsString();
                                    if (str3 != null) {
                                        String id2 = feature.id();
                                        JsonElement jsonElement7 = properties.get("operator");
                                        // operator is optional and is passed as null when absent.
                                        String key2 = jsonElement7 != null ? jsonElement7.getAsString() : null;
                                        return new MapPoi(poi, str3, id2, asString, latLng, PlaceType.POI, key2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
