package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import android.content.Context;

import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Set;

/*
 * Kinds 0, 3, 4, 5, 6, 7, 8, 9, 10, 13, 14, 15, 16, 17, 18, 21, 22, 23, 24, 25, 28, default of
 * DelegateSupplier moved out of it as they stand: service calls of another version
 * (TimestampService, LookupService, TransitService, PositionService, IdentifierService,
 * ContextService, WaypointService, IntervalService, CheckInHandlers, RegionService, TripService,
 * UserStateService, TokenService), which stand nowhere in this tree.
 * No file in the tree builds DelegateSupplier with these kinds, so this file stays out of the
 * build.
 */
/**
 * Defers one static service call. kind picks the method, and receiver and argument are only cast
 * when get() runs.
 */
final class DelegateSupplierLibrary implements ScalarSupplier {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Nothing is cast or null-checked here. A kind that does not match the object types fails only
     * in get(), with ClassCastException.
     */
    public DelegateSupplierLibrary(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 2:
                return SetSyncService.syncAll((SetSyncService) this.receiver, (Set) this.argument);
            case 26:
                return com.cyletec.internal.PoiRepository.accessFetchCachedSingle((com.cyletec.internal.PoiRepository) this.receiver, (String) this.argument);
            case 27:
                return com.cyletec.internal.PoiRepository.accessFetchCachedInstance((com.cyletec.internal.PoiRepository) this.receiver, (Credentials) this.argument);
            case 0:
                return com.cyletec.internal.TimestampService.fetchSince((com.cyletec.internal.TimestampService) this.receiver, (Instant) this.argument);
            case 3:
                return com.cyletec.internal.LookupService.lookup((com.cyletec.internal.LookupService) this.receiver, (String) this.argument);
            case 4:
                return com.cyletec.internal.TransitService.fetchDepartures((com.cyletec.internal.TransitService) this.receiver, (DeparturesRequest) this.argument);
            case 5:
                return com.cyletec.internal.TransitService.fetchPoiDetails((com.cyletec.internal.TransitService) this.receiver, (Poi) this.argument);
            case 6:
                return com.cyletec.internal.TransitService.fetchRoutes((com.cyletec.internal.TransitService) this.receiver, (RoutingRequest) this.argument);
            case 7:
                // Here the receiver is the id string, not a service.
                return com.cyletec.internal.TransitService.fetchForIdAt((String) this.receiver, (Instant) this.argument);
            case 8:
                return PositionService.updatePosition((PositionService) this.receiver, (GeoPosition) this.argument);
            case 9:
                return PositionService.resolveId((PositionService) this.receiver, (String) this.argument);
            case 10:
                return IdentifierService.handleId((IdentifierService) this.receiver, (String) this.argument);
            case 13:
                return ContextService.initialize((ContextService) this.receiver, (Context) this.argument);
            case 14:
                return com.cyletec.internal.WaypointService.onWaypointActivated((com.cyletec.internal.WaypointService) this.receiver, (com.cyletec.internal.WaypointActivationEvent) this.argument);
            case 15:
                // Here the receiver is a Settings object and the argument is the interval.
                return com.cyletec.internal.IntervalService.withInterval((com.cyletec.internal.IntervalService.Settings) this.receiver, (Duration) this.argument);
            case 16:
                // Here the receiver is a CheckInClient, not a service.
                return CheckInHandlers.checkIn((CheckInClient) this.receiver, (CheckInInfo) this.argument);
            case 17:
                return com.cyletec.internal.RegionService.updateRegion((com.cyletec.internal.RegionService) this.receiver, (RegionState) this.argument);
            case 18:
                return com.cyletec.internal.RegionService.regionsSince((com.cyletec.internal.RegionService) this.receiver, (Instant) this.argument);
            case 21:
                return com.cyletec.internal.TripService.tripsSince((com.cyletec.internal.TripService) this.receiver, (Instant) this.argument);
            case 22:
                // Here the receiver is the Stop itself and the argument is the query.
                return com.cyletec.internal.TripService.departuresForStop((Stop) this.receiver, (StopQuery) this.argument);
            case 23:
                return com.cyletec.internal.TripService.updateFromMap((com.cyletec.internal.TripService) this.receiver, (Map) this.argument);
            case 24:
                return com.cyletec.internal.TripService.trackDisposables((com.cyletec.internal.TripService) this.receiver, (CompositeDisposable) this.argument);
            case 25:
                return com.cyletec.internal.TripService.applyLocationConfig((com.cyletec.internal.TripService) this.receiver, (LocationConfig) this.argument);
            case 28:
                return UserStateService.updateUserState((UserStateService) this.receiver, (UserStateInfo) this.argument);
            default:
                return TokenService.storeToken((TokenService) this.receiver, (String) this.argument);
        }
    }
}
