package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Reactive contract for loading, caching and observing geofence regions. Load operations finish as
 * Completables. Cached data and update times are exposed as Flowables, and lookups by id return a
 * map in a Single.
 */
public interface DeviceDataSource {

  String DEVICE_TYPE = "DEVICE";

  Completable loadByPosition(GeoPosition geoPosition, double radius, int desiredRegions);

  Completable loadSince(Instant lastRefresh, Collection<String> favorites);

  Completable loadAll(Collection<GeofenceRegion> regions);

  Completable loadByIds(Collection<String> favorites);

  Completable loadById(String deviceId);

  Flowable<List<GeofenceRegion>> loadAllCached();

  Flowable<Instant> observeUpdates();

  /**
   * Ids are passed as varargs; the result maps a String key to each region.
   */
  Single<Map<String, GeofenceRegion>> loadMapByIds(String... favoriteIds);

  Completable saveAll(Collection<GeofenceRegion> devices);
}
