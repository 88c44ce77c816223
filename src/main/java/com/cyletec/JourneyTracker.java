/*
 * Decides, from device locations and stored journey intents, which journey state to send through
 * requestClient. startSubscriptions subscribes on the io scheduler to three streams: intent
 * updates and POI updates, which each re-run a last-known-location check, and accurate locations,
 * which are evaluated one at a time. Location evaluations first take a static one-permit semaphore
 * without waiting, so a location arriving while one runs, in any instance, is skipped.
 * evaluatePosition checks whether the last request is stale or distant, validates the day's active
 * intents, merges them with session intents and sends one request. A lock-guarded started flag
 * stops startSubscriptions from subscribing twice and gates subscribeLocation.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import android.location.Location;

import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.VibeLocalTimeScheduling;
import com.cyletec.model.domain.journey.VibeRepeating;
import com.cyletec.model.domain.journey.VibeTimeWindowScheduling;
import com.cyletec.model.domain.journey.VibeTimestampScheduling;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Place;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.UserPlace;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;

/**
 * The central engine for managing user journeys and reacting to location and schedule changes.
 */
public class JourneyTracker {
    /**
     * Lead time before the earliest departure from which computeValidation checks reachability;
     * with a departure at 08:00 the check applies to times after 07:00.
     */
    private static final Duration ARRIVAL_WINDOW = Duration.ofHours(1L);
    // Allows only one location evaluation at a time.
    private static final Semaphore singlePermit = new Semaphore(1);

    /**
     * Selects which end of a scheduling calculateTime reads: for a time window EARLIEST gives its
     * start and LATEST its end, while a local time gives the same value for both.
     */
    public enum TimeBound {
        EARLIEST,
        LATEST
    }

    private final ResourceReader config;
    private final JourneyStateSource requestClient;
    private final JourneyRepository intentRepository;
    /**
     * Invoked afresh through Single.fromCallable on each intent fetch; an exception it throws
     * becomes an error of that fetch.
     */
    private final Callable<Session> sessionProvider;
    private final RequestQueue placeSource;
    private final LocationSource locationProvider;
    private final TransitRepository2 poiSource;
    /**
     * Holds the observers of every subscription started here, including each one-shot
     * last-location check; clear() disposes them but leaves the container usable, so tracking can
     * be started again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read and written only while holding this object's lock; true between startSubscriptions and
     * stopSubscriptions.
     */
    private boolean started;

    public JourneyTracker(
        ResourceReader config,
        JourneyStateSource requestClient,
        JourneyRepository intentRepository,
        Callable<Session> sessionProvider,
        RequestQueue placeSource,
        LocationSource locationProvider,
        TransitRepository2 poiSource
    ) {
        this.config = config;
        this.requestClient = requestClient;
        this.intentRepository = intentRepository;
        this.sessionProvider = sessionProvider;
        this.placeSource = placeSource;
        this.locationProvider = locationProvider;
        this.poiSource = poiSource;
    }

    /**
     * Takes the last known location and checks if it's accurate enough for journey planning.
     */
    public void subscribeLocation() {
        // startSubscriptions calls this while already holding the lock, which a Java monitor lets
        // the same thread take again.
        if (isStarted()) {
            Maybe<Location> lastLocation = locationProvider.getLastLocation();
            // Runs on the io scheduler; checkLocation completes at once for a null location.
            Completable check = new CompletableFunctionOperator(5, lastLocation, location -> checkLocation((Location) location)).subscribeOn(Schedulers.io());
            CompletableCallbackObserver observer = new CompletableCallbackObserver(0, JourneyTracker::onLocationCheckError, JourneyTracker::onLocationCheckComplete);
            check.subscribe(observer);
            // Registered so that stopSubscriptions can dispose a check still in flight.
            disposables.add(observer);
        }
    }

