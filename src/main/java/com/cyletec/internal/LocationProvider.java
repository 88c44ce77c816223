/*
 * Turns a raw device location source into shared streams and one-shot lookups. Each raw fix first
 * passes updateLastLocation, which caches the latest fix with accuracy of 400 m or better; it then
 * passes the location store's filter, and the result is shared among subscribers. A second shared
 * stream combines five permission flags and the store's area state into LocationSettings. Update
 * requests are built per RequestMode from the fetched LocationConfig, and one-shot lookups fall
 * back from the cached fix to the device's last known fix to a fresh fix.
 */
package com.cyletec.internal;

import android.location.Location;

import com.cyletec.AnalyticsEvent3;
import com.cyletec.DevicePermissionState;
import com.cyletec.DistinctFlowable;
import com.cyletec.ExecutorHolder2;
import com.cyletec.FlowablePeek;
import com.cyletec.FlowableWrapper;
import com.cyletec.ActionDispatcher;
import com.cyletec.LazyLog;
import com.cyletec.LocationConfig;
import com.cyletec.LocationPriority2;
import com.cyletec.LocationUtils;
import io.reactivex.rxjava3.core.MaybeSource;
import com.cyletec.MaybeFlatMapper;
import com.cyletec.MaybePredicateFilter;
import com.cyletec.MaybeSuccessHook;
import com.cyletec.MaybeUtils;
import com.cyletec.VibeStateProvider;
import com.cyletec.PageLoader;
import com.cyletec.Provider3;
import com.cyletec.RequestMode;
import com.cyletec.RxEquality;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.SchedulingRequest;
import com.cyletec.SessionGateway;
import com.cyletec.SingleToCompletable;
import com.cyletec.StationArea;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import org.reactivestreams.Publisher;

/**
 * Default implementation of {@link com.cyletec.LocationProvider}
 */
public class LocationProvider implements com.cyletec.LocationProvider
{
  private static final String TAG = "ee";
  /**
   * 20 minutes, or 1,200,000 ms: the maximum age for a cached fix and for the device's last known
   * fix.
   */
  private static final long MAX_LOCATION_AGE_MILLIS = Duration.ofMinutes(20).toMillis();
  /**
   * Accuracy limit in metres. A fix with no accuracy, or worse accuracy, is not cached and is
   * dropped from the one-shot lookups.
   */
  private static final float MAX_ACCURACY_METERS = 400;
  private static final long BURST_INTERVAL_MILLIS = Duration.ofSeconds(5).toMillis();
  private static final long FASTEST_INTERVAL_MILLIS = Duration.ofSeconds(1).toMillis();
  /**
   * Upper bound for ACTIVE requests. BURSTING uses 5 s as both interval and bound, with 1 s as the
   * earliest spacing.
   */
  private static final long ACTIVE_INTERVAL_MILLIS = Duration.ofMinutes(2).toMillis();
  private final PageLoader locationStore;
  private final Provider3 locationSource;
  private final VibeStateProvider analytics;
  private final SessionGateway configProvider;
  private final Flowable<Location> locationUpdates;
  private final Flowable<LocationSettings> permissionStatus;
  /**
   * Latest fix with accuracy of 400 m or better; null until one arrives or after
   * clearLastLocation.
   */
  private Location lastLocation;

  /**
   * Creates a new {@code LocationProvider}
   * @param locationSource location source interface
   * @param locationStore location store to track last locations
   * @param permissionState device state
   * @param analytics analytics service
   * @param configProvider config provider
   */
  public LocationProvider(
          Provider3 locationSource,
          PageLoader locationStore,
          DevicePermissionState permissionState,
          VibeStateProvider analytics,
          SessionGateway configProvider)
  {
    this.locationSource = locationSource;
    this.locationStore = locationStore;
    this.analytics = analytics;
    this.configProvider = configProvider;
    // replay().refCount() starts the source on the first subscriber and hands later subscribers
    // the items already emitted. It stops the source when the last subscriber cancels.
    this.locationUpdates = new FlowablePeek<>(createLocationStream(), LocationProvider::onLocationUpdate,
            Functions.emptyConsumer(), Functions.EMPTY_ACTION).replay().refCount();
    this.permissionStatus = permissionStatusStream(permissionState).replay().refCount();
  }

