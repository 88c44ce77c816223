/*
 * Keeps user places in step between a GraphQL API and two local stores. Server responses are
 * checked for GraphQL errors and turned into PlaceData. saveUserPlace then writes that data as a
 * cache entry of type "USER_PLACE" in dataStore and as a place record in placeStore, and
 * toUserPlace turns stored records back into UserPlace objects. Create, block and remote delete
 * finish with a full refreshPlaces; update only saves and reads back. Per-place entry states
 * (score, at-place flag, timestamp) are kept as sections in placeStore, and reportState sends them
 * through geoCache as stay facts.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import com.cyletec.internal.GraphqlApi;
import com.cyletec.internal.ReverseGeocodeApi;
import com.cyletec.internal.StaysFactApi;
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.PlaceDetectionDetails;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;
import com.cyletec.model.domain.place.UserPlaceState;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Repository that handles access to user places.
 */
public class UserPlaceRepository implements RequestQueue {
    private final GraphqlApi apiClient;
    /**
     * Used only by reportState to send stay-fact requests.
     */
    private final StaysFactApi geoCache;
    private final ReverseGeocodeApi geocoder;
    /**
     * Holds place records (connections) and per-place entry states (sections).
     */
    private final ConnectionStore placeStore;
    private final DeviceDataSource dataStore;
    private final ObjectMapper mapper;
    /**
     * Timestamps cache entries and block details; buildEntry reads Instant.now() directly instead.
     */
    private final Clock clock;

    public UserPlaceRepository(GraphqlApi apiClient,
                               StaysFactApi geoCache,
                               ReverseGeocodeApi geocoder,
                               ConnectionStore placeStore,
                               DeviceDataSource dataStore,
                               ObjectMapper mapper,
                               Clock clock) {
        this.apiClient = apiClient;
        this.geoCache = geoCache;
        this.geocoder = geocoder;
        this.placeStore = placeStore;
        this.dataStore = dataStore;
        this.mapper = mapper;
        this.clock = clock;
    }

    /**
     * The store is subscribed only after the refresh completable finishes; each list it emits
     * afterwards is mapped through toUserPlaces.
     */
    @Override
    public Flowable<List<UserPlace>> observePlaces() {
        // a failed refresh still lets the stored places through
        return new FlowableOperator<>(new CompletableOperator<>(2, refreshPlaces(), Predicates.ALWAYS_TRUE)
                .andThenFlowable(placeStore.observeConnections().subscribeOn(Schedulers.io())),
                this::toUserPlaces, 0);
    }

    /**
     * Every call subscribes to observePlaces again, so each one triggers a server refresh before
     * the first stored list is taken.
     */
    @Override
    public Single<List<UserPlace>> getPlaces() {
        return observePlaces().firstOrError();
    }

    @Override
    public Maybe<UserPlace> findHomePlace() {
        // Yields nothing when the store has no place labelled HOME.
        return new MaybeOperator<>(new ObservableOperator<>(9, placeStore.observeConnectionsByFilter(PlaceLabel.HOME),
                places -> places)
                .firstElement(), this::toUserPlace, 1);
    }

    /**
     * mapPlacesResponse runs dataStore.loadById and placeStore.clearSections before handing over
     * the places, so a refresh drops the stored entry states; each returned place is then saved
     * through saveUserPlace.
     */
    public Completable refreshPlaces() {
        return new ObservableOperator<>(9,
                new SingleOperator<>(apiClient.query(UserPlacesQuery.INSTANCE), this::mapPlacesResponse, 0),
                places -> places)
                .flatMapCompletable(this::saveUserPlace);
    }

    @Override
    public Single<UserPlace> createPlace(PlaceDraft draft) {
        // An empty result, from a response without a place or a read-back that finds nothing, is
        // the case this message describes; the read-back happens after a full refresh.
        return SingleLogger.toSingleOrError("Unexpected error, call to create place successful, but resulting place missing",
                new MaybeOperator<>(new SingleToMaybeOperator<>(apiClient.query(new CreatePlaceRequest(mapper, draft)),
                        UserPlaceRepository::mapCreateResponse, 0), this::saveAndReadPlaceSynced, 0));
    }

    @Override
    public Single<UserPlace> updatePlace(PointOfInterest poi) {
        // Unlike createPlace, this saves and reads back without a full refresh.
        return SingleLogger.toSingleOrError("Unexpected error, call to update place successful, but resulting place not found",
                new MaybeOperator<>(new SingleToMaybeOperator<>(apiClient.query(new UpdatePlaceRequest(mapper, poi)),
                        UserPlaceRepository::mapUpdateResponse, 0), this::saveAndReadPlace, 0));
    }

    @Override
    public Completable observeByIds(Collection<String> ids) {
        // Removes only the local place records for the given ids; nothing is sent to the server.
        return new CompletableOperator<>(5, Maybe.just(ids), placeStore::removeConnections);
    }