    /**
     * Activates tracking by subscribing to location updates, intent updates, and POI updates.
     */
    public void startSubscriptions() {
        synchronized (this) {
            // Calls made while already started are ignored, so no stream is subscribed twice.
            if (!started) {
                started = true;
                // Each timestamp emitted by the intent repository triggers a fresh last-location
                // check through onIntentsUpdated.
                Completable intentUpdates = intentRepository.observeLastUpdate()
                    .flatMapCompletable(instant -> onIntentsUpdated((Instant) instant));
                Scheduler scheduler = Schedulers.io();
                Completable intentUpdatesOnScheduler = intentUpdates.subscribeOn(scheduler);
                CompletableCallbackObserver intentObserver = new CompletableCallbackObserver(0, JourneyTracker::onIntentUpdatesError, JourneyTracker::onIntentUpdatesComplete);
                intentUpdatesOnScheduler.subscribe(intentObserver);
                disposables.add(intentObserver);
                // POI update timestamps trigger the same last-location check.
                Completable poiUpdates = poiSource.getLastUpdated()
                    .flatMapCompletable(instant -> onPoisUpdated((Instant) instant))
                    .subscribeOn(scheduler);
                CompletableCallbackObserver poiObserver = new CompletableCallbackObserver(0, JourneyTracker::onPoiUpdatesError, JourneyTracker::onPoiUpdatesComplete);
                poiUpdates.subscribe(poiObserver);
                disposables.add(poiObserver);
                // Only fixes with accuracy strictly below the distance threshold reach evaluation;
                // a fix of exactly the threshold is dropped here, although evaluateLocation alone
                // would accept it.
                io.reactivex.rxjava3.core.Flowable<Location> accurateLocations = locationProvider.observeLocations()
                    .filter(location -> isAccurate((Location) location));
                // Checks that the prefetch given to concatMapCompletable below is positive.
                ObjectHelper.verifyPositive(2, "prefetch");
                // concatMapCompletable starts the next location's evaluation only after the
                // previous one completes, keeping up to two upstream fixes buffered meanwhile.
                Completable forcedEvaluations = accurateLocations.concatMapCompletable(location -> forceLocation((Location) location), 2);
                // Paired with completeOnError, which returns an already completed Completable for
                // any error.
                Completable locationUpdates = new CompletableFunctionOperator(3, forcedEvaluations, error -> completeOnError((Throwable) error)).subscribeOn(scheduler);
                CompletableCallbackObserver locationObserver = new CompletableCallbackObserver(0, JourneyTracker::onLocationUpdatesError, JourneyTracker::onLocationUpdatesComplete);
                locationUpdates.subscribe(locationObserver);
                disposables.add(locationObserver);
                // Checks the last known location at once instead of waiting for the first update.
                subscribeLocation();
            }
        }
    }

    /**
     * Deactivate tracking.
     */
    public void stopSubscriptions() {
        synchronized (this) {
            if (started) {
                // Disposal also reaches evaluations in flight, whose doOnDispose action in
                // runEvaluation then gives the permit back.
                disposables.clear();
                started = false;
            }
        }
    }

    public boolean isStarted() {
        synchronized (this) {
            return started;
        }
    }

    private static void onLocationCheckError(Throwable e) {}

    private static void onLocationCheckComplete() {}

    private static void onIntentUpdatesError(Throwable e) {}

    private static void onIntentUpdatesComplete() {}

    private static void onPoiUpdatesError(Throwable e) {}

    private static void onPoiUpdatesComplete() {}

    private static void onLocationUpdatesError(Throwable e) {}

    private static void onLocationUpdatesComplete() {}

    /**
     * Any error of the location stream is replaced by a plain completion.
     */
    private static Completable completeOnError(Throwable e) {
        return Completable.complete();
    }

    /**
     * Whatever the timestamp, the update re-runs subscribeLocation when the returned Completable
     * is subscribed.
     */
    private Completable onIntentsUpdated(Instant instant) {
        return Completable.fromAction(this::subscribeLocation);
    }

