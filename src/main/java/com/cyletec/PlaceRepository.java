/*
 * Contract for place data: a Flowable of user place state, one-shot Single lookups for user
 * places, business locations, points of interest, stops and addresses, saving a place, and a
 * Completable listener registration. Only getAddressAt has a body; it turns raw coordinates into a
 * position and hands that position to a resolver bound to this repository.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.BusinessLocation;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceState;
import com.cyletec.model.domain.place.command.BusinessLocationRequest;
import com.cyletec.model.domain.place.command.PoiRequest;
import com.cyletec.model.domain.place.command.StopRequest;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public interface PlaceRepository extends LocationProviderClient {
  Flowable<UserPlaceState> observeUserPlaceState();

  Flowable<UserPlaceState> observeState(LifecycleOwner lifecycleOwner);

  Single<List<UserPlace>> getUserPlaces();

  Single<List<BusinessLocation>> findBusinessLocations(BusinessLocationRequest request);

  Single<List<? extends Poi>> findPois(PoiRequest request);

  Single<List<Stop>> findStops(StopRequest request);

  Single<Address> resolveAddress(GeoPosition position);

  default Single<Address> getAddressAt(double latitude, double longitude) {
    // Single.fromCallable defers building the position until subscription, so each subscriber gets
    // a fresh one, and an exception from the constructor arrives as an error signal instead of
    // being thrown here.
    Single<GeoPosition> deferred = Single.fromCallable(() -> createGeoPosition(latitude, longitude));
    RepositoryFunction resolver = new RepositoryFunction(this, 0);
    return new FlatMapSingle(deferred, resolver, 0);
  }

  private static GeoPosition createGeoPosition(double latitude, double longitude) {
    return new GeoPosition(latitude, longitude);
  }

  Single<UserPlace> getUserPlace(PlaceQuery place);

  Single<UserPlace> saveUserPlace(PointOfInterest poi);

  Completable registerListener(String audioKey, LocationChangeReason handler);
}
