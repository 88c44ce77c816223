/*
 * Wraps a Mapbox map view so a screen can show a styled map with selectable points of interest.
 * onCreate2 must run first: it stores the view and the lifecycle scope, and registers the
 * lifecycle observer. The map then reaches onMapReady, which fetches the style URL through
 * RokasService and hands it to setupMap and onStyleLoaded. Taps look up rendered POI features near
 * the touch, long presses reverse-geocode into an address POI, and both go through selectPoi.
 * selectPoi moves the camera and notifies OnMapPoiListener, while refreshPois draws the selected
 * symbol when the camera goes idle. selectedPoi, selectedSymbol, filterOrdinals and
 * pendingLocation are the shared state these paths read and reset.
 */
package ch.sbb.mobile.android.vnext.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.common.R
import com.cyletec.Tracker as AtInternetTracker
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiBikeParkingMapClick
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiBikeSharingMapClick
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiCarSharingMapClick
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiOnDemandMapClick
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapPoiParkAndRailMapClick
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.TimetableMapStationMapClick
import ch.sbb.mobile.android.vnext.common.backend.services.rokas.RokasService
import ch.sbb.mobile.android.vnext.common.extensions.createMapClickListener
import com.cyletec.dpToPx
import ch.sbb.mobile.android.vnext.common.extensions.enableLocationComponent
import ch.sbb.mobile.android.vnext.common.extensions.getUiSettings
import ch.sbb.mobile.android.vnext.common.extensions.requireDrawable
import ch.sbb.mobile.android.vnext.common.extensions.resetMapNorth
import ch.sbb.mobile.android.vnext.common.extensions.toMapPoi
import ch.sbb.mobile.android.vnext.common.flow.MutableSignal
import ch.sbb.mobile.android.vnext.common.location.LocationService
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.map.MapFilter
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import ch.sbb.mobile.android.vnext.common.model.map.PoiCategory
import ch.sbb.mobile.android.vnext.common.sharedprefs.PreferencesStore
import ch.ubique.geo.location.LocationProvider
import ch.ubique.geo.location.LocationSettings
import ch.ubique.geo.location.LocationState
import ch.ubique.geo.location.exceptions.NoLocationException
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.AttributionDialogManager
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.any
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each flag is read once per map setup: loadMapStyleOnReady gates the style fetch,
 * updatePoisOnReady gates both POI refresh on camera idle and click handling, and
 * enableLocationComponent gates the location puck and the initial jump to the last known location.
 */
