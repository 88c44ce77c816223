/*
 * A reactive contract over saved TravelQuery routes. Reads return a Single list, and every other
 * call returns a Completable that signals only success or failure.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface RouteRepository {

    Single<List<TravelQuery>> getRoutes();

    Completable clearRoutes();

    Completable getRouteBetween(Poi from, Poi to);

    Completable deleteRoute(int routeId);

    Completable addPoi(Poi poi);

    Single<List<TravelQuery>> getRoutesById(int routeId);

    Completable saveRoute(TravelQuery route);

    Completable getDeparturesAfter(Instant time);
}
