/*
 * Keeps geofence regions in step with the device's location. startObserving subscribes to the
 * location stream and to the region monitor's update stream, each through a flatMapCompletable
 * step and an error predicate, and keeps both subscriptions in one CompositeDisposable that
 * stopObserving clears. For a location, the configured device and dwell radii decide whether the
 * DEVICE_REGION and DWELL_REGION circles must be rebuilt, and nearby regions are loaded through
 * the region monitor around a position. The private steps are chained through small operation
 * objects, and the public static call methods expose them by taking the tracker as an argument.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class LocationRegionTracker extends BasePresenter implements ObservingComponent {
   private final DeviceDataSource regionMonitor;
   private final LocationSource locationProvider;
   private final Clock clock;
   private final StateProvider stationRepository;
   private final SessionGateway settingsRepository;
   /**
    * Holds both stream subscriptions, so that stopping disposes them together.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();

   public LocationRegionTracker(
      ComponentContext context,
      DeviceDataSource regionMonitor,
      LocationSource locationProvider,
      Clock clock,
      StateProvider stationRepository,
      SessionGateway settingsRepository
   ) {
      super(context);
      this.regionMonitor = regionMonitor;
      this.locationProvider = locationProvider;
      this.clock = clock;
      this.stationRepository = stationRepository;
      this.settingsRepository = settingsRepository;
   }

   private Completable onLocationChanged(Location location) {
      // Settings are looked up on each call, so a changed LocationConfig applies to the next
      // location handled.
      SubscriptionTask config = this.settingsRepository.getSettings().get(LocationConfig.KEY);
      TrackerLocationStep step = new TrackerLocationStep(this, location, 2);
      return new CompletableOperation(6, config, step);
   }

   // Registers the nearest regions within a radius of 3000 around the location.
   private CompletableSource registerRegionsNear(Location location, RegionInfo info) {
      // Asks for two more regions than the info's limit, whereas registerRegionsWithLimit asks for
      // exactly the limit.
      return this.regionMonitor.loadByPosition(LocationUtils.toGeoPosition(location), 3000.0, info.getRegionLimit() + 2);
   }

   private CompletableSource onRegionFound(Location location, String regionId) {
      Single<RegionInfo> regionInfo = this.stationRepository.stateStream();
      TrackerLocationStep step = new TrackerLocationStep(this, location, 1);
      return new CompletableOperation(6, regionInfo, step);
   }

   private CompletableSource saveRegions(Location location, Set regions) {
      // An empty set completes at once, without calling the region monitor.
      if (regions.isEmpty()) {
         return Completable.complete();
      }
      Completable regionsRegister = this.regionMonitor.loadAll(regions);
      // findAny on a set picks an arbitrary matching region, so with several candidates the chosen
      // one is not fixed; no match gives an empty Maybe.
      Maybe selectedRegion = Maybe.fromOptional(regions.stream().map(new StreamMapper(15)).filter(new StreamFilter(13)).findAny());
      TrackerLocationStep step = new TrackerLocationStep(this, location, 0);
      // The follow-up step starts only after loadAll completes, and does not run at all if loadAll
      // fails.
      return regionsRegister.andThen(new CompletableOperation(5, selectedRegion, step));
   }

   private CompletableSource registerRegionsAround(GeoPosition position) {
      Single<RegionInfo> regionInfo = this.stationRepository.stateStream();
      BoundArgumentFunction step = new BoundArgumentFunction(21, this, position);
      return new CompletableOperation(6, regionInfo, step);
   }

   private CompletableSource registerRegionsWithLimit(GeoPosition position, RegionInfo info) {
      return this.regionMonitor.loadByPosition(position, 3000.0, info.getRegionLimit());
   }

   private CompletableSource refreshRegions(Instant timestamp) {
      Maybe<Location> lastLocation = this.locationProvider.getLastLocation();
      MaybeMapper toPosition = new MaybeMapper(16);
      MaybeTransform position = new MaybeTransform(lastLocation, toPosition, 1);
      TrackerStep step = new TrackerStep(this, 2);
      return new CompletableOperation(5, position, step);
   }

   private Single<Set<GeofenceRegion>> buildRegionsForLocation(Location location, LocationConfig config) {
      float deviceRadius = config.getDeviceRadius();
      float dwellRadius = config.getDwellRadius();
      Single<Map<String, GeofenceRegion>> deviceRegions = this.regionMonitor.loadMapByIds("DEVICE");
      // The radii are read from the config once, before the lookup, and captured by the lambda.
      Mapper regionsBuilder = map -> computeRegions(location, deviceRadius, dwellRadius, (Map) map);
      return new SingleTransform(deviceRegions, regionsBuilder, 1);
   }

   // Decides which of the device and dwell regions have to be recreated around the current location.
   private Set computeRegions(Location location, float deviceRadius, float dwellRadius, Map currentRegions) {
      GeofenceRegion deviceRegion = (GeofenceRegion) currentRegions.get("DEVICE_REGION");
      boolean updateDevice = true;
      boolean updateDwell;
      // With no stored device region, both circles are created.
      if (deviceRegion != null) {
         double distance = LocationUtils.distanceToPosition(location, deviceRegion.getCenter());
         GeofenceRegion dwellRegion = (GeofenceRegion) currentRegions.get("DWELL_REGION");
         if (dwellRegion != null) {
            // Example: device radius 100, accuracy 20, distance 90. Since 20 < 100 and 90 + 20 =
            // 110 > 100, the device circle is rebuilt, and the dwell circle is rebuilt only if the
            // location also reaches outside it.
            if (location.hasAccuracy() && location.getAccuracy() < deviceRegion.getRadius() && isOutsideRegion(location, deviceRegion)) {
               updateDwell = isOutsideRegion(location, dwellRegion);
            } else {
               // Otherwise both circles are kept only when the center distance is within the
               // device radius and the location stays inside the dwell circle. Example: accuracy
               // 150, distance 90, inside the dwell circle gives an empty set. On this path either
               // both circles are rebuilt or neither is.
               if (!(distance > deviceRegion.getRadius()) && !isOutsideRegion(location, dwellRegion)) {
                  updateDevice = false;
               }
               updateDwell = updateDevice;
            }
         } else {
            updateDwell = updateDevice;
         }
      } else {
         updateDwell = updateDevice;
      }
      // The set holds only the regions to recreate, so an empty result means neither circle needs
      // rebuilding.
      HashSet regions = new HashSet<>();
      if (updateDevice) {
         // The device circle is centred on the fix with the configured device radius and stamped
         // with the fix time, not the clock.
         regions.add(new GeofenceRegion.Builder("DEVICE_REGION", "DEVICE").setCircle(location.getLatitude(), location.getLongitude(), deviceRadius).withDefaults()
               .setTimestamp(Instant.ofEpochMilli(location.getTime())).build());
      }
      if (updateDwell) {
         regions.add(new GeofenceRegion.Builder("DWELL_REGION", "DEVICE").setCircleAround(LocationUtils.toGeoPosition(location), dwellRadius).setTimestamp(this.clock.now()).withDefaults()
               .setTimestamp(Instant.ofEpochMilli(location.getTime())).build());
      }
      return regions;
   }

   /**
    * Counts the location as outside when its accuracy reach crosses the edge. Example: distance
    * 80, accuracy 30, radius 100 gives 110 > 100, so the location is outside even though the fix
    * itself lies inside.
    */
   private boolean isOutsideRegion(Location location, GeofenceRegion region) {
      double distance = LocationUtils.distanceToPosition(location, region.getCenter());
      location.getAccuracy();
      region.getRadius();
      return distance + location.getAccuracy() > region.getRadius();
   }

   private CompletableSource updateRegions(Location location, LocationConfig config) {
      Single<Set<GeofenceRegion>> regions = buildRegionsForLocation(location, config);
      TrackerLocationStep step = new TrackerLocationStep(this, location, 3);
      return new CompletableOperation(6, regions, step);
   }

   // Every error is treated as handled so that the observation completes quietly.
   private static boolean ignoreError(Throwable error) {
      return true;
   }

   /**
    * Like ignoreError, this counts every error as handled.
    */
   private static boolean ignoreUpdateError(Throwable error) {
      return true;
   }

   public static boolean shouldIgnoreError(Throwable error) {
      return ignoreError(error);
   }

   public static CompletableSource callRegisterRegionsNear(LocationRegionTracker tracker, Location location, RegionInfo info) {
      return tracker.registerRegionsNear(location, info);
   }

   public static CompletableSource callOnRegionFound(LocationRegionTracker tracker, Location location, String regionId) {
      return tracker.onRegionFound(location, regionId);
   }

   public static CompletableSource callRegisterRegionsAround(LocationRegionTracker tracker, GeoPosition position) {
      return tracker.registerRegionsAround(position);
   }

   public static CompletableSource callRegisterRegionsWithLimit(LocationRegionTracker tracker, GeoPosition position, RegionInfo info) {
      return tracker.registerRegionsWithLimit(position, info);
   }

   public static CompletableSource callRefreshRegions(LocationRegionTracker tracker, Instant timestamp) {
      return tracker.refreshRegions(timestamp);
   }

   public static CompletableSource callUpdateRegions(LocationRegionTracker tracker, Location location, LocationConfig config) {
      return tracker.updateRegions(location, config);
   }

   public static Completable callOnLocationChanged(LocationRegionTracker tracker, Location location) {
      return tracker.onLocationChanged(location);
   }

   public static CompletableSource callSaveRegions(LocationRegionTracker tracker, Location location, Set regions) {
      return tracker.saveRegions(location, regions);
   }

   public static boolean shouldIgnoreUpdateError(Throwable error) {
      return ignoreUpdateError(error);
   }

   @Override
   public void startObserving() {
      // The step turns each emitted location into a Completable, and flatMapCompletable runs these
      // concurrently.
      Completable locationUpdates = this.locationProvider.observeLocations().flatMapCompletable(new TrackerStep(this, 0));
      ErrorPredicate locationErrorFilter = new ErrorPredicate(10);
      // Calling startObserving again without stopObserving subscribes again and adds two more
      // subscriptions.
      this.disposables.add(new CompletableOperation(2, locationUpdates, locationErrorFilter).subscribe());
      Completable regionUpdates = this.regionMonitor.observeUpdates().flatMapCompletable(new TrackerStep(this, 1));
      ErrorPredicate regionErrorFilter = new ErrorPredicate(11);
      this.disposables.add(new CompletableOperation(2, regionUpdates, regionErrorFilter).subscribe());
   }

   @Override
   public void stopObserving() {
      // clear() disposes both subscriptions but keeps the container usable, so observing can be
      // started again.
      this.disposables.clear();
   }
}