class MapboxLocationHelper(
    private val context: Context,
    private val listener: OnMapPoiListener?,
    private val loadMapStyleOnReady: Boolean = true,
    private val showStationPois: Boolean = true,
    private val updatePoisOnReady: Boolean = true,
    private val enableLocationComponent: Boolean = true,
) : OnMapReadyCallback, MapboxMap.OnMapClickListener, MapboxMap.OnMapLongClickListener {
    /**
     * Stays null until onCreate2, and every launch uses ?., so before that call no job is started
     * and the job fields remain null.
     */
    private var coroutineScope: CoroutineScope? = null
    private val preferences: PreferencesStore = PreferencesStore.getInstance(context)
    private val locationProvider: LocationProvider = LocationProvider.getInstance(context)
    private var retrieveLocationJob: Job? = null
    private val atInternetTracker: AtInternetTracker = AtInternetTracker.getInstance(context)

    private var selectedPoi: MapPoi? = null
    /**
     * Last update issued by moveCamera; setCameraBottomPadding rebuilds its target and zoom with a
     * new padding.
     */
    private var cameraUpdate: CameraUpdate? = null

    private var reverseGeocodeJob: Job? = null
    private var locationJob: Job? = null
    private var mapReadyJob: Job? = null

    private var mapboxMap: MapboxMap? = null
    private var mapClickListener: AttributionDialogManager? = null
    private var symbolManager: SymbolManager? = null
    /**
     * Set by goToLocation and consumed at most once by flushPendingLocation, which clears it
     * before acting.
     */
    private var pendingLocation: PendingLocation? = null
    private var poiFilter = MapFilter.ALL
    /**
     * Maps a symbol key to the poiFilter ordinal it was created under. createSymbolOptions refuses
     * a key already present, so an entry here means that symbol is already on the map; only
     * SELECTED_SYMBOL_KEY is used.
     */
    private var filterOrdinals: MutableMap<String, Int> = mutableMapOf()
    private var selectedSymbol: Symbol? = null
    private var mapView: MapView? = null
    /**
     * Advanced by onLocationButtonClicked and reset to None whenever the user starts moving the
     * map by hand.
     */
    private var trackingMode = TrackingMode.None
    private val permissionSignal: MutableSignal<Unit> = MutableSignal()
    /**
     * Emits once each time the location button is pressed while the location state is
     * PERMISSION_DENIED, so the screen can ask for permission.
     */
    val idleEvents: Flow<Unit> = permissionSignal.asFlow()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            mapView?.onStart()
        }

        override fun onStop(owner: LifecycleOwner) {
            // Running jobs are cancelled when stopped. The style load is only launched from
            // onMapReady, so it is cancelled at destroy instead.
            reverseGeocodeJob?.cancel()
            locationJob?.cancel()
            retrieveLocationJob?.cancel()
            mapClickListener?.onStop()
            mapView?.onStop()
        }

        override fun onResume(owner: LifecycleOwner) {
            mapView?.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            mapView?.onPause()
        }

        // Only the style-load job is cancelled here; the other jobs were already cancelled in
        // onStop.
        override fun onDestroy(owner: LifecycleOwner) {
            mapReadyJob?.cancel()
            mapView?.onDestroy()
        }
    }

    /**
     * The map is stored before anything else because setupMap, tapPoiAt and moveCamera all return
     * early while mapboxMap is null.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        if (loadMapStyleOnReady) {
            // A still-active fetch is not restarted, so a second ready callback does not load the
            // style twice.
            if (mapReadyJob?.isActive != true) {
                mapReadyJob = coroutineScope?.launch {
                    val rokasService = RokasService(preferences)
                    // A failed URL fetch is only logged; setupMap then never runs, so no style,
                    // listeners or POI handling exist for this map.
                    runCatching { rokasService.getMapFullUrl(context) }
                        .onSuccess { setupMap(it) }.onFailure { e ->
                            Log.d(TAG, e.message.orEmpty())
                        }
                }
            }
        }
        // Created on every ready callback, independent of the style load; performMapClick and
        // onStop use it.
        mapClickListener = mapboxMap.createMapClickListener(context)
    }

    @SuppressLint("MissingPermission")
    private fun setupMap(url: String) {
        // Both references must be set, so onCreate2 has to have run; otherwise the fetched URL is
        // dropped silently.
        val map = mapboxMap ?: return
        val mapView = mapView ?: return
        val styleBuilder = Style.Builder().f(url)
        // The style loads asynchronously; layers, images and the SymbolManager are only touched
        // inside onStyleLoaded, once it exists.
        map.setStyle(styleBuilder) { style -> onStyleLoaded(map, mapView, style) }
        mapView.k {
            flushPendingLocation()
        }
        // Camera idle is what turns a selection into a drawn symbol, because selectPoi only moves
        // the camera and refreshPois creates the symbol afterwards.
        map.addOnCameraIdleListener {
            if (updatePoisOnReady) {
                refreshPois()
            }
        }
        map.addOnMoveListener(object : MapboxMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                // a manual map move ends location tracking
                trackingMode = TrackingMode.None
            }

            override fun onMove(detector: MoveGestureDetector) = Unit

            override fun onMoveEnd(detector: MoveGestureDetector) = Unit
        })
        // Click handling is tied to the same flag as POI refresh, so a map without POI updates
        // ignores taps and long presses.
        if (updatePoisOnReady) {
            map.addOnMapClickListener(this)
            map.addOnMapLongClickListener(this)
        }
    }

    /**
     * Runs once the style is ready: it turns on the location component, configures layers and
     * icons, creates the SymbolManager, and then either restores a selection or centres on the
     * user.
     */
    private fun onStyleLoaded(
        map: MapboxMap,
        mapView: MapView,
        style: Style,
    ) {
        val uiSettings = map.getUiSettings(context)

        if (enableLocationComponent) {
            enableLocationOnMap()
        }

        // POI layer: show only the known categories
        style.getLayer(LAYER_POIS)?.run {
            setProperties(visibility(Property.VISIBLE))
            // Builds one clause per PoiCategory. A feature passes a clause when its category
            // property is in that category's mapBoxCategory and its subCategory is in
            // mapBoxSubCategory, and any() keeps a feature matching at least one clause.
            val filter = PoiCategory.values().map { poiCategory ->
                all(
                    Expression(
                        "filter-in",
                        literal("category"),
                        literal(poiCategory.mapBoxCategory)
                    ),
                    Expression(
                        "filter-in",
                        literal("subCategory"),
                        literal(poiCategory.mapBoxSubCategory)
                    )
                )
            }
            (this as SymbolLayer).setFilter(any(*filter.toTypedArray()))
        }
        // The station layer is switched explicitly either way, so its visibility follows
        // showStationPois whatever the style file sets.
        if (showStationPois) {
            style.getLayer(LAYER_STATION)?.setProperties(
                visibility(Property.VISIBLE)
            )
        } else {
            style.getLayer(LAYER_STATION)?.setProperties(
                visibility(Property.NONE)
            )
        }

        uiSettings.q0(Gravity.START)
        uiSettings.s0(
            context.resources.getDimensionPixelSize(R.dimen.dp8),
            (8 + 30).dpToPx(context).toInt(),
            0,
            0
        )

        // Each selected icon is registered under its resource id as a string, the same id
        // createSelectedSymbolOptions passes as icon image, so the images must exist before any
        // selected symbol is created.
        PoiCategory.values().forEach { poiCategory ->
            val mapIcon = poiCategory.selectedMapIcon
            val drawable = context.requireDrawable(mapIcon).toBitmap()
            style.addImage(mapIcon.toString(), drawable)
        }

        // Creating the manager here makes clearSelection and refreshPois usable; before this point
        // both do nothing.
        symbolManager = SymbolManager(mapView, map, style)
        // A restored selection has its key removed first so the next refreshPois recreates its
        // symbol on the new manager; reselecting also moves the camera and notifies the listener,
        // and in that case the last-location jump is skipped.
        selectedPoi?.let {
            filterOrdinals.remove(SELECTED_SYMBOL_KEY)
            selectPoi(it)
        } ?: run {
            if (enableLocationComponent) {
                retrieveLastLocation()
            }
        }
    }

    private fun flushPendingLocation() {
        val pending = pendingLocation
        pendingLocation = null
        if (pending != null) {
            // The pending place is only a fallback: tapPoiAt prefers a rendered POI found at that
            // coordinate.
            tapPoiAt(pending.latLng, pending.place)
        }
    }

    private fun reverseGeocodeLocation(
        latLng: LatLng,
    ) {
        // Cancelling the previous lookup means only the most recent long press can end in a
        // selection.
        reverseGeocodeJob?.cancel()
        reverseGeocodeJob = coroutineScope?.launch(Dispatchers.IO) {
            val locationService = LocationService(context)
            // At most one result is requested and only the first is formatted. The result becomes
            // an ADDRESS POI with no name and the address as label.
            val results = locationService.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (results.isNotEmpty()) {
                val address = AddressUtils.formatAddress(results[0])
                // Selection and listener calls switch back to the main thread because they move
                // the camera and reach UI code.
                withContext(Dispatchers.Main) {
                    val poi = MapPoi(
                        PoiCategory.ADDRESS,
                        null,
                        address,
                        latLng,
                        PlaceType.ADDRESS,
                    )
                    selectPoi(poi)
                }
            } else {
                withContext(Dispatchers.Main) { listener?.onMapClickNoPoi() }
            }
        }
    }

    /**
     * Stores the POI and animates to it but draws nothing itself; the selected symbol appears when
     * refreshPois runs on the next camera idle.
     */
    private fun selectPoi(poi: MapPoi) {
        this.selectedPoi = poi
        moveCamera(poi.latLng.latitude, poi.latLng.longitude)
        listener?.onPoiSelected(poi)
    }

    /**
     * The camera moves at once, while the POI lookup at the target is deferred to
     * flushPendingLocation so it queries features at the new position.
     */
    fun goToLocation(
        latLng: LatLng,
        place: Place? = null,
    ) {
        pendingLocation = PendingLocation(latLng, place)
        moveCamera(latLng.latitude, latLng.longitude)
    }

    /**
     * Returns true only when a rendered POI was hit. The search-place fallback still selects a POI
     * but returns false.
     */
    private fun tapPoiAt(
        latLng: LatLng,
        fromSearch: Place? = null,
    ): Boolean {
        val map = mapboxMap ?: return false
        val pixel = map.projection.toScreenLocation(latLng)
        // The query box spans dp4 either side horizontally and dp8 vertically, for example 8 by 16
        // dp around the tap point.
        val widthBorder = context.resources.getDimension(R.dimen.dp4)
        val heightBorder = context.resources.getDimension(R.dimen.dp8)
        val pointLeft = RectF(
            pixel.x - widthBorder,
            pixel.y - heightBorder,
            pixel.x + widthBorder,
            pixel.y + heightBorder,
        )
        val feature = map.queryRenderedFeatures(pointLeft, LAYER_POIS, LAYER_STATION)
        // Features that toMapPoi cannot convert are dropped, and the POI closest to the tapped
        // coordinate wins when several overlap.
        val pois = feature.mapNotNull(Feature::toMapPoi)
        if (pois.isNotEmpty()) {
            val poi = pois.minBy { it.latLng.distanceTo(latLng) }
            atInternetTracker.trackClick(
                when (poi.category) {
                    PoiCategory.PARK_AND_RAIL -> TimetableMapPoiParkAndRailMapClick
                    PoiCategory.CAR_SHARING -> TimetableMapPoiCarSharingMapClick
                    PoiCategory.BIKE_PARKING -> TimetableMapPoiBikeParkingMapClick
                    // requireNotNull throws IllegalArgumentException if a bike-sharing POI has no
                    // label. Categories not listed, including stations, are tracked as a station
                    // click.
                    PoiCategory.BIKE_SHARING -> TimetableMapPoiBikeSharingMapClick(requireNotNull(poi.label))
                    PoiCategory.ON_DEMAND -> TimetableMapPoiOnDemandMapClick
                    else -> TimetableMapStationMapClick
                }
            )
            selectPoi(poi)
            return true
        } else if (fromSearch != null) {
            // The fallback POI always uses the ADDRESS category but keeps the search place's name,
            // label and place type.
            val poi = MapPoi(
                PoiCategory.ADDRESS,
                fromSearch.name,
                fromSearch.label,
                latLng,
                fromSearch.placeType
            )
            selectPoi(poi)
        }
        return false
    }

    /**
     * Returns null when the style has not produced a SymbolManager yet, or when a selected symbol
     * is already registered.
     */
    private fun MapPoi.createSelectedSymbolOptions(
        filterOrdinal: Int,
    ): SymbolOptions? = symbolManager?.let {
        createSymbolOptions(
            SELECTED_SYMBOL_KEY,
            filterOrdinal,
            category.selectedMapIcon.toString(),
            0f
        )
    }

    private fun MapPoi.createSymbolOptions(
        key: String,
        filterOrdinal: Int,
        iconId: String,
        symbolSortKey: Float,
    ): SymbolOptions? {
        // Registering the key happens as a side effect before the options are returned, so the
        // caller is expected to create the symbol; a second call for the same key yields null.
        return if (filterOrdinals.containsKey(key)) {
            null
        } else {
            filterOrdinals[key] = filterOrdinal
            SymbolOptions()
                .withLatLng(this.latLng)
                .withIconImage(iconId)
                .withSymbolSortKey(symbolSortKey)
                .withData(Gson().toJsonTree(this))
                .withIconAnchor("bottom")
        }
    }

    override fun onMapClick(point: LatLng): Boolean {
        // Clearing first guarantees that a tap on empty map removes the previous symbol before the
        // listener hears onMapClickNoPoi.
        clearSelection()
        if (!tapPoiAt(point)) {
            listener?.onMapClickNoPoi()
        }
        // Returning true consumes the click for both outcomes.
        return true
    }

    override fun onMapLongClick(latLng: LatLng): Boolean {
        clearSelection()
        reverseGeocodeLocation(latLng)
        return true
    }

    fun clearSelection() {
        // Before the style has loaded this returns without touching selectedPoi, so a pending or
        // restored selection survives.
        val manager = symbolManager ?: return
        selectedPoi = null
        selectedSymbol?.let {
            manager.delete(it)
            // Removing the key lets createSelectedSymbolOptions build a fresh symbol for the next
            // selection.
            filterOrdinals.remove(SELECTED_SYMBOL_KEY)
            selectedSymbol = null
        }
    }

    /**
     * The zoom level picks a MapFilter. When it differs from poiFilter, bookkeeping from other
     * filters is pruned and every annotation except the selected symbol is deleted.
     */
    private fun refreshPois() {
        val map = mapboxMap ?: return
        val zoom = map.cameraPosition.zoom
        val newFilter = MapFilter.fromZoom(zoom)
        if (poiFilter != newFilter) {
            // Keeps the selected key and entries recorded under the filter still in force;
            // poiFilter is only switched further down, after the selected symbol is created.
            filterOrdinals = filterOrdinals.filter { (key, ordinal) ->
                key == SELECTED_SYMBOL_KEY || ordinal == poiFilter.ordinal
            }.toMutableMap()
        }
        // Example: a new selection with no key creates its symbol on the first idle and records
        // the current ordinal; on later idles the key is present, so no duplicate symbol is made.
        symbolManager?.let { manager ->
            selectedPoi?.createSelectedSymbolOptions(poiFilter.ordinal)?.let { op ->
                manager.create(op)?.let {
                    selectedSymbol = it
                }
            }
            if (poiFilter != newFilter) {
                poiFilter = newFilter
                val symbol = this.selectedSymbol
                if (symbol != null) {
                    // keep only the selected symbol
                    val symbolsToRemove = mutableListOf<Symbol>()
                    // Collects every annotation whose id differs from the selected symbol, then
                    // deletes them in one call.
                    manager.annotations.let { collection ->
                        for (collectionIdx in 0 until collection.size()) {
                            val id = collection.keyAt(collectionIdx)
                            val collectionSymbol = collection.valueAt(collectionIdx)
                            if (id != symbol.id) {
                                symbolsToRemove.add(collectionSymbol)
                            }
                        }
                    }
                    manager.delete(symbolsToRemove)
                } else {
                    manager.deleteAll()
                }
            }
        }
    }

    private fun retrieveLastLocation() {
        retrieveLocationJob?.cancel()
        retrieveLocationJob = coroutineScope?.launch {
            try {
                val location = locationProvider.getLastLocation(context)
                // On success the camera goes to the location with the default MAX_ZOOM lower
                // bound.
                moveCamera(location.latitude, location.longitude)
            } catch (exception: CancellationException) {
                // Rethrown so lifecycle cancellation still stops the coroutine instead of being
                // handled like a missing location.
                throw exception
            } catch (e: NoLocationException) {
                // fallback camera position when no location is available
                moveCamera(47.001333, 8.100540, MAX_ZOOM_BOUNDING)
            } catch (e: ApiException) {
                // An ApiException gets the same fixed fallback coordinates and bounding zoom; any
                // other exception is not caught here.
                moveCamera(47.001333, 8.100540, MAX_ZOOM_BOUNDING)
            }
        }
    }

    private fun moveCamera(
        latitude: Double,
        longitude: Double,
        maxZoom: Double = MAX_ZOOM,
    ) {
        val map = mapboxMap ?: return
        // The camera never zooms out: with maxZoom 15, a current zoom of 12 becomes 15 while 17
        // stays 17; the fallback uses 7 in the same way.
        val zoom = if (map.cameraPosition.zoom > maxZoom) map.cameraPosition.zoom else maxZoom
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
        map.h(
            cameraUpdate,
            CAMERA_TRANSITION_DURATION_MILLIS.toInt()
        )
        // Kept so setCameraBottomPadding can reapply the same target and zoom later.
        this.cameraUpdate = cameraUpdate
    }

    private class PendingLocation(
        val latLng: LatLng,
        val place: Place?,
    )

    /**
     * onPoiSelected fires on every selectPoi; onMapClickNoPoi fires when a tap hits no POI or a
     * long press finds no address.
     */
    interface OnMapPoiListener {
        fun onPoiSelected(poi: MapPoi)
        fun onMapClickNoPoi()
    }

    enum class TrackingMode {
        None,
        Follow,
        FollowWithHeading;

        /**
         * Cycles None to Follow to FollowWithHeading and back to None.
         */
        val nextTrackingMode: TrackingMode
            get() = when (this) {
                None -> Follow
                Follow -> FollowWithHeading
                FollowWithHeading -> None
            }
    }

    /**
     * Must be called before the map becomes ready, because onMapReady and setupMap need the scope
     * and view set here. The saved POI is read with the typed getParcelable from API 33 on and the
     * deprecated form below that, keeping the current selectedPoi when the bundle has none.
     * onStyleLoaded reselects it.
     */
    fun onCreate2(mapView: MapView, lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?) {
        this.mapView = mapView
        coroutineScope = lifecycleOwner.lifecycleScope
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        mapView.getMapAsync(this)
        mapView.onCreate(savedInstanceState)
        selectedPoi = if (savedInstanceState != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(STATE_SELECTED_MAP_POI, MapPoi::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState?.getParcelable(STATE_SELECTED_MAP_POI)
        } ?: selectedPoi
    }

    fun onLocationButtonClicked(activity: Activity) {
        // Location off or not found opens the system location settings, and denied permission is
        // reported through idleEvents. Otherwise, when locationComponent.y() returns true, the
        // next tracking mode is mapped to its camera mode.
        when (locationProvider.locationState.value) {
            LocationState.OFF, LocationState.NOT_FOUND -> LocationSettings.openLocationSettings(activity)
            LocationState.PERMISSION_DENIED -> {
                permissionSignal.send(Unit)
            }
            else -> {
                if (mapboxMap?.locationComponent?.y() == true) {
                    val nextMode = trackingMode.nextTrackingMode

                    mapboxMap?.locationComponent?.cameraMode =
                        when (nextMode) {
                            TrackingMode.None -> CameraMode.NONE
                            TrackingMode.Follow -> CameraMode.TRACKING
                            TrackingMode.FollowWithHeading -> CameraMode.TRACKING_COMPASS
                        }
                    trackingMode = nextMode
                }
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        // selectedPoi may be null; onCreate2 reads it back under the same key.
        outState.putParcelable(STATE_SELECTED_MAP_POI, selectedPoi)
    }

    fun performMapClick() {
        // Nothing happens while the view or the listener is missing.
        mapClickListener?.onClick(mapView ?: return)
    }

    fun resetNorth() {
        mapboxMap?.resetMapNorth()
    }

    fun setCameraBottomPadding(padding: Double) {
        val map = mapboxMap ?: return
        val update = cameraUpdate ?: return
        // Needs a previous moveCamera call; until then the padding request is dropped. The padding
        // order is left, top, right, bottom, so only the bottom inset changes.
        val position = update.getCameraPosition(map) ?: return
        map.h(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(position.target)
                    .zoom(position.zoom)
                    .padding(0.0, 0.0, 0.0, padding)
                    .build()
            ),
            CAMERA_TRANSITION_DURATION_MILLIS.toInt()
        )
    }

    /**
     * Requires both location permission and a loaded style; otherwise nothing happens, so it can
     * be called again after permission is granted.
     */
    fun enableLocationOnMap() {
        if (PermissionUtils.hasLocationPermissions(context)) {
            val local = mapboxMap ?: return
            local.style?.let {
                local.enableLocationComponent(context, it)
                local.locationComponent.renderMode = RenderMode.COMPASS
            }
        }
    }

    companion object {
        /**
         * Used by moveCamera as the least zoom for ordinary moves, while MAX_ZOOM_BOUNDING serves
         * the no-location fallback.
         */
        private const val MAX_ZOOM = 15.0
        private const val MAX_ZOOM_BOUNDING = 7.0
        private const val SELECTED_SYMBOL_KEY = "SELECTED_SYMBOL_KEY"
        private const val CAMERA_TRANSITION_DURATION_MILLIS = 200L
        private const val STATE_SELECTED_MAP_POI = "STATE_SELECTED_MAP_POI"
        /**
         * The layer ids must match layers in the loaded style; otherwise the getLayer calls return
         * null and POI queries find nothing.
         */
        private const val LAYER_POIS = "journey-pois"
        private const val LAYER_STATION = "sbbmobile-station"
        private val TAG = MapboxLocationHelper::class.java.simpleName
    }
}
