/*
 * Adapts the fused location provider client to Rx types. Public methods wrap actions in
 * Completable or Maybe creators. Private methods issue the client's Task calls, and handler
 * methods turn each finished Task into success, completion or error on the emitter. The flush,
 * last-location, current-location and update-request streams subscribe on the io scheduler. The
 * two intent parsers run on the subscribing thread. The static access methods let helper callback
 * objects reach private members, and the wrappers rethrow checked throwables unchecked.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CancellationTokenSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CancellationException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LocationClient2 implements LocationClient {

    /**
     * Obtained once from the constructor's context and used by every client call below.
     */
    private final FusedLocationProviderClient client;
    /**
     * The same intent goes to requestLocationUpdates and to removeLocationUpdates, so clear
     * removes the registration that requestUpdates made.
     */
    private final PendingIntent pendingIntent;

    public LocationClient2(Context context, PendingIntent pendingIntent) {
        client = LocationServices.getFusedLocationProviderClient(context);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * Probes the client by executing one API call built here. An IncompatibleClassChangeError
     * while linking that call makes the answer false, and any other throwable propagates. The cast
     * needs the client to be a FusedLocationApiImpl; otherwise a ClassCastException is thrown
     * instead of returning false.
     */
    public boolean isAvailable() {
        try {
            PlayServicesApi api = (FusedLocationApiImpl) this.client;
            ApiCallBuilder builder = ApiCallBuilder.builder();
            builder.call = NoArgCall.INSTANCE;
            builder.methodKey = 2422;
            api.execute(1, builder.build());
            return true;
        } catch (IncompatibleClassChangeError error) {
            // A linkage error means the location API cannot be used
            return false;
        }
    }

    @Override
    public Completable flushLocations() {
        // subscribeOn moves the subscription, and the work the action starts, onto the io
        // scheduler.
        return new CompletableCreate2(new LocationClientAction(this), 0)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<Location> getLastLocation() {
        return new MaybeCreate2(new LocationClientAction(this), 1)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<Location> getCurrentLocation(long duration) {
        return new MaybeCreate2(new LongBoundAction(this, duration, 2), 1)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable requestLocationUpdates(SchedulingRequest schedulingRequest) {
        return new CompletableCreate2(
                new PairAction(
                    19,
                    this,
                    schedulingRequest
                ),
                0
            )
            .subscribeOn(
                Schedulers.io()
            );
    }

    @Override
    public Maybe<Boolean> hasLocationAvailability(Intent intent) {
        // Unlike the client-backed streams, neither intent parser is moved to the io scheduler.
        return new MaybeCreate2(new IntentAction(intent, 2), 1);
    }

    @Override
    public Maybe<List<Location>> getLocationsFromIntent(Intent intent) {
        return new MaybeCreate2(new IntentAction(intent, 3), 1);
    }

    /**
     * Removes updates registered under the shared pending intent. The emitter is signalled later,
     * from the task listener, not when this method returns.
     */
    private void clear(CompletableEmitter completableEmitter) throws Throwable {
        FusedLocationProviderClient apiClient = this.client;
        PendingIntent pendingIntent = this.pendingIntent;
        apiClient.removeLocationUpdates(pendingIntent).addOnCompleteListener(new TaskCompletionHandler(this, completableEmitter, 1));
    }

    /**
     * Outcomes are checked in this order. Success completes. A disposed emitter gets no signal at
     * all. A cancelled task becomes a CancellationException. Otherwise the task's exception is
     * passed on, or an UnknownError when the task has none.
     */
    private void onClearUpdatesComplete(CompletableEmitter completableEmitter, Task task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) completableEmitter).onComplete();
            return;
        }
        CompletableEmitter emitterImpl = (CompletableEmitter) completableEmitter;
        // Checked before any error is sent, so a subscriber that has gone away receives nothing.
        // The two calls in this branch only read values and discard them.
        if (emitterImpl.isDisposed()) {
            getName();
            task.getException();
            return;
        }
        if (task.isCanceled()) {
            emitterImpl.onError(new CancellationException("Request was cancelled"));
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            emitterImpl.onError(new UnknownError("Unknown error clearing location updates request"));
        } else {
            emitterImpl.onError(exception);
        }
    }

    /**
     * Starts a one-shot location request with a fresh cancellation token and lets the task
     * listener deliver the outcome. A SecurityException from the call goes to onError. Either way
     * the disposable is installed afterwards, so disposing the Maybe runs the action built around
     * this token source.
     */
    private void getLastLocation(MaybeEmitter emitter) throws Throwable {
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        try {
            ((FusedLocationApiImpl) client)
                .requestLocation(cancellationSource.getToken())
                .addOnCompleteListener(new LastLocationTaskHandler(this, emitter, 0));
        } catch (SecurityException securityException) {
            ((MaybeEmitter) emitter).onError(securityException);
        }
        ((MaybeEmitter) emitter).getClass();
        ((MaybeEmitter) emitter).setDisposable(
            Disposable.fromAction(new UriConsumer(cancellationSource, 6))
        );
    }

    /**
     * Only a successful task with a non-null location gives onSuccess, and a failed task's
     * exception gives onError. Every other case ends empty: a disposed emitter, a cancelled task,
     * or a success with a null result. That last case passes the disposed and cancelled checks and
     * reaches onComplete because a successful task's getException is null.
     */
    private void onLastLocationComplete(MaybeEmitter emitter, Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            MaybeEmitter multiModeDisposable = (MaybeEmitter) emitter;
            multiModeDisposable.onSuccess(location);
            return;
        }
        MaybeEmitter multiModeDisposable2 = (MaybeEmitter) emitter;
        // Unlike the Completable handlers, this disposed branch still calls onComplete instead of
        // sending nothing.
        if (multiModeDisposable2.isDisposed()) {
            getName();
            task.getException();
            multiModeDisposable2.onComplete();
            return;
        }
        if (task.isCanceled()) {
            multiModeDisposable2.onComplete();
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            multiModeDisposable2.onComplete();
        } else {
            multiModeDisposable2.onError(exception);
        }
    }

    /**
     * Builds a LastLocationRequest that accepts only locations no older than maxAge milliseconds.
     * The positivity check runs inside the try, whose catch takes only SecurityException. Anything
     * else it throws leaves the method and reaches the caller through the wrapper.
     */
    private void getLastLocationMaxAge(long maxAge, MaybeEmitter emitter) throws Throwable {
        try {
            FusedLocationProviderClient client = this.client;
            Checks.checkArgument(
                "maxUpdateAgeMillis must be greater than 0",
                maxAge > 0
            );
            LastLocationRequest lastLocationRequest = new LastLocationRequest.Builder().setMaxUpdateAgeMillis(maxAge).build();
            client.getLastLocation(lastLocationRequest).addOnCompleteListener(new LastLocationTaskHandler(this, emitter, 1));
        } catch (SecurityException securityException) {
            ((MaybeEmitter) emitter).onError(securityException);
        }
    }

    /**
     * Maps a finished task exactly as onLastLocationComplete does. A non-null location succeeds,
     * an exception errors, and every other case completes empty.
     */
    private void onLastLocationTaskResult(MaybeEmitter emitter, Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            MaybeEmitter multiModeDisposable = (MaybeEmitter) emitter;
            multiModeDisposable.onSuccess(location);
            return;
        }
        MaybeEmitter multiModeDisposable2 = (MaybeEmitter) emitter;
        if (multiModeDisposable2.isDisposed()) {
            getName();
            task.getException();
            multiModeDisposable2.onComplete();
            return;
        }
        if (task.isCanceled()) {
            multiModeDisposable2.onComplete();
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            multiModeDisposable2.onComplete();
        } else {
            multiModeDisposable2.onError(exception);
        }
    }

    /**
     * Turns the request's priority, interval, earliest and latest values into a LocationRequest
     * registered against the shared pending intent. An earliest value of -1 means implicit and
     * becomes the interval. Any other earliest value is capped at the interval, except for
     * priority 105, which PASSIVE maps to. Example at HIGH_ACCURACY: interval 60000, earliest
     * 90000 and latest 30000 give a minimum interval of 60000 and a maximum delay of 60000. The
     * same values at PASSIVE keep the minimum at 90000.
     */
    private void requestUpdates(
        SchedulingRequest schedulingRequest,
        CompletableEmitter completableEmitter
    ) throws Throwable {
        int requestPriority = toRequestPriority(
            schedulingRequest.getPriority()
        );
        long intervalMillis = schedulingRequest.getIntervalMillis();
        Checks.checkArgument("intervalMillis must be greater than or equal to 0", intervalMillis >= 0);
        PriorityChecks.validate(requestPriority);
        long earliestMillis = schedulingRequest.getEarliestMillis();
        Checks.checkArgument(
            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
            earliestMillis == -1 || earliestMillis >= 0);
        long latestMillis = schedulingRequest.getLatestMillis();
        Checks.checkArgument("maxUpdateDelayMillis must be greater than or equal to 0", latestMillis >= 0);
        if (earliestMillis == -1) {
            earliestMillis = intervalMillis;
        } else if (requestPriority != 105) {
            earliestMillis = Math.min(earliestMillis, intervalMillis);
        }
        // The batching delay is never shorter than the interval; latest 0 with interval 5000 gives
        // 5000.
        long maxUpdateDelay = Math.max(latestMillis, intervalMillis);
        LocationRequest locationRequest = new LocationRequest.Builder(requestPriority, intervalMillis)
            .setMinUpdateIntervalMillis(earliestMillis)
            .setMaxUpdateDelayMillis(maxUpdateDelay)
            .build();
        FusedLocationProviderClient apiClient = this.client;
        PendingIntent pendingIntent = this.pendingIntent;
        // Completion and errors reach the emitter through the task listener after registration
        // finishes.
        apiClient.requestLocationUpdates(locationRequest, pendingIntent).addOnCompleteListener(new TaskCompletionHandler(this, completableEmitter, 0));
    }

    /**
     * Maps each listed priority to its numeric request code. Any other constant is logged and
     * becomes 0. A null priority throws NullPointerException from the switch itself.
     */
    private int toRequestPriority(LocationPriority2 locationPriority) {
        return switch (locationPriority) {
            case HIGH_ACCURACY -> 100;
            case BALANCED_POWER_ACCURACY -> 102;
            case LOW_POWER -> 104;
            case PASSIVE -> 105;
            default -> {
                Logger4.log(locationPriority, "Unknown priority: ");
                yield 0;
            }
        };
    }

    /**
     * Same outcome order as onClearUpdatesComplete; only the fallback UnknownError message
     * differs.
     */
    private void onRemoveUpdatesComplete(CompletableEmitter emitter, Task task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) emitter).onComplete();
            return;
        }
        CompletableEmitter observableEmitter = (CompletableEmitter) emitter;
        if (observableEmitter.isDisposed()) {
            getName();
            task.getException();
            return;
        }
        if (task.isCanceled()) {
            observableEmitter.onError(new CancellationException("Request was cancelled"));
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            observableEmitter.onError(new UnknownError("Unknown error setting up request"));
        } else {
            observableEmitter.onError(exception);
        }
    }

    /**
     * Emits the availability flag when the intent carries a LocationAvailability extra. Everything
     * else ends with onComplete and no value: a null intent, a missing extra, a null extra value,
     * or an extra of another type, whose ClassCastException is swallowed.
     */
    private static void extractLocationAvailability(
        Intent intent,
        MaybeEmitter emitter
    ) throws Throwable {
        if (intent != null
            && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")
        ) {
            LocationAvailability locationAvailability = null;
            if (intent != null && intent.hasExtra(
                "com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")
            ) {
                try {
                    locationAvailability = (LocationAvailability) intent.getParcelableExtra(
                        "com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY"
                    );
                } catch (ClassCastException e) {
                }
            }
            if (locationAvailability != null) {
                Boolean available = Boolean.valueOf(
                    locationAvailability.isLocationAvailable()
                );
                ((MaybeEmitter) emitter).onSuccess(available);
                return;
            }
        }
        ((MaybeEmitter) emitter).onComplete();
    }

    /**
     * Prefers the byte-array extra, deserialized with LocationResult.CREATOR. It falls back to the
     * parcelable extra when the bytes are absent or deserialize to null. A found result emits its
     * location list; otherwise the Maybe completes empty.
     */
    private static void extractLocationResults(
        Intent intent,
        MaybeEmitter emitter
    ) throws Throwable {
        if (LocationResult.hasResult(intent)) {
            LocationResult locationResult = null;
            if (LocationResult.hasResult(intent)) {
                Parcelable.Creator<LocationResult> creator = LocationResult.CREATOR;
                byte[] byteArrayExtra = intent.getByteArrayExtra(
                    "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES");
                if (byteArrayExtra != null) {
                    locationResult = (LocationResult) SafeParcelableSerializer.deserializeFromBytes(byteArrayExtra, creator);
                }
                if (locationResult == null) {
                    locationResult = (LocationResult) intent.getParcelableExtra(
                        "com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                }
            }
            if (locationResult != null) {
                List list = locationResult.getLocations();
                ((MaybeEmitter) emitter).onSuccess(list);
                return;
            }
        }
        ((MaybeEmitter) emitter).onComplete();
    }

    // Entry points used by the callback classes to reach the private handlers
    public static void accessOnRemoveUpdatesComplete(LocationClient2 locationClient, CompletableEmitter emitter, Task task) {
        locationClient.onRemoveUpdatesComplete(emitter, task);
    }

    /**
     * Wrappers around members that declare Throwable rethrow through sneakyThrow. The original
     * throwable, checked or not, reaches the caller without being wrapped.
     */
    public static void accessGetLastLocation(LocationClient2 locationClient, MaybeEmitter emitter) {
        try {
            locationClient.getLastLocation(emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessOnClearUpdatesComplete(LocationClient2 locationClient, CompletableEmitter emitter, Task task) {
        locationClient.onClearUpdatesComplete(emitter, task);
    }

    public static void accessRequestUpdates(LocationClient2 locationClient, SchedulingRequest schedulingRequest, CompletableEmitter emitter) {
        try {
            locationClient.requestUpdates(schedulingRequest, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessOnLastLocationTaskResult(LocationClient2 locationClient, MaybeEmitter emitter, Task task) {
        locationClient.onLastLocationTaskResult(emitter, task);
    }

    public static void accessOnLastLocationComplete(LocationClient2 locationClient, MaybeEmitter emitter, Task task) {
        locationClient.onLastLocationComplete(emitter, task);
    }

    public static void accessExtractLocationResults(Intent intent, MaybeEmitter emitter) {
        try {
            extractLocationResults(intent, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessGetLastLocationMaxAge(LocationClient2 locationClient, long maxAge, MaybeEmitter emitter) {
        try {
            locationClient.getLastLocationMaxAge(maxAge, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessExtractLocationAvailability(Intent intent, MaybeEmitter emitter) {
        try {
            extractLocationAvailability(intent, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessClear(LocationClient2 locationClient, CompletableEmitter emitter) {
        try {
            locationClient.clear(emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at runtime, so the original throwable is thrown
        // unchanged. The method never returns normally; its RuntimeException return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
