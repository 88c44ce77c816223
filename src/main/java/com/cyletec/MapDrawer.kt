package com.cyletec

import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.MultiLineString
import org.json.JSONException
import org.json.JSONObject

/**
 * Written from its caller RouteFragment (the trip's route map): draws the trip's route, the
 * GeoJSON the trip sync stores as the trip's polyline (ConnectionDetailViewModel.mapData,
 * TripRepository: GeoService.getTripGeoJsonV2), as a line over the map, and moves the camera to
 * the selected leg. The GeoJSON is a feature collection whose line features are the route, whose
 * "bbox" polygons (property type "bbox") bound each leg (property legId), with the whole route's
 * bounds in the top-level "bbox" (the same format the indoor-level drawer JourneyLegDrawer,
 * out of the build, reads).
 */
class MapDrawer {

    /** Set when the fragment's view is gone: nothing is drawn until the next view resets it. */
    var isReleased: Boolean = false

    private var map: MapLibreMap? = null
    private var route: FeatureCollection? = null
    private var routeBounds: LatLngBounds? = null
    private var legBounds: Map<String, LatLngBounds> = emptyMap()

    /** The route of the trip; drawn at once when the map is ready. */
    fun setRoute(model: PolylineModel) {
        val json = model.polyline
        route = try {
            FeatureCollection.fromJson(json)
        } catch (e: RuntimeException) {
            // Not a feature collection: nothing to draw.
            null
        }
        try {
            val parsed = JSONObject(json)
            routeBounds = parseBbox(parsed)
            legBounds = parseLegBounds(parsed)
        } catch (e: JSONException) {
            routeBounds = null
            legBounds = emptyMap()
        }
        map?.style?.let { showRoute(it) }
    }

    fun onMapReady(map: MapLibreMap) {
        this.map = map
        map.getStyle { style -> showRoute(style) }
    }

    /**
     * Draws the route and, with [updateCamera], moves the camera: to the bounds of the leg
     * [legId] when [lockOnCurrentLeg] and its bounds are known, else to the whole route, keeping
     * the given paddings (px) free for the sheet, the sides and the header.
     */
    fun drawAll(
        legId: String?,
        paddingBottom: Int,
        paddingSide: Int,
        paddingTop: Int,
        updateCamera: Boolean,
        lockOnCurrentLeg: Boolean,
    ) {
        if (isReleased) return
        val map = map ?: return
        map.style?.let { showRoute(it) }
        if (!updateCamera) return
        val bounds = (if (lockOnCurrentLeg && legId != null) legBounds[legId] else null) ?: routeBounds ?: return
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, paddingSide, paddingTop, paddingSide, paddingBottom)
        )
    }

    private fun showRoute(style: Style) {
        if (isReleased || !style.isFullyLoaded) return
        val lines = FeatureCollection.fromFeatures(
            route?.features().orEmpty().filter { it.geometry() is LineString || it.geometry() is MultiLineString }
        )
        val source = style.getSourceAs<GeoJsonSource>(ROUTE_SOURCE_ID)
        if (source != null) {
            source.setGeoJson(lines)
            return
        }
        style.addSource(GeoJsonSource(ROUTE_SOURCE_ID, lines))
        style.addLayer(
            LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID).withProperties(
                PropertyFactory.lineColor(Expression.color(ROUTE_COLOR)),
                PropertyFactory.lineWidth(ROUTE_WIDTH),
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            )
        )
    }

    private companion object {
        const val ROUTE_SOURCE_ID = "route-map-route-source"
        const val ROUTE_LAYER_ID = "route-map-route"
        const val ROUTE_COLOR = 0xFFEB0000.toInt()
        const val ROUTE_WIDTH = 4f

        /** The collection's "bbox" [west, south, east, north], or null without one. */
        fun parseBbox(json: JSONObject): LatLngBounds? {
            val bbox = json.optJSONArray("bbox") ?: return null
            if (bbox.length() < 4) return null
            return LatLngBounds.from(bbox.getDouble(3), bbox.getDouble(2), bbox.getDouble(1), bbox.getDouble(0))
        }

        /** Per leg the bounds of its "bbox" polygon (two opposite corners of the first ring). */
        fun parseLegBounds(json: JSONObject): Map<String, LatLngBounds> {
            val features = json.optJSONArray("features") ?: return emptyMap()
            val bounds = LinkedHashMap<String, LatLngBounds>()
            for (i in 0 until features.length()) {
                val feature = features.optJSONObject(i) ?: continue
                val properties = feature.optJSONObject("properties") ?: continue
                val legId = properties.optString("legId").takeIf { it.isNotEmpty() } ?: continue
                if (properties.optString("type") != "bbox") continue
                val ring = feature.optJSONObject("geometry")?.optJSONArray("coordinates")?.optJSONArray(0) ?: continue
                if (ring.length() < 3) continue
                val first = ring.getJSONArray(0)
                val opposite = ring.getJSONArray(2)
                bounds[legId] = LatLngBounds.Builder()
                    .include(LatLng(first.getDouble(1), first.getDouble(0)))
                    .include(LatLng(opposite.getDouble(1), opposite.getDouble(0)))
                    .build()
            }
            return bounds
        }
    }
}