    private Completable onPoisUpdated(Instant instant) {
        return Completable.fromAction(this::subscribeLocation);
    }

    /**
     * Non-null locations go through the non-forced accuracy gate in evaluateLocation.
     */
    private Completable checkLocation(Location location) {
        return location == null ? Completable.complete() : evaluateLocation(location, false);
    }

    private boolean isAccurate(Location location) {
        return location.hasAccuracy() && location.getAccuracy() < config.getDistanceThresholdMeters();
    }

    private Completable evaluateLocation(Location location, boolean forced) {
        // With a 50 m threshold, an accuracy of 50 m passes, while 50.1 m or no reported accuracy
        // completes immediately; forced locations skip this gate.
        if (!forced && (!location.hasAccuracy() || location.getAccuracy() > config.getDistanceThresholdMeters())) {
            return Completable.complete();
        }
        // If the permit is taken, runEvaluation receives TRUE as acquired.
        SourceMaybe permit = new SourceMaybe(emitter -> tryAcquirePermit((MaybeEmitter) emitter), 1);
        return new CompletableFunctionOperator(5, permit, acquired -> runEvaluation(location, forced, acquired));
    }

    private Completable forceLocation(Location location) {
        return evaluateLocation(location, true);
    }

    /**
     * Non-blocking: if another evaluation holds the permit, the Maybe completes empty instead of
     * waiting, so that location is not evaluated.
     */
    private static void tryAcquirePermit(MaybeEmitter emitter) {
        if (singlePermit.tryAcquire()) {
            ((MaybeEmitter) emitter).onSuccess(Boolean.TRUE);
            return;
        }
        ((MaybeEmitter) emitter).onComplete();
    }

    private Completable runEvaluation(Location location, boolean forced, Object acquired) {
        // The fix's own timestamp, not the current clock, becomes a wall-clock time in the system
        // default zone and drives every schedule comparison.
        Completable evaluation = evaluatePosition(forced, LocationUtils.toGeoPosition(location),
            LocalDateTime.ofInstant(Instant.ofEpochMilli(location.getTime()), ZoneId.systemDefault()));
        // The permit is released once, when the evaluation finishes, fails or is disposed;
        // dropping any of these leaves it held, and every later evaluation is then skipped.
        AtomicBoolean released = new AtomicBoolean();
        Action releaseOnce = () -> {
            if (released.compareAndSet(false, true)) {
                singlePermit.release();
            }
        };
        // andThen releases the permit after normal completion; doOnDispose covers cancellation,
        // such as from stopSubscriptions.
        Completable withRelease = evaluation.andThen(Completable.fromAction(releaseOnce)).doOnDispose(releaseOnce);
        // The error branch releases too; releaseOnce ensures that disposal followed by an error
        // still releases only once.
        return new CompletableFunctionOperator(3, withRelease, error -> Completable.fromAction(releaseOnce));
    }

    private static Completable releasePermitOnError(Throwable e) {
        return Completable.fromAction(singlePermit::release);
    }

    /**
     * Does not take the semaphore; the intent lookup date comes from time, so a time just after
     * midnight uses the new day's intents.
     */
    public Completable evaluatePosition(boolean forced, GeoPosition position, LocalDateTime time) {
        LocalDate date = time.toLocalDate();
        Single<JourneyState4> lastRequest = requestClient.getLastRequest();
        // checkPending decides, from the last stored request, whether fetchJourneyIntents runs at
        // all.
        RawSingleFlatMapMaybe pending = new RawSingleFlatMapMaybe(lastRequest, request -> checkPending(forced, time, position, (JourneyState4) request), 0);
        return new CompletableFunctionOperator(5, pending, trigger -> fetchJourneyIntents(date, time, position, trigger));
    }

    private Maybe checkPending(boolean forced, LocalDateTime time, GeoPosition position, JourneyState4 lastRequest) {
        return new SourceMaybe(emitter -> decideRefresh(forced, lastRequest, time, position, (MaybeEmitter) emitter), 1);
    }