  @SuppressWarnings("unchecked")
  private Flowable<Location> createLocationStream()
  {
    final Flowable<Location> locations = locationSource.observeLocations();
    // The peek runs updateLastLocation on every raw fix before the store filter, so the cache sees
    // raw fixes, not only those that pass the store's filter.
    final Publisher<Location> resolved = resolveStream(new FlowablePeek<>(locations,
            this::updateLastLocation, Functions.emptyConsumer(), Functions.EMPTY_ACTION));
    // The store returns a Publisher; it is cast when it is already a Flowable and wrapped
    // otherwise.
    if(resolved instanceof Flowable)
    {
      return (Flowable<Location>) resolved;
    }
    Objects.requireNonNull(resolved, "publisher is null");
    // wrap a plain publisher into a Flowable
    return new FlowableWrapper<>(resolved, 7);
  }

  public void updateLastLocation(Location location)
  {
    if(LocationUtils.isMockLocation(location))
    {
      analytics.events().track(AnalyticsEvent3.LOCATIONS_MOCKED);
    }
    // Example: an accuracy of 350 m replaces the cache, while 450 m or no accuracy leaves it
    // unchanged. Mock locations are still cached when accurate, after being reported.
    if(location.hasAccuracy() && location.getAccuracy() <= MAX_ACCURACY_METERS)
    {
      lastLocation = location;
      return;
    }
    location.getAccuracy();
  }

  private Flowable<LocationSettings> permissionStatusStream(DevicePermissionState permissionState)
  {
    // defer fetches the six source flows on each subscription. debounce emits only after 500 ms
    // pass with no new combination, which collapses bursts of permission changes.
    return new DistinctFlowable<>(Flowable.defer(() -> combinePermissions(permissionState))
            .debounce(500, TimeUnit.MILLISECONDS),
            Functions.identity(), RxEquality.EQUALS, 1);
  }

  private Publisher<LocationSettings> combinePermissions(DevicePermissionState permissionState)
  {
    final Flowable<Boolean> locationServices = permissionState.observeLocationServicesEnabled();
    final Flowable<Boolean> accuracyEnabled = permissionState.observeLocationAccuracyEnabled();
    final Flowable<Boolean> preciseAccuracy = permissionState.observePreciseLocationEnabled();
    final Flowable<Boolean> foregroundPerm = permissionState.observeForegroundPermission();
    final Flowable<Boolean> backgroundPerm = permissionState.observeBackgroundPermission();
    final Flowable<StationArea> areaState = locationStore.observeAreaState();
    Objects.requireNonNull(locationServices, "source1 is null");
    Objects.requireNonNull(accuracyEnabled, "source2 is null");
    Objects.requireNonNull(preciseAccuracy, "source3 is null");
    Objects.requireNonNull(foregroundPerm, "source4 is null");
    Objects.requireNonNull(backgroundPerm, "source5 is null");
    Objects.requireNonNull(areaState, "source6 is null");
    // combineLatest emits only after all six sources have emitted at least once. The array order
    // fixes the indices cast in the combiner.
    return Flowable.combineLatest(
            new Publisher[]{locationServices, accuracyEnabled, preciseAccuracy, foregroundPerm,
                    backgroundPerm, areaState},
            values -> buildPermissionStatus((Boolean) values[0], (Boolean) values[1],
                    (Boolean) values[2], (Boolean) values[3], (Boolean) values[4],
                    (StationArea) values[5]),
            Flowable.bufferSize());
  }