    @Override
    public Completable deleteAll() {
        // Clears only the local place records.
        return placeStore.clearConnections();
    }

    @Override
    public Completable observeUserPlace(String placeId, LocationChangeReason reason) {
        return new CompletableOperator<>(5, findPlace(placeId),
                place -> blockPlaceByType(placeId, reason, place));
    }

    /**
     * A user-created place with a POI is deleted on the server; any other place is blocked with
     * the given reason.
     */
    private io.reactivex.rxjava3.core.CompletableSource blockPlaceByType(
            String placeId,
            LocationChangeReason reason,
            UserPlace userPlace
    ) {
        return userPlace.getPoi() != null && userPlace.getSource() == SourceKind.USER ?
                blockRemotely(placeId)
                : blockPlace(placeId, reason);
    }

    private Completable blockRemotely(String placeId) {
        // andThen runs the next step only after success, so the local record is removed only once
        // the server delete succeeds, and the refresh follows that.
        return new CompletableOperator<>(6, apiClient.query(new DeletePlaceRequest(placeId)),
                UserPlaceRepository::mapDeleteResult)
                .andThen(placeStore.removeConnection(placeId))
                .andThen(refreshPlaces());
    }

    @Override
    public Completable blockPlace(String placeId, LocationChangeReason reason) {
        // The block time comes from clock; a response without a place becomes an
        // IllegalArgumentException, and the returned place is saved before the refresh.
        return new CompletableOperator<>(6,
                new SingleToMaybeOperator<>(
                        apiClient.query(new BlockPlaceRequest(placeId, new BlockDetails(reason, clock.now()))),
                        UserPlaceRepository::mapBlockResponse, 0)
                        .switchIfEmpty(Single.error(new IllegalArgumentException(
                                        "User place to block not found")
                                )
                        ),
                this::saveUserPlace)
                .andThen(refreshPlaces());
    }

    private static io.reactivex.rxjava3.core.CompletableSource invokeStore(ConnectionStore store, UserPlaceBlockDetails details) {
        return store.removeItems(details);
    }

    @Override
    public Maybe<UserPlace> findPlace(String placeId) {
        // Empty when no record exists for the id.
        return new MaybeOperator<>(placeStore.getConnection(placeId), this::toUserPlace, 1);
    }

    @Override
    public Flowable<UserPlaceState> observeState() {
        // flatMapSingle with unlimited concurrency may emit results in a different order from the
        // section lists that caused them; sections whose place no longer exists are dropped in
        // loadEntryStates.
        return new FlowableOperator<>(placeStore.observeSections()
                .subscribeOn(Schedulers.io())
                .flatMapSingle(this::loadEntryStates, Integer.MAX_VALUE),
                UserPlaceState::new, 0);
    }

    @Override
    public Single<UserPlaceEntryState> observeEntryState(UserPlace place) {
        // With no stored section, the state is built from the place alone, so the Single always
        // yields a value.
        return new MaybeOperator<>(placeStore.getSection(place.getId()), entry -> toEntryStateFor(place, entry), 1)
                .toSingle(new UserPlaceEntryState.UserPlaceEntryStateBuilder(place).build());
    }

    @Override
    public Single<List<UserPlace>> observeUserPlaces() {
        // Cached USER_PLACE entries whose id has no place record are dropped by findPlace
        // returning empty.
        return new ObservableOperator<>(9,
                new SingleOperator<>(dataStore.loadMapByIds("USER_PLACE"), Map::values, 1),
                entries -> entries)
                .filter(Objects::nonNull)
                .map(CacheEntry::getId)
                .flatMapMaybe(this::findPlace)
                .toList();
    }

    @Override
    public Completable saveEntryStates(Collection<UserPlaceEntryState> entries) {
        entries.stream().map(UserPlaceEntryState::getPlace).map(UserPlace::getId)
                .collect(Collectors.joining(",", "[", "]"));
        // All entries are converted and saved in a single saveSections call.
        return new CompletableOperator<>(6, Flowable.fromIterable(entries).map(this::toEntryRequest).toList(),
                placeStore::saveSections);
    }

    @Override
    public Single<UserPlaceState> loadState() {
        // Places without a stored section still get a default entry state from observeEntryState.
        return new SingleOperator<>(new ObservableOperator<>(9, observeUserPlaces(), places -> places)
                .flatMapSingle(this::observeEntryState)
                .toList(), UserPlaceState::new, 1);
    }