    /**
     * Emits TRUE to go on or completes empty to skip; forced wins first, then staleness, then
     * distance moved.
     */
    private void decideRefresh(boolean forced, JourneyState4 lastRequest, LocalDateTime time, GeoPosition position, MaybeEmitter emitter) {
        if (forced) {
            ((MaybeEmitter) emitter).onSuccess(Boolean.TRUE);
            return;
        }
        // Refresh when the last request is stale or was made far from the current position.
        if (lastRequest.getTime().plus(config.getRefreshIntervalMillis(), ChronoUnit.MILLIS).isBefore(time)) {
            ((MaybeEmitter) emitter).onSuccess(Boolean.TRUE);
            return;
        }
        // Skips only when a last position exists within the distance threshold, for example 80 m
        // against 100 m; a missing last position or 120 m triggers a refresh.
        if (lastRequest.getPosition() != null
            && !(LocationUtils.haversineDistance(position, lastRequest.getPosition()) > config.getDistanceThresholdMeters())) {
            ((MaybeEmitter) emitter).onComplete();
            return;
        }
        ((MaybeEmitter) emitter).onSuccess(Boolean.TRUE);
    }

    /**
     * Candidates are the intents stored for the date that are active at time and pass
     * validateIntent; failing ones are invalidated in the repository along the way.
     */
    private Completable fetchJourneyIntents(LocalDate date, LocalDateTime time, GeoPosition position, Object trigger) {
        Single<List<VibeJourneyIntent>> dayIntents = intentRepository.getIntentsForDate(date);
        Single validIntents = new ObservableFlattenOrRefCount(9, dayIntents, list -> list)
            .filter(intent -> isActiveAt(time, (VibeJourneyIntent) intent))
            .flatMapMaybe(intent -> validateIntent(position, time, date, (VibeJourneyIntent) intent))
            .toList();
        Single sessionSingle = Single.fromCallable(sessionProvider);
        // zipWith waits for both the validated day intents and the session intents; an error from
        // either fails the whole evaluation.
        Single merged = validIntents.zipWith(
            new SingleFlatMapOrMap(sessionSingle, session -> observeSessionIntents((Session) session), 0),
            (first, second) -> mergeIntentHistories((List) first, (List) second)
        );
        return new CompletableFunctionOperator(6, merged, intents -> planFromIntents(position, time, (List<VibeJourneyIntent>) intents));
    }

    private static Single observeSessionIntents(Session session) {
        return session.observeJourneyIntents().q();
    }

    /**
     * Stream.distinct keeps the first of equal elements, so an intent in both lists, judged by its
     * equals, keeps its place from the day list.
     */
    private static List mergeIntentHistories(List first, List second) {
        first.size();
        second.size();
        return (List) Stream.concat(first.stream(), second.stream()).distinct().collect(Collectors.toList());
    }

    private Completable planFromIntents(GeoPosition position, LocalDateTime time, List<VibeJourneyIntent> intents) {
        // With no intents, a home place farther than the home radius leads to RETURN_HOME;
        // otherwise a POI-derived intent leads to REFRESH_SEARCH; with neither, an UNKNOWN request
        // is sent.
        if (intents.isEmpty()) {
            Maybe<UserPlace> homePlaces = placeSource.getHomePlaces();
            Maybe distantHomes = new RawMaybeFilter(homePlaces, place -> isAwayFromHome(position, (UserPlace) place), 0);
            // Maybe.defer delays the POI queries until the home branch is empty, since
            // switchIfEmpty subscribes its fallback only then; the UNKNOWN request completes
            // without a value, so nothing follows it.
            Maybe refreshes = Maybe.defer(this::getPoiIntents)
                .switchIfEmpty(requestClient.request(new JourneyState4(JourneyState3.UNKNOWN, time, position, null)).toMaybe());
            Maybe requests = distantHomes.switchIfEmpty(
                new CompletableFunctionOperator(5, refreshes, intent -> requestRefresh(time, position, (VibeJourneyIntent) intent)).toMaybe()
            );
            return new CompletableFunctionOperator(5, requests, place -> requestReturnHome(time, position, (UserPlace) place));
        }
        // Intents whose schedule contains time count as current; an intent with neither bound is
        // never current.
        Single currentIntents = Observable.fromStream(intents.stream().filter(intent -> isWithinScheduleAt(time, intent))).toList();
        return new CompletableFunctionOperator(6, currentIntents,
            current -> requestForIntents(time, position, intents, (List<VibeJourneyIntent>) current));
    }

