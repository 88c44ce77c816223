/*
 * Reactive place lookups over TransitNode. Set results come as a Single, a lookup by id as a Maybe
 * that may complete empty, and the time- and position-based operations as a Completable that
 * signals only completion or error.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Collection;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface PlaceRepository2 {
    String TRANSIT_NODE_TYPE = "TRANSIT_NODE";

    Single<Set<TransitNode>> findRelatedPlaces(TransitNode node);

    Completable findPlacesAt(Instant time);

    Maybe<TransitNode> findPlaceById(String id);

    Single<Set<TransitNode>> findPlacesByIds(Collection<String> ids);

    Completable refreshLocation(GeoPosition position);
}
