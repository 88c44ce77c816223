/*
 * Displays an indoor transfer route on a Mapbox map with a fading panel of floor buttons, and
 * switches the map, route and POIs between station levels. createIndoorUi attaches the views and
 * setMapboxMap creates the PoiHandler and runs zoom handling, so both should come before
 * processRokasDataAndApplyBoundingBox. That method splits the route GeoJSON into per-leg start and
 * station levels, per-leg bounds and POIs, moves the camera, builds buttons and hands the
 * collection to the "transfer_route_geojson" source. On each zoom the leg in view is found again,
 * and the panel is rebuilt and shown or hidden. A button click routes through
 * updateMapLevelAndPOIs, which uses currentLevel and currentPoiLevel to skip work that is already
 * done.
 */
package ch.sbb.mobile.android.vnext.featureindoor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import indoorbinding.LevelSwitchButtonBinding
import indoorcontext.IndoorMapContext
import indoorlevels.IndoorLevelFilter
import indoorpoi.PoiHandler
import jsonutils.optIntOrNull
import jsonutils.optStringOrNull
import mapcamera.CameraUpdates
import org.json.JSONException
import org.json.JSONObject
import sbbfeature.IndoorRoutingFeature
import sbbfeature.SbbFeature
import sbbfeature.SbbFeatureId

class IndoorRoutingSbbFeature : SbbFeature(), IndoorRoutingFeature {
    private val indoorMapContext: IndoorMapContext = IndoorMapContext()
    /**
     * Last level applied to the map layers; it is written only when a feature collection is
     * loaded.
     */
    private var currentLevel: Int? = null
    /**
     * Level the POIs were last shown for; it is set only after PoiHandler.showLevel reports
     * success, so a failed show is tried again on the next click.
     */
    private var currentPoiLevel: Int? = null
    private var poiHandler: PoiHandler? = null

    /** Route start level and available levels for each leg. */
    private var transferLevelsPerLeg: Map<String, Pair<Int, List<Int>>>? = null

    /** Bounds for each leg. */
    private var boundingBoxesPerLeg: Map<String, LatLngBounds>? = null
    private var featureCollection: FeatureCollection? = null
    private var inflater: LayoutInflater? = null
    private var focusedTransferLeg: String? = null
    /**
     * True while the fade-out is running, so a panel that is still visible but fading counts as
     * hidden.
     */
    private var levelButtonHiding = false

    override val id: SbbFeatureId
        get() = SbbFeatureId.INDOOR_ROUTING

    override fun createIndoorUi(mapView: MapView, levelButtonsPanel: View) {
        indoorMapContext.attachMapView(mapView)
        // The cast throws unless the panel is a LinearLayout; the inflater created next is needed
        // later by createLevelSwitchButton, which fails through requireNotNull if this method was
        // not called first.
        indoorMapContext.attachLevelButtonsPanel((levelButtonsPanel as LinearLayout))
        inflater = LayoutInflater.from(indoorMapContext.context())
    }

    override fun destroyIndoorUi() {
        indoorMapContext.clear()
        featureCollection = null
        currentLevel = null
        currentPoiLevel = null
        focusedTransferLeg = null
        levelButtonHiding = false
    }