    /**
     * A place exactly at the home radius counts as not away.
     */
    private boolean isAwayFromHome(GeoPosition position, UserPlace place) {
        return LocationUtils.haversineDistance(position, place.getPosition()) > config.getHomeRadiusMeters();
    }

    /**
     * Static access to isAwayFromHome: true when the position lies beyond the home radius of the
     * place.
     */
    public static boolean isNearPlaceFor(JourneyTracker tracker, GeoPosition position, UserPlace place) {
        return tracker.isAwayFromHome(position, place);
    }

    private Completable requestRefresh(LocalDateTime time, GeoPosition position, VibeJourneyIntent intent) {
        return requestClient.request(new JourneyState4(JourneyState3.REFRESH_SEARCH, time, position, List.of(intent)));
    }

    private Completable requestReturnHome(LocalDateTime time, GeoPosition position, UserPlace place) {
        return requestClient.request(new JourneyState4(JourneyState3.RETURN_HOME, time, position, null));
    }

    /**
     * If no intent is within its schedule yet, all given intents go as UPCOMING_JOURNEY; otherwise
     * only the current ones go as ON_JOURNEY.
     */
    private Completable requestForIntents(LocalDateTime time, GeoPosition position, List<VibeJourneyIntent> upcoming, List<VibeJourneyIntent> current) {
        boolean empty = current.isEmpty();
        if (empty) {
            return requestClient.request(new JourneyState4(JourneyState3.UPCOMING_JOURNEY, time, position, upcoming));
        }
        return requestClient.request(new JourneyState4(JourneyState3.ON_JOURNEY, time, position, current));
    }

    /**
     * Destination POIs take priority, and origin POIs are queried only when none yields an intent;
     * each built intent has just that one end set.
     */
    private Maybe<VibeJourneyIntent> getPoiIntents() {
        Maybe<Poi> destinationPois = poiSource.getDestinationPois();
        Maybe toPois = new MaybeFlatMap(destinationPois, poi -> intentToPoi((Poi) poi), 1);
        Maybe<Poi> originPois = poiSource.getOriginPois();
        return toPois.switchIfEmpty(new MaybeFlatMap(originPois, poi -> intentFromPoi((Poi) poi), 1));
    }

    private static VibeJourneyIntent intentToPoi(Poi poi) {
        return new VibeJourneyIntent.Builder().destination(poi).build();
    }

    private static VibeJourneyIntent intentFromPoi(Poi poi) {
        return new VibeJourneyIntent.Builder().origin(poi).build();
    }

    /**
     * computeValidation runs when validateIntent is called, not on subscription; any state but
     * NOT_VALIDATED is first stored through invalidateIntent for the date, and the intent is then
     * dropped.
     */
    private Maybe validateIntent(GeoPosition position, LocalDateTime time, LocalDate date, VibeJourneyIntent intent) {
        ValidationState state = computeValidation(intent, position, time);
        Completable invalidation = gateByValidation(intent, state, date);
        // andThen subscribes the emitting Maybe only after the invalidation completes, so a failed
        // invalidation surfaces as an error and nothing is emitted.
        return invalidation.andThen(new SourceMaybe(emitter -> emitIfNotValidated(state, intent, (MaybeEmitter) emitter), 1));
    }

