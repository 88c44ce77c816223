/*
 * Coordinates camera tracking of a location with the map's gesture handling. The constructor
 * attaches its own gesture and camera listeners and then applies the initial options. setOptions
 * swaps the map's gestures manager between the map's original one and a tracking one, and
 * updateMoveThreshold keeps the tracking move detector's threshold in step with the mode. setMode
 * handles mode changes: it notifies the listener, clears the tracked target on leaving a compass
 * mode, and moves the camera on entering one.
 */
package com.cyletec;

import android.content.Context;
import android.location.Location;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponentOptions;
import org.maplibre.android.maps.MapView;

public final class LocationTrackingController {
    public int trackingMode;
    public LocationComponentOptions options;
    /**
     * Set to true when setMode starts the camera move into a compass mode.
     */
    public boolean isTransitioning;
    public LatLng lastLatLng;
    /**
     * Gates the camera move in setMode; this class reads it but never writes it.
     */
    public boolean hasLocation;
    public final LocationUpdateListener locationChangeListener = new LocationUpdateListener(this, 0);
    public final LocationUpdateListener latLngListener = new LocationUpdateListener(this, 1);
    public final LocationUpdateListener dispatchTouchListener = new LocationUpdateListener(this, 2);
    public final CameraEventListener mapListener = new CameraEventListener(this, 0);
    public final CameraEventListener trackingSettingsListener = new CameraEventListener(this, 1);
    public final CameraEventListener cancelTransitionListener = new CameraEventListener(this, 2);
    public final org.maplibre.android.maps.f mapHolder;
    public final org.maplibre.android.maps.l cameraController;
    public final GesturesManager mapGestureHandler;
    public final TrackingGesturesManager gpsGestureHandler;
    public final CacheInstance6 compassState;
    public final TrackingModeListener modeChangeListener;
    public final InvalidateListener invalidateListener;

    public LocationTrackingController(Context context, org.maplibre.android.maps.f fVar, org.maplibre.android.maps.l lVar, TrackingModeListener trackingModeListener,
            LocationComponentOptions locationComponentOptions, InvalidateListener listener) {
        CameraMoveListener cameraMoveListener = new CameraMoveListener(this, 0);
        ScaleGestureListener scaleGestureListener = new ScaleGestureListener(this);
        MoveGestureListener moveGestureListener = new MoveGestureListener(this, 0);
        RotateGestureListener rotateGestureListener = new RotateGestureListener(this);
        this.mapHolder = fVar;
        this.cameraController = lVar;
        // Keeps the map's original gestures manager so that setOptions can restore it when
        // options.z is off.
        this.mapGestureHandler = ((MapView) fVar.f.mapView).p.gesturesManager;
        this.gpsGestureHandler = new TrackingGesturesManager(this, context);
        this.compassState = (CacheInstance6) this.gpsGestureHandler.moveDetector;
        // The map view's move, rotate and scale listener lists receive this controller's gesture
        // listeners, and cameraMoveListener is added to fVar.e.f.
        MapViewHolder viewHolder = fVar.f;
        ((MapView) viewHolder.mapView).p.moveListeners.add(moveGestureListener);
        ((MapView) viewHolder.mapView).p.rotateListeners.add(rotateGestureListener);
        ((MapView) viewHolder.mapView).p.scaleListeners.add(scaleGestureListener);
        fVar.e.f.add(cameraMoveListener);
        this.modeChangeListener = trackingModeListener;
        this.invalidateListener = listener;
        // This runs last because it reads mapHolder, gpsGestureHandler, compassState and
        // mapGestureHandler, which must already be assigned.
        setOptions(locationComponentOptions);
    }

    /**
     * True for modes 16, 22, 32, 34 and 36. It shares 32, 34 and 36 with isCompassMode, which also
     * accepts 24 but not 16 or 22.
     */
    public static boolean isInTrackingMode(LocationTrackingController controller) {
        int i = controller.trackingMode;
        return i == 16 || i == 32 || i == 22 || i == 34 || i == 36;
    }

    /**
     * Acts only when options.z is set. In a compass mode the tracking detector takes options.A.
     * Otherwise it copies the default detector's threshold and clears thresholdRect, which the
     * compass branch leaves as it is.
     */
    public final void updateMoveThreshold() {
        if (this.options.z) {
            boolean tracking = isCompassMode();
            CacheInstance6 detector = this.compassState;
            if (tracking) {
                detector.threshold = this.options.A;
                return;
            }
            detector.threshold = ((CacheInstance6) this.mapGestureHandler.moveDetector).threshold;
            detector.thresholdRect = null;
        }
    }