    override fun processRokasDataAndApplyBoundingBox(mapboxMap: MapboxMap, geoJson: String, legIdx: String?, cameraPaddingPx: Int) {
        featureCollection = FeatureCollection.fromJson(geoJson)

        try {
            val root = JSONObject(geoJson)
            // A GeoJSON bbox is [west, south, east, north]; LatLng takes latitude first, so [7.0,
            // 46.0, 7.5, 46.5] gives the corners (46.0, 7.0) and (46.5, 7.5).
            val jsonArray = root.optJSONArray("bbox")

            val geoJsonBbox = if (jsonArray == null) null else LatLngBounds
                .Builder()
                .apply {
                    include(LatLng(jsonArray.getDouble(1), jsonArray.getDouble(0)))
                    include(LatLng(jsonArray.getDouble(3), jsonArray.getDouble(2)))
                }
                .build()

            val features = root.getJSONArray("features")
            val transferLevelsPerLeg = mutableMapOf<String, Pair<Int, List<Int>>>()
            val boundingBoxesPerLeg = mutableMapOf<String, LatLngBounds>()
            for (i in 0 until features.length()) {
                val feature = features.getJSONObject(i)
                val properties = feature.getJSONObject("properties")
                val legId =
                    properties.optStringOrNull("legId")
                // Each feature takes the first branch that matches: a leg's step-1 feature gives
                // its levels, a leg's "bbox" feature gives its bounds, and everything else,
                // including features with no legId, goes to the POI handler. POIs are dropped when
                // setMapboxMap has not yet created the handler.
                if (legId != null && properties.optIntOrNull("step") == 1) {
                    // The levels are sorted ascending so the buttons run from lowest to highest,
                    // e.g. [1, -1, 0] becomes [-1, 0, 1].
                    val stationLevels = properties
                        .getJSONArray("stationLevels")
                        .run {
                            (0 until length()).map { getInt(it) }
                        }.sorted()
                    val routeStartLevel = properties.optIntOrNull("routeStartLevel") ?: 0
                    transferLevelsPerLeg[legId] = Pair(routeStartLevel, stationLevels)
                } else if (legId != null && properties.optStringOrNull("type") == "bbox") {
                    // Only positions 0 and 2 of the first ring are used, as opposite corners of a
                    // rectangle: the ring [[7.0,46.0],[7.5,46.0],[7.5,46.5],[7.0,46.5],...] gives
                    // (46.0, 7.0) and (46.5, 7.5).
                    val coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0)
                    val bounds = LatLngBounds
                        .Builder()
                        .includes((0..2 step 2).map {
                            val coordinate = coordinates.getJSONArray(it)
                            LatLng(coordinate.getDouble(1), coordinate.getDouble(0))
                        })
                        .build()
                    boundingBoxesPerLeg[legId] = bounds
                } else {
                    poiHandler?.addPoi(feature, properties)
                }
            }

            // Empty maps are stored as null, so later lookups treat "no legs" and "not parsed"
            // alike.
            this.transferLevelsPerLeg = transferLevelsPerLeg.takeIf { it.isNotEmpty() }
            this.boundingBoxesPerLeg = boundingBoxesPerLeg.takeIf { it.isNotEmpty() }
            // The requested leg's bounds take priority, and the bbox of the whole document is the
            // fallback; when neither exists the camera is not moved.
            val bounds = legIdx?.let { this.boundingBoxesPerLeg?.get(it) } ?: geoJsonBbox
            bounds?.let { mapboxMap.G(CameraUpdates.forBounds(it, cameraPaddingPx)) }
            updateLevelButtons(legIdx)
        } catch (e: JSONException) {
            e.message
            // On malformed JSON both per-leg maps are cleared, but the collection parsed above is
            // still passed to the source below.
            this.transferLevelsPerLeg = null
            this.boundingBoxesPerLeg = null
        }