    private Completable gateByValidation(VibeJourneyIntent intent, ValidationState state, LocalDate date) {
        if (ValidationState.NOT_VALIDATED == state) {
            return Completable.complete();
        }
        return intentRepository.invalidateIntent(intent, date);
    }

    /**
     * Completes empty for every invalidated state.
     */
    public static void emitIfNotValidated(ValidationState state, VibeJourneyIntent intent, MaybeEmitter emitter) {
        if (ValidationState.NOT_VALIDATED == state) {
            ((MaybeEmitter) emitter).onSuccess(intent);
            return;
        }
        ((MaybeEmitter) emitter).onComplete();
    }

    /**
     * Validates an intent against current time, location, and user movement.
     */
    public ValidationState computeValidation(VibeJourneyIntent intent, GeoPosition from, LocalDateTime time) {
        // The checks run in order and the first match wins: window ended, unreachable, arrived,
        // then close to the destination.
        LocalDate date = time.toLocalDate();
        LocalDateTime earliest = earliestTime(intent, date);
        LocalDateTime latest = latestStartTime(intent, date);

        // Both departure bounds are required; a missing departure scheduling, or one without an
        // active repeating on the date, leaves the intent unchecked.
        if (earliest == null || latest == null) {
            return ValidationState.NOT_VALIDATED;
        }

        LocalDateTime latestEnd = latestTime(intent, date);

        // Without an arrival bound, a departure time window is extended by its own length.
        if (latestEnd == null) {
            Scheduling sched = intent.getDepartureScheduling();
            if (sched != null && sched.getType() == TimeKind.TIME_WINDOW) {
                // A window from 08:00 to 08:30 gives a latest of 09:00; a LOCAL_TIME departure has
                // earliest equal to latest, so with no arrival bound any later time ends it.
                latest = earliest.plus(Duration.between(earliest, latest).multipliedBy(2L));
            }
        } else {
            // An arrival bound replaces the departure's latest time entirely.
            latest = latestEnd;
        }

        if (time.isAfter(latest)) {
            return ValidationState.INVALIDATED_TIME_WINDOW_ENDED;
        }

        // Reachability is only checked from ARRIVAL_WINDOW before the earliest departure on.
        if (time.isAfter(earliest.minus(ARRIVAL_WINDOW)) && isUnreachable(intent, from, time)) {
            return ValidationState.INVALIDATED_UNREACHABLE;
        }

        Place departure = intent.getDeparturePoi();
        if (departure != null) {
            Place arrival = intent.getArrivalPoi();
            if (arrival != null) {
                GeoPosition fromLoc = departure.getPosition();
                GeoPosition toLoc = arrival.getPosition();

                // Arrival checks apply only once the earliest departure has passed.
                if (earliest.isBefore(time)) {
                    double distToTo = LocationUtils.haversineDistance(from, toLoc);
                    // Full journey length, measured from the arrival to the departure POI.
                    double distFromTo = LocationUtils.haversineDistance(toLoc, fromLoc);

                    // Within 250 m of the arrival position counts as arrived, whatever the journey
                    // length.
                    if (distToTo <= 250.0) {
                        return ValidationState.INVALIDATED_ARRIVED_AT_DESTINATION;
                    }

                    // For a 10 km journey, 2.5 km remaining gives 25% and invalidates, while 4 km
                    // gives 40% and does not.
                    if (isWithinRatio(toLoc, from, distFromTo)) {
                        return ValidationState.INVALIDATED_DISTANCE_FROM_DESTINATION;
                    }
                }
            }
        }

        return ValidationState.NOT_VALIDATED;
    }

    public boolean isWithinRatio(GeoPosition toLoc, GeoPosition from, double distFromTo) {
        double distToTo = LocationUtils.haversineDistance(from, toLoc);
        // If departure and arrival coincide, distFromTo is 0, the ratio is infinite or NaN, and
        // the comparison yields false.
        double ratio = (distToTo * 100.0) / distFromTo;
        // The remaining distance is at most 30% of the whole journey.
        return ratio <= 30.0;
    }

