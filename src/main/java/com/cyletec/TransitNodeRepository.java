/*
 * Keeps a local copy of transit nodes, loaded per four-character plus-code prefix. A position or a
 * node's plus codes are reduced to prefixes, each prefix not yet marked loaded is fetched from
 * store, and the result is saved both as geofence regions and as node records. A synchronized set
 * of claimed prefixes keeps the same prefix from loading twice at once, and each claim is released
 * through removeActivePrefix. findPlacesAt separately wipes stored data depending on
 * timeRepository's up-to-date check.
 */
package com.cyletec;

import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;

public class TransitNodeRepository implements PlaceRepository2 {

    private final com.cyletec.internal.SensingApi store;
    private final RecordDao nodeRepository;
    private final RegionRepository timeRepository;
    private final DeviceDataSource routeRepository;
    private final Clock clock;
    /**
     * Prefixes claimed by refreshPrefix; the synchronized wrapper lets concurrent refreshes claim
     * and release entries.
     */
    private final Set<String> activePrefixes = Collections.synchronizedSet(new HashSet<>());

    public TransitNodeRepository(
            com.cyletec.internal.SensingApi store,
            RecordDao nodeRepository,
            RegionRepository timeRepository,
            DeviceDataSource routeRepository,
            Clock clock) {
        this.store = store;
        this.nodeRepository = nodeRepository;
        this.timeRepository = timeRepository;
        this.routeRepository = routeRepository;
        this.clock = clock;
    }

    @Override
    public Completable refreshLocation(GeoPosition position) {
        // Deferred so the bounding box, plus codes and prefix claims are worked out only when the
        // Completable is subscribed, and again on each subscription.
        return Completable.defer(() -> completeNearby(position));
    }

    private CompletableSource completeNearby(GeoPosition position) {
        GeoPosition[] positions = new GeoPosition[4];
        // Four points of a box at distance 2000.0 around position are encoded; codes sharing a
        // prefix, or one already in progress, add no load because refreshPrefix completes at once
        // for them.
        BoundingBox box = GeoUtils.boundingBoxAround(position, 2000.0);
        positions[0] = box.getNorthernPosition();
        positions[1] = box.getNorthWestPosition();
        positions[2] = box.getSouthEastPosition();
        positions[3] = box.getSouthernPosition();
        return Observable.fromIterable(GeoUtils.encodePlusCodes(4, positions))
                .flatMapCompletable(this::refreshPrefix);
    }

    @Override
    public Completable findPlacesAt(Instant time) {
        Single<Boolean> upToDate = timeRepository.isUpToDate(time);
        // clearTransitNodes gets the Boolean the operator derives from upToDate and wipes stored
        // data only for false.
        return new CompletableOperator(6, upToDate, taken -> clearTransitNodes(time, taken));
    }

    @Override
    public Single<Set<TransitNode>> findRelatedPlaces(TransitNode place) {
        if (place == null) return Single.just(Set.of());
        Completable refresh = Observable.fromIterable(place.getPlusCodes())
                .flatMapCompletable(this::refreshIfWellFormed);
        Single<List<TransitNode>> nodes = nodeRepository.getByKeys(place.getRelatedIds());
        // andThen subscribes to the node lookup only after every prefix refresh completes, so the
        // lookup sees what the refresh saved; a refresh error fails the whole Single.
        return refresh.andThen(new SingleOperator(nodes, new IdFunction(25), 1));
    }

    private CompletableSource refreshIfWellFormed(String plusCode) {
        return GeoUtils.isWellFormedCode(plusCode) ? refreshPrefix(plusCode) : Completable.complete();
    }

    private Completable refreshPrefix(String plusCode) {
        // Codes shorter than four characters are skipped and longer ones cut to their first four,
        // so "8FVC9G" becomes "8FVC".
        if (plusCode.length() >= 4) {
            if (plusCode.length() > 4) {
                plusCode = plusCode.substring(0, 4);
            }
            String refreshCode = plusCode;
            // The claim happens when this method runs, not on subscription; a prefix already in
            // the set completes at once without loading.
            if (activePrefixes.add(refreshCode)) {
                Single<Boolean> loaded = timeRepository.isPrefixLoaded(refreshCode);
                MaybeOperator notLoaded = new MaybeOperator(loaded, stale -> !stale, 0);
                CompletableOperator load = new CompletableOperator(5, notLoaded,
                        stale -> deleteDeferred(refreshCode, stale));
                // The release must run, or the prefix stays claimed and every later refresh of it
                // completes without loading.
                return new CompletableOperator(1, load, () -> removeActivePrefix(refreshCode));
            }
        }
        return Completable.complete();
    }

    private void removeActivePrefix(String plusCode) {
        activePrefixes.remove(plusCode);
    }