        val source : GeoJsonSource? = (mapboxMap.style?.getSource("transfer_route_geojson")) as? GeoJsonSource
        source?.setGeoJson(featureCollection)
    }

    override fun setMapboxMap(mapboxMap: MapboxMap) {
        indoorMapContext.attachMapboxMap(mapboxMap)

        poiHandler = PoiHandler(indoorMapContext, mapboxMap.cameraPosition.zoom)

        // onMapZoomed is also called once right away so the panel matches the starting zoom.
        mapboxMap.b { onMapZoomed(mapboxMap) }

        onMapZoomed(mapboxMap)

        poiHandler?.attachStyle(indoorMapContext.mapboxMap()?.style)
    }

    private fun onMapZoomed(mapboxMap: MapboxMap) {
        val currentZoom = mapboxMap.cameraPosition.zoom
        // The panel counts as visible only when it is shown and not fading out.
        val wasLevelSwitchVisible = (indoorMapContext.levelButtonsPanel()?.isVisible ?: false) && !levelButtonHiding

        // The test is strict: at zoom 15.0 the panel stays hidden, while at 15.1 it can appear.
        if (currentZoom > LEVEL_BUTTON_MIN_MAP_ZOOM) {
            val pastFocused = focusedTransferLeg
            focusedTransferLeg = findFocusedTransferLeg(mapboxMap)

            // The buttons are rebuilt only when the focused leg changes, which keeps the user's
            // chosen floor while they pan within one leg.
            if (pastFocused != focusedTransferLeg) {
                updateLevelButtons(focusedTransferLeg)
            }

            if (focusedTransferLeg == null) {
                // No need to show the button if it's not focused on a leg with transfer levels
                if (wasLevelSwitchVisible) hideLevelButton()
            } else if (!wasLevelSwitchVisible) {
                showLevelButton()
            }
        } else {
            // Below the threshold the focus is cleared only if the panel was showing, so a later
            // zoom-in counts as a focus change and rebuilds the buttons.
            if (wasLevelSwitchVisible) {
                hideLevelButton()
                focusedTransferLeg = null
            }
        }

        poiHandler?.onZoomChanged(currentZoom)
    }

    @SuppressLint("InflateParams")
    private fun createLevelSwitchButton(parent: ViewGroup): Button {
        // Inflating with attachToParent true adds the button to the panel straight away.
        return LevelSwitchButtonBinding.inflate(requireNotNull(inflater), parent, true).root
    }

    private inner class LevelButtonClickListener(private val button: Button, private val floor: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                // The chosen button is disabled so it cannot be pressed again, and every other
                // visible button is re-enabled and deselected.
                button.isEnabled = false
                button.isSelected = true

                val buttonBarSiblings = indoorMapContext.levelButtonsPanel()?.children
                for (child in (buttonBarSiblings ?: emptySequence())) {
                    if (child is Button && child != button && child.isVisible) {
                        child.isEnabled = true
                        child.isSelected = false
                    }
                }

                updateMapLevelAndPOIs(floor)
            } catch (e: JSONException) {
                e.message
            }
        }
    }

    /**
     * Switches pois and background layer to the provided level.
     */
    private fun updateMapLevelAndPOIs(level: Int) {
        // The POI handler is reset on every call, even when the level has not changed.
        poiHandler?.reset()
        // Switch layers when the level has changed.
        if (currentLevel == null || level != currentLevel) {
            indoorMapContext.mapboxMap()?.style?.let { style ->
                IndoorLevelFilter.applyLevel(style, level)

                // The mask is shown for all levels that are lower than level 0.
                setLayerVisibility("rokas_background_mask", level < 0)
            }
        }

        // Without a loaded collection currentLevel is not recorded, so the layer filter is applied
        // again on the next call.
        featureCollection?.let {
            // Update outdoor walking levels, floor and additionalFloor are swapped when additionalFloor is the new level.
            updateOutdoorWalkFloor(it, level)
            // Filter POIs based on current level.
            if (currentPoiLevel == null || level != currentPoiLevel) {
                if (poiHandler?.showLevel(level) == true) {
                    currentPoiLevel = level
                }
            }

            currentLevel = level
        }
    }

    /**
     * Swaps floor and additionalFloor in place on features that have both when additionalFloor
     * equals the new level. For example, floor 0 with additionalFloor -1 becomes floor -1 with
     * additionalFloor 0 for level -1, and choosing 0 later swaps them back. Levels that match
     * neither value change nothing.
     */
    private fun updateOutdoorWalkFloor(featureCollection: FeatureCollection, level: Int) {
        featureCollection.features()?.filter { it.hasNonNullValueForProperty("additionalFloor") }?.forEach {
            val previousFloor = it.getNumberProperty("floor").toInt()
            val nextFloor = it.getNumberProperty("additionalFloor").toInt()

            if (nextFloor == level) {
                it.addNumberProperty("floor", nextFloor)
                it.addNumberProperty("additionalFloor", previousFloor)
            }
        }
    }

    /**
     * Applies the visibility to every style layer whose id starts with the prefix.
     */
    private fun setLayersVisibility(layerIdPrefix: String, isVisible: Boolean) {
        indoorMapContext.mapboxMap()?.style?.let {
            it.layers?.filter {
                it.id.startsWith(layerIdPrefix)
            }?.forEach {
                setLayerVisibility(it.id, isVisible)
            }
        }
    }

    private fun setLayerVisibility(layerId: String, isVisible: Boolean) {
        indoorMapContext.mapboxMap()?.style?.let { style ->
            style.getLayer(layerId)?.setProperties(PropertyFactory.visibility(if (isVisible) "visible" else "none"))
        }
    }

    private fun updateLevelButtons(legId: String?) {
        // The focus is recorded before the null check, so passing null clears it and exits without
        // touching the panel.
        focusedTransferLeg = legId
        transferLevelsPerLeg?.get(legId ?: return)?.let { levels ->
            var activeButton: Button? = null

            indoorMapContext.levelButtonsPanel()?.let {
                it.removeAllViews()

                val initialLevel = levels.first
                levels.second.forEachIndexed { index, floor ->
                    indoorMapContext.levelIndexes()[floor] = index

                    val button = createLevelSwitchButton(it)
                    button.text = floor.toString()
                    button.setOnClickListener(LevelButtonClickListener(button, floor))

                    if (initialLevel == floor) {
                        activeButton = button
                    }
                }
            }

            if (poiHandler?.hasPois() == true) {
                // All POI layers are hidden first; the click on the active button then shows the
                // POIs of the start level.
                setLayersVisibility("poi_", false)
            }

            // Clearing currentPoiLevel makes the click show POIs again even if the level is
            // unchanged. If no station level equals the route start level, no button is selected
            // and no level is applied.
            activeButton?.let {
                currentPoiLevel = null
                it.callOnClick()
            }
        }
    }

    private fun findFocusedTransferLeg(mapboxMap: MapboxMap): String? {
        val visibleBounds = mapboxMap.projection.visibleRegion.latLngBounds

        // The search takes the first transfer leg in the order the features were parsed
        // (mutableMapOf keeps insertion order) whose bounds intersect the visible region.
        return boundingBoxesPerLeg?.asIterable()?.filter { boundingBoxEntry ->
            // Interested only in displaying buttons for transfer legs.
            transferLevelsPerLeg?.containsKey(boundingBoxEntry.key) == true
        }?.find {
            visibleBounds.intersect(it.value) != null
        }?.key
    }

    private fun showLevelButton() {
        indoorMapContext.levelButtonsPanel()?.let {
            levelButtonHiding = false
            it.alpha = 0f
            it.visibility = View.VISIBLE
            // setListener(null) drops any HideLevelListener still on the view's animator, which
            // would otherwise stay attached for this fade-in.
            it.animate().alpha(1f).setDuration(500).setListener(null)
        }
    }

    private fun hideLevelButton() {
        indoorMapContext.levelButtonsPanel()?.let {
            levelButtonHiding = true
            it.alpha = 1f
            it.animate().alpha(0f).setDuration(500).setListener(HideLevelListener(it))
        }
    }

    private class HideLevelListener(private val layout: LinearLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // GONE rather than INVISIBLE, so the panel takes no layout space once hidden.
            layout.visibility = View.GONE
        }
    }

    companion object {
        private val TAG = IndoorRoutingSbbFeature::class.java.simpleName

        /**
         * Map zoom level above which the level selection switch button becomes visible. This is only if there is a leg with transfer levels
         * in the visible map bounds.
         */
        private const val LEVEL_BUTTON_MIN_MAP_ZOOM = 15
    }
}