    public final void setOptions(LocationComponentOptions locationComponentOptions) {
        this.options = locationComponentOptions;
        boolean enabled = locationComponentOptions.z;
        org.maplibre.android.maps.f fVar = this.mapHolder;
        if (enabled) {
            MapView mapView = (MapView) fVar.f.mapView;
            MapGestureController gestureController = mapView.p;
            GesturesManager current = gestureController.gesturesManager;
            TrackingGesturesManager trackingManager = this.gpsGestureHandler;
            // The manager is replaced and reinitialised only when it differs, so a repeated
            // setOptions call with the same flag does not rebuild gesture handling.
            if (current != trackingManager) {
                Context context = mapView.getContext();
                gestureController.setGesturesManager(trackingManager);
                gestureController.initialize(context);
            }
            updateMoveThreshold();
            return;
        }
        MapView mapView = (MapView) fVar.f.mapView;
        MapGestureController gestureController = mapView.p;
        GesturesManager current = gestureController.gesturesManager;
        GesturesManager defaultManager = this.mapGestureHandler;
        if (current != defaultManager) {
            Context context = mapView.getContext();
            gestureController.setGesturesManager(defaultManager);
            gestureController.initialize(context);
        }
    }

    public final boolean isCompassMode() {
        int i = this.trackingMode;
        return i == 24 || i == 32 || i == 34 || i == 36;
    }

    public final void setMode(int i, Location location, ServiceHolder serviceHolder) {
        // A repeated mode changes nothing and is only reported to serviceHolder, when one is
        // given.
        if (this.trackingMode == i) {
            if (serviceHolder != null) {
                serviceHolder.onResult(i);
                return;
            }
        } else {
            // Read before trackingMode is overwritten, so that entering and leaving a compass mode
            // can be detected below.
            boolean wasCompassMode = isCompassMode();
            this.trackingMode = i;
            org.maplibre.android.maps.f fVar = this.mapHolder;
            if (i != 8) {
                fVar.d.c();
            }
            updateMoveThreshold();
            TrackingModeListener listener = this.modeChangeListener;
            listener.onModeChanged();
            // Leaving a compass mode drops the tracked target, passes null to the state's
            // listener, and reports the dismissal.
            if (wasCompassMode && !isCompassMode()) {
                MapLocationState locationState = fVar.b;
                locationState.trackedTarget = null;
                locationState.listener.update(null);
                listener.onTrackingDismissed();
            }
            // The camera moves only on entering a compass mode with a location and with
            // hasLocation set; otherwise serviceHolder gets the new mode at once.
            if (!wasCompassMode && isCompassMode() && location != null && this.hasLocation) {
                this.isTransitioning = true;
                LatLng latLng = new LatLng(location);
                int mode = this.trackingMode;
                double bearing;
                // Modes 24 and 32 pass -1 as the bearing, 36 forces 0, and 34 uses the location's
                // bearing.
                if (mode != 34 && mode != 36 && mode != 22) {
                    bearing = -1.0;
                } else {
                    if (mode == 36) {
                        bearing = 0.0;
                    } else {
                        bearing = location.getBearing();
                    }
                    // Bring the bearing into the range [0, 360).
                    for (; bearing >= 360.0; bearing -= 360.0) {}
                    for (; bearing < 0.0; bearing += 360.0) {}
                }
                // After wrapping, a bearing of 370 becomes 10 and a bearing of -30 becomes 330.
                CameraPositionUpdate cameraPositionUpdate = MapUtils.cameraUpdate(new CameraPosition(latLng, -1.0, -1.0, bearing, null));
                // serviceHolder is handed to Scheduler3 instead of being called here, and the
                // returns below skip the direct onResult at the end.
                Scheduler3 scheduler3 = new Scheduler3(22, this, serviceHolder);
                CameraPosition cameraPosition = fVar.d.d();
                // When RandomUtils.isImmediate holds for fVar.c and the current and target
                // positions, lVar.j is used; otherwise lVar.a runs with 750.
                boolean immediate = RandomUtils.isImmediate(fVar.c, cameraPosition.target, latLng);
                org.maplibre.android.maps.l lVar = this.cameraController;
                if (immediate) {
                    lVar.j(fVar, cameraPositionUpdate, scheduler3);
                    return;
                }
                lVar.a(fVar, cameraPositionUpdate, 750, scheduler3);
                return;
            }
            if (serviceHolder != null) {
                serviceHolder.onResult(this.trackingMode);
            }
        }
    }
}
