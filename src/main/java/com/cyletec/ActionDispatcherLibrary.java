package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

import com.cyletec.internal.ErrorTranslator;
import com.cyletec.internal.SubscriptionRegistry;
import com.cyletec.internal.TrackingCoordinator;
import com.cyletec.internal.TrackingEvent;
import com.cyletec.model.domain.place.DeviceLocation;
import com.cyletec.model.domain.place.UserPlaceState;

import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import com.cyletec.support.play_service_v20.ActivityRecognitionProvider;
import com.cyletec.support.play_service_v20.ServiceRequest;
import java.util.ArrayList;

/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds (BiBoStateBinder builds kind 3, BurstThrottle kind 4).
 * Out of the build (library half of ActionDispatcher).
 */
final class ActionDispatcherLibrary implements io.reactivex.rxjava3.functions.Consumer, ValueTransform, StringCallback, Combiner, Predicate, CompletableOnSubscribe,
        io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction {
    public final int kind;
    public final Object owner;
    public final Object argument;

    ActionDispatcherLibrary(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public void subscribe(CompletableEmitter emitter) {
        switch (kind) {
            // Kinds 12 to 14 are built by ActivityRecognitionProvider, Dispatcher and ServiceRequest and run in ActionDispatcher.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public void accept(Object value) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds (BiBoStateBinder builds kind 3, BurstThrottle kind 4).
            case 0:
                PlaceStateTracker.handleUpdate((PlaceUpdate) value);
                return;
            case 6:
                TrackingCoordinator.onCount((Integer) value);
                return;
            case 10:
                TrackingCoordinator.handleEvent((TrackingEvent) value);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public Object apply(Object value) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds (BiBoStateBinder builds kind 3, BurstThrottle kind 4).
            case 1:
                return PlaceStateTracker.mapLocation((DeviceLocation) value);
            case 7:
                return TrackingCoordinator.mapRecord((RecordStore) value);
            case 14:
                return ((LocationConfig) value).toRequest();
            case 15:
                return ((LocationConfig) value).toSettings();
            case 16:
                return LocationMapper.fromLocation((Location) value);
            case 17:
                return (UserProfile2) ((ApiResponse) value).getBody();
            case 18:
                return ErrorTranslator.translate((Throwable) value);
            case 19:
                return TableChangeSource.timestampOf(value);
            case 22:
                return ((LocationConfig) value).toSchedule();
            case 24:
                return new WakeUpSensorSource.Sample((Instant) value);
            case 25:
                return UserPlaceRepository.mapCreateResponseFor((ResultEnvelope) value);
            case 26:
                return new UserPlaceState((List) value);
            case 27:
                return ((Map) value).values();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public boolean test(Object value) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds (BiBoStateBinder builds kind 3, BurstThrottle kind 4).
            case 5:
                return TrackingCoordinator.isValidCount((Integer) value);
            case 8:
                return TrackingCoordinator.isEnabledState((Boolean) value);
            case 9:
                return TrackingCoordinator.shouldRetry((Throwable) value);
            case 11:
                return TrackingCoordinator.shouldIgnore((Throwable) value);
            case 12:
                return TrackingCoordinator.shouldReport((Throwable) value);
            case 13:
                return TrackingCoordinator.isDisabledState((Boolean) value);
            case 23:
                return PlaceListPolicy.accepts((List) value);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public Object apply(Object first, Object second) {
        throw new IllegalArgumentException("kind " + kind);
    }
}
