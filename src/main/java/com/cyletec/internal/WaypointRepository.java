/*
 * Keeps a local SyncRepository of activation and deactivation records in step with a remote
 * waypoint API. Activation and deactivation work is built lazily as Completable flows, stored in
 * fields under the instance lock, and set back to null when a flow ends, so the next call builds a
 * fresh one. observeWaypoints merges the latest stored activation and deactivation into one shared
 * stream, and a present deactivation wins. Deactivations are first saved locally through enqueue.
 * Later they are sent remotely, or only cleared, depending on whether a waypoint base URL is
 * configured. Without that URL, createWaypoint saves the waypoint under a random id and answers
 * with a locally built token.
 */
package com.cyletec.internal;

import android.os.SystemClock;

import com.cyletec.ApiResponse;
import com.cyletec.Clock;
import com.cyletec.DeactivationReason;
import com.cyletec.DependencyHolder;
import com.cyletec.EventType;
import com.cyletec.GeoFix;
import com.cyletec.MessageQueue;
import com.cyletec.Strings;
import com.cyletec.SyncRepository;
import com.cyletec.TimestampedWaypoint;
import com.cyletec.TransportRecord;
import com.cyletec.UserDataRepository;
import com.cyletec.WaypointDataSource;
import com.cyletec.CompletableFromSource;
import com.cyletec.MaybeFlatMapToMaybe;
import com.cyletec.FirstElementMaybe;
import com.cyletec.MaybeDoOnEach;
import com.cyletec.RawMaybeFilter;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.timeline.Waypoint;
import com.cyletec.MaybeFilter;
import com.cyletec.o41;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.MaybeFlatMap;
import com.cyletec.CachedCompletable;
import com.cyletec.MaybeCompletion;
import com.cyletec.FlowableBufferOrDistinct;
import com.cyletec.yq5;
import com.cyletec.ze3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

/**
 * Manages the Waypoints interactions with the back-end.
 */
public class WaypointRepository implements MessageQueue, WaypointDataSource {
    private final UserDataRepository configProvider;
    private final SyncRepository repository;
    private final WaypointApi remoteApi;
    private final Clock userProvider;
    /**
     * Shared activation run. It is created by the first jwtToken call and set back to null by
     * clearActivationFlow, which is attached to the flow itself. Callers that arrive in between
     * get the same instance.
     */
    private Completable activationFlow;
    /**
     * Deactivation flow, written by awaitDeactivation and by startDeactivationFlow. Each of the
     * clear helpers resets it to null under the instance lock.
     */
    private Completable deactivationFlow;
    /**
     * Carries the current time from startDeactivationFlow to a waiting awaitDeactivation. Because
     * it is a PublishSubject, a subscriber only sees values sent after it subscribed.
     */
    private final PublishSubject stateSubject = PublishSubject.create();
    /**
     * Package-private, unlike the other fields. It holds the single shared waypoint stream once
     * observeWaypoints has built it.
     */
    Flowable<Optional<Waypoint>> waypointsCache;

    public WaypointRepository(
            final UserDataRepository configProvider,
            final SyncRepository repository,
            final WaypointApi remoteApi,
            final Clock userProvider) {
        this.configProvider = configProvider;
        this.repository = repository;
        this.remoteApi = remoteApi;
        this.userProvider = userProvider;
    }

    @Override
    public Completable jwtToken(final String stationId, final Instant now) {
        synchronized (this) {
            if (activationFlow == null) {
                // Only a true result from isEnabled passes, so without a configured base URL no
                // activation lookup or remote fetch is assembled.
                final MaybeFilter enabledOnly = new MaybeFilter(isEnabled(), enabled -> enabled, 0);
                final CompletableFunctionOperator activation =
                        new CompletableFunctionOperator(5, enabledOnly, enabled -> activateWithWaypoint(stationId, now, enabled));
                activationFlow = new CachedCompletable(new CompletableFunctionOperator(1, activation, this::clearActivationFlow));
            }

            return activationFlow;
        }
    }

