/*
 * A feature status provider named regionEvents that turns region transition events into stored
 * geofence events. buildStatusFlow starts from the region store's observed events together with a
 * StateMapper bound to this provider. collectRegionEvents, reached through the static
 * processRegionEvent, builds one GeofenceEvent2 per region of an entry or exit event. It then
 * persists them together through the LocationDao. Events with no regions, or with any other
 * transition type, complete at once with nothing stored.
 */
package com.cyletec;

import androidx.annotation.NonNull;

import java.time.Instant;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

public class RegionEventsStream extends FeatureStatusProvider {
    private final RegionEventSource regionStore;

    private final LocationDao sorter;

    public RegionEventsStream(@NonNull TicketDao regionEventsDao, @NonNull Clock clock, @NonNull RegionEventSource regionStore, @NonNull LocationDao sorter) {
        // Objects.requireNonNull makes a null regionStore fail here, before any field is assigned.
        super("regionEvents", regionEventsDao, clock, new Mapper2(Objects.requireNonNull(regionStore), 3)
        );
        this.regionStore = regionStore;
        this.sorter = sorter;
    }

    /**
     * Combines the event's transition and time with the region's place, place type, center and
     * radius.
     */
    private static GeofenceEvent2 buildEvent(@NonNull TransitionType transition, @NonNull Instant at, @NonNull GeofenceRegion region) {
        return new GeofenceEvent2.Builder(transition)
                .setPlaceAndType(region.getPlace(), region.getPlaceType())
                .setArea(region.getCenter(), region.getRadius())
                .setTimestamp(at)
                .build();
    }

    @Override
    public Completable buildStatusFlow() {
        return this.regionStore.observeEvents().s(new StateMapper(this, 24));
    }

    private Completable collectRegionEvents(GeofenceEvent event) {
        Set<com.cyletec.GeofenceRegion> regions = event.getRegions();
        if (regions.isEmpty()) {
            event.getTransition();
            return Completable.complete();
        }
        TransitionType transition = event.getTransition();
        if (TransitionType.ENTRY != transition && TransitionType.EXIT != transition) {
            return Completable.complete();
        }
        Instant at = event.getTimestamp();

        // Every region's event shares the same transition and timestamp. The list is copied into a
        // HashSet, so events that are equal collapse into one. All of them are written in a single
        // persistOrdered call with 0 as the first argument.
        return Observable.fromIterable(regions)
                .map(region -> buildEvent(transition, at, region))
                .toList()
                .flatMapCompletable(events -> this.sorter.persistOrdered(0, new HashSet<>(events)))
                ;
    }

    public static Completable processRegionEvent(RegionEventsStream statusProvider, GeofenceEvent  event) {
        return statusProvider.collectRegionEvents(event);
    }

    /**
     * Gives public access to buildEvent with the same arguments.
     */
    public static GeofenceEvent2 createEvent(TransitionType type, Instant timestamp, GeofenceRegion region) {
        return  buildEvent(type, timestamp, region);
}
}
