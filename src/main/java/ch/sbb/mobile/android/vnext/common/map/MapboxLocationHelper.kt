/*
 * Drives a MapView: once the map is ready it fetches a style URL, loads the style, registers the
 * vehicle icons and creates a symbol manager, then shows either the restored selected place or the
 * last known location. When loadStationsOnReady is set, each camera idle fetches the stations
 * inside the visible bounds for a zoom-dependent filter and draws them as symbols, with the
 * selected place drawn separately under SELECTED_STATION_KEY. Symbol taps, the point callbacks c
 * and d and reverse geocoding all end in selectPlace, which moves the camera and notifies the
 * PlaceListener. attach must run first, because it supplies the lifecycle-bound coroutine scope;
 * before that every coroutineScope?.launch yields null and no job starts.
 */
package ch.sbb.mobile.android.vnext.common.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

import ch.sbb.mobile.android.vnext.common.R
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MobservRepository
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.model.MapIconType
import ch.ubique.geo.location.exceptions.NoLocationException

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.n_2
import com.mapbox.mapboxsdk.maps.r_2
import com.mapbox.mapboxsdk.maps.z_2

import config.ConfigRepository
import geocoding.ReverseGeocoder
import location.LocationService
import location.LocationSettingsHelper
import location.LocationState
import mapsetup.activateLocationComponent
import mapsetup.applyMapSettings
import mapsetup.createAttributionManager
import mapsetup.showCurrentLocation
import mapstyle.MapStyleRepository
import station.StationFilter
import com.cyletec.dpToPx
import ui.getDrawableCompat
import util.CoordinateUtils
import util.EventFlow
import util.PermissionUtils

import gj.f_2
import gj.j_2
import gj.l_2
import gj.m_2

import java.util.concurrent.CancellationException

import kotlinx.coroutines.b1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.u1_2
import kotlinx.coroutines.withContext

/**
 * Wrapper around a MapView. Offers an easy way to display stations and a location.
 * The class tries to manage all map-related tasks and react to lifecycle events.
 */
