/*
 * Looks up business locations near the device for a list of communities. The last known device
 * location becomes a Single limited by a five-second timeout, then passes through RadiusFilter and
 * finally through GraphNodeMapper with the response mapper. Requests are built from a position, an
 * optional radius and the community list mapped to ids.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import android.location.Location;

import com.cyletec.model.domain.campaign.Community;
import com.cyletec.model.domain.place.BusinessLocation;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.command.BusinessLocationRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Single;

public class NearbyBusinessFinder implements BusinessLocationSource {
    private final LocationSource locationProvider;
    private final BusinessResponseMapper responseMapper;

    public NearbyBusinessFinder(LocationSource locationSource, BusinessResponseMapper businessResponseMapper) {
        this.locationProvider = locationSource;
        this.responseMapper = businessResponseMapper;
    }

    public static BusinessLocationRequest buildRequest(int i, List list, GeoPosition geoPosition) {
        return createRequest(i, list, geoPosition);
    }

    private static BusinessLocationRequest createRequest(int radiusMeters, List list, GeoPosition geoPosition) {
        // A radius of zero or less selects the builder form without a radius; a positive value is
        // passed to it.
        BusinessLocationRequest.Builder nearbyBuilder = radiusMeters <= 0 ? new BusinessLocationRequest.Builder(geoPosition) : new BusinessLocationRequest.Builder(geoPosition, radiusMeters);

        List collectedIds = (List) list.stream()
                .map(new EntryPlaceMapper(0))
                .collect(Collectors.toList());

        return nearbyBuilder
                .setCommunityIds(collectedIds)
                .build();
    }

    @Override
    public Single<List<BusinessLocation>> getLocations(List<Community> list) {
        // Passes -1 as the radius argument, which RadiusFilter receives unchanged.
        return getLocationsPaged(list, -1);
    }

    @Override
    public Single<List<BusinessLocation>> getLocationsPaged(List<Community> list, int i) {
        // An empty community list succeeds at once with an empty list, without asking for the
        // device location.
        if (list.isEmpty()) {
            return Single.just(Collections.EMPTY_LIST);
        }
        Maybe<Location> lastLocation = this.locationProvider.getLastLocation();
        Single single = SingleLogger.toSingleOrError(
                "Current location can not be determined check permissions and settings",
                new SourceAdapter(lastLocation, new IndexedFunction(16), 1)
        );
        // If no location arrives within 5 seconds, the timeout switches to a Single that fails
        // with IllegalStateException.
        return new SwitchingEmitter(new SwitchingEmitter(single
                .timeout(5L, TimeUnit.SECONDS, ExecutorHolder2.getTimeoutScheduler(), Single.error(new IllegalStateException("Failed to get current location of device in a timely manner"))),
                new RadiusFilter(i, list),
                1
        ), new GraphNodeMapper(this.responseMapper, 15), 0);
    }
}