    @Override
    public Completable awaitDeactivation() {
        synchronized (this) {
            if (deactivationFlow == null) {
                final Maybe<DependencyHolder> pendingDeactivation = repository.findLatest(EventType.DEACTIVATE);
                final CompletableFunctionOperator localDeactivation = new CompletableFunctionOperator(5, pendingDeactivation, this::sendPendingDeactivation);

                final Single stateObservable = stateSubject.firstOrError();

                // The error, complete and event hooks all null the cached field, so a finished or
                // failed wait is never handed out again.
                final o41 flow =
                        Completable.d(localDeactivation,
                                        new CompletableFunctionOperator(6, stateObservable, WaypointRepository::logDeactivationTime))
                                .doOnError(this::clearDeactivationFlowOnError)
                                .doOnComplete(this::clearDeactivationFlow)
                                .doOnEvent(error -> clearDeactivationFlowLocked());
                deactivationFlow = new CachedCompletable(flow);
            }

            return deactivationFlow;
        }
    }

    @Override
    public Flowable<Optional<Waypoint>> observeWaypoints() {
        synchronized (this) {
            if (waypointsCache == null) {
                final Flowable activations =
                        repository
                                .observeChanges(EventType.ACTIVATE)
                                .flatMapSingle(this::activeWaypointsOrEmpty, false, Integer.MAX_VALUE);
                final Flowable deactivations =
                        repository
                                .observeChanges(EventType.DEACTIVATE)
                                .flatMapSingle(this::deactivatedWaypointsOrEmpty, false, Integer.MAX_VALUE);
                // a present deactivation takes precedence over the activation
                waypointsCache =
                        Flowable.combineLatest(
                                        new FlowableBufferOrDistinct(activations, Functions.identity(), ObjectHelper.equalsPredicate(), 1),
                                        new FlowableBufferOrDistinct(deactivations, Functions.identity(), ObjectHelper.equalsPredicate(), 1),
                                        (activation, deactivation) -> deactivation.or(() -> activation))
                                .replay(1)
                                .refCount();
            }

            return waypointsCache;
        }
    }

    @Override
    public Completable reset() {
        final Completable reset = Completable.defer(this::resetWaypoints);
        return new CachedCompletable(reset);
    }

    @Override
    public Completable enqueue(final DeactivateWaypointEvent request) {
        return Completable.defer(() -> saveDeactivation(request));
    }

    @Override
    public Single<Boolean> isActive() {
        final Flowable<Optional<Waypoint>> waypoints = observeWaypoints();
        final FirstElementMaybe first = new FirstElementMaybe(waypoints, 0);
        final RawMaybeFilter present = new RawMaybeFilter(first, Optional::isPresent, 0);
        final MaybeFlatMap waypoint = new MaybeFlatMap(present, Optional::get, 1);
        final RawMaybeFilter activation = new RawMaybeFilter(waypoint, WaypointRepository::isActivation, 0);
        return new MaybeFlatMapToMaybe(2, activation, this::hasNoDeactivation).d(Boolean.FALSE);
    }

