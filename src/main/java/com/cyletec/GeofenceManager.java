/*
 * Registers, removes and decodes Play Services geofences for one PendingIntent, and reports each
 * operation as an RxJava Completable. Each public operation builds a task object, wraps it in a
 * CreateCompletable and subscribes on the io scheduler. The task reaches the matching private
 * method through the static call* entry points. Those methods start a Play Services Task whose
 * success and failure listeners complete or fail the emitter through the static success and error
 * handlers. Domain GeofenceRequest and GeofenceTransition values are converted to and from Play
 * Services objects, with transitions packed into the bit flags 1, 2 and 4.
 */
package com.cyletec;

import java.util.Objects;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.location.GeofenceStatusCodes;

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
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GeofenceManager implements ServiceOwner {
    private final GeofencingClient client;
    private final PendingIntent pendingIntent;

    /**
     * Creates a GeofenceManager to manage geofences.
     *
     * @param context       A Context
     * @param pendingIntent A PendingIntent
     */
    public GeofenceManager(Context context, PendingIntent pendingIntent) {
        // The client is obtained once per manager. Adding and removing all geofences both use the
        // same pendingIntent, so removeAllGeofences reaches exactly the geofences that
        // addGeofences registered through it.
        this.client = LocationServices.getGeofencingClient(context);
        this.pendingIntent = pendingIntent;
    }

    /**
     * Checks for an existing Google Play Services geofencing client.
     *
     * @return True if Google play services geofencing is installed
     */
    public boolean isAvailable() {
        // Availability is probed by actually calling removeGeofences with an empty id list. An
        // IncompatibleClassChangeError, raised when the installed Play Services classes do not
        // match, is reported as false.
        try {
            GeofencingClient client = this.client;
            List ids = Collections.EMPTY_LIST;
            client.removeGeofences(ids);
            return true;
        } catch (IncompatibleClassChangeError e) {
            return false;
        }
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Completable removeAllGeofences() {
        GeofenceAction action = new GeofenceAction(this, 14);
        return new CreateCompletable(action, 0).subscribeOn(Schedulers.io());
    }

    private void removeAllGeofencesInternal(CompletableEmitter emitter) throws Throwable {
        GeofencingClient client = this.client;
        PendingIntent pendingIntent = this.pendingIntent;
        // Removing by PendingIntent clears every geofence registered with that intent, whatever
        // its request ids.
        Task task = client.removeGeofences(pendingIntent);
        // Success is delivered on the main thread executor, while the subscription itself began on
        // an io thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskCallback(10, emitter));
        task.addOnFailureListener(new TaskCallback(11, emitter));
    }

    @Override
    public Completable addGeofences(GeofencingRequest2 geofencingRequest) {
        GeofenceTask task = new GeofenceTask(16, this, geofencingRequest);
        return new CreateCompletable(task, 0).subscribeOn(Schedulers.io());
    }

    private void addGeofencesInternal(GeofencingRequest2 geofencingRequest, CompletableEmitter emitter) throws Throwable {
        ArrayList geofences = new ArrayList();
        for (Geofence geofence : toGeofences(geofencingRequest.getGeofences())) {
            // Only geofences produced by Geofence.Builder are of the internal zzek type that
            // GeofencingRequest.Builder accepts, so each converted element is checked before it is
            // collected.
            Checks.checkArgument("Geofence must be created using Geofence.Builder.", geofence instanceof zzek);
            geofences.add((zzek) geofence);
        }
        // Masking with 7 keeps only the enter, exit and dwell bits. For example, combined flags of
        // 13 (binary 1101) become 5, which means enter and dwell.
        int transitionsToFlags = transitionsToFlags(geofencingRequest.getInitialTriggers()) & 7;
        // The emptiness check runs after conversion, so an empty request still passes through
        // toGeofences before it is checked.
        Checks.checkArgument("No geofence has been added to this request.", !geofences.isEmpty());
        GeofencingRequest geofencingRequest2 = new GeofencingRequest.Builder().setInitialTrigger(transitionsToFlags).addGeofences(new ArrayList(geofences)).build();
        // A SecurityException from addGeofences, as raised without location permission, is routed
        // to the emitter. Any other throwable escapes to callAddGeofences.
        try {
            GeofencingClient client = this.client;
            PendingIntent pendingIntent = this.pendingIntent;
            Task task = client.addGeofences(geofencingRequest2, pendingIntent);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskCallback(8, emitter));
            task.addOnFailureListener(new TaskCallback(9, emitter));
        } catch (SecurityException e) {
            ((CompletableEmitter) emitter).onError(e);
        }
    }

    @Override
    public Completable removeGeofences(List<String> ids) {
        // An empty id list returns an already completed Completable, so no task is created and the
        // client is never called.
        if (ids.isEmpty()) {
            return Completable.complete();
        }
        GeofenceTask task = new GeofenceTask(17, this, ids);
        return new CreateCompletable(task, 0).subscribeOn(Schedulers.io());
    }

    private void removeGeofencesByIds(List ids, CompletableEmitter emitter) throws Throwable {
        GeofencingClient client = this.client;
        int size = ids.size();
        ArrayList arrayList = new ArrayList(size);
        // Drains the iterator into a list presized to ids.size(). The list is then wrapped as
        // unmodifiable before it is handed to the client.
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            CollectionUtils2.addNext(it, arrayList);
        }
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        Task task = client.removeGeofences(unmodifiableList);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskCallback(6, emitter));
        task.addOnFailureListener(new TaskCallback(7, emitter));
    }

    @Override
    public GeofenceEventResult parseEvent(Intent intent) {
        // Returns null when the intent carries no geofencing event.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return null;
        }
        int errorCode = event.getErrorCode();
        // Any error code other than -1 produces a failure result. Codes 1000, 1001, 1002 and 1004
        // get fixed names, and every other code is named by GeofenceStatusCodes.
        if (errorCode != -1) {
            String message;
            switch (errorCode) {
                case 1000:
                    message = "GEOFENCE_NOT_AVAILABLE";
                    break;
                case 1001:
                    message = "GEOFENCE_TOO_MANY_GEOFENCES";
                    break;
                case 1002:
                    message = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
                    break;
                case 1004:
                    message = "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION";
                    break;
                default:
                    message = GeofenceStatusCodes.getStatusCodeString(errorCode);
                    break;
            }
            return GeofenceEventResult.failure(errorCode, message);
        }
        Location location = (Location) event.getTriggeringLocation();
        List<Geofence> list = (List) event.getTriggeringGeofences();
        // elapsedRealtime is read once, so every geofence in one event is converted against the
        // same current time.
        List<GeofenceRequest> geofenceDatas = list == null ? null : (List) list.stream().map(new ServiceCallFunction(this, SystemClock.elapsedRealtime(), 1)).collect(Collectors.toList());
        // A missing location or a missing geofence list yields null instead of a triggered result.
        if (location == null || geofenceDatas == null) {
            return null;
        }
        // The transition flags become a set, and its first element is taken. With flags 4 the
        // result is DWELL. An empty set falls back to ENTER, and with several bits set the choice
        // follows HashSet iteration order.
        return GeofenceEventResult.triggered((GeofenceTransition) flagsToTransitions(event.getGeofenceTransition()).stream().findFirst().orElse(GeofenceTransition.ENTER), geofenceDatas, location);
    }

    private GeofenceRequest toGeofenceData(long now, Geofence serviceResponse) {
        zzek geofence = (zzek) serviceResponse;
        // The absolute expiration time becomes a remaining duration. For example, an expiration of
        // 50000 with now at 20000 gives 30000.
        return new GeofenceRequest(geofence.getRequestId(), flagsToTransitions(geofence.getTransitionTypes()), geofence.getExpirationTime() - now, geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius(), geofence.getNotificationResponsiveness(), geofence.getLoiteringDelay());
    }

    private Geofence toGeofence(GeofenceRequest geofenceRequest) {
        Geofence.Builder builder = new Geofence.Builder();
        String requestId = geofenceRequest.getRequestId();
        Objects.requireNonNull(requestId, "Request ID can't be set to null");
        builder.setRequestId(requestId);
        builder.setCircularRegion(geofenceRequest.getLatitude(), geofenceRequest.getLongitude(), geofenceRequest.getRadius());
        long expirationDuration = geofenceRequest.getExpirationDuration();
        // Any negative duration is normalised to -1, the Geofence value for never expiring. For
        // example, -500 becomes -1.
        if (expirationDuration < 0) {
            builder.setExpirationDuration(-1L);
        } else {
            builder.setExpirationDuration(expirationDuration);
        }
        builder.setTransitionTypes(transitionsToFlags(geofenceRequest.getTransitionTypes()));
        builder.setLoiteringDelay(geofenceRequest.getLoiteringDelay());
        builder.setNotificationResponsiveness(geofenceRequest.getNotificationResponsiveness());
        return builder.build();
    }

    private int transitionsToFlags(Collection<GeofenceTransition> transitions) {
        // The reduction starts from 0, so an empty transition collection yields flags 0.
        return transitions.stream().mapToInt(new IntMapperFunction(2)).reduce(0, new IntCombiner(1));
    }

    private Set<GeofenceTransition> flagsToTransitions(int flags) {
        HashSet set = new HashSet();
        // Each known bit adds one transition. For example, flags 3 yields ENTER and EXIT, and bits
        // above 4 are ignored.
        if ((flags & 1) != 0) {
            set.add(GeofenceTransition.ENTER);
        }
        if ((flags & 2) != 0) {
            set.add(GeofenceTransition.EXIT);
        }
        if ((flags & 4) != 0) {
            set.add(GeofenceTransition.DWELL);
        }
        return set;
    }

    private List<Geofence> toGeofences(List<GeofenceRequest> geofenceRequests) {
        return (List) geofenceRequests.stream().map(new SwitchFunction(this, 3)).collect(Collectors.toList());
    }

    /**
     * Bitwise union of two transition masks. For example, 1 and 4 give 5.
     */
    private static int orFlags(int flags, int other) {
        return flags | other;
    }

    private static void completeOnSuccess(CompletableEmitter emitter, Void result) {
        ((CompletableEmitter) emitter).onComplete();
    }

    private static void finishOnSuccess(CompletableEmitter emitter, Void result) {
        ((CompletableEmitter) emitter).onComplete();
    }

    private static void endOnSuccess(CompletableEmitter emitter, Void result) {
        ((CompletableEmitter) emitter).onComplete();
    }

    /**
     * If the subscriber has already disposed, the error is dropped instead of being passed to
     * onError. The success handlers above make no such check.
     */
    private static void failOnError(CompletableEmitter emitter, Exception e) {
        CompletableEmitter impl = (CompletableEmitter) emitter;
        if (impl.isDisposed()) {
            return;
        }
        impl.onError(e);
    }

    private static void reportOnError(CompletableEmitter emitter, Exception e) {
        CompletableEmitter impl = (CompletableEmitter) emitter;
        if (impl.isDisposed()) {
            return;
        }
        impl.onError(e);
    }

    private static void errorOnFailure(CompletableEmitter emitter, Exception e) {
        CompletableEmitter impl = (CompletableEmitter) emitter;
        if (impl.isDisposed()) {
            return;
        }
        impl.onError(e);
    }

    // Entry points used by the callback and task classes.
    public static void callCompleteOnSuccess(CompletableEmitter emitter, Void result) {
        completeOnSuccess(emitter, result);
    }

    public static void callFinishOnSuccess(CompletableEmitter emitter, Void result) {
        finishOnSuccess(emitter, result);
    }

    /**
     * The private removal method declares Throwable. The wrapper lets a task object call it
     * without a checked-exception clause while still propagating the original throwable.
     */
    public static void callRemoveAllGeofences(GeofenceManager manager, CompletableEmitter emitter) {
        try {
            manager.removeAllGeofencesInternal(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callRemoveGeofencesByIds(GeofenceManager manager, List ids, CompletableEmitter emitter) {
        try {
            manager.removeGeofencesByIds(ids, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static GeofenceRequest callToGeofenceData(GeofenceManager manager, long now, Geofence serviceResponse) {
        return manager.toGeofenceData(now, serviceResponse);
    }

    public static Geofence callToGeofence(GeofenceManager manager, GeofenceRequest geofenceRequest) {
        return manager.toGeofence(geofenceRequest);
    }

    public static void callFailOnError(CompletableEmitter emitter, Exception e) {
        failOnError(emitter, e);
    }

    public static void callEndOnSuccess(CompletableEmitter emitter, Void result) {
        endOnSuccess(emitter, result);
    }

    public static void callReportOnError(CompletableEmitter emitter, Exception e) {
        reportOnError(emitter, e);
    }

    public static void callErrorOnFailure(CompletableEmitter emitter, Exception e) {
        errorOnFailure(emitter, e);
    }

    public static int combineFlags(int flags, int other) {
        return orFlags(flags, other);
    }

    public static void callAddGeofences(GeofenceManager manager, GeofencingRequest2 geofencingRequest, CompletableEmitter emitter) {
        try {
            manager.addGeofencesInternal(geofencingRequest, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op at run time, so the original throwable, checked or
        // not, is thrown unchanged. Callers write throw sneakyThrow(...) so the compiler treats
        // the path as ending there.
        throw (T) thrown;
    }
}
