/*
 * Turns location fixes into per-place entry and exit states and keeps a stored place state up to
 * date. For each location, the stored places are scored by distance against the current state,
 * giving enter, unchanged and exit entries. These are sorted by score, highest first, and passed
 * to the store. A second pipeline started in start merges the stream of stored states and writes
 * back only changed ones. stop disposes both pipelines and closes the store.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;
import com.cyletec.model.domain.place.UserPlaceState;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlaceEntryTracker extends BasePresenter implements PlaceTrackerLifecycle {

  private static final String TAG = "";
  private final LocationSource placeRepository;
  private final RequestQueue placeStore;
  private final Flowable<UserPlaceState> stateStream;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public PlaceEntryTracker(
      RequestModeSource locationStream,
      StateProvider geofenceSignals,
      LocationSource placeRepository,
      RequestQueue placeStore) {
    // The mode stream for the base class follows the geofence state: while it maps to true the
    // location modes are forwarded, otherwise a single OFF is emitted.
    super(
        new MapOperation(geofenceSignals.stateFlowable(), new TrackingStateMapper(1), 0)
            .switchMap(enabled -> nonEmpty(locationStream, (Boolean) enabled)));
    this.placeRepository = placeRepository;
    this.placeStore = placeStore;
    // stored state followed by its updates, cached for all subscribers
    Flowable states =
        Flowable.defer(() -> permissionStream(placeStore))
            .distinctUntilChanged()
            .onBackpressureLatest();
    ObjectHelper.verifyPositive(16, "initialCapacity");
    this.stateStream = new CachedFlowable(states);
  }

  private static Publisher permissionStream(RequestQueue store) {
    // Merges the one-shot stored state with later state updates, with both sources subscribed at
    // once (concurrency 2).
    return Flowable.fromArray(
            new Publisher[] {store.loadState().toFlowable(), store.observeState()})
        .flatMap(Functions.identity(), 2, Flowable.bufferSize());
  }

  private static Publisher nonEmpty(RequestModeSource modes, Boolean enabled) {
    if (enabled) {
      return modes.observeModes();
    }
    return Flowable.just(RequestMode.OFF);
  }

  public static CompletableSource onLocation(PlaceEntryTracker tracker, Location location) {
    return tracker.placesNear(location);
  }

  private CompletableSource placesNear(Location location) {
    Completable sortedPlaces =
        getSortedPlaces(
            LocationUtils.toGeoPosition(location), Instant.ofEpochMilli(location.getTime()));
    // The predicate returns true for every error.
    return new CompletableOperation(2, sortedPlaces, error -> alwaysRetry((Throwable) error));
  }

  private ObservableSource processPlaces(GeoPosition gps, Instant time, List<UserPlace> places) {
    // Uses the first cached state, or EMPTY if the stream completes without one.
    Single currentState = stateStream.first(UserPlaceState.EMPTY);
    return new SourceOperation(
        9, currentState, state -> processState(places, gps, time, (UserPlaceState) state));
  }

  private ObservableSource processState(
      List<UserPlace> places, GeoPosition gps, Instant time, UserPlaceState state) {
    return Observable.create(
        emitter -> handleStates(state, places, gps, time, (ObservableEmitter) emitter));
  }

  /**
   * Keeps the current state unless the highest-scoring place the user is at has changed. If
   * neither state has such a place, a is kept. For example, a at place X with score 0.8 and b at X
   * with score 0.9 keeps a, but b at place Y returns b.
   */
  private static UserPlaceState pickLatestState(UserPlaceState a, UserPlaceState b) {
    UserPlaceEntryState currentTarget =
        a.getEntryStates().stream()
            .filter(UserPlaceEntryState::getAtUserPlace)
            .max(Comparator.comparingDouble(UserPlaceEntryState::getScore))
            .orElse(null);
    UserPlaceEntryState incomingTarget =
        b.getEntryStates().stream()
            .filter(UserPlaceEntryState::getAtUserPlace)
            .max(Comparator.comparingDouble(UserPlaceEntryState::getScore))
            .orElse(null);
    if (incomingTarget == null && currentTarget == null) {
      return a;
    } else {
      boolean sameTarget =
          incomingTarget != null
              && currentTarget != null
              && incomingTarget.getPlace().equals(currentTarget.getPlace());
      return sameTarget ? a : b;
    }
  }

  private void handleStates(
      UserPlaceState outputState,
      List<UserPlace> places,
      GeoPosition gps,
      Instant time,
      ObservableEmitter out) {

    // copy
    List<UserPlaceEntryState> states = new ArrayList<>(outputState.getEntryStates());

    // trigger for enter or change
    places.forEach(place -> handlePlace(gps, states, out, time, place));

    // trigger for exit everywhere else
    states.forEach(state -> emitExit(out, time, state));

    ((ObservableEmitter) out).onComplete();
  }

  /**
   * Only entries currently marked as at the place produce an exit. The new entry keeps the place
   * and time but sets no score.
   */
  private static void emitExit(ObservableEmitter out, Instant time, UserPlaceEntryState state) {
    if (state.getAtUserPlace()) {
      UserPlaceEntryState exitState =
          new UserPlaceEntryState.Builder(state.getPlace())
              .setTimestamp(time)
              .setAtUserPlace(false)
              .build();
      ((ObservableEmitter) out).onNext(exitState);
    }
  }

  public Completable getSortedPlaces(GeoPosition gps, Instant time) {
    Single<List<UserPlace>> places = placeStore.getPlaces();
    // Emitted entry states are sorted by score, highest first, then collected into one list for
    // PlaceStoreAction kind 0.
    Single sortedStates =
        new SourceOperation(9, places, list -> processPlaces(gps, time, (List<UserPlace>) list))
            .sorted(Comparator.comparing(UserPlaceEntryState::getScore).reversed())
            .toList();
    return new CompletableOperation(6, sortedStates, new PlaceStoreAction(placeStore, 0));
  }

  private void handlePlace(
      GeoPosition gps, List<UserPlaceEntryState> es, ObservableEmitter out, Instant time, UserPlace place) {
    double score = distanceScore(place, gps);
    // more than 95 meters away (score 0 or less): not entered; a stored entry stays in es to exit
    if (score <= 0) {
      return;
    }
    // handle potential state of first enter or change
    UserPlaceEntryState state =
        es.stream().filter(p1 -> matchesPlace(place, p1)).findAny().orElse(null);
    if (state != null) {
      // already entered
      es.remove(state);
      // A score within 0.1 of the stored one re-emits the stored entry, keeping its original
      // timestamp. For example, stored 0.7 and new 0.7 re-emits the stored entry unchanged.
      if (Math.abs(score - state.getScore()) < 0.1) {
        ((ObservableEmitter) out).onNext(state);
        return;
      }
    }
    // first enter or changed score
    UserPlaceEntryState enter =
        new UserPlaceEntryState.Builder(place)
            .setTimestamp(time)
            .setScore(score)
            .setAtUserPlace(true)
            .build();
    ((ObservableEmitter) out).onNext(enter);
  }

  private static boolean matchesPlace(UserPlace p, UserPlaceEntryState d) {
    return p.getId().equals(d.getPlace().getId());
  }

  /**
   * Worked numbers: 30 m gives 1 - 0.3 = 0.7. 96 m gives 0.04, which rounds to 0.0. 150 m gives
   * -0.5. Both of the last two are skipped by handlePlace.
   */
  public double distanceScore(UserPlace place, GeoPosition source) {
    double distance = LocationUtils.haversineDistance(place.getPosition(), source);
    // Falls linearly from 1 at the place to 0 at 100 meters
    double nearScore = 1 - distance / 100.0;
    return Math.round(nearScore * 10.0) / 10.0; // Round to 1 decimal place
  }

  @Override
  public void start() {
    // Each location update runs one score-and-store pass. flatMapCompletable lets passes for
    // successive fixes overlap.
    Disposables.subscribeInto(
        placeRepository
            .observeLocations()
            .flatMapCompletable(location -> placesNear((Location) location)),
        disposables);
    // Folds successive states with pickLatestState, so a new state counts only when the top
    // at-place target changes.
    ScanOperation mergedStates =
        new ScanOperation(
            stateStream,
            (current, next) -> pickLatestState((UserPlaceState) current, (UserPlaceState) next),
            5);
    DistinctOperation distinctStates =
        new DistinctOperation(mergedStates, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    // Drops the first distinct state, so only changes after it are written back to the store.
    Flowable changedStates = new SkipOperation(distinctStates, 1);
    Completable saveStates =
        changedStates
            .flatMapCompletable(new PlaceStoreAction(placeStore, 1))
            .subscribeOn(Schedulers.io());
    // Save errors are swallowed, and completion does nothing.
    CallbackCompletableObserver observer =
        new CallbackCompletableObserver(
            error -> ignoreError((Throwable) error), PlaceEntryTracker::noop);
    saveStates.subscribe(observer);
    // Once stop has disposed the composite, adding to it disposes the observer at once, so calling
    // start after stop does not resume saving.
    disposables.add(observer);
  }

  private static boolean alwaysRetry(Throwable t) {
    return true;
  }

  private static void ignoreError(Throwable e) {}

  private static void noop() {}

  @Override
  public void stop() {
    disposables.dispose();
    // Disposing first stops both pipelines before the store is closed.
    Completables.subscribeSilently(placeStore.close());
  }
}