    @Override
    public Completable activateLocally() {
        // Reuses the latest stored activation if there is one. createIdAndSave is called while the
        // chain is built, so a UUID and a record are prepared even when an activation already
        // exists.
        final Maybe<DependencyHolder> activation = repository.findLatest(EventType.ACTIVATE);
        final Single<String> created =
                createIdAndSave(new WaypointActivationEvent.Builder().setCreationTime(userProvider.now()).build());
        final Maybe activationOrCreated = activation.switchIfEmpty(new CompletableFromSource(created, 7).toMaybe());
        final MaybeDoOnEach logged = new MaybeDoOnEach(activationOrCreated, record -> record.getId(), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        return new MaybeCompletion(logged);
    }

    /**
     * Push a waypoint to the back-end when it is configured, otherwise store it locally.
     *
     * @param waypoint The waypoint to create.
     * @return Single which will notify of the waypoint Id, or of a local token when stored locally.
     */
    @Override
    public Single<String> createWaypoint(final WaypointActivationEvent waypoint) {
        // Deferred, so the configuration is read per subscription rather than when createWaypoint
        // is called.
        final Single enabled = Single.defer(this::isEnabled);
        final MaybeFilter enabledOnly = new MaybeFilter(enabled, isEnabled -> isEnabled, 0);
        // When enabled, the remote push gives the result; otherwise the chain falls back to the
        // local save. createIdAndSave is invoked here eagerly, so its UUID is generated on both
        // paths.
        return new MaybeFlatMapToMaybe(2, enabledOnly, isEnabled -> pushWaypoint(waypoint))
                .o(createIdAndSave(waypoint));
    }

    @Override
    public Flowable<Instant> observeTimestamps() {
        final ze3 timestamps = repository.observeAll().z(Schedulers.io());
        return new FlowableBufferOrDistinct(timestamps, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    public Single<Boolean> isEnabled() {
        // Any stored value for this configuration key counts as enabled; the value itself is never
        // inspected. A missing key maps to FALSE.
        final Maybe<String> baseUrl = configProvider.findByKey("http://waypoints_url_base");
        return new MaybeFlatMap(baseUrl, url -> Boolean.TRUE, 1).defaultIfEmpty(Boolean.FALSE);
    }

    /**
     * A record whose deactivation reason is null is sent with DeactivationReason.UNKNOWN. Its
     * metadata and timestamp are copied as they are.
     */
    private DeactivateWaypointEvent buildDeactivateRequest(DependencyHolder livePresenceRecord) {
        return new DeactivateWaypointEvent.Builder()
                .setWaypointCreationReason(
                        Optional.ofNullable(livePresenceRecord.getDeactivationReason()).orElse(DeactivationReason.UNKNOWN))
                .setAttributes(livePresenceRecord.getMetadata())
                .setCreationTime(livePresenceRecord.getTimestamp())
                .build();
    }

    /**
     * Copies the timestamp, device fix and metadata. Unlike the generic branch of toWaypoint, no
     * id or upload time is set.
     */
    private WaypointActivationEvent buildActivateFromRecord(DependencyHolder livePresenceRecord) {
        return ((WaypointActivationEvent.Builder) new WaypointActivationEvent.Builder()
                .setCreationTime(livePresenceRecord.getTimestamp())
                .setLocation(livePresenceRecord.getDeviceFix()))
                .setAttributes(livePresenceRecord.getMetadata())
                .build();
    }

    /**
     * Stamps the record with elapsedRealtime at the moment of conversion, next to the request's
     * own creation time. Slots with no counterpart in the request stay null.
     */
    public DependencyHolder toPendingRecord(final DeactivateWaypointEvent request) {
        return new DependencyHolder(
                request.getId(),
                request.getWaypointType(),
                request.getWaypointCreationReason(),
                SystemClock.elapsedRealtime(),
                request.getCreatedTimestamp(),
                null, null, null, null, null, null, null, null, null,
                request.getAttributes());
    }

    public Waypoint toWaypoint(final DependencyHolder livePresenceRecord) {
        // ACTIVATE and DEACTIVATE records are rebuilt as their event types and return early. Every
        // other type falls through to a generic Waypoint.
        if (EventType.ACTIVATE == livePresenceRecord.getType()) {
            return buildActivateFromRecord(livePresenceRecord);
        } else if (EventType.DEACTIVATE == livePresenceRecord.getType()) {
            return buildDeactivateRequest(livePresenceRecord);
        }

        final Waypoint.Builder waypoint =
                new Waypoint.Builder(livePresenceRecord.getType())
                        .id(livePresenceRecord.getId())
                        .createdTimestamp(livePresenceRecord.getTimestamp());

        // Optional parts are copied only when non-null, so missing data leaves the builder's
        // defaults untouched.
        if (livePresenceRecord.getUploadedAt() != null) {
            waypoint.receivedTimestamp(livePresenceRecord.getUploadedAt());
        }

        final GeoFix location = livePresenceRecord.getDeviceFix();
        if (location != null) {
            waypoint.setDeviceLocation(
                    location.getPosition(),
                    location.getTime(),
                    location.getName(),
                    location.getAccuracy());
        }

        final Poi poi = livePresenceRecord.getPoi();
        if (poi != null) {
            GeoFix searchLocation = livePresenceRecord.getSearchFix();
            // With a search fix present, only its position, time and name go to the builder; its
            // accuracy is not passed on.
            if(searchLocation == null) {
                waypoint.poi(poi);
            } else {
                waypoint.setPoiWithSearchLocation(
                        poi, searchLocation.getPosition(), searchLocation.getTime(), searchLocation.getName());
            }
        }

        Map<String, String> attributes = livePresenceRecord.getMetadata();
        if(attributes != null) {
            waypoint.attributes(attributes);
        }
        return waypoint.build();
    }

    public DependencyHolder toRecord(final Waypoint waypoint) {
        // Passing a null id makes toLocationRecord keep the waypoint's own id.
        return toLocationRecord(waypoint, null);
    }

    private DependencyHolder toLocationRecord(
            final Waypoint waypoint,
            final String id) {
        final GeoPosition deviceLocation = waypoint.deviceLocation();
        final GeoFix location;
        // Missing pieces of the device location get fixed defaults. For example, a position with
        // no timestamp, provider or accuracy becomes GeoFix(Instant.EPOCH, position, "mocked",
        // -1f).
        if (deviceLocation != null) {
            location =
                    new GeoFix(
                            Optional.ofNullable(waypoint.deviceLocationTimestamp()).orElse(Instant.EPOCH),
                            deviceLocation,
                            Optional.ofNullable(waypoint.deviceLocationProvider()).orElse("mocked"),
                            Optional.ofNullable(waypoint.deviceLocationHorizontalAccuracy())
                                    .orElse(-1f));
        } else {
            location = null;
        }
        // An explicit id wins only if Strings.hasText accepts it; otherwise the waypoint's id is
        // used.
        final String recordId = Strings.hasText(id) ? id : waypoint.id();
        // The record's main timestamp is the received time when present, else the created time.
        return new DependencyHolder(
                recordId,
                waypoint.waypointType(),
                null,
                SystemClock.elapsedRealtime(),
                Optional.ofNullable(waypoint.receivedTimestamp()).orElse(waypoint.createdTimestamp()),
                waypoint.createdTimestamp(),
                waypoint.receivedTimestamp(),
                null, null, null,
                location,
                null, null, null,
                waypoint.attributes());
    }

    private void clearActivationFlow() {
        synchronized (this) {
            activationFlow = null;
        }
    }

    private void clearDeactivationFlow() {
        synchronized (this) {
            deactivationFlow = null;
        }
    }

    private Completable activateWithWaypoint(String stationId, Instant now, Boolean enabled) {
        // A Completable converted with toMaybe never emits a value. So when no activation is
        // stored, logStation runs and the reuse-or-fetch step is skipped.
        final Maybe activation =
                repository
                        .findLatest(EventType.ACTIVATE)
                        .switchIfEmpty(Completable.defer(() -> logStation(stationId)).toMaybe());
        return new CompletableFunctionOperator(5, activation, record -> deferReuseOrFetch(stationId, now, record));
    }

    private static Completable logStation(final String stationId) {
        // Both branches complete without doing anything, whatever stationId is.
        if (stationId == null) {
            return Completable.fromAction(() -> { });
        }
        return Completable.fromAction(() -> { });
    }

    /**
     * Deferring keeps reuseOrFetch, and any remote fetch it starts, from being assembled before
     * subscription.
     */
    private Completable deferReuseOrFetch(final String stationId, final Instant now, final DependencyHolder record) {
        return Completable.defer(() -> reuseOrFetch(stationId, record, now));
    }

    private void clearDeactivationFlowOnError(final Throwable error) {
        synchronized (this) {
            deactivationFlow = null;
        }
    }

    /**
     * Wakes a waiting awaitDeactivation by pushing the current time into stateSubject, then stores
     * a new flow in deactivationFlow. That new flow applies the latest DEACTIVATE record through
     * repository.deactivate and clears the field afterwards. The signal and the replacement both
     * happen under the same lock.
     */
    private Completable startDeactivationFlow() {
        CompletableFunctionOperator flow;
        synchronized (this) {
            // wakes up a pending awaitDeactivation()
            if (deactivationFlow != null) {
                stateSubject.onNext(userProvider.now());
            }

            final Maybe<DependencyHolder> deactivation = repository.findLatest(EventType.DEACTIVATE);
            final MaybeDoOnEach logged = new MaybeDoOnEach(deactivation, Functions.emptyConsumer(), Functions.emptyConsumer(), () -> { });
            final CompletableFunctionOperator applied = new CompletableFunctionOperator(5, logged, repository::deactivate);
            flow = new CompletableFunctionOperator(1, applied, this::clearDeactivationFlowSync);
            deactivationFlow = flow;
        }
        return flow;
    }

    private void clearDeactivationFlowSync() {
        synchronized (this) {
            deactivationFlow = null;
        }
    }

    private Single<String> createIdAndSave(final WaypointActivationEvent waypoint) {
        // A random UUID is the record id. The same id appears in the token, so the token matches
        // the saved record.
        final String id = UUID.randomUUID().toString();
        final DependencyHolder record = toLocationRecord(waypoint, id);

        return repository
                .save(record)
                .g(toTokenSingle(id, record.getCreationTime()));
    }

    private Single<String> toTokenSingle(final String id, final Instant creationTime) {
        return Single.create(emitter -> emitJwtToken(id, creationTime, emitter));
    }

    private Completable fetchWithFallback(final DependencyHolder dependencyRecord) {
        // A missing response, missing data or missing waypoint all lead to resetWaypoints. That
        // path is a Completable converted to a Maybe, so it emits nothing and checkDeviceChange
        // does not run.
        final Maybe<ApiResponse<TransportRecord>> latest = remoteApi.fetchLatest();
        final MaybeFlatMap item = new MaybeFlatMap(latest, ApiResponse::getData, 1);
        final Maybe waypoint =
                new MaybeFlatMap(item, TransportRecord::getWaypoint, 1)
                        .switchIfEmpty(Completable.defer(this::resetWaypoints).toMaybe());
        final MaybeDoOnEach logged = new MaybeDoOnEach(waypoint, Functions.emptyConsumer(), Functions.emptyConsumer(), () -> { });
        return new CompletableFunctionOperator(5, logged, latestWaypoint -> checkDeviceChange(dependencyRecord, latestWaypoint));
    }

    private Completable resetWaypoints() {
        // Saves a pending UNKNOWN deactivation first and only then starts the deactivation flow.
        // This ordering gives the flow a record to find.
        final Completable request = requestFlowFor(DeactivationReason.UNKNOWN);
        final Completable deactivation = Completable.defer(this::startDeactivationFlow);
        return request.andThen(new CompletableFunctionOperator(2, deactivation, Functions.alwaysTrue()));
    }

    private Completable requestFlowFor(
            final DeactivationReason deactivateWaypointData) {
        return enqueue(
                new DeactivateWaypointEvent.Builder()
                        .setWaypointCreationReason(deactivateWaypointData)
                        .setCreationTime(userProvider.now())
                        .build()
        );
    }

    private Completable checkDeviceChange(
            final DependencyHolder deviceRecord,
            final Waypoint latestWaypoint) {
        latestWaypoint.getId();
        // For example, local id "a1" against remote "a1" completes at once. Remote "b2" records a
        // BE_DEVICE_CHANGE_DETECTED deactivation and restarts the deactivation flow.
        if (deviceRecord.getId().equals(latestWaypoint.getId())) {
            return Completable.complete();
        }

        // the back-end activation belongs to another device
        final Completable request = requestFlowFor(DeactivationReason.BE_DEVICE_CHANGE_DETECTED);
        final Completable deactivation = Completable.defer(this::startDeactivationFlow);
        return request.andThen(new CompletableFunctionOperator(2, deactivation, Functions.alwaysTrue()));
    }

    private Single deactivatedWaypointsOrEmpty(
            final Integer limit) {
        // Same shape as activeWaypointsOrEmpty: the argument is ignored and the latest DEACTIVATE
        // record becomes an Optional, empty when none is stored.
        final Maybe<DependencyHolder> latest = repository.findLatest(EventType.DEACTIVATE);
        final MaybeFlatMap waypoint = new MaybeFlatMap(latest, this::toWaypoint, 1);
        return new MaybeFlatMap(waypoint, Optional::of, 1).defaultIfEmpty(Optional.empty());
    }

    private Completable dispatchByFlag(DependencyHolder r, final Boolean enabled) {
        // Enabled: the stored record is rebuilt as a request and sent remotely. Disabled: only
        // repository.clearAll runs, with no remote call.
        if(enabled) {
            r.getId();
            final DeactivateWaypointEvent request = buildDeactivateRequest(r);
            return Completable.defer(() -> requestAndSave(request));
        } else {
            r.getId();
            return repository.clearAll();
        }
    }

    private Completable sendPendingDeactivation(final DependencyHolder record) {
        final Single enabled = Single.defer(this::isEnabled);
        return new CompletableFunctionOperator(6, enabled, isEnabled -> dispatchByFlag(record, isEnabled));
    }

    private Completable requestAndSave(final DeactivateWaypointEvent message) {
        // The send is stamped with the current time, and repository.clearAll is chained onto it.
        return remoteApi
                .sendDeactivation(new TimestampedWaypoint<DeactivateWaypointEvent>(message, userProvider.now()))
                .e(repository.clearAll());
    }

    private Completable saveDeactivation(final DeactivateWaypointEvent request) {
        // Converting with toPendingRecord gives the request a DependencyHolder so the repository
        // can store it until it is sent.
        return repository.save(toPendingRecord(request));
    }

    /**
     * The argument is ignored; each change event just triggers a new lookup of the latest ACTIVATE
     * record, wrapped as an Optional.
     */
    private Single activeWaypointsOrEmpty(final Integer limit) {
        final Maybe<DependencyHolder> latest = repository.findLatest(EventType.ACTIVATE);
        final MaybeFlatMap waypoint = new MaybeFlatMap(latest, this::toWaypoint, 1);
        return new MaybeFlatMap(waypoint, Optional::of, 1).defaultIfEmpty(Optional.empty());
    }

    private Single hasNoDeactivation(final Waypoint waypoint) {
        // Joins the shared jwtToken flow with null arguments before looking up the latest
        // DEACTIVATE record. If this call creates that flow, the null station id means
        // reuseOrFetch cannot take its local shortcut.
        final MaybeFlatMapToMaybe deactivation = jwtToken(null, null).h(repository.findLatest(EventType.DEACTIVATE));
        return new yq5(deactivation);
    }

    private Single saveWaypoint(TransportRecord record) {
        // The stored record takes its id from the server's waypoint, while the Single returns the
        // transport record's id.
        final DependencyHolder location = toRecord(record.getWaypoint());
        return repository
                .save(location)
                .g(Single.just(record.getId()));
    }

    private Single submitWaypoint(final WaypointActivationEvent waypoint) {
        return remoteApi.postWaypoint(new TimestampedWaypoint<>(waypoint, userProvider.now()));
    }

    private Single<String> pushWaypoint(final WaypointActivationEvent waypoint) {
        // Deferred, so the POST and its timestamp happen per subscription. The response data is
        // then saved locally before the id is returned.
        final Single submitted = Single.defer(() -> submitWaypoint(waypoint));
        final SingleFlatMapOrMap item = new SingleFlatMapOrMap(submitted, ApiResponse::getData, 1);
        return new SingleFlatMapOrMap(item, this::saveWaypoint, 0);
    }

    private Completable reuseOrFetch(String id, final DependencyHolder deviceRecord, Instant now) {
        // the local activation already belongs to this station
        if (id != null && id.equals(deviceRecord.getId())) {
            return repository.completeAt(now);
        }

        return fetchWithFallback(deviceRecord);
    }

    private void clearDeactivationFlowLocked() {
        synchronized (this) {
            deactivationFlow = null;
        }
    }

    private static Completable logDeactivationTime(final Instant time) {
        // Formats the time and discards the string, so this only completes.
        return Completable.fromAction(() -> Objects.toString(time));
    }

    private static boolean isActivation(final Waypoint waypoint) {
        return EventType.ACTIVATE == waypoint.waypointType();
    }

    /**
     * Emit an unsigned local JWT, URL-safe Base64 encoded without padding.
     *
     * @param id           Waypoint Id.
     * @param creationTime Instant of the JWT.
     * @param emitter      Receives the token.
     */
    private static void emitJwtToken(final String id, final Instant creationTime, final SingleEmitter emitter) {
        // For example, id "abc" with a creation time of 1000 epoch seconds gives the payload
        // {"iss":"local","activationId":"abc","iat":1000}.
        final String subject = new StringBuilder("{\"iss\":\"local\",\"activationId\":\"")
                .append(id)
                .append("\",\"iat\":")
                .append(creationTime.getEpochSecond())
                .append("}")
                .toString();
        final Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        final Charset charset = StandardCharsets.UTF_8;
        // Header and payload are joined with dots, and the final segment is left empty, giving
        // three dot-separated parts with no signature.
        final String token = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(charset)) + "."
                + encoder.encodeToString(subject.getBytes(charset))
                + ".";
        ((SingleEmitter) emitter).onSuccess(token);
    }

}
