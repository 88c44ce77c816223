/*
 * Manages geofences through the Play Services GeofencingClient as RxJava Completables and turns
 * geofencing Intents into GeofenceEventResult values. Registration turns each GeofenceRequest into
 * a Play Services Geofence and adds them all under one pendingIntent. Removal works either by
 * request IDs or by that intent. transitionsToFlags and flagsToTransitions convert between
 * transition sets and bit flags (enter 1, exit 2, dwell 4) in both directions. Success listeners
 * run on the main thread and complete the emitter, while failure listeners pass the exception on
 * unless the emitter is already disposed.
 */
package com.cyletec.support.play_service_v20;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import com.cyletec.CompletableFromSource;
import com.google.android.gms.location.Geofence;
import com.cyletec.GeofenceRequest;
import com.cyletec.GeofenceEventResult;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.cyletec.GeofenceTransition;
import com.google.android.gms.tasks.TaskExecutors;
import com.cyletec.GeofencingRequest2;
import com.google.android.gms.location.GeofencingEvent;
import com.cyletec.ServiceOwner;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.cyletec.Utils;
import com.cyletec.ActionDispatcher;
import com.google.android.gms.common.internal.Preconditions;
import com.cyletec.CallbackDispatcher2;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.GeofencingClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class ServiceRequest implements ServiceOwner {

    /**
     * Obtained from LocationServices.getGeofencingClient for the given context.
     */
    private final GeofencingClient geofencingClient;
    /**
     * Passed both to addGeofences and to the remove-all call, so that call removes every geofence
     * registered with this intent.
     */
    private final PendingIntent pendingIntent;

    public ServiceRequest(Context context, PendingIntent pendingIntent) {
        geofencingClient = LocationServices.getGeofencingClient(context);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public String getName() {
        return "v20";
    }

    @Override
    public Completable clearGeofences() {
        // The Completable's terminal signal is moved to an io thread.
        return new CompletableFromSource(new CallbackDispatcher2(this, 13), 0)
            .observeOn(Schedulers.io());
    }

    /**
     * Static bridge to failIfActive, used by the addGeofences failure listener.
     */
    public static void failOwnerIfActive(ServiceRequest owner, CompletableEmitter emitter, Exception error) {
        owner.failIfActive(emitter, error);
    }

    public static void completeEmitterCallback(CompletableEmitter emitter, Void unused) {
        completeEmitter(emitter, unused);
    }

    /**
     * Reduce operator for transitionsToFlags with identity 0; OR keeps each transition's bit once,
     * so {ENTER, DWELL} gives 1 | 4 = 5.
     */
    public static int combineFlags(int left, int right) {
        return bitOr(left, right);
    }

    private static int bitOr(int left, int right) {
        return left | right;
    }

    @Override
    public Completable registerGeofences(final GeofencingRequest2 geofencingRequest) {
        // The signal is moved to an io thread.
        return new CompletableFromSource(new ActionDispatcher(14, this, geofencingRequest), 0)
            .observeOn(Schedulers.io());
    }

    /**
     * Static bridge used in parseEvent's stream; the time is passed in so every geofence from one
     * event is measured against the same instant.
     */
    public static GeofenceRequest toGeofenceRequestFor(
        ServiceRequest owner,
        long currentTimeInMillis,
        Geofence geofence
    ) {
        return owner.toGeofenceRequest(currentTimeInMillis, geofence);
    }

    /**
     * Drops the error when the emitter is already disposed; used by the remove-all failure path.
     */
    private void failEmitterQuiet(CompletableEmitter emitter, Exception error) {
        CompletableEmitter disposable = (CompletableEmitter) emitter;
        if (disposable.isDisposed()) {
            getName();
            return;
        }

        disposable.onError(error);
    }

    /**
     * Static entry for removeAllGeofences; any Throwable is rethrown unchanged through
     * sneakyThrow.
     */
    public static void removeAllGeofencesSafely(ServiceRequest owner, CompletableEmitter consumer) {
        try {
            owner.removeAllGeofences(consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public GeofenceEventResult parseEvent(Intent intent) {
        // check if geofencing event has error
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error code other than -1 short-circuits into a failure result before any transition
        // data is read.
        if (geofencingEvent != null
            && geofencingEvent.getErrorCode() != -1) {
            int errorCode = geofencingEvent.getErrorCode();
            String errorMessage;
            // Four codes get fixed names; any other code is named by
            // GeofenceStatusCodes.getStatusCodeString.
            switch (errorCode) {
                case 1000:
                    errorMessage = "GEOFENCE_NOT_AVAILABLE";
                    break;
                case 1001:
                    errorMessage = "GEOFENCE_TOO_MANY_GEOFENCES";
                    break;
                case 1002:
                    errorMessage = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
                    break;
                case 1004:
                    errorMessage = "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
                    break;
                default:
                    errorMessage = GeofenceStatusCodes.getStatusCodeString(errorCode);
                    break;
            }
            return GeofenceEventResult.failure(errorCode, errorMessage);
        }

        // A null event yields null, as does an event lacking a triggering location or geofence
        // list below.
        if (geofencingEvent == null) {
            return null;
        }

        // get the transition type
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        Location location = (Location) geofencingEvent.getTriggeringLocation();

        // test that there are triggering geofences
        List<Geofence> triggeringGeofences = (List<Geofence>) geofencingEvent.getTriggeringGeofences();
        List<GeofenceRequest> triggeringGef = null;
        if (triggeringGeofences != null) {
            // elapsedRealtime is read once, and toGeofenceRequest subtracts it from each
            // geofence's expiration time.
            long time = SystemClock.elapsedRealtime();
            triggeringGef = triggeringGeofences.stream()
                .map(response -> toGeofenceRequestFor(this, time, response))
                .collect(Collectors.toList());
        }

        // Both a location and a list must be present, and an empty list still passes.
        // flagsToTransitions returns a HashSet, so with several bits set the reported transition
        // follows that set's iteration order. With no recognised bit, ENTER is used (flags 0 gives
        // ENTER).
        if (location != null && triggeringGef != null) {
            // Triggering geofences were found: report the first transition.
            GeofenceTransition transitionType = flagsToTransitions(geofenceTransition).stream()
                .findFirst().orElse(GeofenceTransition.ENTER);
            return GeofenceEventResult.triggered(
                transitionType,
                triggeringGef,
                location
            );
        }
        return null;
    }

    public static void completeSubscriberCallback(CompletableEmitter emitter, Void unused) {
        completeSubscriber(emitter, unused);
    }

    /**
     * Builds Play Services geofences from the request and requires each to be a zzek and the list
     * to be non-empty; Preconditions.checkArgument throws IllegalArgumentException otherwise. The
     * geofences are then added under pendingIntent with the OR-ed initial triggers.
     */
    private void addGeofences(GeofencingRequest2 geofencingRequest, final CompletableEmitter emitter) throws Throwable {
        List<zzek> geofences = new ArrayList<>();
        for (Geofence geofence : toServiceResponses(geofencingRequest.getGeofences())) {
            Preconditions.checkArgument(geofence instanceof zzek, "Geofence must be created using Geofence.Builder.");
            geofences.add((zzek) geofence);
        }
        final int initialTrigger = transitionsToFlags(geofencingRequest.getInitialTriggers());
        Preconditions.checkArgument(!geofences.isEmpty(), "No geofence has been added to this request.");

        final List<zzek> geofencesToAdd = new ArrayList<>(geofences);
        try {
            Task task = (Task) ((GeofencingClient) geofencingClient).addGeofences(new GeofencingRequest.Builder().addGeofences(geofencesToAdd).setInitialTrigger(initialTrigger).build(), pendingIntent);
            // Completion runs on the main thread. A synchronous SecurityException from
            // addGeofences errors the emitter directly in the catch below, not through the failure
            // listener.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> completeEmitterCallback(emitter, (Void) result));
            task.addOnFailureListener(error -> failOwnerIfActive(this, emitter, error));
        } catch (SecurityException error) {
            ((CompletableEmitter) emitter).onError(error);
        }
    }

    /**
     * A value outside the three cases adds no bit, and an empty collection gives 0.
     */
    private int transitionsToFlags(Collection<GeofenceTransition> transitions) {
        return transitions.stream()
            .mapToInt(transitionType -> {
                switch (transitionType) {
                    case ENTER:
                        return 1;
                    case EXIT:
                        return 2;
                    case DWELL:
                        return 4;
                }

                return 0;
            })
            .reduce(0, ServiceRequest::combineFlags)
            ;
    }

    /**
     * Drops the error for a disposed emitter; used by the addGeofences failure path.
     */
    private void failIfActive(CompletableEmitter emitter, Exception error) {
        CompletableEmitter disposable = (CompletableEmitter) emitter;

        if (disposable.isDisposed()) {
            getName();
            return;
        }

        disposable.onError(error);
    }

    public static void failOwnerEmitter(ServiceRequest owner, CompletableEmitter emitter, Exception error) {
        owner.failEmitterQuiet(emitter, error);
    }

    public static Geofence buildGeofenceFor(ServiceRequest owner, GeofenceRequest request) {
        return owner.buildGeofence(request);
    }

    /**
     * Copies a GeofenceRequest into a Geofence.Builder: a null request ID is rejected by
     * Preconditions.checkNotNull, and transition types are OR-ed into flags.
     */
    private Geofence buildGeofence(GeofenceRequest request) {

        Geofence.Builder geofenceBuilder = new Geofence.Builder();
        String requestId = request.getRequestId();
        Preconditions.checkNotNull(requestId, "Request ID can't be set to null");
        geofenceBuilder.setRequestId(requestId);
        geofenceBuilder.setCircularRegion(
            request.getLatitude(),
            request.getLongitude(),
            request.getRadius()
        );
        long duration = request.getExpirationDuration();

        // Every negative duration is sent as -1 (for example, -5000 becomes -1); 0 and positive
        // values pass through.
        if (duration < 0L) {
            geofenceBuilder.setExpirationDuration(-1L);
        } else {
            geofenceBuilder.setExpirationDuration(duration);
        }

        geofenceBuilder.setTransitionTypes(transitionsToFlags(request.getTransitionTypes()));

        geofenceBuilder.setLoiteringDelay(request.getLoiteringDelay());
        geofenceBuilder.setNotificationResponsiveness(request.getNotificationResponsiveness());

        return geofenceBuilder.build();
    }

    public static void addGeofencesSafely(ServiceRequest owner, GeofencingRequest2 request, CompletableEmitter consumer) {
        try {
            owner.addGeofences(request, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Completes without an isDisposed check, unlike the failure paths.
     */
    private static void completeSubscriber(CompletableEmitter emitter, Void unused) {
        CompletableEmitter disposable = (CompletableEmitter) emitter;
        disposable.onComplete();
    }

    public static void finishEmitterCallback(CompletableEmitter emitter, Void unused) {
        finishEmitter(emitter, unused);
    }

    private static void finishEmitter(CompletableEmitter emitter, Void unused) {
        ((CompletableEmitter) emitter).onComplete();
    }

    /**
     * Reverses buildGeofence for an event's geofence; the remaining duration is expiration time
     * minus currentTime, e.g. 900000 - 300000 = 600000. The casts require every geofence to be a
     * zzek.
     */
    private GeofenceRequest toGeofenceRequest(long currentTime, Geofence geofence) {
        return new GeofenceRequest(
            ((zzek) geofence).getRequestId(),
            flagsToTransitions(((zzek) geofence).getTransitionTypes()),
            ((zzek) geofence).getExpirationTime() - currentTime,
            ((zzek) geofence).getLatitude(),
            ((zzek) geofence).getLongitude(),
            ((zzek) geofence).getRadius(),
            ((zzek) geofence).getNotificationResponsiveness(),
            ((zzek) geofence).getLoiteringDelay()
        );
    }

    private static void completeEmitter(CompletableEmitter disposable, Void unused) {
        CompletableEmitter sub = (CompletableEmitter) disposable;
        sub.onComplete();
    }

    @Override
    public Completable unregisterGeofences(List<String> geofenceIds) {
        // An empty ID list completes at once, without calling the client or switching threads.
        if (geofenceIds.isEmpty()) {
            return Completable.complete();
        }

        return new CompletableFromSource(new ActionDispatcher(15, this, geofenceIds), 0)
            .observeOn(Schedulers.io());
    }

    /**
     * Calls Utils.addNext with the iterator and the new list until the iterator is exhausted, then
     * hands an unmodifiable view of that list to removeGeofences; success completes on the main
     * thread.
     */
    private void removeGeofencesByIds(List geofences, CompletableEmitter emitter) throws Throwable {
        ArrayList ids = new ArrayList<>(geofences.size());
        Iterator iterator = geofences.iterator();
        while (iterator.hasNext()) {
            Utils.addNext(iterator, ids);
        }
        Task task = (Task) ((GeofencingClient) geofencingClient).removeGeofences(Collections.unmodifiableList(ids));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> completeSubscriberCallback(emitter, (Void) result));
        task.addOnFailureListener(e -> failOwnerSubscriber(this, emitter, e));
    }

    private void removeAllGeofences(CompletableEmitter disposable) throws Throwable {
        // Removes every geofence registered with pendingIntent, not a subset.
        Task task = (Task) ((GeofencingClient) geofencingClient).removeGeofences(pendingIntent);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> finishEmitterCallback(disposable, (Void) result));
        task.addOnFailureListener(e -> failOwnerEmitter(this, disposable, e));
    }

    public static void removeGeofencesSafely(ServiceRequest owner, List geofenceIds, CompletableEmitter consumer) {
        try {
            owner.removeGeofencesByIds(geofenceIds, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void failOwnerSubscriber(ServiceRequest owner, CompletableEmitter emitter, Exception error) {
        owner.failEmitter(emitter, error);
    }

    /**
     * Tests each of the three bits on its own and ignores any others; 6 gives {EXIT, DWELL} and 8
     * gives an empty set.
     */
    private Set<GeofenceTransition> flagsToTransitions(int flags) {
        Set<GeofenceTransition> transitions = new HashSet<>();

        // Transition flags: 1 = enter, 2 = exit, 4 = dwell
        if ((flags & 1) != 0) {
            transitions.add(GeofenceTransition.ENTER);
        }
        if ((flags & 2) != 0) {
            transitions.add(GeofenceTransition.EXIT);
        }
        if ((flags & 4) != 0) {
            transitions.add(GeofenceTransition.DWELL);
        }

        return transitions;
    }

    /**
     * Converts the requests in list order; a null request ID fails inside buildGeofence and stops
     * the whole conversion.
     */
    private List<Geofence> toServiceResponses(List<GeofenceRequest> triggeringGeofences) {
        return triggeringGeofences.stream()
            .map(this::buildGeofence)
            .collect(Collectors.toList());
    }

    /**
     * Drops the error for a disposed emitter; used by the remove-by-IDs failure path.
     */
    private void failEmitter(CompletableEmitter emitter, Exception error) {
        CompletableEmitter disposable = (CompletableEmitter) emitter;
        if (disposable.isDisposed()) {
            getName();
            return;
        }

        disposable.onError(error);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is and the declared return
        // value never materialises.
        throw (T) thrown;
    }

}
