/*
 * Tracks the user's position against the active journey and publishes UserStateInfo values on an
 * internal subject. start subscribes, on the io scheduler, to the location stream and to
 * journey-state changes, each routed through TrackerCallback instances bound to this tracker. stop
 * disposes those subscriptions and drops the journey. A state that carries a bookmark makes its
 * journey current and requests the last known location once; a state without one clears the
 * journey. Each handled location yields an idle state when no journey is set, or a journey-based
 * estimate otherwise. The journey fields are read and written under the tracker's own monitor.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Completable;

import android.location.Location;

import com.cyletec.model.domain.context.LocationAttributes;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class JourneyLocationTracker {
    /**
     * How long a journey-based user state stays valid after it is built; idle states are built
     * with no expiry.
     */
    private static final Duration BOOKMARK_TTL;
    private final JourneyGraphSource bookmarkRepository;
    private final TimeProvider clock;
    private final CompositeDisposable disposables;
    VibeJourney journey;
    private final LocationSource journeyRepository;
    /**
     * Resolver for the current journey. Null means no journey is active, which handleLocation
     * reports as idle.
     */
    JourneyHolder journeyTracker;
    Location lastLocation;
    /**
     * Makes start and stop take effect only once each; it is changed only under the monitor.
     */
    private boolean started;
    private final JourneyStateManager stateSource;
    private final EventSubject userStates;

    static {
        Duration duration = Duration.of(1L, ChronoUnit.HOURS);
        BOOKMARK_TTL = duration;
    }

    public JourneyLocationTracker(LocationSource locationSource, JourneyGraphSource journeyRepository3, JourneyStateManager journeyStateManager, TimeProvider clock) {
        this.journeyRepository = locationSource;
        this.bookmarkRepository = journeyRepository3;
        this.stateSource = journeyStateManager;
        this.clock = clock;
        this.disposables = new CompositeDisposable();
        this.userStates = new EventSubject();
    }

    // Entry points used by the callbacks this tracker creates.
    public static void callNoOp() {
        noOp();
    }

    public static void callHandleLocation(JourneyLocationTracker tracker, Location location) {
        tracker.handleLocation(location);
    }

    public static Completable callStateCompletable(JourneyLocationTracker tracker, JourneyState state) {
        return tracker.stateCompletable(state);
    }

    public static Completable callLocationCompletable(JourneyLocationTracker tracker, Location location) {
        return tracker.locationCompletable(location);
    }

    public static void callApplyState(JourneyLocationTracker tracker, JourneyState state) {
        tracker.applyState(state);
    }

    public static boolean callHasMovedSignificantly(JourneyLocationTracker tracker, Location location) {
        return tracker.hasMovedSignificantly(location);
    }

    public static void callIgnoreError(Throwable error) {
        ignoreError(error);
    }

    private Completable locationCompletable(Location location) {
        return Completable.fromAction(new CompletableAction(29, this, location));
    }

    private void clearJourney() {
        synchronized (this) {
            this.journeyTracker = null;
            this.journey = null;
        }
    }

    private void setJourney(VibeJourney journey) {
        synchronized (this) {
            this.journey = journey;
            JourneyHolder journeyHolder = this.journeyTracker;
            // A matching journey id keeps the existing holder and only hands it the updated
            // journey. A different id, or no holder, builds a fresh JourneyPoiResolver over the
            // graph source.
            if (journeyHolder != null && journeyHolder.getJourney().getId().equals(journey.getId())) {
                this.journeyTracker.setJourney(journey);
            } else {
                this.journeyTracker = new JourneyPoiResolver(journey, this.bookmarkRepository);
            }
        }
    }

    private void applyState(JourneyState state) {
        handleState(state);
    }

    private void emitUserState(ChargeItem chargingState) {
        JourneyState2 journeyStateCategory = chargingState.getCategory();
        UserStateInfo.UserStateInfoBuilder userStateInfoBuilder = new UserStateInfo.UserStateInfoBuilder();
        UserState stage = journeyStateCategory.getStage();
        // AT_POI and ON_JOURNEY_LEG need the current journey. requireNonNull throws
        // NullPointerException if journey is null at this point.
        switch (stage) {
            case AT_POI: {
                VibeJourney vibeJourney = this.journey;
                Objects.requireNonNull(vibeJourney);
                userStateInfoBuilder.setAtPoi(vibeJourney.getId(), journeyStateCategory.requireLeg().getId(), journeyStateCategory.requirePoi());
                break;
            }
            case ON_JOURNEY_LEG: {
                VibeJourney vibeJourney2 = this.journey;
                Objects.requireNonNull(vibeJourney2);
                userStateInfoBuilder.setOnJourneyLeg(vibeJourney2.getId(), journeyStateCategory.requireLeg().getId());
                break;
            }
            // Any other stage is reported as NOT_APPLICABLE, with no journey or leg ids.
            default: {
                userStateInfoBuilder.userStatus(VibeUserStatus.NOT_APPLICABLE);
                break;
            }
        }
        // validUntil is now plus one hour, cut to whole seconds: a now of 12:00:30.800 gives
        // 13:00:30.
        UserStateInfo userStateInfo = userStateInfoBuilder.accuracy(chargingState.getAccuracy()).locationAttributes(new LocationAttributes(chargingState.getLocationInfo(), chargingState.getLocationDetails())).validUntil(this.clock.now().plus(BOOKMARK_TTL).truncatedTo(ChronoUnit.SECONDS)).build();
        this.userStates.onNext(userStateInfo);
    }

    private static void ignoreError(Throwable error) {
    }

    private Completable stateCompletable(JourneyState journeyState) {
        return Completable.fromAction(new CompletableAction(28, this, journeyState));
    }

    private void handleLocation(Location location) {
        this.lastLocation = location;
        // The holder is read and used under the monitor, so a concurrent clear cannot replace it
        // in the middle of an estimate.
        synchronized (this) {
            JourneyHolder journeyHolder = this.journeyTracker;
            if (journeyHolder == null) {
                emitIdleState();
            } else {
                // A null estimate emits nothing for this location.
                ChargeItem currentState = journeyHolder.estimateAt(location, this.clock.timestamp());
                if (currentState != null) {
                    emitUserState(currentState);
                }
            }
        }
    }

    private void startJourney(VibeJourney journey) {
        synchronized (this) {
            VibeJourney journey2 = this.journey;
            // Switching to a different journey id clears both fields first. The same id keeps
            // them, so setJourney can update the existing holder.
            if (journey2 != null && !journey2.getId().equals(journey.getId())) {
                clearJourneyState();
            }
        }
        journey.getId();
        setJourney(journey);
        CompositeDisposable compositeDisposable = this.disposables;
        // Requests the last known location once and feeds it through a TrackerCallback. Adding the
        // result to disposables lets stop dispose it.
        Maybe<Location> flowableLocations = this.journeyRepository.getLastLocation();
        TrackerCallback locationCallback = new TrackerCallback(this, 0);
        Disposables.addTo(new CompletableFlatMap(5, flowableLocations, locationCallback), compositeDisposable);
    }

    private void handleState(JourneyState state) {
        synchronized (this) {
            // A bookmark means a journey is active, and a null bookmark clears the journey.
            // startJourney runs while this monitor is held, which Java's reentrant monitors allow.
            JourneyBookmark bookmark = state.getBookmark();
            if (bookmark != null) {
                startJourney(bookmark.getJourney());
                return;
            }
            clearJourney();
        }
    }

    private boolean hasMovedSignificantly(Location location) {
        Location location2 = this.lastLocation;
        // True for the first fix, or for one at least 25 m from the last handled location. For
        // example, 24.9 m returns false and 25.0 m returns true.
        return location2 == null || LocationUtils.distanceMeters(location, location2) >= 25.0d;
    }

    private static void noOp() {
    }

    private void emitIdleState() {
        // Idle states report accuracy 1.0 and carry no journey ids and no expiry.
        UserStateInfo userStateInfo = new UserStateInfo.UserStateInfoBuilder().userStatus(VibeUserStatus.USER_IDLE).accuracy(1.0d).build();
        this.userStates.onNext(userStateInfo);
    }

    private void clearJourneyState() {
        synchronized (this) {
            this.journey = null;
            this.journeyTracker = null;
        }
    }

    public Observable<UserStateInfo> getUserStates() {
        return this.userStates.hide();
    }

    /**
     * A second call while already started returns without subscribing again.
     */
    public void start() {
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            // Locations pass through a TrackerCallback filter, and each one that passes is turned
            // into a Completable. Subscription happens on the io scheduler.
            Completable locationTask = this.journeyRepository.observeLocations().filter(new TrackerCallback(this, 1)).flatMapCompletable(new TrackerCallback(this, 0));
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.io();
            this.disposables.add(locationTask.subscribeOn(scheduler).subscribe());
            // State changes are also subscribed on io. They are consumed by a
            // CallbackCompletableObserver built from ErrorHandler and CompletionAction, and that
            // observer is added to disposables so stop can dispose it.
            Completable stateTask = this.stateSource.observeStates().subscribeOn(scheduler).flatMapCompletable(new TrackerCallback(this, 2));
            CompletionAction completionAction = new CompletionAction(29);
            ErrorHandler errorHandler = new ErrorHandler(0);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completionAction);
            stateTask.subscribeWith(observer);
            this.disposables.add(observer);
        }
    }

    public void stop() {
        synchronized (this) {
            if (this.started) {
                this.started = false;
                // clear disposes every tracked subscription but keeps the container usable, so a
                // later start can add new ones.
                this.disposables.clear();
                // Runs the empty state through handleState, which drops the journey and its
                // resolver whenever the state carries no bookmark.
                handleState(JourneyState.EMPTY);
            }
        }
    }
}