    @Override
    public Completable reportState(UserPlaceState state) {
        List<UserPlaceEntryState> entries = state.getEntryStates();
        // An empty state sends nothing.
        if (entries.isEmpty()) {
            return Completable.complete();
        }
        // The reference place is the first user place of the state, or else the first entry's
        // place; buildEntry compares every entry against it.
        UserPlace place = (UserPlace) state.getUserPlaces().stream().findFirst().orElse(entries.get(0).getPlace());
        Single<List<PlaceStayFact>> facts = Flowable.fromIterable(entries)
                .map(entry -> buildEntry(entries, place, entry))
                .toList();
        // errors while reporting are dropped
        return new CompletableOperator<>(2,
                new CompletableOperator<>(6, new SingleOperator<>(facts, StaysFactRequest::new, 1), geoCache::send),
                UserPlaceRepository::isRecoverable);
    }

    /**
     * A place carrying block details also gets them passed to placeStore.removeItems;
     * Maybe.fromCallable completes empty when getBlockDetails returns null, which skips that step.
     */
    private Completable saveUserPlace(PlaceData placeData) {
        Completable saved = dataStore.saveAll(
                        Collections.singletonList(toCacheEntry(placeData, clock.now())))
                .andThen(placeStore.saveConnection(toPlaceRecord(placeData)));
        return new CompletableOperator<>(5,
                new MaybeOperator<>(saved.andThen(Maybe.fromCallable(placeData::getBlockDetails)),
                        details -> toGeoRequestFor(placeData, details), 1),
                details -> invokeStore(placeStore, details));
    }

    private List<UserPlace> toUserPlaces(List<UserPlace2> places) {
        return places.stream().map(this::toUserPlace).collect(Collectors.toList());
    }

    public static UserPlace toUserPlaceFor(UserPlaceRepository repository, UserPlace2 place) {
        return repository.toUserPlace(place);
    }

    private UserPlace toUserPlace(UserPlace2 place) {
        return new UserPlace.UserPlaceBuilder()
                .setId(place.getId())
                .setPosition(place.getPosition())
                .setName(place.getName())
                .setAddress(place.getAddress())
                .setSource(place.getSource())
                .setPlaceDetectionDetails(toDetectionDetails(place.getDetectionRadius()))
                .setPoi(place.getPoi())
                .setLabels(place.getLabels())
                .build();
    }

    private PlaceDetectionDetails toDetectionDetails(DetectionRadius detectionRadius) {
        // A missing radius gives no detection details rather than an error.
        return detectionRadius == null ? null :
                new PlaceDetectionDetails(detectionRadius.getRadius());
    }

    private Single<List<PlaceData>> mapPlacesResponse(UserPlacesResponse response) {
        // Only the first GraphQL error's message is kept in the IOException.
        return response.getErrors().isEmpty() ?
                dataStore.loadById("USER_PLACE")
                        .andThen(placeStore.clearSections())
                        .andThen(Single.just(response.getPlaces()))
                : Single.error(new IOException(
                        ((GraphQLErrorsBase.GraphQLError) response.getErrors().get(0)).getMessage()));
    }

    private Single<List<UserPlaceEntryState>> loadEntryStates(List<UserPlaceState2> entries) {
        return Flowable.fromIterable(entries)
                .flatMapMaybe(this::observeEntryUpdate)
                .toList();
    }

    private MaybeSource<UserPlace> saveAndReadPlace(PlaceData placeData) {
        return saveUserPlace(placeData)
                .andThen(findPlace(placeData.getPlaceId()));
    }

    /**
     * The extra refreshPlaces makes the read-back see the server's full place list.
     */
    private MaybeSource<UserPlace> saveAndReadPlaceSynced(PlaceData placeData) {
        return saveUserPlace(placeData)
                .andThen(refreshPlaces())
                .andThen(findPlace(placeData.getPlaceId()));
    }

    private MaybeSource<UserPlaceEntryState> observeEntryUpdate(UserPlaceState2 entry) {
        // Empty when the section's place no longer exists.
        return new MaybeOperator<>(findPlace(entry.getPlaceId()), place -> toUpdatedEntryState(entry, place), 1);
    }

    /**
     * Mirrors toEntryState, so saving and loading an entry state keeps its id, score, flag and
     * timestamp.
     */
    private UserPlaceState2 toEntryRequest(UserPlaceEntryState entry) {
        return new UserPlaceState2(entry.getPlace().getId(), entry.getScore(),
                entry.getAtUserPlace(), entry.getTimestamp());
    }

    private UserPlaceEntryState toEntryStateFor(UserPlace place,
                                                UserPlaceState2 entry) {
        return toEntryState(entry, place);
    }

    private UserPlaceEntryState toEntryState(UserPlaceState2 entry, UserPlace place) {
        return new UserPlaceEntryState.UserPlaceEntryStateBuilder(place)
                .setTimestamp(entry.getTimestamp())
                .setScore(entry.getScore())
                .setAtUserPlace(entry.getAtUserPlace())
                .build();
    }

    private UserPlaceEntryState toUpdatedEntryState(UserPlaceState2 entry, UserPlace place) {
        return toEntryState(entry, place);
    }