  private LocationSettings buildPermissionStatus(Boolean locationServices,
          Boolean googleLocationAccuracyEnabled,
          Boolean preciseAccuracyEnabled,
          Boolean foregroundPerm,
          Boolean backgroundPerm,
          StationArea insideAoi)
  {
    final Boolean inside;
    // Area states other than INSIDE and OUTSIDE map to a null inside flag.
    switch(insideAoi)
    {
      case INSIDE:
        inside = Boolean.TRUE;
        break;
      case OUTSIDE:
        inside = Boolean.FALSE;
        break;
      default:
        inside = null;
        break;
    }
    LocationSettings.PermissionState grant =
            toPermissionGrant(foregroundPerm, backgroundPerm);
    return new LocationSettings(
            locationServices,
            googleLocationAccuracyEnabled,
            grant,
            preciseAccuracyEnabled ? LocationSettings.AccuracyLevel.PRECISE
                    : LocationSettings.AccuracyLevel.APPROXIMATE,
            inside);
  }

  private LocationSettings.PermissionState
  toPermissionGrant(boolean foregroundPerm, boolean backgroundPerm)
  {
    // Foreground plus background gives GRANTED, and foreground alone gives WHILE_IN_USE. Without
    // foreground, the background flag is ignored and the result is DENIED.
    if(foregroundPerm)
    {
      return backgroundPerm ? LocationSettings.PermissionState.GRANTED :
              LocationSettings.PermissionState.WHILE_IN_USE;
    }
    return LocationSettings.PermissionState.DENIED;
  }

  private Publisher<Location> resolveStream(Flowable<Location> locations)
  {
    return locationStore.filterLocations(locations, new ActionDispatcher(16));
  }

  private static boolean isRecent(Location l)
  {
    // Example: a fix 19 minutes old passes, while one 21 minutes old does not.
    return LocationUtils.ageMillis(l) <= MAX_LOCATION_AGE_MILLIS;
  }

  private static boolean isGoodAccuracy(Location loc)
  {
    return loc.hasAccuracy() && loc.getAccuracy() <= MAX_ACCURACY_METERS;
  }

  private static boolean hasUsableAccuracy(Location loc)
  {
    return loc.hasAccuracy() && loc.getAccuracy() <= MAX_ACCURACY_METERS;
  }

  @Override
  public Completable createRequest(RequestMode mode)
  {
    // Deferred so the config is fetched anew on each subscription rather than when createRequest
    // is called.
    return Completable.defer(() -> requestConfigFlow(mode));
  }

  @Override
  public Flowable<Location> observeLocation()
  {
    return locationUpdates;
  }

  @Override
  public Flowable<LocationSettings> observeStatus()
  {
    return permissionStatus;
  }

  private Completable requestConfigFlow(RequestMode mode)
  {
    final Single<LocationConfig> config = configProvider.getProfile();
    return new SingleToCompletable<>(6, config,
            locationConfig -> requestUpdates(mode, locationConfig));
  }

  private Completable requestUpdates(RequestMode mode, LocationConfig config)
  {
    final SchedulingRequest request = buildRequest(mode, config);
    return locationSource.requestLocationUpdates(request);
  }

  private static SchedulingRequest buildRequest(RequestMode mode, LocationConfig config)
  {
    // BURSTING asks for high accuracy every 5,000 ms, no sooner than 1,000 ms apart, bounded at
    // 5,000 ms. ACTIVE asks for high accuracy at the configured active interval, bounded at
    // 120,000 ms. Any other mode uses passive priority at the passive interval, bounded by the
    // same value; for example, 15 minutes gives 900,000 ms for both.
    return switch(mode)
            {
              case BURSTING -> new SchedulingRequest.Builder(BURST_INTERVAL_MILLIS,
                      LocationPriority2.HIGH_ACCURACY)
                      .setEarliestMillis(FASTEST_INTERVAL_MILLIS)
                      .setLatestMillis(BURST_INTERVAL_MILLIS)
                      .build();
              case ACTIVE -> new SchedulingRequest.Builder(config.getActiveInterval().toMillis(),
                      LocationPriority2.HIGH_ACCURACY)
                      .setEarliestMillis(FASTEST_INTERVAL_MILLIS)
                      .setLatestMillis(ACTIVE_INTERVAL_MILLIS)
                      .build();
              default -> new SchedulingRequest.Builder(
                      config.getPassiveInterval().toMillis(), LocationPriority2.PASSIVE)
                      .setLatestMillis(config.getPassiveInterval().toMillis())
                      .build();
            };
  }

