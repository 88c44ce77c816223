package com.cyletec;

import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Instant;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The local store of places and routing requests: the last and current place, the request
 * history, when it last changed, and the planning requests it records.
 */
public interface TransitRepository2 {
    Maybe<Poi> getPoiHistory();

    Maybe<Poi> getPoiStream();

    Single<List<RoutingRequest>> getRequestHistory();

    Flowable<Instant> getLastUpdated();

    Completable planBetween(Poi source, Poi destination);

    Completable planFromPoi(Poi source);

    Completable loadDepartures(DeparturesRequest request);

    Completable planRoute(RoutingRequest request);
}
