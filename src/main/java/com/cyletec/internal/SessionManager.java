/*
 * Tracks a user's check-in and check-out as waypoint records, keeping them in a local store
 * (waypointStore) and syncing them with a remote timeline API (userTimelineRepo). Most public
 * methods build lazy RxJava chains: they read the cached check-in or check-out waypoint, derive a
 * new or updated DependencyHolder, and then save it locally or send it remotely as a visit or
 * check-in event. Three fields cache shared streams or the running check-out under the instance
 * lock, and checkoutSubject lets a published time end a running check-out. Private steps are
 * reached through the public static call* methods by helper objects built with this manager.
 */
package com.cyletec.internal;

import android.os.SystemClock;

import com.cyletec.ApiResponse;
import com.cyletec.BeaconConverters;
import com.cyletec.BeaconSighting;
import com.cyletec.CachedCompletable;
import com.cyletec.CapturedFunctions;
import com.cyletec.CheckInEventSingleSupplier;
import com.cyletec.CheckInStateProvider;
import com.cyletec.CheckOutCreationFunction;
import com.cyletec.CheckOutFactory;
import com.cyletec.CheckOutZipFunction;
import com.cyletec.CheckoutApi;
import com.cyletec.Clock;
import com.cyletec.CollectionUtils;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableMapper;
import com.cyletec.CompletableOperator;
import io.reactivex.rxjava3.functions.BiPredicate;
import com.cyletec.Creator;
import com.cyletec.DeactivationReason;
import kotlinx.coroutines.Deferred;
import com.cyletec.DeferredCompletable;
import com.cyletec.DeferredSingle;
import com.cyletec.DependencyHolder;
import com.cyletec.DistinctFlowable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.cyletec.ErrorMessageSupplier;
import com.cyletec.ErrorWrapper;
import com.cyletec.EventType;
import com.cyletec.FlowableOperator;
import com.cyletec.GeoFix;
import com.cyletec.LocationUpdate;
import com.cyletec.MappedFlowable;
import com.cyletec.MappedFunction;
import com.cyletec.SingleLogger;
import com.cyletec.MaybeFilters;
import com.cyletec.MaybeMap;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.RepositoryFunctions;
import com.cyletec.RepositorySupplier;

import io.reactivex.rxjava3.functions.Function;

import com.cyletec.SdkLog;
import com.cyletec.SessionActions;
import com.cyletec.SessionFunctions;
import com.cyletec.SessionLambdas;
import com.cyletec.SwitchAdapter;
import com.cyletec.SingleFilter;
import com.cyletec.StaticMessageSupplier;

