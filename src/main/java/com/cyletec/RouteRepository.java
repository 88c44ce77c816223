package com.cyletec;

import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.util.List;

public interface RouteRepository {

    Single<List<TravelQuery>> getRoutes();

    Completable2 clearRoutes();

    Completable2 getRouteBetween(Poi from, Poi to);

    Completable2 deleteRoute(int routeId);

    Completable2 addPoi(Poi poi);

    /**
     * Returns a list, so one id can yield several routes or none.
     */
    Single<List<TravelQuery>> getRoutesById(int routeId);

    Completable2 saveRoute(TravelQuery route);

    Completable2 getDeparturesAfter(Instant time);
}