    private UserPlaceBlockDetails toGeoRequestFor(PlaceData placeData,
                                                  BlockDetails details) {
        return buildGeoRequest(placeData.getPlaceId(), details);
    }

    /**
     * The reason goes through ReasonConverter; the block time is kept as given.
     */
    private UserPlaceBlockDetails buildGeoRequest(
            String placeId,
            BlockDetails details
    ) {
        return new UserPlaceBlockDetails(placeId,
                ReasonConverter.convert(details.getReason()), details.getBlockedAt());
    }

    public CacheEntry toCacheEntry(PlaceData placeData, Instant instant) {
        // The third location argument is fixed at 100.0F for every place.
        return new CacheEntry.Builder(placeData.getPlaceId(), "USER_PLACE")
                .setLocation(placeData.getLatitude(), placeData.getLongitude(), 100.0F)
                .setTimestamp(instant)
                .build();
    }

    public UserPlace2 toPlaceRecord(
            PlaceData placeData
    ) {
        return new UserPlace2(placeData.getPlaceId(),
                new GeoPosition(placeData.getLatitude(), placeData.getLongitude()),
                placeData.getPlaceName() == null ? "" : placeData.getPlaceName(),
                placeData.getSource(),
                placeData.getAddress(),
                placeData.getPlaceDetectionDetails(),
                placeData.getPoi(),
                placeData.getLabels()
        );
    }

    @Override
    public Single<Address> findAddress(GeoPosition position) {
        return new SingleOperator<>(geocoder.reverseGeocode(position.getLatitude(), position.getLongitude()),
                UserPlaceRepository::addressOrDefault, 1);
    }

    /**
     * A null value falls back to Address.EMPTY; requireNonNull throws with message "defaultObj" if
     * that constant is itself null.
     */
    private static Address addressOrDefault(Response2<Address> response) {
        Address address = (Address) response.getValue();
        Address fallback = Address.EMPTY;
        if (address != null) {
            return address;
        }
        Objects.requireNonNull(fallback, "defaultObj");
        return fallback;
    }

    private static PlaceStayFact buildEntry(
            List<UserPlaceEntryState> entries, UserPlace userPlace, UserPlaceEntryState entry
    ) {
        // Example with three entries and reference place A: arriving at A gives LIKELY, arriving
        // at B gives UNLIKELY, and departing from B gives CERTAIN; with a single entry every fact
        // is CERTAIN.
        StayEvent type = entry.getAtUserPlace() ?
                StayEvent.ARRIVED : StayEvent.DEPARTED;
        // Pairs the entry's own timestamp with the current system time.
        StayTiming timestamp = new StayTiming(entry.getTimestamp(), Instant.now());
        Likelihood likelihood = StayEvent.DEPARTED == type || 1 == entries.size() ?
                Likelihood.CERTAIN :
                (userPlace.equals(entry.getPlace()) ?
                        Likelihood.LIKELY :
                        Likelihood.UNLIKELY);
        return new PlaceStayFact(entry.getPlace().getId(), type, timestamp, likelihood, null);
    }

    private static io.reactivex.rxjava3.core.CompletableSource mapDeleteResult(DeletePlaceResponse response) {
        return response.getErrors().isEmpty() ? Completable.complete()
                : Completable.error(
                new IOException(((GraphQLErrorsBase.GraphQLError) response.getErrors().get(0)).getMessage()));
    }

    /**
     * Maybe.fromCallable completes empty when getPlace returns null, which the callers then turn
     * into their error.
     */
    private static MaybeSource<PlaceData> mapCreateResponse(CreatePlaceResponse response) {
        return response.getErrors().isEmpty() ?
                Maybe.fromCallable(response::getPlace)
                : Maybe.error(new IOException(((GraphQLErrorsBase.GraphQLError) response.getErrors().get(0)).getMessage()));
    }

    private static MaybeSource<PlaceData> mapUpdateResponse(UpdatePlaceResponse response) {
        return response.getErrors().isEmpty() ?
                Maybe.fromCallable(response::getPlace)
                : Maybe.error(new IOException(((GraphQLErrorsBase.GraphQLError) response.getErrors().get(0)).getMessage()));
    }

    private static MaybeSource<PlaceData> mapBlockResponse(BlockPlaceResponse response) {
        return response.getErrors().isEmpty() ?
                Maybe.fromCallable(response::getPlace)
                : Maybe.error(new IOException(((GraphQLErrorsBase.GraphQLError) response.getErrors().get(0)).getMessage()));
    }

    /**
     * Returns true for every throwable, so isRecoverable does too.
     */
    private static boolean isRetryableError(Throwable throwable) {
        return true;
    }

    public static boolean isRecoverable(Throwable throwable) {
        return isRetryableError(throwable);
    }
}
