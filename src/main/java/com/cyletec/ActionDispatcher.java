/*
 * Packs several small Rx callbacks into one class whose int kind picks the behaviour. As a
 * CompletableOnSubscribe it hands the captured owner, the argument and the emitter to one of four
 * request methods. As Consumer, Function, BiFunction and Predicate it registers disposables, maps
 * values and filters geofence regions. The owner and argument are fixed at construction, and only
 * subscribe reads them.
 */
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

public final class ActionDispatcher implements io.reactivex.rxjava3.functions.Consumer, ValueTransform, StringCallback, Combiner, Predicate, CompletableOnSubscribe,
        io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction {
    /**
     * Chooses the branch in subscribe and in the one-argument apply; accept, test, onComplete and
     * the two-argument apply act the same for every kind.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Leaves owner and argument null, which suits the methods that never read them: accept, both
     * apply methods, test and onComplete.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        this.owner = null;
        this.argument = null;
    }

    /**
     * The Play services request sources: the owner's safe entry point runs with the captured
     * argument and the subscriber's emitter (12 activity transitions, 13 the dispatcher's
     * transition request, 14 adding geofences, 15 removing geofences by id).
     */
    public ActionDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Any kind other than 12, 13 and 14 reaches the geofence removal branch, and argument must
        // then be a List.
        switch (kind) {
            case 12:
                ActivityRecognitionProvider.callRequestActivityTransitionUpdates((ActivityRecognitionProvider) owner, (ArrayList) argument, emitter);
                return;
            case 13:
                Dispatcher.doSubmitTransitionRequest((Dispatcher) owner, (ArrayList) argument, emitter);
                return;
            case 14:
                ServiceRequest.addGeofencesSafely((ServiceRequest) owner, (GeofencingRequest2) argument, emitter);
                return;
            default:
                ServiceRequest.removeGeofencesSafely((ServiceRequest) owner, (List) argument, emitter);
                return;
        }
    }

    @Override
    public Object apply(Object a, Object b) {
        // A non-Boolean argument fails the cast here with a ClassCastException before
        // BurstThrottle is called.
        return BurstThrottle.stateOf((Boolean) a, (Boolean) b);
    }

    /**
     * Raises a GeneralSecurityException carrying the message, yet callers need no throws clause;
     * the catch passes it through rethrow, so it leaves this method unwrapped.
     */
    public static void fail(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                SubscriptionRegistry.add((Disposable) value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return BiBoStateBinder.monitoringStateOf((MonitoringMode) value);
            default:
                // Any kind other than 3 emits the collection's elements one at a time as an
                // Observable.
                return Observable.fromIterable((Collection) value);
        }
    }

    @Override
    public void onComplete() {
        SyncTasks.complete();
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            default:
                return ((GeofenceRegion) value).isActive();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
