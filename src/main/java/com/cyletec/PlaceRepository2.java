package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Collection;
import java.util.Set;

public interface PlaceRepository2 {
    String TRANSIT_NODE_TYPE = "TRANSIT_NODE";

    Single<Set<TransitNode>> findRelatedPlaces(TransitNode node);

    Completable findPlacesAt(Instant time);

    Maybe2<TransitNode> findPlaceById(String id);

    Single<Set<TransitNode>> findPlacesByIds(Collection<String> ids);

    Completable refreshLocation(GeoPosition position);
}
