package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;
import com.cyletec.model.domain.place.UserPlaceState;

import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The user places source of the sensing SDK (UserPlaceRepository implements it; JourneyTracker and
 * PlaceMapperFunction hold it): the user's places, their entry states and the address lookup.
 * Written from its implementer's overrides.
 */
public interface RequestQueue {

    Flowable<List<UserPlace>> observePlaces();

    Single<List<UserPlace>> getPlaces();

    Maybe<UserPlace> findHomePlace();

    Single<UserPlace> createPlace(PlaceDraft draft);

    Single<UserPlace> updatePlace(PointOfInterest poi);

    Completable observeByIds(Collection<String> ids);

    Completable deleteAll();

    Completable observeUserPlace(String placeId, LocationChangeReason reason);

    Completable blockPlace(String placeId, LocationChangeReason reason);

    Maybe<UserPlace> findPlace(String placeId);

    Flowable<UserPlaceState> observeState();

    Single<UserPlaceEntryState> observeEntryState(UserPlace place);

    Single<List<UserPlace>> observeUserPlaces();

    Completable saveEntryStates(Collection<UserPlaceEntryState> entries);

    Single<UserPlaceState> loadState();

    Completable reportState(UserPlaceState state);

    Single<Address> findAddress(GeoPosition position);
}
