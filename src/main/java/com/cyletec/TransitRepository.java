/*
 * Coordinates transit routing, departure and POI lookups over a RouteRepository and exposes them
 * as RxJava streams. Several operations first build a Single from a callable made with the clock,
 * then chain repository work through callback objects that receive this repository. Private
 * helpers do the chaining, filtering and time publishing, and the static call methods give those
 * callback objects access to them. Published instants flow into timeSubject, which getLastUpdated
 * exposes to subscribers.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Instant;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public class TransitRepository implements TransitRepository2 {

    /**
     * Feeds getLastUpdated; all the publish and push helpers reach it only through emit.
     */
    private final EventSubject timeSubject = new EventSubject();
    private final RouteRepository repository;
    private final TransitConfig config;
    private final Clock clock;

    public TransitRepository(RouteRepository repository, TransitConfig config, Clock clock) {
        this.repository = repository;
        this.config = config;
        this.clock = clock;
    }

    @Override
    public Maybe<Poi> getPoiHistory() {
        // getClass null-checks the clock eagerly, while Single.fromCallable defers running the
        // callable until subscription.
        Clock clock = this.clock;
        clock.getClass();
        CallableSingle single = Single.fromCallable(new TaskCallable2(clock, 14));
        return new SingleToMaybe(single, new RepositoryTask(this, 1), 0);
    }

    @Override
    public Maybe<Poi> getPoiStream() {
        Clock clock = this.clock;
        clock.getClass();
        CallableSingle single = Single.fromCallable(new TaskCallable2(clock, 14));
        // Differs from getPoiHistory only in the RepositoryTask argument, 2 instead of 1.
        return new SingleToMaybe(single, new RepositoryTask(this, 2), 0);
    }

    @Override
    public Single<List<RoutingRequest>> getRequestHistory() {
        return new SingleOperator(repository.getRoutesById(10), new ListMapper(10), 1);
    }

    @Override
    public Flowable<Instant> getLastUpdated() {
        // distinctUntilChanged drops an instant equal to the one just before it, so two emits of
        // the same instant yield one item; LATEST keeps only the newest pending instant when a
        // subscriber lags.
        return timeSubject.hide()
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Completable planBetween(Poi source, Poi destination) {
        // The ResultMapper side effect runs only if the repository completable completes; an error
        // skips it.
        return repository.getRouteBetween(source, destination).doOnComplete(new ResultMapper(this, 1));
    }

    @Override
    public Completable planFromPoi(Poi source) {
        // Same shape as planBetween, but after addPoi and with ResultMapper variant 0.
        return repository.addPoi(source).doOnComplete(new ResultMapper(this, 0));
    }

    @Override
    public Completable loadDepartures(DeparturesRequest request) {
        // The clock is null-checked now, and the TaskFactory continuation receives this repository
        // and the request.
        Clock clock = this.clock;
        clock.getClass();
        CallableSingle single = Single.fromCallable(new TaskCallable2(clock, 14));
        return new SingleToCompletable(6, single, new TaskFactory(22, this, request));
    }

    @Override
    public Completable planRoute(RoutingRequest request) {
        Clock clock = this.clock;
        clock.getClass();
        CallableSingle single = Single.fromCallable(new TaskCallable2(clock, 14));
        return new SingleToCompletable(6, single, new RouteLoader(this, request, 0));
    }

    /**
     * The save starts only after clearRoutes completes. A failure in either step runs the
     * LoadResultMapper side effect before the error continues downstream.
     */
    private CompletableSource loadDeparturesAt(DeparturesRequest request, Instant time) {
        return repository.clearRoutes()
                .andThen(repository.saveRoute(new TravelQuery(time, request)))
                .doOnError(new LoadResultMapper(this, time, 1));
    }

    /**
     * Keeps the places that StateMapper accepts for the request and runs a repository task for
     * each; the result completes when all of them do. Observable.fromStream reads a single-use
     * Java stream, so this source can be subscribed only once.
     */
    private CompletableSource loadRoutes(RoutingRequest request, List places) {
        return Observable.fromStream(places.stream())
                .filter(new StateMapper(request, 7))
                .flatMapCompletable(new RepositoryTask(this, 0));
    }

    /**
     * The save and delete completables are created as soon as this method runs but subscribed only
     * in sequence after the RouteLoader step completes. An error at any step triggers the
     * LoadResultMapper side effect.
     */
    private CompletableSource loadRoutesHelper(RoutingRequest request, Instant time) {
        Single<List<TravelQuery>> routes = repository.getRoutes();
        return new SingleToCompletable(6, routes, new RouteLoader(this, request, 1))
                .andThen(repository.saveRoute(new TravelQuery(time, request)))
                .andThen(repository.deleteRoute(10))
                .doOnError(new LoadResultMapper(this, time, 0));
    }

    private CompletableSource loadRoute(TravelQuery query) {
        // Looks up departures after the stored query's timestamp.
        return repository.getDeparturesAfter(query.getTimestamp());
    }

    /**
     * Reads all stored routes and hands them, with the time and mapper, to a TaskFactory that
     * yields at most one POI.
     */
    public Maybe<Poi> findPoi(Instant time, Function<TravelQuery, Poi> mapper) {
        Single<List<TravelQuery>> routes = repository.getRoutes();
        return new SingleToMaybe(routes, new TaskFactory(21, time, mapper), 0);
    }

    private static MaybeSource findFirstPoi(
            Instant time,
            Function mapper,
            List targets
    ) {
        // Keeps targets that pass ArrivalFilter for the time, maps each one, keeps those that pass
        // ActiveEntryFilter, and emits the first; the Maybe is empty when none remain.
        return Maybe.fromOptional(targets.stream().filter(new ArrivalFilter(time, 1)).map(mapper).filter(new ActiveEntryFilter(25))
                        .findFirst());
    }

    private void publishCurrentTimeAgain() {
        emit(clock.now());
    }

    private MaybeSource findPoiAt(Instant time) {
        // Shifts the time back by the configured maximum age before searching: 12:00:00 with a max
        // age of 60000 ms becomes 11:59:00.
        return findPoi(time.minusMillis(config.getMaxAgeMillis()), new KindFunction(10));
    }

    private MaybeSource findNextPoi(Instant time) {
        // Same shift as findPoiAt, but with the KindFunction 11 mapper instead of 10.
        return findPoi(time.minusMillis(config.getMaxAgeMillis()), new KindFunction(11));
    }

    private void publishCurrentTime() {
        emit(clock.now());
    }

    /**
     * The only place that pushes into timeSubject; each publish and push helper routes through
     * here.
     */
    private void emit(Instant instant) {
        timeSubject.onNext(instant);
    }

    private static List filterPresent(List places) {
        return (List) places.stream().map(new KindFunction(12)).filter(new IntentPredicate(7)).collect(Collectors.toList());
    }

    private static boolean isSameRequest(RoutingRequest request, TravelQuery state) {
        // A query with no routing request never matches, even when request is null.
        return state.getRoutingRequest() != null && state.getRoutingRequest().equals(request);
    }

    private static boolean isBeforeExpiry(Instant expiryThreshold, TravelQuery state) {
        // True only when the query's timestamp is strictly after the threshold; an equal timestamp
        // returns false.
        return expiryThreshold.isBefore(state.getTimestamp());
    }

    private void pushTime(Instant instant) {
        emit(instant);
    }

    private void pushTimeUpdate(Instant instant) {
        emit(instant);
    }

    // Entry points for the callback classes that cannot reach the private members.

    public static CompletableSource callLoadDeparturesAt(TransitRepository owner, DeparturesRequest request, Instant time) {
        return owner.loadDeparturesAt(request, time);
    }

    public static void callPublishCurrentTime(TransitRepository owner) {
        owner.publishCurrentTime();
    }

    public static CompletableSource callLoadRoutes(TransitRepository owner, RoutingRequest request, List places) {
        return owner.loadRoutes(request, places);
    }

    public static void callPushTimeUpdate(TransitRepository owner, Instant instant) {
        owner.pushTimeUpdate(instant);
    }

    public static void callPushTime(TransitRepository owner, Instant instant) {
        owner.pushTime(instant);
    }

    public static MaybeSource callFindFirstPoi(Instant time, Function mapper, List targets) {
        return findFirstPoi(time, mapper, targets);
    }

    public static void callPublishCurrentTimeAgain(TransitRepository owner) {
        owner.publishCurrentTimeAgain();
    }

    public static MaybeSource callFindPoiAt(TransitRepository owner, Instant time) {
        return owner.findPoiAt(time);
    }

    public static List callFilterPresent(List places) {
        return filterPresent(places);
    }

    public static CompletableSource callLoadRoutesHelper(TransitRepository owner, RoutingRequest request, Instant time) {
        return owner.loadRoutesHelper(request, time);
    }

    public static MaybeSource callFindNextPoi(TransitRepository owner, Instant time) {
        return owner.findNextPoi(time);
    }

    public static boolean callIsSameRequest(RoutingRequest request, TravelQuery state) {
        return isSameRequest(request, state);
    }

    public static CompletableSource callLoadRoute(TransitRepository owner, TravelQuery query) {
        return owner.loadRoute(query);
    }

    public static boolean callIsBeforeExpiry(Instant expiryThreshold, TravelQuery state) {
        return isBeforeExpiry(expiryThreshold, state);
    }
}
