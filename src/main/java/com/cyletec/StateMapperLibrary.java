package com.cyletec;

import com.cyletec.internal.TokenStorage;
import com.cyletec.model.domain.routing.RoutingRequest;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.time.Instant;
import java.util.List;

/**
 * The kinds of StateMapper that no file of the set or the build builds (2, 3, 4), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 1, 7, 14, 26 (no file of the set or the build builds them), and
 * the no-target kind 5 (TokenStorage, SDK engine; accept's no-target kind 0 was here already).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class StateMapperLibrary implements Function, ValueTransform, Predicate, Consumer {
    public final int kind;
    public final Object target;

    StateMapperLibrary(int kind) {
        this(null, kind);
    }

    StateMapperLibrary(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (this.target == null) {
            switch (this.kind) {
                case 1:
                    return TokenStorage.invokeMonitoringModeSource((JourneyCheckIn) value);
                case 2:
                    return TokenStorage.invokeExpirySource((JourneyCheckIn) value);
                case 3:
                    return TokenStorage.invokeIsAfterEpoch((Instant) value);
                case 4:
                    return TokenStorage.invokeClientDataSource((JourneyCheckIn) value);
                case 5:
                    return TokenStorage.invokeAccessTokenSource((JourneyCheckIn) value);
                default:
                	throw new IllegalArgumentException("kind " + this.kind);
            }
        } else {
            switch (this.kind) {
                case 0:
                    if (this.target instanceof DiskImageCache) {
                        return DiskImageCache.accessCreateFileSource((DiskImageCache) this.target, (File) value);
                    }
                    return GeofenceTransitionHandler.buildCompletionFor((GeofenceTransitionHandler) this.target, (GeofenceRegion) value);
                case 1:
                    return GeofenceTransitionHandler.buildTransitionFor((GeofenceTransitionHandler) this.target, (GeofenceEvent) value);
                case 7:
                    return TransitRepository.callIsSameRequest((RoutingRequest) this.target, (TravelQuery) value);
                case 14:
                    return DisruptionNotificationRepository3.mapState((DisruptionNotificationRepository3) this.target, (DisruptionEntity) value);
                case 26:
                    return StepCountRepository.createSampleStreamOf((StepCountRepository) this.target, (List) value);
                default:
                	throw new IllegalArgumentException("kind " + this.kind);
            }
        }
        throw new IllegalStateException("StateMapper kind " + this.kind + " has no function");
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) apply(value);
    }

    @Override
    public void accept(Object value) {
        if (this.target == null && this.kind == 0) {
            TokenStorage.invokeIgnoreState((JourneyCheckIn) value);
            return;
        }
        apply(value);
    }
}
