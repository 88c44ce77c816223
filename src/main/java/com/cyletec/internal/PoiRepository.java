/*
 * Looks up stops, points of interest and business locations by turning request objects into string
 * query maps for a remote POI API and reading or refreshing a local transit store, with every
 * result returned as an RxJava type. For nearby stops, a read of the local store is paired with a
 * refresh: the nine geohash cells around the center are fetched one by one, and then the store is
 * read again. Each refresh is a Completable kept in a map keyed by access token, so callers with
 * the same token share one instance until it is evicted. The public static access and from methods
 * let other classes reach the private helpers.
 */
package com.cyletec.internal;

import com.cyletec.ActiveEntryFilter;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.ArraySource;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.cyletec.BusinessResponseMapper;
import com.cyletec.Cached;
import com.cyletec.CollectionUtils2;
import com.cyletec.CompletableChain;
import com.cyletec.CompletableFactory;
import com.cyletec.ConsumerHolder;
import com.cyletec.Credentials;
import com.cyletec.DefaultDurationAction;
import com.cyletec.DelegateSupplier;
import com.cyletec.EnumConverter;
import com.cyletec.ErrorMapper;
import com.cyletec.ErrorRouting;
import com.cyletec.IndexedFunction;
import com.cyletec.IntentPredicate;
import com.cyletec.JsonFieldWriter;
import com.cyletec.KindFunction;
import com.cyletec.LocationStateMapper;
import com.cyletec.LocationUtils;
import com.cyletec.Logger2;
import com.cyletec.MappedRequest;
import com.cyletec.MaybeFlatMap;
import com.cyletec.MaybeFromSingle;
import io.reactivex.rxjava3.core.MaybeSource;
import com.cyletec.Merge2;
import com.cyletec.NearbyStopsFactory;
import com.cyletec.NearbyStopsSource;
import com.cyletec.ObservableDispatch;
import com.cyletec.OpcodeFunction;
import com.cyletec.ParcelListReader;
import com.cyletec.PlaceDetails;
import com.cyletec.PlaceType2;
import ch.hsr.geohash.GeoHash;
import com.cyletec.PoisResponse;
import com.cyletec.PredicateAdapter3;
import com.cyletec.RegionProvider;
import com.cyletec.ResponseHandler;
import com.cyletec.RxDispatcher;
import com.cyletec.ServiceResultMapper;
import com.cyletec.SingleMapper;
import com.cyletec.StationType;
import com.cyletec.StopRequestFilter;
import com.cyletec.StringArrayFactory;
import com.cyletec.StringMapper;
import com.cyletec.StringUtils;
import com.cyletec.SupplierFunction;
import com.cyletec.SwitchFunction;
import com.cyletec.SwitchRunnable;
import com.cyletec.TransitDataSource;
import com.cyletec.TransportType;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.BusinessLocation;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.place.command.BusinessLocationRequest;
import com.cyletec.model.domain.place.command.PlaceRequest;
import com.cyletec.model.domain.place.command.PoiRequest;
import com.cyletec.model.domain.place.command.StopRequest;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public class PoiRepository implements BusinessResponseMapper {
    /**
     * Lower bound for computed expiries, which use max(cacheTtl, caller duration). A 30 minute
     * request still gets one hour, while a two hour request gets two hours.
     */
    private static final Duration cacheTtl = Duration.ofHours(1L);

    /**
     * Shared refresh Completables keyed by access token. ConcurrentHashMap.computeIfAbsent builds
     * at most one entry per absent key even under concurrent calls, and an entry stays until
     * evictCache removes it.
     */
    private final Map<String, Completable> cache = new ConcurrentHashMap<>();

    private final TransitDataSource poiApi;
    private final TransportApi restClient;
    private final RegionProvider regionProvider;

    public PoiRepository(TransitDataSource poiApi, TransportApi restClient, RegionProvider regionProvider) {
        this.poiApi = poiApi;
        this.restClient = restClient;
        this.regionProvider = regionProvider;
    }

    private static String escapeQueryValue(String value) {
        return ParcelListReader.trimEnd(1, 0, value);
    }

    /**
     * Writes one field of the stop-filter object: a field name, then an array of station-type
     * strings. An IOException is reported through CompletableFactory instead of being thrown, so
     * the caller's generator keeps going.
     */
    private static void writeTypesField(JsonGenerator generator,
                                      TransportType transportType,
                                      Set stationTypes) {
        try {
            // UNKNOWN is written as "DEFAULT", matching how matchesStopFilter uses the UNKNOWN
            // entry as the fallback for transport types that have no entry of their own.
            generator.writeFieldName(TransportType.UNKNOWN.equals(transportType) ? "DEFAULT" : EnumConverter.toJsonString(transportType));
            var types = (String[])stationTypes.stream().map(new KindFunction(5)).filter(new ActiveEntryFilter(18)).toArray(new StringArrayFactory(6));
            generator.writeArray(types, 0, types.length);
        } catch (IOException e) {
            CompletableFactory.report(new LocationStateMapper(e, 0));
        }
    }

    /**
     * Uses a strict isAfter, so credentials whose expiry equals the current instant still count as
     * valid.
     */
    private static boolean isCacheExpired(Credentials credentials) {
        return Instant.now().isAfter(credentials.getExpiresAt());
    }

    private static void logErrorMessage(String message, Throwable ex) {}

    private boolean matchesStopRequestFilter(StopRequest pr, Stop value) {
        return matchesStopFilter(value, pr.getStopFilters());
    }

    private Completable fetchCachedInstance(Credentials creds) {
        return getOrCreateCached(creds);
    }

    /**
     * Builds credentials from the code alone, with a null second value and an EPOCH expiry, then
     * goes through the same token-keyed cache as getOrCreateCached and exposes the shared
     * Completable as a Maybe.
     */
    private MaybeSource fetchCachedSingle(String uicCode) {
        Credentials creds = new Credentials(uicCode, null, Instant.EPOCH);
        return getOrCreateCached(creds).toMaybe();
    }

    /**
     * Turns a metric radius into latitude and longitude deltas at the center's latitude, queries
     * the local store with them, then passes the result through two chained mappers.
     */
    private Single fetchStopsInRadius(GeoPosition center, int radiusMeters, int limit) {
        GeoPosition deltas = LocationUtils.metersToDegrees(center.getLatitude(), radiusMeters);
        // The cosine of the latitude lets the store scale longitude differences into distance. At
        // latitude 60 it is 0.5, so one degree of longitude spans about half the distance it does
        // at the equator.
        double cosLat = Math.cos(Math.toRadians(center.getLatitude()));
        var single = this.poiApi.findNearby(center.getLatitude(), center.getLongitude(), deltas.getLatitude(), deltas.getLongitude(), cosLat, limit);
        var mapped = new SingleMapper(single, new ServiceResultMapper(this, 1), 1);
        var flattened = new SingleMapper(mapped, new OpcodeFunction(1), 2);
        return flattened;
    }

    private static boolean isBusinessLocation(Poi instance) {
        return instance instanceof BusinessLocation;
    }

    private Completable fetchDirect(Credentials c) {
        // Deferred, so the supplier and any work it starts run only when the Completable is
        // subscribed, and run again for each subscription.
        return Completable.defer(new DelegateSupplier(27, this, c));
    }

    private static BusinessLocation castBusinessLocation(Poi value) {
        return (BusinessLocation)value;
    }

    private static void logQueryImpl(String query) {}

    private Completable fetchPoiByIdRaw(String poiId) {
        // The fallback Maybe is deferred, so it is built only when the local store completes empty
        // for this id. A stop found locally never triggers it.
        var cached = poiApi.observeStop(poiId).switchIfEmpty(Maybe.defer(new DelegateSupplier(26, this, poiId)));
        var instances = new MaybeFlatMap(cached, new PredicateAdapter3(29), 0);
        var asPoi = new IndexedFunction(poiId, 4);
        var withLog = new ConsumerHolder(instances, Functions.emptyConsumer(), Functions.emptyConsumer(), asPoi);
        var mapped = new CompletableChain(5, withLog, new ServiceResultMapper(this, 0));
        return mapped;
    }

    private static boolean isStopPoi(Poi instance) {
        return instance instanceof Stop;
    }

    private static Stop castPoiToStop(Poi value) {
        return (Stop)value;
    }

    /**
     * Requests the stops of one geohash cell from the API with whitelist and service exclusion
     * both on, limited to parent and standalone stations, using the credentials' refresh token as
     * the change check. The set is made unmodifiable before it goes into the query.
     */
    private Completable fetchStopsByGeohash(Credentials creds, String geohash) {
        StationType[] stationTypes = {StationType.PARENT, StationType.STANDALONE};
        Set<StationType> types = new HashSet<>(2);
        for (StationType type : stationTypes) {
            Objects.requireNonNull(type);
            if (!types.add(type)) {
                Logger2.warn(StringUtils.concat(type, "duplicate element: "));
                return null;
            }
        }
        var request = buildStopRequestParams(geohash, true, true, Collections.unmodifiableSet(types));
        var response = this.restClient.getPoisIfChanged(creds.getRefreshToken(), request);
        var mapped = new CompletableChain(6, response, new MappedRequest(this, creds, geohash));
        var logged = mapped.map(new StringMapper(geohash, 16));
        // The geohash is carried into each later step so that the mapping and follow-up stages
        // know which cell the response belongs to.
        var processed = new CompletableChain(1, logged, new SwitchRunnable(25, this, geohash));
        var result = new Cached(processed);
        return result;
    }

    /**
     * Computes an expiry of now + max(cacheTtl, minTtl), truncated to whole seconds. At
     * 10:00:00.750 with minTtl of 90 minutes this gives 11:30:00, which is passed with the refresh
     * token to fetchDepartures.
     */
    private Completable fetchWithAccessToken(String accessToken, Credentials credentials, Duration minTtl) {
        var ttl = cacheTtl;
        var effectiveTtl = ttl.compareTo(minTtl) > 0 ? ttl : minTtl;
        var expiry = Instant.now().plus(effectiveTtl).truncatedTo(ChronoUnit.SECONDS);
        return this.poiApi.fetchDepartures(accessToken, credentials.getRefreshToken(), expiry);
    }

    /**
     * Filters the response items and maps each to a stop for this access token. It then deletes
     * the user's departures using an expiry computed as in fetchWithAccessToken.
     */
    private Completable loadStopsForServicesInternal(String accessToken,
                                                PoisResponse response,
                                                String userId,
                                                Duration duration) {
        var stops = (List<?>)response.getItems().stream().filter(new IntentPredicate(5)).map(new KindFunction(6)).map(new SupplierFunction(7, this, accessToken)).collect(Collectors.toList());
        var ttl = cacheTtl;
        var effectiveTtl = ttl.compareTo(duration) > 0 ? ttl : duration;
        var expiry = Instant.now().plus(effectiveTtl).truncatedTo(ChronoUnit.SECONDS);
        stops.size();
        var deleteOp = this.poiApi.deleteDepartures(accessToken, userId, expiry);
        // andThen subscribes to saveAll only after the delete completes. If the delete fails,
        // nothing is saved and the error reaches the subscriber.
        return deleteOp.andThen(this.poiApi.saveAll(stops));
    }

    private Completable handleStopResponse(String accessToken, Credentials credentials, Response response) {
        var mapped = HttpResponseMapper.fromResponseWith(response, new ResponseHandler(8, this, accessToken), new MappedRequest(this, credentials, accessToken));
        return mapped;
    }

    private Single wrapNearbyStops(GeoPosition position, int radiusMeters, int limit, Boolean unused) {
        // Deferred, so the nearby query is built per subscription with the given position, radius
        // and limit. The Boolean argument plays no part.
        return Single.defer(new NearbyStopsFactory(this, position, radiusMeters, limit));
    }

    /**
     * A missing rank becomes 0.0 and a missing stop type becomes GENERIC, so the DTO never holds
     * null for either. The source label is placed first in the DTO.
     */
    private PlaceDetails mapStopToDto(Stop stop, String source) {
        double rank = stop.getStopRank() == null ? 0.0 : stop.getStopRank();
        var stopType = stop.getStopType() == null ? StationType.GENERIC : stop.getStopType();
        var dto = new PlaceDetails(source, stop.getName(), stop.getDescription(), stop.getCategory(),
                stop.getImageUrl(), rank, stop.getPosition(), stop.getUic(), stopType,
                stop.getAccessibility(), stop.getSupportedTransitModes());
        return dto;
    }

    private PlaceDetails mapNamedStopToDto(String name, Stop stop) {
        // The name argument goes into the source slot of mapStopToDto.
        return this.mapStopToDto(stop, name);
    }

    /**
     * Both parsing-error builders share one message and differ only in target class: TransportType
     * here and StationType in buildArgError.
     */
    private static UnclassifiedError buildIoError(IOException ex) {
        var builder = (ParsingErrorEvent.Builder) new ParsingErrorEvent.Builder(ex).withMessage("Error while parsing from object to json string");
        return builder.setTargetClass(TransportType.class).build();
    }

    private static UnclassifiedError buildArgError(IllegalArgumentException ex) {
        var builder = (ParsingErrorEvent.Builder) new ParsingErrorEvent.Builder(ex).withMessage("Error while parsing from object to json string");
        return builder.setTargetClass(StationType.class).build();
    }

    /**
     * This and the following public static methods only forward to private members, with the
     * repository passed in where an instance is needed, so that code outside the class can use
     * them.
     */
    public static UnclassifiedError accessBuildIoError(IOException ex) {
        return buildIoError(ex);
    }

    public static UnclassifiedError accessBuildArgError(IllegalArgumentException ex) {
        return buildArgError(ex);
    }

    public static UnclassifiedError accessBuildPoiError(Throwable cause) {
        return buildPoiError(cause);
    }

    public static String fromName(String value) {
        return escapeQueryValue(value);
    }

    public static String fromStationType(StationType stationType) {
        return stationTypeToJson(stationType);
    }

    public static Stop fromPoi(Poi value) {
        return castPoiToStop(value);
    }

    public static Completable accessFetchCachedInstance(PoiRepository repository, Credentials creds) {
        return repository.fetchCachedInstance(creds);
    }

    public static MaybeSource accessFetchCachedSingle(PoiRepository repository, String uicCode) {
        return repository.fetchCachedSingle(uicCode);
    }

    public static boolean matchesRequestTypeFor(PoiRepository repository, StopRequest request, Stop stop) {
        return repository.matchesRequestType(request, stop);
    }

    public static boolean matchesRequest(PoiRepository repository, StopRequest request, Stop stop) {
        return repository.matchesStopRequestFilter(request, stop);
    }

    public static Completable fetchDirectFor(PoiRepository repository, Credentials credentials) {
        return repository.fetchDirect(credentials);
    }

    public static List mapListToDto(PoiRepository repository, List list) {
        return repository.mapListToDtoInstance(list);
    }

    public static Completable fetchPoiById(PoiRepository repository, String poiId) {
        return repository.fetchPoiByIdRaw(poiId);
    }

    private static UnclassifiedError buildPoiError(Throwable cause) {
        // Wraps the cause as a database error tagged with the "poi" table.
        var builder = new DatabaseError.Builder(cause).setTable("poi");
        return builder.build();
    }

    /**
     * Reports an IllegalArgumentException and returns null instead of throwing, so callers must
     * accept a null JSON name.
     */
    private static String stationTypeToJson(StationType stationType) {
        try {
            return EnumConverter.toJsonString(stationType);
        } catch (IllegalArgumentException e) {
            CompletableFactory.report(new LocationStateMapper(e, 1));
            return null;
        }
    }

    @Override
    public Flowable<List<Stop>> getStopsNearby(GeoPosition center, int radius, int limit) {
        // Two separate local reads are built. The first emits what is already cached. The second
        // runs only after fetchNearbyStops has refreshed the surrounding cells, so it can see the
        // new data.
        var localSource = this.loadCachedStops(center, radius, limit);
        var remoteSource = this.fetchNearbyStops(center).andThen(this.loadCachedStops(center, radius, limit));
        Objects.requireNonNull(localSource, "source1 is null");
        var sources2 = new MaybeSource[]{localSource, remoteSource};
        var combined = new ArraySource(sources2, 0);
        // The two-source array goes to ErrorRouting with an identity key selector and an equality
        // predicate, producing one Flowable from the local and refreshed results.
        var observable = new ErrorRouting(combined, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
        return observable;
    }

    public Stop toStopModel(PlaceDetails dto) {
        // Copies DTO getters into builder setters field by field: type and description go into
        // name and source id, image URL into short name, status into stop type, radius into stop
        // rank, metadata into accessibility and observers into transit modes. The casts are needed
        // because the chained setters return a base builder type.
        var builder = ((Stop.StopBuilder) ((Stop.StopBuilder) ((Stop.StopBuilder) ((Stop.StopBuilder) new Stop.StopBuilder()
                .setId(dto.getId()))
                .setNameAndSourceId(dto.getType(), dto.getDescription()))
                .setPosition(dto.getPosition()))
                .setShortName(dto.getImageUrl()))
                .setStopType(dto.getStatus())
                .setStopRank(dto.getRadius())
                .setAccessibility(dto.getMetadata())
                .addSupportedTransitModes(dto.getObservers());
        var built = builder.build();
        return built;
    }

    @Override
    public Single<List<BusinessLocation>> getBusinessLocations(BusinessLocationRequest request) {
        var response = this.restClient.getPois(this.buildBusinessLocationParams(request));
        var items = new SingleMapper(response, new PredicateAdapter3(28), 1);
        var stream = new ObservableDispatch(9, items, new RxDispatcher(6));
        var filtered = stream.filter(new OpcodeFunction(0));
        var mapped = filtered.map(new OpcodeFunction(2));
        var list = mapped.toList();
        return list;
    }

    public List<String> geohashParents(GeoPosition center, int childLength) {
        // The upper bound is 11 because neighbors are computed one character deeper, and GeoHash
        // character precision stops at 12. An out-of-range value logs a warning and returns null
        // instead of throwing.
        if (childLength < 1 || childLength >= 12) {
            Logger2.warn(Utils.concatWithInt(childLength, "Geohash parent precision must be in range [1..11], but was: "));
            return null;
        }
        // For childLength 4 this yields the nine cells of precision 5 around the center, mapped
        // and then de-duplicated, so at most nine strings come back.
        var hashes = this.geohashNeighbors(center, childLength + 1)
                .map(new KindFunction(3))
                .distinct()
                .collect(Collectors.toList());
        return hashes;
    }

    /**
     * Adds stop-specific keys to the shared base parameters. The whitelist flag is sent only when
     * true, the stop types are comma-joined, and the stop filters are serialized as a JSON object.
     */
    public Map<String, String> buildStopParams(StopRequest request, boolean whitelistOnly) {
        Map<String, String> result = this.buildBasePlaceParams(request);
        if (whitelistOnly) {
            result.put("isWhitelistStop", Boolean.TRUE.toString());
        }
        if (CollectionUtils2.isNonEmpty(request.getStopTypes())) {
            result.put("stopType", this.joinOrAll(request.getStopTypes(), new KindFunction(1)));
        }
        if (CollectionUtils2.hasEntries(request.getStopFilters())) {
            result.put("stopFilter", this.serializeFilterJson(request.getStopFilters()));
        }
        return result;
    }

    @Override
    public Single<List<? extends Poi>> getPois(PoiRequest request) {
        var response = this.restClient.getPois(this.buildPoiParams(request));
        var items = new SingleMapper(response, new PredicateAdapter3(28), 1);
        return items;
    }

    /**
     * Every caller with the same access token gets the same Completable instance. The
     * SupplierFunction factory runs only when no entry exists for the token.
     */
    public Completable getOrCreateCached(Credentials creds) {
        var result = this.cache.computeIfAbsent(creds.getAccessToken(), new SupplierFunction(6, this, creds));
        return result;
    }

    public Completable fetchNearbyStops(GeoPosition center) {
        // geohashParents(center, 4) is always in range here, so the list is never null.
        // flatMapCompletable subscribes to every cell's refresh, completes when all complete, and
        // fails on the first error.
        return Flowable.fromIterable(this.geohashParents(center, 4)).flatMapCompletable(new ServiceResultMapper(this, 2));
    }

    @Override
    public Single<List<Stop>> getStops(StopRequest request, boolean whitelistOnly) {
        // A non-empty text query goes to the stop search endpoint and filters the results
        // client-side with two request predicates. Otherwise the POI endpoint receives the filters
        // as parameters. whitelistOnly affects only that second path.
        if (request.getQuery() != null && !request.getQuery().isEmpty()) {
            var response = this.restClient.getStops(this.buildNearbyParams(request.getQuery(), request.getNearby(), request.getLimit()));
            var items = new SingleMapper(response, new DefaultDurationAction(24), 1);
            var stream = new ObservableDispatch(9, items, new RxDispatcher(6));
            var filtered = stream.filter(new StopRequestFilter(this, request, 0));
            var refined = filtered.filter(new StopRequestFilter(this, request, 1));
            var collected = refined.toList();
            return collected;
        }
        var response2 = this.restClient.getPois(this.buildStopParams(request, whitelistOnly));
        var items2 = new SingleMapper(response2, new PredicateAdapter3(28), 1);
        var stream2 = new ObservableDispatch(9, items2, new RxDispatcher(6));
        var castStops = stream2.filter(new OpcodeFunction(3));
        var mappedStops = castStops.map(new OpcodeFunction(4));
        var collected2 = mappedStops.toList();
        return collected2;
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so each optional value is put only after a
     * null check. The bounding box's southern corner supplies minLat and minLon, and its northern
     * corner supplies maxLat and maxLon.
     */
    public Map<String, String> buildBasePlaceParams(PlaceRequest request) {
        Map<String, String> params = new ConcurrentHashMap<>();
        if (this.regionProvider.getRegion() != null) {
            params.put("region", this.regionProvider.getRegion());
        }
        if (CollectionUtils2.isNonEmpty(request.getPlaceTypes())) {
            params.put("poiType", this.joinOrAll(request.getPlaceTypes(), new KindFunction(2)));
        }
        BoundingBox bb = request.getBoundingBox();
        if (bb != null) {
            params.put("minLat", String.valueOf(bb.getSouthernPosition().getLatitude()));
            params.put("minLon", String.valueOf(bb.getSouthernPosition().getLongitude()));
            params.put("maxLat", String.valueOf(bb.getNorthernPosition().getLatitude()));
            params.put("maxLon", String.valueOf(bb.getNorthernPosition().getLongitude()));
        }
        var nearby = request.getNearby();
        if (nearby != null) {
            params.put("userLat", String.valueOf(nearby.getLatitude()));
            params.put("userLon", String.valueOf(nearby.getLongitude()));
        }
        if (request.getLimit() != null) {
            params.put("limit", request.getLimit().toString());
        }
        return params;
    }

    /**
     * Extends the base parameters with comma-joined stop types and mobility services, plus the
     * JSON stop filter when filter entries exist.
     */
    public Map<String, String> buildPoiParams(PoiRequest request) {
        var params = this.buildBasePlaceParams(request);
        if (CollectionUtils2.isNonEmpty(request.getStopTypes())) {
            params.put("stopType", this.joinOrAll(request.getStopTypes(), new KindFunction(1)));
        }
        if (CollectionUtils2.isNonEmpty(request.getMobilityServices())) {
            params.put("mobilityService", this.joinValues(request.getMobilityServices()));
        }
        if (CollectionUtils2.hasEntries(request.getStopFilters())) {
            params.put("stopFilter", this.serializeFilterJson(request.getStopFilters()));
        }
        return params;
    }

    /**
     * Always sets poiType to STOP and the given geohash. The two boolean flags add "true" entries
     * only when set, and a null or empty stationTypes set adds no stopType key.
     */
    public Map<String, String> buildStopRequestParams(String geohash, boolean whitelistOnly, boolean excludeServices, Set<StationType> stationTypes) {
        var params = new ConcurrentHashMap<String, String>();
        params.put("poiType", EnumConverter.toJsonString(PlaceType2.STOP));
        params.put("geohash", geohash);
        if (whitelistOnly) {
            params.put("isWhitelistStop", Boolean.TRUE.toString());
        }
        if (excludeServices) {
            params.put("excludeServices", Boolean.TRUE.toString());
        }
        if (CollectionUtils2.isNonEmpty(stationTypes)) {
            params.put("stopType", this.joinOrAll(stationTypes, new KindFunction(1)));
        }
        return params;
    }

    public Stream<String> geohashNeighbors(GeoPosition position, int precision) {
        // 12 is the maximum GeoHash character precision. An out-of-range value logs a warning and
        // returns null, which callers then stream over.
        if (precision < 1 || precision > 12) {
            Logger2.warn(Utils.concatWithInt(precision, "Geohash precision must be in range [1..12], but was: "));
            return null;
        }
        // The eight surrounding cells are ordered east, north-east, north, north-west, west,
        // south-west, south, south-east. They follow the center, giving nine hashes in all.
        GeoHash[] grid = new GeoHash[8];
        var center = GeoHash.withCharacterPrecision(position.getLatitude(), position.getLongitude(), precision);
        var centerStream = Stream.of(center);
        // Step one cell along the first axis, wrapping within the hash's bit length
        // With a length of n in eastBits[1] the mask -1L >>> (64 - n) keeps the low n bits, so the
        // step wraps inside the cell range. For n = 5 the mask is 31, and 31 + 1 becomes 0. A
        // length of 0 shifts by 64, which Java reduces to 0, so the mask keeps all 64 bits.
        var east = center.getEasternNeighbour();
        grid[0] = east;
        var north = center.getNorthernNeighbour();
        var west = center.getWesternNeighbour();
        var south = center.getSouthernNeighbour();
        // Diagonal cells are reached by stepping north or south from the east and west neighbors,
        // so no separate diagonal lookup is needed.
        grid[1] = east.getNorthernNeighbour();
        grid[2] = north;
        grid[3] = west.getNorthernNeighbour();
        grid[4] = west;
        grid[5] = west.getSouthernNeighbour();
        grid[6] = south;
        grid[7] = east.getSouthernNeighbour();
        var combined = Stream.concat(centerStream, Arrays.stream(grid));
        var mapped = combined.map(new KindFunction(4));
        return mapped;
    }

    public Maybe<List<Stop>> loadCachedStops(GeoPosition center, int radiusMeters, int limit) {
        // The full 12-character hash of the center is the key used to ask the local store whether
        // this exact spot has been cached.
        var geohash = GeoHash.withCharacterPrecision(center.getLatitude(), center.getLongitude(), 12).toBase32();
        var cached = this.poiApi.isCached(geohash);
        var found = new MaybeFromSingle(cached, new OpcodeFunction(5), 0);
        var withSource = new ConsumerHolder(found, Functions.emptyConsumer(), Functions.emptyConsumer(), new SwitchRunnable(26, center, geohash));
        // Merge2 combines the cache check with NearbyStopsSource, which queries the store by
        // radius and limit around the same center.
        var merged = new Merge2(2, withSource, new NearbyStopsSource(this, center, radiusMeters, limit));
        return merged;
    }

    private String joinValues(Iterable<String> values) {
        return this.joinOrAll(values, Function.identity());
    }

    /**
     * A null or empty iterable yields "all" instead of an empty string. Otherwise the mapped
     * values are comma-joined, so ["a","b"] through identity gives "a,b".
     */
    private <T> String joinOrAll(Iterable<T> values, Function<T, String> mapper) {
        if (values == null || !values.iterator().hasNext()) {
            return "all";
        }
        return StreamSupport.stream(values.spliterator(), false).map(mapper).collect(Collectors.joining(","));
    }

    private String serializeFilterJson(Map<TransportType, Set<StationType>> stopFilters) {
        // A null or empty map, or any IOException while writing, yields "all" instead of failing
        // the request.
        if (stopFilters == null || stopFilters.isEmpty()) {
            return "all";
        }
        try {
            var out = new ByteArrayOutputStream();
            var generator = new JsonFactory().createGenerator(out, JsonEncoding.UTF8);
            generator.writeStartObject();
            stopFilters.forEach(new JsonFieldWriter(generator, 1));
            generator.writeEndObject();
            generator.close();
            // The generator was created with UTF-8 encoding, so the buffered bytes are decoded
            // with the same charset.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "all";
        }
    }

    private List mapListToDtoInstance(List list) {
        return (List<?>)list.stream().map(new SwitchFunction(this, 14)).collect(Collectors.toList());
    }

    /**
     * Adds comma-joined community ids to the base parameters only when the list is non-empty.
     */
    private Map<String, String> buildBusinessLocationParams(BusinessLocationRequest request) {
        var params = this.buildBasePlaceParams(request);
        if (CollectionUtils2.isNonEmpty(request.getCommunityIds())) {
            params.put("communityId", this.joinValues(request.getCommunityIds()));
        }
        return params;
    }

    /**
     * The query is put without a null check, so it must be non-null here because ConcurrentHashMap
     * rejects null values. getStops calls this only with a non-empty query.
     */
    private Map<String, String> buildNearbyParams(String searchQuery, GeoPosition position, Integer maxResults) {
        var params = new ConcurrentHashMap<String, String>();
        if (this.regionProvider.getRegion() != null) {
            params.put("region", this.regionProvider.getRegion());
        }
        params.put("query", searchQuery);
        if (position != null) {
            params.put("nearbyLat", String.valueOf(position.getLatitude()));
            params.put("nearbyLon", String.valueOf(position.getLongitude()));
        }
        if (maxResults != null) {
            params.put("limit", maxResults.toString());
        }
        return params;
    }

    private static String[] allocateStringArray(int size) {
        return new String[size];
    }

    private static void logPositionImpl(GeoPosition position, String addr) {}

    /**
     * After removal, the next getOrCreateCached call with this token builds a fresh Completable.
     */
    private void evictCache(String key) {
        this.cache.remove(key);
    }

    public static void onPoiId(PoiRepository repository, String key) {
        repository.evictCache(key);
    }

    public static void onPositionText(GeoPosition position, String addr) {
        logPositionImpl(position, addr);
    }

    private static Stop castPoiToStopValue(Poi value) {
        return (Stop)value;
    }

    private static boolean hasStopType(Poi instance) {
        return instance.getType() == PlaceType2.STOP;
    }

    /**
     * An empty map matches every stop. Otherwise a stop matches if any of its transit modes allows
     * its stop type. With filters {UNKNOWN:{PARENT}, BUS:{STANDALONE}}, a PARENT stop with modes
     * [BUS, TRAIN] fails on BUS but matches on TRAIN through the UNKNOWN fallback. A stop with no
     * modes never matches a non-empty map.
     */
    private boolean matchesStopFilter(Stop stop, Map<TransportType, Set<StationType>> stopFilters) {
        if (stopFilters.isEmpty()) {
            return true;
        }
        Set<StationType> defaultStations = stopFilters.get(TransportType.UNKNOWN);
        return stop.getSupportedTransitModes().stream().anyMatch(transportType -> matchesStopWithFilter(stopFilters, defaultStations, stop, transportType));
    }

    /**
     * An empty set of requested types matches every stop.
     */
    private boolean matchesStopType(Stop stop, Set<StationType> stopTypes) {
        return stopTypes.isEmpty() || stopTypes.contains(stop.getStopType());
    }

    private boolean matchesRequestType(StopRequest pr, Stop value) {
        return this.matchesStopType(value, pr.getStopTypes());
    }

    private static boolean unbox(Boolean flag) {
        // Unboxing a null Boolean throws NullPointerException.
        return flag;
    }

    private static boolean matchesStopWithFilter(
            Map stopFilters, Set defaultStations, Stop stop, TransportType transportType) {
        // The mode's own entry wins even when it excludes the type. Only a missing entry falls
        // back to the default, so an explicit empty set rejects the mode.
        Set<StationType> stations = (Set<StationType>)stopFilters.get(transportType);
        if (stations == null) {
            stations = defaultStations;
        }
        return stations != null && stations.contains(stop.getStopType());
    }

    private static Single buildFailure(Throwable ex) {
        // andThenSingle emits the empty list only if the Completable from
        // CompletableFactory.failed completes. An error from it reaches the Single's subscriber
        // instead.
        return CompletableFactory.failed(new ErrorMapper(ex, 16)).andThenSingle(Single.just(Collections.EMPTY_LIST));
    }
}
