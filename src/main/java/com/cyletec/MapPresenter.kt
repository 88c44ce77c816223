package com.cyletec

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.AttributionDialogManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

/**
 * Written from its callers (MapDialogFragment, RouteFragment, and the map tab's TimetableMapController,
 * which extends it; the Java pieces of another version read the same jobs as refresh / reset / activate):
 * drives one served MapLibre [MapView] for a screen. The view follows the screen's view lifecycle, the
 * map's own compass, logo and attribution are off (the screens have their own buttons), the compass button
 * turns the map north, and the camera's resting centre is published as [targetLocation]. The style is either
 * the one MapStyleLoader stored (KEY_MAPLIBRE_STYLE_URL, _AERIAL for the aerial layer) or the
 * [MapStyleResult] a loader hands to [setStyle]; the style on the map is published as [mapStyle].
 */
open class MapPresenter(protected val context: Context) {

    protected var mapView: MapView? = null
    protected var map: MapLibreMap? = null
    private var aerial = false
    private var locationStatus: AvailabilityState? = null
    private var pendingStyle: MapStyleResult? = null

    private val mapStyleState = MutableStateFlow<MapStyleResult?>(null)

    /** The style set on the map; null until one is set. */
    val mapStyle: StateFlow<MapStyleResult?> = mapStyleState.asStateFlow()

    val targetLocation = MutableStateFlow<LatLng?>(null)

    /**
     * With [setupMapStyle] the style stored by MapStyleLoader is loaded as soon as the map is ready;
     * otherwise the screen sets one through [setStyle].
     */
    fun attach(
        mapView: MapView,
        compassButton: View,
        viewLifecycleOwner: LifecycleOwner,
        savedInstanceState: Bundle?,
        setupMapStyle: Boolean
    ) {
        this.mapView = mapView
        mapView.onCreate(savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = mapView.onStart()
            override fun onResume(owner: LifecycleOwner) = mapView.onResume()
            override fun onPause(owner: LifecycleOwner) = mapView.onPause()
            override fun onStop(owner: LifecycleOwner) = mapView.onStop()
            override fun onDestroy(owner: LifecycleOwner) {
                mapView.onDestroy()
                this@MapPresenter.mapView = null
                map = null
            }
        })
        mapView.getMapAsync { libreMap ->
            map = libreMap
            libreMap.uiSettings.isLogoEnabled = false
            libreMap.uiSettings.isCompassEnabled = false
            libreMap.uiSettings.isAttributionEnabled = false
            compassButton.setOnClickListener { libreMap.animateCamera(CameraUpdateFactory.bearingTo(0.0)) }
            libreMap.addOnCameraIdleListener { targetLocation.value = libreMap.cameraPosition.target }
            onMapReady(libreMap)
            val style = pendingStyle
            if (style != null) {
                setStyle(style)
            } else if (setupMapStyle) {
                refresh()
            }
        }
    }

    protected open fun onMapReady(map: MapLibreMap) {}

    /** Called with each style once it is loaded on the map. */
    protected open fun onStyleLoaded(style: Style) {}

    fun save(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    /** Sets a loaded style; one handed in before the map is ready is set once it is. */
    fun setStyle(result: MapStyleResult) {
        val libreMap = map
        if (libreMap == null) {
            pendingStyle = result
            return
        }
        pendingStyle = null
        mapStyleState.value = result
        libreMap.setStyle(Style.Builder().fromUri(result.url)) { onStyleLoaded(it) }
    }

    /** Reloads the stored style of the current layer; without a stored style URL the map stays blank. */
    fun refresh() {
        val key = if (aerial) "KEY_MAPLIBRE_STYLE_URL_AERIAL" else "KEY_MAPLIBRE_STYLE_URL"
        val url = PaymentPreferences.getInstance(context).preferences.getString(key, null) ?: return
        setStyle(MapStyleResult(if (aerial) MapStyle.AERIAL else MapStyle.BRIGHT, url))
    }

    fun toggleMapLayer() {
        aerial = !aerial
        refresh()
    }

    fun setLocationStatus(status: AvailabilityState) {
        locationStatus = status
    }

    /** Only a known position (FOUND or OLD) moves the camera. */
    fun moveToUserLocation() {
        if (locationStatus != AvailabilityState.FOUND && locationStatus != AvailabilityState.OLD) return
        val location = FeatureSettings.getInstance(context).highLocation.value ?: return
        map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    fun showLocation(target: LatLng) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(target))
    }

    /** The attribution dialog of the map's sources, anchored on the map view. */
    fun showAttributions() {
        val libreMap = map ?: return
        val view = mapView ?: return
        AttributionDialogManager(context, libreMap).onClick(view)
    }
}