  private static TrackingEvent missingLocationError()
  {
    return new InfoMessage("Current location not known, request last known device location");
  }

  public void clearLastLocation()
  {
    lastLocation = null;
  }

  @Override
  public Maybe<Location> getLocationWithTimeout(long timeout, TimeUnit timeUnit)
  {
    // The cached or last known fix is tried first. Only when that is empty is the current-location
    // Maybe subscribed; it is bounded by the timeout on ExecutorHolder2's scheduler and kept only
    // with accuracy of 400 m or better.
    final Maybe<Location> lastKnown = getLastLocation();
    final MaybePredicateFilter<Location> currentLocation = new MaybePredicateFilter<>(
            locationSource.getCurrentLocation()
                    .timeout(timeout, timeUnit, ExecutorHolder2.getScheduler()),
            Functions.alwaysTrue(), 1);
    // Whichever branch supplies the fix, it then goes through the store's filterLocation.
    return new MaybeFlatMapper<>(lastKnown.switchIfEmpty(
            new MaybePredicateFilter<>(currentLocation, LocationProvider::hasUsableAccuracy, 0)),
            this::resolveCurrentLocation, 0);
  }

  @Override
  public Maybe<Location> getLastLocation()
  {
    // Order: first the cached fix, if it is at most 20 minutes old. Otherwise, deferred so it runs
    // only in that case, the device's last known fix up to 20 minutes old with accuracy of 400 m
    // or better. The chosen fix then goes through the store's filter.
    final Maybe<Location> cached = MaybeUtils.fromNullable(lastLocation);
    return new MaybeFlatMapper<>(new MaybePredicateFilter<>(
            new MaybeSuccessHook<>(cached, LocationProvider::onCachedLocation,
                    Functions.emptyConsumer(), Functions.EMPTY_ACTION),
            LocationProvider::isRecent, 0)
            .switchIfEmpty(Maybe.defer(this::requestLastKnownLocation)),
            this::resolveLocation, 0);
  }

  private MaybeSource requestLastKnownLocation()
  {
    // Logs an InfoMessage before falling back to the device's last known location.
    LazyLog.e(LocationProvider::missingLocationError);
    final Maybe<Location> lastKnown = locationSource.getLastKnownLocation(MAX_LOCATION_AGE_MILLIS);
    return new MaybePredicateFilter<>(new MaybeSuccessHook<>(lastKnown,
            LocationProvider::onLastKnownLocation, Functions.emptyConsumer(),
            Functions.EMPTY_ACTION), LocationProvider::isGoodAccuracy, 0);
  }

  private MaybeSource resolveLocation(Location loc)
  {
    return locationStore.filterLocation(loc, new ActionDispatcher(16));
  }

  private MaybeSource resolveCurrentLocation(Location loc)
  {
    return locationStore.filterLocation(loc, new ActionDispatcher(16));
  }

  /**
   * No-op hooks passed to the peek and success wrappers.
   */
  private static void onLocationUpdate(Location loc) { }

  private static void onLastKnownLocation(Location loc) { }

  private static void onCachedLocation(Location loc) { }

  /**
   * Static bridges expose the private hooks, predicates and request steps to other callers; each
   * one simply delegates.
   */
  public static void bridgeDiscardSample(Location loc)
  {
    onLocationUpdate(loc);
  }

  public static void bridgeDiscardFix(Location loc)
  {
    onLastKnownLocation(loc);
  }

  public static void bridgeDiscardLocation(Location loc)
  {
    onCachedLocation(loc);
  }

  public static boolean bridgeIsRecent(Location loc)
  {
    return isRecent(loc);
  }

  public static boolean isAccurate(Location loc)
  {
    return hasUsableAccuracy(loc);
  }

  public static boolean bridgeIsGoodAccuracy(Location loc)
  {
    return isGoodAccuracy(loc);
  }

  public static Completable bridgeRequestUpdates(LocationProvider provider, RequestMode mode, LocationConfig config)
  {
    return provider.requestUpdates(mode, config);
  }

  public static MaybeSource bridgeRequestLastKnown(LocationProvider provider)
  {
    return provider.requestLastKnownLocation();
  }
}