import com.cyletec.SwitchingEmitter;
import com.cyletec.SyncRepository;
import com.cyletec.TimedCheckOutSupplier;
import com.cyletec.TimedEvent;
import com.cyletec.TimedEventFunction;
import com.cyletec.TimestampedWaypoint;
import com.cyletec.TransportType;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.timeline.Waypoint;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class SessionManager implements CheckoutApi, CheckInStateProvider
{
    /**
     * Fed only by publishCurrentTime. performCheckOut takes firstOrError from it, so only a time
     * published while that race is subscribed can end it; a PublishSubject keeps no value for
     * later subscribers.
     */
    private final PublishSubject checkoutSubject = PublishSubject.create();
    /**
     * Shared by every caller of performCheckOut until resetCheckOutCache or clearCheckOutCache
     * sets it back to null; read and written only while holding the lock on this.
     */
    private Completable cachedCheckOutCompletable;
    /**
     * Local waypoint storage; it is the source of every cached check-in and check-out read here
     * and the target of every save.
     */
    private final SyncRepository waypointStore;
    /**
     * Remote side, used through fetchCheckIn, checkIn and submitVisit.
     */
    private final WaypointApi userTimelineRepo;
    /**
     * Supplies now() for new records and for published cancellation times; the remote request
     * wrappers use Instant.now() instead.
     */
    private final Clock clock;
    /**
     * Built once by observeHasPendingWaypoints and then reused; guarded by the lock on this.
     */
    private Flowable<Boolean> cachedCheckedInFlagObservable;
    /**
     * Built once by observeCheckedIn and then reused; guarded by the lock on this.
     */
    private Flowable<Boolean> cachedCheckInObservable;

    public SessionManager(SyncRepository waypointStore, WaypointApi userTimelineRepo, Clock clock)
    {
        this.waypointStore = waypointStore;
        this.userTimelineRepo = userTimelineRepo;
        this.clock = clock;
    }

    @Override
    public Maybe<Boolean> hasCheckedInSince(Instant instant)
    {
        return waypointStore.hasCheckedInSince(instant);
    }

    @Override
    public Completable deleteCheckOut()
    {
        return waypointStore.deleteCheckOutWaypoint();
    }

    @Override
    public Maybe<DependencyHolder> getCheckInWaypoint()
    {
        return waypointStore.getCachedWaypoint(EventType.CHECK_IN);
    }

    @Override
    public Maybe<DependencyHolder> watchCachedWaypoints()
    {
        return waypointStore.getCachedCheckOutWaypoint();
    }

    /**
     * Maybe.zip waits for both the cached check-out and the cached check-in and completes empty if
     * either one is missing. That empty case is handed to SingleLogger.toSingleOrError with the
     * message shown, and the zipped value then goes to the save function.
     */
    @Override
    public Completable checkOutWithReason(DeactivationReason deactivationReason, Map<String, String> metadata)
    {
        Maybe<DependencyHolder> currentCheckout = waypointStore.getCachedCheckOutWaypoint();
        Maybe<DependencyHolder> checkInWaypoint = waypointStore.getCachedWaypoint(EventType.CHECK_IN);
        CheckOutZipFunction zipper = new CheckOutZipFunction(this, deactivationReason, metadata, 6);
        // Fails at call time with a NullPointerException, before anything is subscribed.
        Objects.requireNonNull(checkInWaypoint, "other is null");
        Single waypointFetch = SingleLogger.toSingleOrError("No cached checkout waypoint to update",
                Maybe.zip(currentCheckout, checkInWaypoint, zipper));
        SessionFunctions saveFunction = new SessionFunctions(this, 4);
        // doOnError only runs a side effect, so the error still reaches the subscriber.
        return new CompletableOperator(6, waypointFetch, saveFunction).doOnError(new SessionLambdas(0));
    }

    @Override
    public Completable updateCheckoutWaypoint(GeoFix checkOutFix, List<BeaconSighting> beacons)
    {
        // The update needs an existing cached check-out; the fix and beacons are applied to it and
        // the result is saved.
        Single cachedCheckOut = SingleLogger.toSingleOrError("No cached checkout waypoint to update",
                waypointStore.getCachedCheckOutWaypoint());
        CapturedFunctions updateFunction = new CapturedFunctions(28, checkOutFix, beacons);
        SwitchingEmitter updatedWaypoint = new SwitchingEmitter(cachedCheckOut, updateFunction, 1);
        SessionFunctions saveFunction = new SessionFunctions(this, 2);
        return new CompletableOperator(6, updatedWaypoint, saveFunction);
    }

    @Override
    public Flowable<Instant> observeCheckOutTimes()
    {
        // LATEST backpressure keeps only the newest time when the subscriber is slower than the
        // store.
        Flowable checkOutTimes = waypointStore.observeCheckOutTimes().toFlowable(BackpressureStrategy.LATEST);
        BiPredicate comparer = ObjectHelper.equalsPredicate();
        Function keySelector = Functions.identity();
        // Values are compared by identity key and Object equality, and the result is wrapped in
        // DistinctFlowable.
        return new DistinctFlowable(checkOutTimes, keySelector, comparer, 1);
    }

    /**
     * Built lazily and cached, so every caller gets the same Flowable. replay().refCount() shares
     * one store subscription among concurrent subscribers: it connects on the first subscriber,
     * disconnects when the count drops to zero, and replays past values to late subscribers.
     */
    @Override
    public Flowable<Boolean> observeCheckedIn()
    {
        Flowable<Boolean> result;
        // The lock makes sure two first callers running at the same time cannot build two separate
        // streams.
        synchronized (this) {
            if (this.cachedCheckInObservable == null) {
                Flowable checkInCount = waypointStore.observeWaypointCount(EventType.CHECK_IN)
                        .toFlowable(BackpressureStrategy.LATEST);
                SwitchAdapter toFlag = new SwitchAdapter(5);
                MappedFlowable checkedIn = new MappedFlowable(checkInCount, toFlag, 0);
                Function keySelector = Functions.identity();
                Flowable retrying = new DistinctFlowable(checkedIn, keySelector, ObjectHelper.equalsPredicate(), 1)
                        .retry(Long.MAX_VALUE, new SwitchAdapter(6));
                SwitchAdapter restart = new SwitchAdapter(7);
                this.cachedCheckInObservable = new FlowableOperator(retrying, restart, 3).replay().refCount();
            }
            result = this.cachedCheckInObservable;
        }
        return result;
    }

    @Override
    public Single<String> checkIn(GeoFix checkedInFix, GeoFix userPosition, Stop checkedInPlace,
            List<BeaconSighting> beacons, Map<String, String> metadata)
    {
        // Deferring means the request, including its clock.now() timestamp, is built at each
        // subscription rather than when checkIn is called.
        Single checkInRequest = Single.defer(
                () -> buildCheckoutRequest(checkedInFix, checkedInPlace, userPosition, beacons, metadata));
        SessionFunctions updateFunction = new SessionFunctions(this, 0);
        return new SwitchingEmitter(checkInRequest, updateFunction, 0);
    }

    @Override
    public Completable checkOutFor(TimedEvent timedEvent)
    {
        // The cached check-in goes through a filter; only a holder that passes it reaches the
        // timed-event function.
        Maybe<DependencyHolder> checkIn = waypointStore.getCachedWaypoint(EventType.CHECK_IN);
        Maybe filtered = MaybeFilters.filter(new SessionLambdas(7), checkIn);
        TimedEventFunction checkOutFunction = new TimedEventFunction(0, this, timedEvent);
        CompletableOperator checkOut = new CompletableOperator(5, filtered, checkOutFunction);
        SwitchAdapter errorFilter = new SwitchAdapter(17);
        return new CompletableOperator(2, checkOut, errorFilter);
    }

    /**
     * The same cached completable is returned until the field is reset. Subscribing races the real
     * check-out against the first cancellation time: ambArray keeps whichever source signals first
     * and disposes the other.
     */
    @Override
    public Completable performCheckOut()
    {
        Completable result;
        synchronized (this) {
            if (this.cachedCheckOutCompletable == null) {
                // Deferred, so the check-out work starts only on subscription and is rebuilt for
                // each one.
                Completable checkOut = Completable.defer(new MappedFunction(this, 0));
                // Fails the running check-out as soon as a cancellation time is published
                Single cancellation = checkoutSubject.firstOrError();
                SwitchAdapter toCancellationError = new SwitchAdapter(8);
                Completable checkOutOrCancel = Completable
                        .ambArray(checkOut, new CompletableOperator(6, cancellation, toCancellationError))
                        .doOnDispose(new SessionActions(this, 0))
                        .doFinally(new SessionActions(this, 2));
                this.cachedCheckOutCompletable = new CachedCompletable(checkOutOrCancel);
            }
            result = this.cachedCheckOutCompletable;
        }
        return result;
    }

    @Override
    public Completable createCheckOut(EventType type, DeactivationReason deactivationReason, Map<String, String> metadata)
    {
        // Creating a check-out requires a cached check-in; that holder is passed to the creation
        // function together with type, reason and metadata.
        Single checkIn = SingleLogger.toSingleOrError("Not currently checked-in? Unable to create checkout",
                waypointStore.getCachedWaypoint(EventType.CHECK_IN));
        CheckOutCreationFunction createFunction = new CheckOutCreationFunction(this, type, deactivationReason, metadata, 18);
        return new CompletableOperator(6, checkIn, createFunction);
    }

    @Override
    public Completable cancelCheckOut()
    {
        // Deferred, so nothing is read or removed until subscription.
        return Completable.defer(new MappedFunction(this, 1));
    }

    /**
     * Uses the same lazy, locked, replayed pattern as observeCheckedIn, but without retry, so a
     * store error reaches every current subscriber.
     */
    @Override
    public Flowable<Boolean> observeHasPendingWaypoints()
    {
        Flowable<Boolean> result;
        synchronized (this) {
            if (this.cachedCheckedInFlagObservable == null) {
                Flowable waypointCount = waypointStore.observePendingWaypointCount()
                        .toFlowable(BackpressureStrategy.LATEST);
                SwitchAdapter toFlag = new SwitchAdapter(4);
                MappedFlowable hasWaypoints = new MappedFlowable(waypointCount, toFlag, 0);
                Function keySelector = Functions.identity();
                this.cachedCheckedInFlagObservable = new DistinctFlowable(hasWaypoints, keySelector, ObjectHelper.equalsPredicate(), 1)
                        .replay().refCount();
            }
            result = this.cachedCheckedInFlagObservable;
        }
        return result;
    }

    @Override
    public Completable syncCheckIn()
    {
        // Reads the cached check-in through the public accessor; only a holder that passes the
        // filter is handed to the sync function.
        Maybe<DependencyHolder> checkIn = getCheckInWaypoint();
        Maybe filtered = MaybeFilters.filter(new SessionLambdas(1), checkIn);
        SessionFunctions syncFunction = new SessionFunctions(this, 1);
        return new CompletableOperator(5, filtered, syncFunction);
    }

    public Single<LocationUpdate> checkInRequestIn(CheckInEvent checkInEvent)
    {
        // Deferred, so the supplier runs again for each subscription.
        return Single.defer(new CheckInEventSingleSupplier(18, this, checkInEvent));
    }

    public Completable submitVisit(VisitEvent visitEvent)
    {
        return Completable.defer(new Deferred(this, visitEvent, 1));
    }

    /**
     * Converts a remote Waypoint into a local holder. Missing timestamps become Instant.EPOCH,
     * missing accuracy becomes -1.0, and a missing provider becomes "mocked" for the device fix
     * and "unknown" for the search fix. Example: a waypoint with a device location but no
     * timestamp, provider or accuracy yields GeoFix(EPOCH, position, "mocked", -1.0).
     */
    public DependencyHolder waypointToCheckIn(Waypoint waypoint, Instant checkInTime)
    {
        // Used as the accuracy whenever the waypoint carries none.
        Float defaultAccuracy = -1.0F;
        GeoPosition wpPosition = waypoint.deviceLocation();
        GeoFix checkedInFix = null;
        GeoFix wpPositionAsLocationFix;
        // With no device location, the device fix stays null and none of its sub-fields are read.
        if (wpPosition != null) {
            Instant fixTimestamp = waypoint.deviceLocationTimestamp() == null
                    ? Instant.EPOCH
                    : waypoint.deviceLocationTimestamp();
            String source = waypoint.deviceLocationProvider() == null ? "mocked" : waypoint.deviceLocationProvider();
            Float accuracy = waypoint.deviceLocationHorizontalAccuracy();
            float accuracyValue = accuracy == null ? defaultAccuracy : accuracy;
            wpPositionAsLocationFix = new GeoFix(fixTimestamp, wpPosition, source, accuracyValue);
        } else {
            wpPositionAsLocationFix = null;
        }

        // The search fix is built only when a search location exists; otherwise checkedInFix keeps
        // its null.
        GeoPosition checkInPosition = waypoint.searchLocation();
        if (checkInPosition != null) {
            Instant checkInTimestamp = waypoint.searchLocationTimestamp() == null
                    ? Instant.EPOCH
                    : waypoint.searchLocationTimestamp();
            String checkInListener = waypoint.deviceLocationProvider() == null ? "unknown" : waypoint.deviceLocationProvider();
            Float accuracy = waypoint.searchLocationHorizontalAccuracy();
            float accuracyValue = accuracy != null ? accuracy : defaultAccuracy;
            checkedInFix = new GeoFix(checkInTimestamp, checkInPosition, checkInListener, accuracyValue);
        }

        if (waypoint.getVehicle() == null && waypoint.transitMode() == TransportType.UNKNOWN) {
            waypoint.getRoute();
        }

        String code = waypoint.id();
        EventType eventType = waypoint.waypointType();
        // The monotonic uptime is recorded at conversion so that later code can project wall-clock
        // times by adding the elapsed uptime since this point.
        long originalUptime = SystemClock.elapsedRealtime();
        // A null created time falls back to EPOCH here, while userCheckOut below takes the raw
        // value and may be null.
        Instant userCheckIn = waypoint.createdTimestamp() == null
                ? Instant.EPOCH
                : waypoint.createdTimestamp();
        Instant validTill = waypoint.getValidTill();
        Instant userCheckOut = waypoint.createdTimestamp();
        Poi place = waypoint.poi();
        Map<String, String> metadata = waypoint.attributes();

        // Argument positions follow those in updateTimes: created time is in the timestamp slot
        // and checkInTime in the valid-until slot, and reason, the likely and certain out times,
        // and beacons are left null.
        return new DependencyHolder(
                code,
                eventType,
                null,
                originalUptime,
                userCheckIn,
                validTill,
                userCheckOut,
                checkInTime,
                null,
                null,
                wpPositionAsLocationFix,
                checkedInFix,
                place,
                null,
                metadata
        );
    }

    /**
     * Builds a fresh holder with an empty id, the given type, reason and metadata, clock.now() as
     * the timestamp, and a projected time. The projection adds the uptime elapsed since the holder
     * was recorded to the holder's timestamp. Example: timestamp 10:00:00 and stored uptime
     * 1,000,000 ms, with current uptime 1,090,000 ms, gives a difference of 90,000 ms and a
     * projection of 10:01:30.
     */
    private DependencyHolder buildCheckInWaypoint(DependencyHolder holder, boolean forceCheckout, EventType type,
            DeactivationReason deactivationReason, Map metadata)
    {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot, so wall-clock changes do not affect the difference;
        // after a reboot it restarts from zero and the difference can be negative.
        long uptimeDiff = elapsedRealtime - holder.getElapsedRealtime();
        // A forced check-out puts EPOCH in the valid-until slot instead of copying the holder's
        // value.
        Instant userCheckin = forceCheckout ? Instant.EPOCH : holder.getValidUntil();
        return new DependencyHolder("", type, deactivationReason, elapsedRealtime, clock.now(),
                holder.getTimestamp().plusMillis(uptimeDiff), null, userCheckin, null, null, null, null, null, null,
                metadata);
    }

    private static Boolean isPositive(Integer count)
    {
        // Unboxing throws a NullPointerException on a null count; zero and negative counts give
        // false.
        return count.intValue() > 0;
    }

    private static boolean unboxBoolean(Boolean bool)
    {
        // A null Boolean throws a NullPointerException when unboxed.
        return bool;
    }

    private static boolean isAnyError(Throwable throwable)
    {
        // Accepts every throwable without looking at it.
        return true;
    }

    private CompletableSource deferVisitSubmission(VisitEvent visitEvent)
    {
        return submitVisit(visitEvent);
    }

    private CompletableSource reconcileWaypoint(DependencyHolder holder)
    {
        return reconcileCheckIn(holder);
    }

    private CompletableSource deferTimedCheckOut(TimedEvent timedEvent, DependencyHolder holder)
    {
        // Deferred, so the supplier sees the event and holder at subscription time.
        return Completable.defer(new TimedCheckOutSupplier(this, timedEvent, holder, 20));
    }

    private static CompletableSource cancellationError(Instant cancelledAt)
    {
        // Always fails with the same IllegalStateException, whatever time is passed.
        return Completable.error(new IllegalStateException("Check-out request cancelled"));
    }

    private static TrackingEvent retryUserCheckIn(Throwable unhandledError)
    {
        // The cast assumes ErrorWrapper.wrap returns an ErrorEvent.Builder; any other builder type
        // throws a ClassCastException.
        return ((ErrorEvent.Builder) ErrorWrapper.wrap(unhandledError,
                "CiXoRepo getUserCheckedInObservable unexpected error, retrying"))
                .asDebugMetric()
                .build();
    }

    private static Boolean isGreaterThanZero(Integer count)
    {
        return count.intValue() > 0;
    }

    private CompletableSource checkOutOrStore(VisitEvent checkOutRequest)
    {
        // The submission step comes first; andThen starts the repository step only after it
        // completes, so a failed submission skips that step.
        Completable checkOutCompletable = Completable.defer(new Deferred(this, checkOutRequest, 0));
        return checkOutCompletable.andThen(Completable.defer(new RepositorySupplier(waypointStore, 7)));
    }

    private static CompletableSource noCheckOut(DependencyHolder holder)
    {
        // Ignores the holder and only runs the action on subscription.
        return Completable.fromAction(new SessionLambdas(6));
    }

    private static Boolean isZero(Integer count)
    {
        // Unboxing throws a NullPointerException on a null count.
        return count.intValue() == 0;
    }

    private static boolean shouldRetryOnError(Throwable throwable)
    {
        // Stop the retry loop when the thread is interrupted
        if (throwable instanceof InterruptedException) {
            // instanceof also matches subclasses, so any interruption type stops the retries.
            // Example: an InterruptedException returns false, while an IOException is logged and
            // returns true.
            return false;
        }
        SdkLog.log(new ErrorMessageSupplier(throwable, 21));
        return true;
    }

    private CompletableSource checkOutRequest(DependencyHolder holder)
    {
        // Uses the cached check-out when one exists. Otherwise it runs the factory's completable,
        // and toMaybe turns that completable's success into an empty Maybe, so downstream gets
        // either the cached holder or nothing.
        Maybe cachedOrRequested = watchCachedWaypoints()
                .switchIfEmpty(Completable.defer(new CheckOutFactory(this, holder, 4)).toMaybe());
        SwitchAdapter checkOutFunction = new SwitchAdapter(16);
        return new CompletableOperator(5, cachedOrRequested, checkOutFunction);
    }

    private static boolean acceptsAnyError(Throwable throwable)
    {
        return true;
    }

    private CompletableSource checkOutSilently(DependencyHolder holder)
    {
        // Deferred, so the factory runs for each subscription.
        return Completable.defer(new CheckOutFactory(this, holder, 2));
    }

    private static boolean matchesAnyError(Throwable throwable)
    {
        return true;
    }

    private CompletableSource checkOutNow(DependencyHolder holder)
    {
        // Passes forceCheckout as true, so the new record's valid-until slot is EPOCH; there is no
        // metadata and the reason is UNKNOWN.
        Completable createCheckout = createCheckoutWaypoint(holder, EventType.CHECK_OUT, DeactivationReason.UNKNOWN,
                null, true);
        Completable result = Completable.defer(new MappedFunction(this, 3));
        // andThen runs the follow-up step only after the check-out waypoint has been created; a
        // failed creation skips it.
        return createCheckout.andThen(new CompletableOperator(2, result, Functions.alwaysTrue()));
    }

    private static boolean ignoresError(Throwable throwable)
    {
        return true;
    }

    private CompletableSource checkOutDeviceChange(DependencyHolder holder)
    {
        // The same sequence as checkOutNow, except that the reason records a detected device
        // change.
        Completable createCheckout = createCheckoutWaypoint(holder, EventType.CHECK_OUT,
                DeactivationReason.BE_DEVICE_CHANGE_DETECTED, null, true);
        Completable result = Completable.defer(new MappedFunction(this, 3));
        return createCheckout.andThen(new CompletableOperator(2, result, Functions.alwaysTrue()));
    }

    /**
     * Converts a stored holder into a VisitEvent. The estimated timestamp is required and a null
     * one throws a NullPointerException; reason, device fix, beacons and POI are set only when
     * present, and the POI is paired with the search fix.
     */
    private static VisitEvent toVisitEvent(DependencyHolder holder)
    {
        VisitEvent.Builder builder = new VisitEvent.Builder(holder.getType());
        Instant timestamp = holder.getTimestamp();
        Instant estimatedTimestamp = holder.getEstimatedTimestamp();
        Objects.requireNonNull(estimatedTimestamp);
        VisitEvent.Builder withTimes = builder.withTimestamps(timestamp, estimatedTimestamp)
                .setAttributes(holder.getMetadata());
        DeactivationReason deactivationReason = holder.getDeactivationReason();
        if (deactivationReason != null) {
            withTimes.withReason(deactivationReason);
        }
        GeoFix userFix = holder.getDeviceFix();
        if (userFix != null) {
            withTimes.setPrimaryLocation(userFix);
        }
        Collection beacons = holder.getBeacons();
        if (beacons != null) {
            // Each beacon is converted before being set; the raw List cast leaves the element type
            // unchecked.
            withTimes.setBeacons((List) beacons.stream().map(new BeaconConverters(4)).collect(Collectors.toList()));
        }
        Poi poi = holder.getPoi();
        if (poi != null) {
            withTimes.setPoi(poi, holder.getSearchFix());
        }
        return withTimes.build();
    }

    private CompletableSource storeCheckInWaypoint(DependencyHolder holder)
    {
        // doOnError adds a side effect only; the error then goes on to the wrapping operator with
        // its filter.
        Completable save = waypointStore.saveWaypoint(holder).doOnError(new SessionLambdas(4));
        SwitchAdapter errorFilter = new SwitchAdapter(13);
        return new CompletableOperator(2, save, errorFilter);
    }

    private CompletableSource checkOutOnDeviceChange(DependencyHolder holder)
    {
        // Deferred, so the factory runs for each subscription.
        return Completable.defer(new CheckOutFactory(this, holder, 1));
    }

    private void publishCurrentTime()
    {
        // With no running performCheckOut subscribed to the subject, the time is dropped.
        checkoutSubject.onNext(clock.now());
    }

    private CompletableSource storeCheckOutWaypoint(DependencyHolder holder)
    {
        // Same pattern as storeCheckInWaypoint, with its own side effect and filter.
        Completable save = waypointStore.saveWaypoint(holder).doOnError(new SessionLambdas(5));
        SwitchAdapter errorFilter = new SwitchAdapter(15);
        return new CompletableOperator(2, save, errorFilter);
    }

    private static void doNothingCheckOut()
    {
    }

    private CompletableSource cancelCachedCheckOut()
    {
        Single cachedCheckOut = SingleLogger.toSingleOrError("No cached checkout waypoint to cancel",
                Completable.fromAction(new SessionActions(this, 1)).andThen(waypointStore.getCachedCheckOutWaypoint()));
        // The holder that was read is handed to the repository function for removal.
        RepositoryFunctions removeFunction = new RepositoryFunctions(waypointStore, 0);
        return new CompletableOperator(6, cachedCheckOut, removeFunction).doOnError(new SessionLambdas(3));
    }

    private CompletableSource deferCheckOut(DependencyHolder holder)
    {
        // Deferred, so the factory runs for each subscription.
        return Completable.defer(new CheckOutFactory(this, holder, 0));
    }

    private Completable reconcileCheckIn(DependencyHolder holder)
    {
        // Fetches the remote state on subscription. If that comes back empty, the factory
        // completable runs and, through toMaybe, leaves the chain empty, so only a fetched value
        // reaches the comparison step.
        Maybe remoteOrDeferred = Maybe.defer(new MappedFunction(this, 2))
                .switchIfEmpty(Completable.defer(new CheckOutFactory(this, holder, 3)).toMaybe());
        CapturedFunctions checkOutIfChanged = new CapturedFunctions(29, this, holder);
        CompletableOperator reconcile = new CompletableOperator(5, remoteOrDeferred, checkOutIfChanged);
        SwitchAdapter errorFilter = new SwitchAdapter(11);
        // The whole reconcile chain is wrapped with an error filter before it is returned.
        return new CompletableOperator(2, reconcile, errorFilter);
    }

    private static void onCheckOutSaved()
    {
    }

    private static TrackingEvent restartingCheckIn()
    {
        return new InfoMessage("CiXoRepo getUserCheckedInObservable completed, restarting");
    }

    private static boolean logAndReject()
    {
        // Logs a fixed message and always rejects.
        SdkLog.log(new StaticMessageSupplier(5));
        return false;
    }

    private void resetCheckOutCache()
    {
        synchronized (this) {
            // Holding the same lock as performCheckOut means the next call builds a new chain; a
            // subscriber already running keeps the instance it subscribed to.
            cachedCheckOutCompletable = null;
        }
    }

    private void clearCheckOutCache()
    {
        synchronized (this) {
            // Does the same as resetCheckOutCache; both are exposed to helper objects through
            // their own call* entry points.
            cachedCheckOutCompletable = null;
        }
    }

    private Completable createCheckoutWaypoint(DependencyHolder holder, EventType type,
            DeactivationReason deactivationReason, Map<String, String> metadata, boolean forceCheckout)
    {
        // Deferred, so the check runs at subscription and is given the forceCheckout flag.
        Single checkedIn = Single.defer(new Creator(this, forceCheckout, 4));
        SwitchAdapter filter = new SwitchAdapter(10);
        // If the filter rejects the result, the Maybe is empty and becomes an error naming the
        // type and reason, for example "…of type CHECK_OUT and reason UNKNOWN". The message is
        // built when this method is called, not at subscription.
        Maybe noCheckOutYet = new SingleFilter(checkedIn, filter, 0)
                .switchIfEmpty(Maybe.error(new IllegalStateException(
                        "Cached checkout waypoint already exists, will not overwrite with a new one of type "
                                + type + " and reason " + deactivationReason)));
        // Receives the value that passed the filter and saves a new check-out waypoint built from
        // the holder.
        CompletableMapper saveFunction = given -> saveCheckoutWaypoint(holder, forceCheckout, type, deactivationReason,
                metadata, (Boolean) given);
        return new CompletableOperator(5, noCheckOutYet, saveFunction);
    }

    private static void onCheckInRemoved()
    {
    }

    private CompletableSource createCheckOutWithReason(EventType type, DeactivationReason deactivationReason,
            Map metadata, DependencyHolder holder)
    {
        // Not forced, so the new record keeps the holder's valid-until time.
        return createCheckoutWaypoint(holder, type, deactivationReason, metadata, false);
    }

    private static void onCheckOutCancelled()
    {
    }

    private CompletableSource sendVisit(VisitEvent visitEvent)
    {
        // The wrapper is stamped with Instant.now(), not with the injected clock.
        return userTimelineRepo.submitVisit(new TimestampedWaypoint<>(visitEvent, Instant.now()));
    }

    private MaybeSource observeUserTimeline()
    {
        Maybe<ApiResponse<LocationUpdate>> checkIn = this.userTimelineRepo.fetchCheckIn();
        SwitchAdapter unwrap = new SwitchAdapter(14);
        // The remote response is unwrapped into a LocationUpdate; an empty fetch stays empty.
        return new MaybeMap(checkIn, unwrap, 1);
    }

    private CompletableSource checkOutIfChanged(DependencyHolder holder, LocationUpdate locationUpdate)
    {
        // Example: a local id equal to the remote waypoint id means the check-in is unchanged and
        // nothing runs; a different id triggers the deferred check-out.
        if (holder.getId().equals(locationUpdate.getWaypoint().getId())) {
            return Completable.complete();
        }
        return Completable.defer(new CheckOutFactory(this, holder, 5));
    }

    private static void onCheckOutCompleted()
    {
    }

    private CompletableSource saveCheckoutWaypoint(DependencyHolder holder, boolean forceCheckout, EventType type,
            DeactivationReason deactivationReason, Map metadata, Boolean given)
    {
        // fromCallable builds the holder at subscription, so uptime and clock.now() are read then,
        // not when the chain is assembled.
        Single checkOutWaypoint = Single.fromCallable(
                () -> buildCheckInWaypoint(holder, forceCheckout, type, deactivationReason, metadata));
        // The built holder is passed to the repository function for saving.
        RepositoryFunctions saveFunction = new RepositoryFunctions(waypointStore, 1);
        return new CompletableOperator(6, checkOutWaypoint, saveFunction);
    }

    private static void onCheckInSynced()
    {
    }

    private CompletableSource checkOutForLocation(TimedEvent location, DependencyHolder holder)
    {
        // A timed event is applied only when it targets this check-in's id; a null event or one
        // for another waypoint falls back to a full reconcile.
        if (location != null && holder.getId().equals(location.getWaypointId())) {
            return waypointStore.applyTimedEvent(location.getPayload());
        }
        return reconcileCheckIn(holder);
    }

    private static void onWaypointStored()
    {
    }

    private SingleSource buildCheckoutRequest(GeoFix checkedInFix, Stop checkedInPlace, GeoFix userPosition,
            List beacons, Map metadata)
    {
        // The timestamp comes from the injected clock; the event is passed on to checkInRequestIn,
        // which defers the remote call.
        return checkInRequestIn(new CheckInEvent.CheckInEventBuilder()
                .setTimestamp(clock.now())
                .setCheckInFix(checkedInFix)
                .setStop(checkedInPlace, userPosition)
                .setBeacons(beacons)
                .setMetadata(metadata)
                .build());
    }

    private static void onCheckOutCreated()
    {
    }

    private SingleSource sendCheckOutRequest(CheckInEvent checkInEvent)
    {
        // The wrapper is stamped with Instant.now(), then the response is unwrapped into a
        // LocationUpdate.
        Single<ApiResponse<LocationUpdate>> response = this.userTimelineRepo
                .checkIn(new TimestampedWaypoint<CheckInEvent>(checkInEvent, Instant.now()));
        SwitchAdapter unwrap = new SwitchAdapter(14);
        return new SwitchingEmitter(response, unwrap, 1);
    }

    private Completable processCachedCheckOut()
    {
        Maybe<DependencyHolder> cachedCheckOut = waypointStore.getCachedCheckOutWaypoint();
        // The cached check-out goes through a filter, is mapped to a visit, and is then submitted;
        // an empty Maybe leaves the submit function unused.
        Maybe filtered = MaybeFilters.filter(new SessionLambdas(2), cachedCheckOut);
        SwitchAdapter toVisit = new SwitchAdapter(9);
        MaybeMap mapped = new MaybeMap(filtered, toVisit, 1);
        SessionFunctions submitFunction = new SessionFunctions(this, 3);
        return new CompletableOperator(5, mapped, submitFunction);
    }

    private SingleSource updateWaypointDetails(LocationUpdate locationUpdate)
    {
        // andThen makes the reference appear only after the converted waypoint has been saved; a
        // failed save fails the Single.
        return waypointStore.saveWaypoint(waypointToCheckIn(locationUpdate.getWaypoint(), locationUpdate.getCheckInTime()))
                .andThen(Single.just(locationUpdate.getReference()));
    }

    private SingleSource isCheckedIn(boolean useCache)
    {
        SyncRepository repository = waypointStore;
        if (useCache) {
            // With useCache the store is asked to confirm the check-in, and TRUE is emitted once
            // that completes.
            return repository.confirmCheckIn().andThen(Single.just(Boolean.TRUE));
        }
        // Without the cache only the first pending count is taken; first(0) gives 0 if the stream
        // ends without a value.
        Single pendingCount = repository.observePendingWaypointCount().first(0);
        SwitchAdapter toCheckedIn = new SwitchAdapter(12);
        return new SwitchingEmitter(pendingCount, toCheckedIn, 1);
    }

    private static BeaconMetadata toBeaconMetadata(BeaconSighting beacon)
    {
        // Copies the six beacon fields one to one; toBeaconSighting is the reverse mapping.
        return new BeaconMetadata(beacon.getAddress(), beacon.getLocalName(), beacon.getAdvertisementUuid(),
                beacon.getMinor(), beacon.getMajor(), beacon.getRssi());
    }

    private static BeaconSighting toBeaconSighting(BeaconMetadata beacon)
    {
        return new BeaconSighting(beacon.getAddress(), beacon.getLocalName(), beacon.getAdvertisementUuid(),
                beacon.getMinor(), beacon.getMajor(), beacon.getRssi());
    }

    /**
     * Keeps every field of the holder except three. The device fix becomes checkOutFix, the
     * seventh slot is set to null, and beacons are converted, with a null or empty list stored as
     * null.
     */
    private static DependencyHolder updateTimes(GeoFix checkOutFix, List beacons, DependencyHolder holder)
    {
        return new DependencyHolder(holder.getId(), holder.getType(), holder.getDeactivationReason(),
                holder.getElapsedRealtime(), holder.getTimestamp(), holder.getEstimatedTimestamp(), null,
                holder.getValidUntil(), holder.getLikelyBeOutAt(), holder.getCertainBeOutAt(),
                checkOutFix, holder.getSearchFix(), holder.getPoi(),
                CollectionUtils.isNotEmpty(beacons)
                        ? (List) beacons.stream().map(new BeaconConverters(3)).collect(Collectors.toList())
                        : null,
                holder.getMetadata());
    }

    /**
     * Copies id and location data from source but takes its time reference from timeReference.
     * Example: timeReference timestamp 12:00:00 with stored uptime 500,000 ms, and current uptime
     * 620,000 ms, gives a projected time of 12:02:00.
     */
    private DependencyHolder buildCheckOutFromCheckIn(DeactivationReason deactivationReason, Map metadata,
            DependencyHolder source, DependencyHolder timeReference)
    {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long uptimeDiff = elapsedRealtime - timeReference.getElapsedRealtime();
        // The type is always CHECK_OUT here, whatever type source has.
        return new DependencyHolder(source.getId(), EventType.CHECK_OUT, deactivationReason, elapsedRealtime,
                clock.now(), timeReference.getTimestamp().plusMillis(uptimeDiff), null, source.getValidUntil(),
                source.getLikelyBeOutAt(), source.getCertainBeOutAt(), source.getDeviceFix(), source.getSearchFix(), source.getPoi(),
                source.getBeacons(), metadata);
    }

    // Static entry points used by the lambda classes

    public static SingleSource callIsCheckedIn(SessionManager manager, boolean useCache)
    {
        // With useCache true, the result is the store's confirmation followed by TRUE.
        return manager.isCheckedIn(useCache);
    }

    public static CompletableSource callReconcileWaypoint(SessionManager manager, DependencyHolder holder)
    {
        return manager.reconcileWaypoint(holder);
    }

    public static CompletableSource callCheckOutOnDeviceChange(SessionManager manager, DependencyHolder holder)
    {
        return manager.checkOutOnDeviceChange(holder);
    }

    public static CompletableSource callCheckOutSilently(SessionManager manager, DependencyHolder holder)
    {
        return manager.checkOutSilently(holder);
    }

    public static void callOnCheckOutCompleted()
    {
        onCheckOutCompleted();
    }

    public static void callOnWaypointStored()
    {
        onWaypointStored();
    }

    public static CompletableSource callSendVisit(SessionManager manager, VisitEvent visitEvent)
    {
        return manager.sendVisit(visitEvent);
    }

    public static CompletableSource callCheckOutIfChanged(SessionManager manager, DependencyHolder holder,
            LocationUpdate locationUpdate)
    {
        return manager.checkOutIfChanged(holder, locationUpdate);
    }

    public static Boolean callIsZero(Integer count)
    {
        return isZero(count);
    }

    public static CompletableSource callCreateCheckOutWithReason(SessionManager manager, EventType type,
            DeactivationReason deactivationReason, Map metadata, DependencyHolder holder)
    {
        return manager.createCheckOutWithReason(type, deactivationReason, metadata, holder);
    }

    public static VisitEvent callToVisitEvent(DependencyHolder holder)
    {
        return toVisitEvent(holder);
    }

    public static CompletableSource callCancellationError(Instant cancelledAt)
    {
        // Forwards to cancellationError, so it always yields the same IllegalStateException.
        return cancellationError(cancelledAt);
    }

    public static CompletableSource callCheckOutNow(SessionManager manager, DependencyHolder holder)
    {
        return manager.checkOutNow(holder);
    }

    public static void callPublishCurrentTime(SessionManager manager)
    {
        // Only has an effect while a performCheckOut race is subscribed.
        manager.publishCurrentTime();
    }

    public static CompletableSource callCheckOutRequest(SessionManager manager, DependencyHolder holder)
    {
        return manager.checkOutRequest(holder);
    }

    public static boolean callMatchesAnyError(Throwable throwable)
    {
        return matchesAnyError(throwable);
    }

    public static boolean callShouldRetryOnError(Throwable throwable)
    {
        // InterruptedException and its subclasses return false; everything else is logged and
        // returns true.
        return shouldRetryOnError(throwable);
    }

    public static void callOnCheckOutCreated()
    {
        onCheckOutCreated();
    }

    public static CompletableSource callCheckOutOrStore(SessionManager manager, VisitEvent visitEvent)
    {
        return manager.checkOutOrStore(visitEvent);
    }

    public static BeaconMetadata callToBeaconMetadata(BeaconSighting beacon)
    {
        return toBeaconMetadata(beacon);
    }

    public static SingleSource callUpdateWaypointDetails(SessionManager manager, LocationUpdate locationUpdate)
    {
        return manager.updateWaypointDetails(locationUpdate);
    }

    public static void callOnCheckOutSaved()
    {
        onCheckOutSaved();
    }

    public static void callDoNothingCheckOut()
    {
        doNothingCheckOut();
    }

    public static MaybeSource callObserveUserTimeline(SessionManager manager)
    {
        return manager.observeUserTimeline();
    }

    public static CompletableSource callDeferTimedCheckOut(SessionManager manager, TimedEvent timedEvent,
            DependencyHolder holder)
    {
        return manager.deferTimedCheckOut(timedEvent, holder);
    }

    public static CompletableSource callCancelCachedCheckOut(SessionManager manager)
    {
        return manager.cancelCachedCheckOut();
    }

    public static Boolean callIsPositive(Integer count)
    {
        return isPositive(count);
    }

    public static DependencyHolder callBuildCheckOutFromCheckIn(SessionManager manager,
            DeactivationReason deactivationReason, Map metadata, DependencyHolder source,
            DependencyHolder timeReference)
    {
        // The projected time is derived from timeReference, not from source.
        return manager.buildCheckOutFromCheckIn(deactivationReason, metadata, source, timeReference);
    }

    public static CompletableSource callStoreCheckOutWaypoint(SessionManager manager, DependencyHolder holder)
    {
        return manager.storeCheckOutWaypoint(holder);
    }

    public static CompletableSource callDeferVisitSubmission(SessionManager manager, VisitEvent visitEvent)
    {
        return manager.deferVisitSubmission(visitEvent);
    }

    public static boolean callLogAndReject()
    {
        return logAndReject();
    }

    public static void callClearCheckOutCache(SessionManager manager)
    {
        // Nulls the cached check-out completable under the instance lock.
        manager.clearCheckOutCache();
    }

    public static void callOnCheckInSynced()
    {
        onCheckInSynced();
    }

    public static void callOnCheckInRemoved()
    {
        onCheckInRemoved();
    }

    public static CompletableSource callCheckOutForLocation(SessionManager manager, TimedEvent location,
            DependencyHolder holder)
    {
        return manager.checkOutForLocation(location, holder);
    }

    public static CompletableSource callCheckOutDeviceChange(SessionManager manager, DependencyHolder holder)
    {
        return manager.checkOutDeviceChange(holder);
    }

    public static SingleSource callSendCheckOutRequest(SessionManager manager, CheckInEvent checkInEvent)
    {
        // Builds the remote check-in request; nothing is sent until the returned Single is
        // subscribed.
        return manager.sendCheckOutRequest(checkInEvent);
    }

    public static boolean callUnboxBoolean(Boolean bool)
    {
        return unboxBoolean(bool);
    }

    public static CompletableSource callNoCheckOut(DependencyHolder holder)
    {
        return noCheckOut(holder);
    }

    public static boolean callIgnoresError(Throwable throwable)
    {
        return ignoresError(throwable);
    }

    public static BeaconSighting callToBeaconSighting(BeaconMetadata beacon)
    {
        return toBeaconSighting(beacon);
    }

    public static boolean callIsAnyError(Throwable throwable)
    {
        return isAnyError(throwable);
    }

    public static void callOnCheckOutCancelled()
    {
        onCheckOutCancelled();
    }

    public static boolean callAcceptsAnyError(Throwable throwable)
    {
        return acceptsAnyError(throwable);
    }

    public static TrackingEvent callRetryUserCheckIn(Throwable throwable)
    {
        return retryUserCheckIn(throwable);
    }

    public static CompletableSource callStoreCheckInWaypoint(SessionManager manager, DependencyHolder holder)
    {
        return manager.storeCheckInWaypoint(holder);
    }

    public static DependencyHolder callUpdateTimes(GeoFix checkOutFix, List beacons, DependencyHolder holder)
    {
        // A null or empty beacon list leaves the beacons of the result null.
        return updateTimes(checkOutFix, beacons, holder);
    }

    public static void callResetCheckOutCache(SessionManager manager)
    {
        // Has the same effect as callClearCheckOutCache.
        manager.resetCheckOutCache();
    }

    public static Boolean callIsGreaterThanZero(Integer count)
    {
        return isGreaterThanZero(count);
    }

    public static TrackingEvent callRestartingCheckIn()
    {
        return restartingCheckIn();
    }

    public static Completable callProcessCachedCheckOut(SessionManager manager)
    {
        // Returns a lazy chain; the cached check-out is read only on subscription.
        return manager.processCachedCheckOut();
    }

    public static CompletableSource callDeferCheckOut(SessionManager manager, DependencyHolder holder)
    {
        // The factory runs only when the returned completable is subscribed.
        return manager.deferCheckOut(holder);
    }
}