    /**
     * True when the departure cannot be reached before its latest start, or when a latest arrival
     * exists and has passed or cannot be met in time.
     */
    public boolean isUnreachable(VibeJourneyIntent intent, GeoPosition from, LocalDateTime time) {
        LocalDate date = time.toLocalDate();
        Place departure = intent.getDeparturePoi();
        if (departure != null) {
            LocalDateTime latestStart = latestStartTime(intent, date);
            // Tested only while the latest start lies ahead; a latest start already passed is not
            // judged unreachable here.
            if (latestStart != null && latestStart.isAfter(time)) {
                Duration timeToLatestStart = Duration.between(time, latestStart);
                if (isTooFast(departure.getPosition(), from, timeToLatestStart)) {
                    return true;
                }
            }
        }

        Place arrival = intent.getArrivalPoi();
        if (arrival != null) {
            LocalDateTime latest = latestTime(intent, date);
            if (latest != null) {
                if (latest.isAfter(time)) {
                    Duration timeToLatest = Duration.between(time, latest);
                    if (!isTooFast(arrival.getPosition(), from, timeToLatest)) {
                        return false;
                    }
                }
                // Reached when the latest arrival is at or before time, or reaching the arrival
                // would be too fast.
                return true;
            }
        }
        return false;
    }

    /**
     * 55.55 m/s × 3.6 ≈ 200 km/h of straight-line average speed; 10 km in 30 minutes gives 10000 /
     * 1800 ≈ 5.6 m/s, not too fast, and a nonzero distance with under a millisecond left gives an
     * infinite speed, so true.
     */
    public boolean isTooFast(GeoPosition to, GeoPosition from, Duration timeToReach) {
        double distance = LocationUtils.haversineDistance(from, to);
        double speed = distance / (timeToReach.toMillis() / 1000.0);
        return speed > 55.55;
    }

    private boolean isActiveAt(LocalDateTime time, VibeJourneyIntent intent) {
        return isActiveIntent(intent, time);
    }

    public static boolean isActiveFor(JourneyTracker tracker, LocalDateTime time, VibeJourneyIntent intent) {
        return tracker.isActiveAt(time, intent);
    }

    public boolean isActiveIntent(VibeJourneyIntent intent, LocalDateTime time) {
        // Intents with a timestamp departure are never active here.
        if (intent.getDepartureScheduling() instanceof VibeTimestampScheduling) {
            return false;
        }
        Map<String, String> metadata = intent.getMetadata();
        // parseBoolean accepts "true" in any letter case; a missing entry gives false.
        if (Boolean.parseBoolean(metadata.get("INTENT_PAUSED"))) {
            return false;
        }
        String snoozedFor = metadata.get("INTENT_SNOOZED_FOR");
        if (snoozedFor != null) {
            // Must be in ISO yyyy-MM-dd form, or LocalDate.parse throws DateTimeParseException and
            // the evaluation fails.
            LocalDate snoozedDate = LocalDate.parse(snoozedFor);
            if (time.toLocalDate().equals(snoozedDate)) {
                return false;
            }
        }
        Scheduling arrivalScheduling = intent.getArrivalScheduling();
        Scheduling departureScheduling = intent.getDepartureScheduling();
        if (arrivalScheduling == null && departureScheduling == null) {
            return true;
        }
        if (arrivalScheduling instanceof VibeTimestampScheduling) {
            // The wall-clock time is read in the system default zone before comparing with the
            // arrival instant; equal instants count as inactive.
            return time.atZone(ZoneId.systemDefault()).toInstant()
                .isBefore(((VibeTimestampScheduling) arrivalScheduling).getTimestamp());
        }
        if (departureScheduling instanceof VibeTimestampScheduling) {
            VibeTimestampScheduling timestamp = (VibeTimestampScheduling) departureScheduling;
            LocalDate departureDate = timestamp.getTimestamp().atZone(timestamp.getTimezone()).toLocalDate();
            return time.toLocalDate().equals(departureDate);
        }
        VibeRepeating repeating = intent.getRepeating();
        // Without a repeating the intent is active every day.
        if (repeating == null) {
            return true;
        }
        return repeating.isActiveOn(time.toLocalDate());
    }