    public static void onFetchRemoteNodes(TransitNodeRepository repository, String plusCode) {
        repository.removeActivePrefix(plusCode);
    }

    @Override
    public Maybe<TransitNode> findPlaceById(String identifier) {
        return nodeRepository.observeByKey(identifier);
    }

    @Override
    public Single<Set<TransitNode>> findPlacesByIds(Collection<String> identifiers) {
        Single<List<TransitNode>> nodes = nodeRepository.getByKeys(identifiers);
        return new SingleOperator(nodes, new IdFunction(25), 1);
    }

    private CompletableSource loadPlace(String prefix) {
        // The time is read before the fetch starts, so stored regions carry the request time
        // rather than the save time.
        Instant now = clock.now();
        Single<TransitNodeResponse> response = store.fetchTransitNodes(prefix);
        SingleOperator specs = new SingleOperator(response, new IdFunction(27), 1);
        return new CompletableOperator(6, specs, specList -> saveDeferred(prefix, now, specList));
    }

    // Invoked only for prefixes that are not loaded yet.
    private CompletableSource deleteDeferred(String prefix, Boolean deleted) {
        return Completable.defer(() -> loadPlace(prefix));
    }

    private CompletableSource saveDeferred(
            String prefix, Instant updateTime, List<TransitNodeSpec> specs) {
        return Completable.defer(() -> saveNodes(specs, prefix, updateTime));
    }

    private CompletableSource clearTransitNodes(Instant now, Boolean inStore) {
        // True leaves everything as is; false clears timeRepository, records now as its update
        // time and then deletes every TRANSIT_NODE entry, each step starting after the previous
        // one completes.
        return inStore
                ? Completable.complete()
                : timeRepository
                        .clear()
                        .andThen(timeRepository.setUpdatedAt(now))
                        .andThen(routeRepository.deleteByType("TRANSIT_NODE"));
    }

    private CompletableSource saveNodes(List<TransitNodeSpec> specs, String prefix, Instant updateTime) {
        specs.size();
        Completable markLoaded = timeRepository.markPrefixLoaded(prefix);
        Single regions = Observable.fromIterable(specs)
                .map(spec -> buildNodeAt(updateTime, spec))
                .toList();
        CompletableOperator saveRegions = new CompletableOperator(6, regions, routeRepository::saveRegions);
        Single nodes = Observable.fromIterable(specs)
                .map(spec -> toNodeWithId(prefix, spec))
                .toList();
        SingleOperator nodeArray = new SingleOperator(nodes, TransitNodeRepository::toArray, 1);
        // The prefix is marked loaded first; the region save and the node save then run merged,
        // ending when both finish or on the first error.
        return markLoaded.andThen(Completable.merge(
                saveRegions,
                new CompletableOperator(6, nodeArray, nodeRepository::saveAll)));
    }

    private static TransitNode[] toArray(List list) {
        return (TransitNode[]) list.toArray(new TransitNode[0]);
    }

    // True when the string contains at least one non-whitespace code point.
    private static boolean isNotBlank(String s) {
        // Steps by charCount so a surrogate pair is tested as one code point; an empty string
        // returns false.
        int length = s.length();
        int i = 0;
        while (i < length) {
            int codePoint = s.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private GeofenceRegion buildNodeAt(Instant updateTime, TransitNodeSpec spec) {
        return buildNode(spec, updateTime);
    }

    private GeofenceRegion buildNode(TransitNodeSpec spec, Instant updateTime) {
        // The type string must match the one deleteByType uses in clearTransitNodes, so that a
        // wipe removes these regions.
        return new GeofenceRegion.Builder(spec.getId(), "TRANSIT_NODE")
                .position(spec.getLatitude(), spec.getLongitude())
                .updatedAt(updateTime)
                .build();
    }

    private TransitNode toNodeWithId(String prefix, TransitNodeSpec spec) {
        return toNode(spec, prefix);
    }

    public TransitNode toNode(TransitNodeSpec transitNode, String prefix) {
        // Keeps codes that pass FilterPredicate(18), hold a non-whitespace character and do not
        // start with the node's own prefix, with the Set collapsing duplicates: for prefix "8FVC",
        // ["8FVC22", "9FWC33", "9FWC33", " "] gives {"9FWC33"} when the first filter passes them
        // all.
        Set connectedCodes = transitNode.getPlusCodes().stream()
                .filter(new FilterPredicate(18))
                .filter(TransitNodeRepository::isNotBlank)
                .filter(code -> !code.startsWith(prefix))
                .collect(Collectors.toSet());
        return new TransitNode.Builder(transitNode.getId(), prefix)
                .relatedIds(transitNode.getRelatedIds())
                .plusCodes(connectedCodes)
                .build();
    }
}