class MapboxLocationHelper(
    private val context: Context,
    private val listener: PlaceListener?,
    private val loadMapStyleOnReady: Boolean = true,
    private val loadStationsOnReady: Boolean = true,
    private val enableLocationComponent: Boolean = true
) : r_2, f_2, n_2.o_2, n_2.p_2 {
    companion object {
        private val TAG = MapboxLocationHelper::class.java.simpleName
        private const val SELECTED_STATION_KEY = "SELECTED_STATION_KEY"
        private const val STATE_SELECTED_PLACE = "STATE_SELECTED_PLACE"
    }

    private var mapboxMap: n_2? = null
    private var mapView: MapView? = null
    private var symbolManager: l_2? = null
    private var coroutineScope: m0_2? = null

    private var trackingMode: TrackingMode = TrackingMode.None
    private val permissionRequests = EventFlow<Unit>()
    val permissionRequestFlow = permissionRequests.asFlow()
    private val locationProvider = ConfigRepository.getInstance(context)
    private val locationStatusProvider = LocationService.getInstance(context)
    private val backendService = MobservRepository.getInstance(context)

    private var loadStationsJob: u1_2? = null
    private var lastLocationJob: u1_2? = null
    private var geocodeJob: u1_2? = null
    private var mapReadyJob: u1_2? = null
    private var mapClickListener: com.mapbox.mapboxsdk.maps.d_2? = null

    private var stationFilter: StationFilter = StationFilter.ALL
    private var selectedSymbol: j_2? = null
    private var selectedPlace: PlaceDto? = null

    /**
     * Maps each drawn symbol key ("displayName::ordinal", or SELECTED_STATION_KEY) to the filter
     * ordinal it was drawn with; createSymbolOption skips any key already present, so a station
     * returned again by a later load is not added twice.
     */
    private var filterOrdinals: MutableMap<String, Int> = mutableMapOf()

    private val lifecycleObserver = object : androidx.lifecycle.f_2 {
        // Every running job is cancelled and the click listener's c() is called before
        // mapView.D(), so nothing launched by this helper runs on after this callback.
        override fun d(owner: w_2) {
            geocodeJob?.cancel()
            loadStationsJob?.cancel()
            mapReadyJob?.cancel()
            lastLocationJob?.cancel()
            mapClickListener?.c()

            mapView?.D()
        }

        override fun b(owner: w_2) {
            mapView?.E()
        }

        override fun e(owner: w_2) {
            mapView?.H()
        }

        override fun g(owner: w_2) {
            mapView?.C()
        }

        override fun j(owner: w_2) {
            mapView?.G()
        }
    }

    /**
     * Bind the helper to a MapView. It takes over lifecycle callbacks to the MapView.
     */
    fun attach(mapView: MapView, lifecycleOwner: w_2, savedState: Bundle?) {
        this.mapView = mapView

        // The scope is tied to lifecycleOwner, so every job launched later by this helper lives no
        // longer than that owner.
        this.coroutineScope = x_2.a(lifecycleOwner)
        lifecycleOwner.b().a(lifecycleObserver)
        mapView.r(this)
        mapView.B(savedState)

        // A place saved by saveState wins; with no saved state, a place already passed to
        // selectPlace before attach is kept.
        selectedPlace = savedState?.getParcelable<PlaceDto>(STATE_SELECTED_PLACE) ?: selectedPlace
    }

    /**
     * The [listener] with every change of the selected place or the nearby vehicles.
     */
    interface PlaceListener {
        fun onVehicleTypeChanged(vehicleType: String?)
        fun onPlaceSelected(place: PlaceDto?)
    }

    enum class TrackingMode {
        None,
        Follow,
        FollowWithHeading;

        /**
         * Cycles through the three modes, for example None -> Follow -> FollowWithHeading -> None.
         */
        val nextTrackingMode: TrackingMode
            get() = when (this) {
                None -> Follow
                Follow -> FollowWithHeading
                FollowWithHeading -> None
            }
    }

    fun toggleTrackingMode(activity: Activity) {
        // Location off or not found opens the settings screen, a denied permission emits one event
        // on permissionRequestFlow, and only in the remaining states does the camera mode actually
        // change.
        when (locationStatusProvider.locationState.value) {
            LocationState.OFF, LocationState.NOT_FOUND -> LocationSettingsHelper.showLocationSettings(activity)
            LocationState.PERMISSION_DENIED -> permissionRequests.send(Unit)
            else -> {
                // The mode advances only when mapboxMap.r().z() is true; otherwise trackingMode is
                // left as it was.
                if (mapboxMap?.r()?.z() == true) {
                    val nextTrackingMode = trackingMode.nextTrackingMode
                    mapboxMap?.r()?.I(
                        // camera modes: none, tracking, tracking with compass
                        when (nextTrackingMode) {
                            TrackingMode.None -> 8
                            TrackingMode.Follow -> 24
                            TrackingMode.FollowWithHeading -> 32
                        }
                    )
                    // The camera listener registered in loadStyle resets this to None, so after
                    // that callback the next toggle starts again at Follow.
                    trackingMode = nextTrackingMode
                }
            }
        }
    }

    fun saveState(outState: Bundle) {
        mapView?.F(outState)
        // Read back in attach under the same key.
        outState.putParcelable(STATE_SELECTED_PLACE, selectedPlace)
    }

    private fun retrieveLastLocation() {
        lastLocationJob?.cancel()
        lastLocationJob = coroutineScope?.launch {
            try {
                val lastLocation = locationStatusProvider.getLastLocation(context)
                moveCamera(lastLocation.latitude, lastLocation.longitude)
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that cancelling lastLocationJob stops the coroutine;
                // any exception other than NoLocationException also leaves it without moving the
                // camera.
                throw ce
            } catch (nle: NoLocationException) {
                // no location available: show an overview of Switzerland
                moveCamera(47.001333, 8.10054, 7.0)
            }
        }
    }

    fun refreshLocation() {
        mapboxMap?.let {
            showCurrentLocation(it)
        }
    }

    fun enableLocationTracking() {
        // Without location permission, or before map.y() returns a style, this does nothing;
        // onStyleLoaded calls it again once a style exists.
        if (PermissionUtils.hasLocationPermission(context)) {
            mapboxMap?.let { map ->

                map.y()?.let { style ->
                    activateLocationComponent(
                        map,
                        context,
                        style
                    )
                    map.r().Q(4)
                }
            }
        }
    }

    fun selectPlace(place: PlaceDto?) {
        // Until onStyleLoaded has created the symbol manager, the place is only stored, without the
        // listener call. onStyleLoaded reapplies any stored selectedPlace.
        val localSymbolManager = symbolManager ?: run {
            selectedPlace = place
            return
        }

        selectedPlace = place
        val selectedSymbol = selectedSymbol
        // The previous selected symbol is removed and its SELECTED_STATION_KEY entry cleared, so
        // the next loadStations can draw a new one.
        if (selectedSymbol != null) {
            localSymbolManager.i(selectedSymbol)
            filterOrdinals.remove(SELECTED_STATION_KEY)
            this.selectedSymbol = null
        }

        if (place != null) {
            val longitude = CoordinateUtils.parseCoordinate(place.longitude)
            // A non-null place only moves the camera; the camera-idle callback then runs
            // loadStations, which draws the selected symbol. Clearing the selection reloads
            // stations at once so the place is redrawn as a normal station.
            moveCamera(CoordinateUtils.parseCoordinate(place.latitude), longitude)
        } else {
            loadStations()
        }

        listener?.onPlaceSelected(place)
    }

    fun performMapClick() {
        mapView?.let {
            mapClickListener?.onClick(it)
        }
    }

    override fun b(mapboxMap: n_2) {
        this.mapboxMap = mapboxMap
        // The style fetch is started only when loadMapStyleOnReady is set and mapReadyJob.i() does
        // not report true; a failing getStyleUrl is swallowed by runCatching, and then no style is
        // loaded.
        if (loadMapStyleOnReady && mapReadyJob?.i() != true) {
            mapReadyJob = coroutineScope?.launch {
                val styleRepository = MapStyleRepository(locationProvider)
                runCatching { styleRepository.getStyleUrl(context) }
                    .onSuccess { styleUrl -> loadStyle(styleUrl) }
            }
        }
        mapClickListener = createAttributionManager(mapboxMap, context)
    }

    @SuppressLint("MissingPermission")
    private fun loadStyle(style: String) {
        val localMapboxMap = mapboxMap ?: return
        val mapView = mapView ?: return

        // onStyleLoaded runs only after the style named by the URL has loaded, which is when the
        // symbol manager is first created.
        localMapboxMap.g0(z_2.b_2().f(style)) { loadedStyle ->
            onStyleLoaded(localMapboxMap, mapView, loadedStyle)
        }
        localMapboxMap.a { onCameraIdle() }
        localMapboxMap.f(object : n_2.q_2 {
            override fun a(p0: vi.d_2) {
                trackingMode = TrackingMode.None
            }

            override fun b(p0: vi.d_2) {
                // nothing to do
            }

            override fun c(p0: vi.d_2) {
                // nothing to do
            }
        })
        // This helper is registered with d and e only in this case, so the c and d point callbacks
        // below are only wired up when stations are loaded.
        if (loadStationsOnReady) {
            localMapboxMap.d(this)
            localMapboxMap.e(this)
        }
    }

    private fun onStyleLoaded(map: n_2, mapView: MapView, style: z_2) {
        val symbolManager = applyMapSettings(map, context)

        if (enableLocationComponent) {
            enableLocationTracking()
        }

        symbolManager.q0(Gravity.START)
        symbolManager.s0(
            context.resources.getDimensionPixelSize(R.dimen.dp8),
            dpToPx(38, context).toInt(),
            0,
            0
        )

        // Each MapIconType adds three images keyed by the raw resource id as a string, the same
        // keys that mapIconFor, smallIconFor and bigIconFor later put on symbols.
        MapIconType.values().forEach { vehicleIndicator ->
            arrayOf(
                vehicleIndicator.mapIconSmall,
                vehicleIndicator.mapIcon,
                vehicleIndicator.mapIconBig
            ).forEach { iconRawId ->
                style.a(
                    iconRawId.toString(),
                    getDrawableCompat(context, iconRawId)
                        .toBitmap()
                )
            }
        }

        // The field is assigned only here, after the icons are in the style; from now on
        // selectPlace no longer just stores the place.
        val localSymbolManager = l_2(mapView, map, style).apply {
            f(this@MapboxLocationHelper)
        }
        this.symbolManager = localSymbolManager

        // A place stored before the style was ready is applied now, with its camera move and
        // listener call; only without one is the last location fetched.
        selectedPlace?.let {
            selectPlace(it)
        } ?: run {
            if (enableLocationComponent) {
                retrieveLastLocation()
            }
        }
    }

    private fun onCameraIdle() {
        if (loadStationsOnReady) {
            loadStations()
        }
    }

    /**
     * Clears the selection; returning true reports the event as handled.
     */
    override fun c(point: LatLng): Boolean {
        selectPlace(null)
        return true
    }

    /**
     * Looks up an address for the point and selects it; also reports the event as handled.
     */
    override fun d(point: LatLng): Boolean {
        reverseGeocode(point)
        return true
    }

    private fun moveCamera(latitude: Double, longitude: Double, zoom: Double = 15.0) {
        val map = mapboxMap ?: return

        // The camera never zooms out here: at zoom 17 with a requested 15 it stays at 17, while at
        // zoom 5 it goes to 15.
        val zoomLevel = if (map.n().zoom > zoom)
            map.n().zoom
        else zoom

        map.h(
            com.mapbox.mapboxsdk.camera.b_2.f(
                LatLng(latitude, longitude), zoomLevel
            ), 200
        )
    }

    private fun reverseGeocode(point: LatLng) {
        geocodeJob?.cancel()
        // The lookup runs under b1_2.b(), and the chosen place is handed to selectPlace only
        // inside withContext(b1_2.c()).
        geocodeJob = coroutineScope?.launch(b1_2.b()) {
            val geocoder = ReverseGeocoder(context)
            val addresses =
                geocoder.getAddresses(point.b(), point.c(), 1)
            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                val label = CoordinateUtils.addressLabel(address)

                // Built from the first of at most one result, with the formatted longitude passed
                // before the latitude as the constructor expects.
                val place = PlaceDto(
                    label,
                    null,
                    PlaceDto.ExternalType.ADDRESS.type,
                    CoordinateUtils.formatCoordinate(address.longitude),
                    CoordinateUtils.formatCoordinate(address.latitude),
                    null
                )
                withContext(b1_2.c()) {
                    selectPlace(place)
                }
            } else {
                withContext(b1_2.c()) {
                    selectPlace(null)
                }
            }
        }
    }

    private fun loadStations() {
        val map = mapboxMap ?: return
        // Bounds corners and the zoom-based filter are read before launching, so each request uses
        // the camera state at the moment it was issued.
        val bounds = map.x().h()
        val localFilter = StationFilter.fromZoom(map.n().zoom)
        val sw = bounds.a
        val ne = bounds.d

        // only newest request is handled
        loadStationsJob?.cancel()
        loadStationsJob = coroutineScope?.launch {
            try {
                val stations = withContext(b1_2.b()) {
                    backendService.getPlaces(
                        sw.b(),
                        sw.c(),
                        ne.b(),
                        ne.c(),
                        localFilter.serverValue.toString()
                    ).places
                }

                // May replace selectedPlace with a station within range before the symbols are
                // built, so the selected symbol uses the station's data and icon.
                selectNearestPlace(stations)

                // On a filter change, entries drawn under ordinals other than the still-current
                // stationFilter are dropped, except the selected key; their keys carry the old
                // ordinal, so the new filter's keys never collide with them.
                if (stationFilter != localFilter) {
                    filterOrdinals = filterOrdinals.filter {
                        it.key == SELECTED_STATION_KEY || it.value == stationFilter.ordinal
                    }.toMutableMap()
                }

                val symbolOptions = stations.mapNotNull { station ->
                    buildSymbolOption(
                        station, localFilter.ordinal, localFilter.useSmallIcons
                    )
                }

                withContext(b1_2.c()) {
                    symbolManager?.let { symbolManager ->
                        selectedPlace?.let { selectedPlace ->
                            val symbolOption = buildSelectedSymbolOption(
                                selectedPlace, stationFilter.ordinal
                            )

                            if (symbolOption != null) {
                                // The symbol returned here is remembered so it can survive the
                                // filter-change clear below and be removed by selectPlace.
                                symbolManager.g(symbolOption)?.also {
                                    this@MapboxLocationHelper.selectedSymbol = it
                                }
                            }
                        }

                        if (stationFilter != localFilter) {
                            stationFilter = localFilter
                            val selectedSymbol = selectedSymbol
                            if (selectedSymbol != null) {
                                // keep only the selected symbol, drop all others
                                val r = symbolManager.n()
                                // Walks every feature of symbolManager.n() by index and keeps all
                                // whose id differs from the selected symbol's d().
                                val filteredSymbolFeatures =
                                    (0 until r.p()).map { index ->
                                        r.j(index) to r.q(index)
                                    }.filter { (id, _) -> id != selectedSymbol.d() }
                                        .map { (_, symbol) -> symbol }
                                symbolManager.j(filteredSymbolFeatures)
                            } else {
                                symbolManager.k()
                            }
                        }
                        // New symbols are added after any clear, so a zoom change leaves only the
                        // new filter's stations plus the selected one.
                        symbolManager.h(symbolOptions)
                    }
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                // stations are optional; failures are ignored
            }
        }
    }

    /**
     * Select the nearest place, if it's within 10m range.
     */
    private fun selectNearestPlace(stations: List<PlaceDto>) {
        // Does nothing when the list is empty or no place is selected.
        if (stations.isEmpty()) return

        val selectedPlaceLatLng = selectedPlace?.toLatLng() ?: return
        val nearestStation =
            stations.sortedWith(
                DistanceComparator(
                    selectedPlaceLatLng
                )
            )[0]
        // A station closer than 10.0 to the selected point replaces the selected place, and its
        // main vehicle type, if any, is reported to the listener.
        if (nearestStation.toLatLng().a(selectedPlaceLatLng) < 10.0) {
            selectedPlace = nearestStation
            nearestStation.mainVehicleType?.let { vehicleType ->
                listener?.onVehicleTypeChanged(vehicleType)
            }
        }
    }

    private fun buildSymbolOption(
        station: PlaceDto, filterOrdinal: Int, useSmallIcon: Boolean
    ): m_2? {
        // The selected place is skipped here so it is not drawn twice; buildSelectedSymbolOption
        // draws it instead.
        if (symbolManager == null || station.displayName == selectedPlace?.displayName) return null

        val key = symbolKey(station.displayName, filterOrdinal)
        val useIcon = if (useSmallIcon) smallIconFor(station) else mapIconFor(station)

        return createSymbolOption(station, key, filterOrdinal, useIcon, 1f)
    }

    private fun buildSelectedSymbolOption(station: PlaceDto, filterOrdinal: Int): m_2? {
        if (symbolManager == null || station.displayName != selectedPlace?.displayName) return null

        val key = symbolKey(station.displayName, filterOrdinal)
        // Removing the normal key lets the same station be drawn as an ordinary symbol again once
        // it is no longer selected.
        filterOrdinals.remove(key)

        return createSymbolOption(
            station, SELECTED_STATION_KEY, filterOrdinal, bigIconFor(station), 0f
        )
    }

    private fun createSymbolOption(
        station: PlaceDto, key: String, filterOrdinal: Int, iconRawId: String, symbolSortKey: Float
    ): m_2? {
        if (filterOrdinals.containsKey(key)) {
            return null
        }
        filterOrdinals[key] = filterOrdinal

        // The selected symbol gets sort key 0f and all others 1f; the station is serialized with
        // Gson into the option so that a can rebuild the PlaceDto when the symbol is tapped.
        return m_2().f(station.toLatLng()).e(iconRawId).g(symbolSortKey)

            .c(com.google.gson.e_2().A(station)).d(
                "bottom"
            )
    }

    /**
     * For example "Bern" under ordinal 2 gives "Bern::2", so one station gets a separate entry for
     * each filter.
     */
    private fun symbolKey(displayName: String?, filterOrdinal: Int) = "$displayName::$filterOrdinal"

    private fun mapIconFor(station: PlaceDto) =
        MapIconType.fromVehicleType(station.mainVehicleType).mapIcon.toString()

    private fun smallIconFor(station: PlaceDto) =
        MapIconType.fromVehicleType(station.mainVehicleType).mapIconSmall.toString()

    /**
     * Address places always get the ADDRESS big icon, whatever their vehicle type.
     */
    private fun bigIconFor(station: PlaceDto) =
        if (station.externalType != PlaceDto.ExternalType.ADDRESS)
            MapIconType.fromVehicleType(station.mainVehicleType).mapIconBig.toString()
        else MapIconType.ADDRESS.mapIconBig.toString()

    override fun a(symbol: j_2?): Boolean {
        // A tapped symbol whose data parses to a PlaceDto becomes the selection; the tap is
        // reported as handled either way.
        symbol?.a()?.let {
            val stationDto = com.google.gson.e_2().g(
                it, PlaceDto::class.java
            )
            stationDto?.let { place ->
                selectPlace(place)
            }
        }
        return true
    }

    private class LifecycleObserver : androidx.lifecycle.f_2 {
        private lateinit var mapView: MapView

        override fun b(owner: w_2) {
            mapView.E()
        }

        override fun d(owner: w_2) {
            mapView.D()
        }

        override fun e(owner: w_2) {
            mapView.H()
        }

        override fun g(owner: w_2) {
            mapView.C()
        }

        override fun j(owner: w_2) {
            mapView.G()
        }
    }

    private class DistanceComparator(val myPosition: LatLng) : Comparator<PlaceDto> {
        /**
         * Orders places by the value toLatLng().a returns against myPosition, smallest first, so
         * selectNearestPlace can take element 0.
         */
        override fun compare(o1: PlaceDto, o2: PlaceDto): Int =
            compareValues(
                o1.toLatLng().a(myPosition),
                o2.toLatLng().a(myPosition)
            )
    }
}