    private boolean isWithinScheduleAt(LocalDateTime time, VibeJourneyIntent intent) {
        return isWithinSchedule(intent, time);
    }

    /**
     * Both bounds are inclusive: with 08:00 and 09:00, both 08:00 and 09:00 are within but 07:59
     * and 09:01 are not.
     */
    private boolean isWithinSchedule(VibeJourneyIntent intent, LocalDateTime time) {
        LocalDate date = time.toLocalDate();
        LocalDateTime earliest = earliestTime(intent, date);
        if (earliest != null && time.isBefore(earliest)) {
            return false;
        }
        LocalDateTime latest = latestTime(intent, date);
        if (latest != null && time.isAfter(latest)) {
            return false;
        }
        return earliest != null || latest != null;
    }

    private LocalDateTime earliestTime(VibeJourneyIntent intent, LocalDate date) {
        return calculateTime(intent.getDepartureScheduling(), intent.getRepeating(), date, TimeBound.EARLIEST);
    }

    private LocalDateTime latestTime(VibeJourneyIntent intent, LocalDate date) {
        return calculateTime(intent.getArrivalScheduling(), intent.getRepeating(), date, TimeBound.LATEST);
    }

    private LocalDateTime latestStartTime(VibeJourneyIntent intent, LocalDate date) {
        return calculateTime(intent.getDepartureScheduling(), intent.getRepeating(), date, TimeBound.LATEST);
    }

    /**
     * Returns the wall-clock time in the scheduling's own zone, or null when the scheduling is
     * absent or does not apply on date.
     */
    private LocalDateTime calculateTime(Scheduling scheduleTime, VibeRepeating repeating, LocalDate date, TimeBound target) {
        // Non-timestamp schedules need a repeating active on date; a null repeating makes
        // repeatsOn false, so such schedules yield null.
        if (scheduleTime == null || (scheduleTime.getType() != TimeKind.TIMESTAMP && !repeatsOn(repeating, date))) {
            return null;
        }

        return switch (scheduleTime.getType()) {
            case TIMESTAMP -> {
                if (scheduleTime instanceof VibeTimestampScheduling timestamp) {
                    LocalDateTime timestampTime = LocalDateTime.ofInstant(timestamp.getTimestamp(), timestamp.getTimezone());
                    // A timestamp counts only on its own local date in its timezone.
                    yield date.equals(timestampTime.toLocalDate()) ? timestampTime : null;
                }
                yield null;
            }
            case TIME_WINDOW -> {
                if (scheduleTime instanceof VibeTimeWindowScheduling window) {
                    LocalTime time = target == TimeBound.EARLIEST ? window.getStartTime() : window.getEndTime();
                    // ZonedDateTime.of moves a local time inside a daylight-saving gap forward by
                    // the gap length before it is turned back into a LocalDateTime.
                    yield ZonedDateTime.of(date, time, window.getTimezone()).toLocalDateTime();
                }
                yield null;
            }
            case LOCAL_TIME -> {
                if (scheduleTime instanceof VibeLocalTimeScheduling localTime) {
                    // A single local time, so EARLIEST and LATEST give the same value.
                    yield ZonedDateTime.of(date, localTime.getLocalTime(), localTime.getTimezone()).toLocalDateTime();
                }
                yield null;
            }
            // Any other kind has no time.
            default -> null;
        };
    }

    private boolean repeatsOn(VibeRepeating repeating, LocalDate date) {
        if (repeating == null) {
            return false;
        }
        return repeating.isActiveOn(date);
    }
}
