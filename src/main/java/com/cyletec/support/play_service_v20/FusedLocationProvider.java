/*
 * Wraps the Play Services fused location client in RxJava. Current and last location are requested
 * as Maybes, while periodic updates are registered and removed as Completables against one
 * PendingIntent. Update Intents are unpacked into a location payload or an availability flag. The
 * four request-side Rx methods wrap a source object built with this instance. The static ...Safely
 * methods run the matching private request and rethrow any Throwable unchanged. The static
 * on...Result methods hand a finished Task and its emitter to the private handler that signals it.
 */
package com.cyletec.support.play_service_v20;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.WorkSource;

import com.cyletec.CompletableFromSource;
import com.cyletec.af5;
import com.cyletec.ArgumentDispatcher;
import com.cyletec.i2d;
import com.cyletec.LocationTaskListener;
import com.cyletec.FusedProviderSource;
import com.cyletec.ActionDispatcher;
import com.cyletec.IntentSource;
import com.cyletec.UpdatesTaskListener;
import com.cyletec.ltf;
import com.cyletec.mu3;
import com.cyletec.LocationClient;
import com.cyletec.LocationPriority2;
import com.cyletec.oo0;
import com.cyletec.SchedulingRequest;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.UriConsumer;
import com.cyletec.zaa;
import com.cyletec.Logger4;
import com.cyletec.SourceMaybe;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.CancellationException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class FusedLocationProvider implements LocationClient {
    /**
     * Built from the context by af5.a and cast to FusedLocationProviderClient at every call site
     * below.
     */
    private final mu3 fusedClient;
    /**
     * The same intent is passed to both requestLocationUpdates and removeLocationUpdates, so
     * removal targets the registration this instance made.
     */
    private final PendingIntent pendingIntent;

    public FusedLocationProvider(Context context, PendingIntent pendingIntent) {
        fusedClient = af5.a(context);
        this.pendingIntent = pendingIntent;
    }

    /**
     * Static entry with no throws clause around emitResults; any Throwable escapes unchanged
     * through sneakyThrow rather than being wrapped.
     */
    public static void emitResultsSafely(Intent intent, MaybeEmitter consumer) {
        try {
            emitResults(intent, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Succeeds with field a of the parsed LocationResult, or completes empty when LocationResult.a
     * rejects the Intent or no result can be read; this method never signals an error itself.
     */
    private static void emitResults(Intent intent, MaybeEmitter emitter) throws Throwable {
        if (LocationResult.a(intent)) {
            final var locationResult = getLocationResult(intent);

            // getLocationResult gives null when neither extra yields a result, so that case falls
            // through to onComplete instead of succeeding with null.
            if (locationResult != null) {
                final var locations = locationResult.a;
                ((MaybeEmitter) emitter).onSuccess(locations);
                // Returning here keeps onComplete from also being called after onSuccess.
                return;
            }
        }

        ((MaybeEmitter) emitter).onComplete();
    }

    @Override
    public Maybe<Location> getCurrentLocation() {
        // observeOn(Schedulers.io()) moves the success, empty or error signal onto an io thread
        // rather than the thread the Task listener runs on.
        return new SourceMaybe(new FusedProviderSource(this), 1)
            .observeOn(Schedulers.io());
    }

    @Override
    public String getName() {
        return "v20";
    }

    /**
     * Starts a one-shot request tied to a fresh oo0 token, whose field a goes to the client; the
     * Task outcome reaches the emitter through a LocationTaskListener, and a synchronous
     * SecurityException becomes onError.
     */
    private void requestCurrentLocation(MaybeEmitter emitter) throws Throwable {
        final oo0 token = new oo0();

        try {
            ((FusedLocationProviderClient) fusedClient).getCurrentLocation(token.a)
                .b(new LocationTaskListener(this, emitter, 1));
        } catch (SecurityException error) {
            ((MaybeEmitter) emitter).onError(error);
        }

        // The disposable is attached after the try block, so it is set even after a
        // SecurityException; disposing the subscriber then runs UriConsumer over the same token
        // given to getCurrentLocation.
        final UriConsumer cancellable = new UriConsumer(token, 6);
        final Disposable disposable = Disposable.fromAction(cancellable);

        ((MaybeEmitter) emitter).setDisposable(disposable);
    }

    /**
     * Branch order matters. Only a non-null task.getResult() reaches onSuccess. A disposed consumer still
     * has task.getException() read and then completes. A cancelled task (zzw.d) completes. Otherwise the
     * error is emitted if present, else the consumer completes. A null location therefore ends
     * empty, never as an error.
     */
    private void handleCurrentLocationResult(MaybeEmitter emitter, Task task) {
        MaybeEmitter consumer = (MaybeEmitter) emitter;
        if (task.isSuccessful() && task.getResult() != null) {
            final var location = (Location) task.getResult();
            consumer.onSuccess(location);
        } else if (consumer.isDisposed()) {
            getName();
            task.getException();
            consumer.onComplete();
        } else if (task.isCanceled()) {
            consumer.onComplete();
        } else {
            final var error = task.getException();

            if (error != null) {
                consumer.onError(error);
            } else {
                consumer.onComplete();
            }
        }
    }

    /**
     * Static entry for requestUpdates; checked throwables are rethrown as is through sneakyThrow.
     */
    public static void requestUpdatesSafely(FusedLocationProvider owner, SchedulingRequest request, CompletableEmitter consumer) {
        try {
            owner.requestUpdates(request, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Maps each priority enum value onto a LocationRequest priority constant, with PASSIVE going
     * to PRIORITY_NO_POWER; any other value is logged and yields 0, which the caller passes to
     * i2d.s and stores like any mapped value.
     */
    private int toPriorityValue(LocationPriority2 priority) {
        switch (priority) {
            case HIGH_ACCURACY: return LocationRequest.PRIORITY_HIGH_ACCURACY;
            case BALANCED_POWER_ACCURACY: return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
            case LOW_POWER: return LocationRequest.PRIORITY_LOW_POWER;
            case PASSIVE: return LocationRequest.PRIORITY_NO_POWER;
            default:
                Logger4.log(priority, "Unknown priority: ");
                return 0;
        }
    }

    @Override
    public Completable requestLocationUpdates(SchedulingRequest request) {
        // The Completable terminates on an io thread once its source signals.
        return new CompletableFromSource(new ActionDispatcher(18, this, request), 0)
            .observeOn(Schedulers.io());
    }

    /**
     * Starts from a LocationRequest built with fixed constructor values, then overwrites fields
     * from the SchedulingRequest in the order the checks name them: priority, interval, max wait
     * time, fastest interval. The request is registered against pendingIntent, and the Task
     * outcome reaches the emitter through an UpdatesTaskListener.
     */
    private void requestUpdates(SchedulingRequest request, CompletableEmitter emitter) throws Throwable {
        LocationRequest locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE,
                Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
        int priority = toPriorityValue(request.getPriority());
        i2d.s(priority);
        locationRequest.a = priority;

        long intervalMillis = request.getIntervalMillis();
        boolean validInterval = intervalMillis >= 0L;
        // The check's outcome and its message go to ltf.n; nothing in this method branches on
        // validInterval.
        ltf.n("intervalMillis must be greater than or equal to 0", validInterval);
        long currentInterval = locationRequest.b;
        long fastestInterval = locationRequest.c;
        // Rescaling happens only while field c still equals exactly one sixth of the old interval,
        // which the constructor values satisfy (600000 == 3600000 / 6); with intervalMillis 60000
        // integer division gives 10000.
        if (fastestInterval == currentInterval / 6L) {
            locationRequest.c = intervalMillis / 6L;
        }

        // Field i follows the new interval only when it still matched the previous one.
        if (locationRequest.i == currentInterval) {
            locationRequest.i = intervalMillis;
        }

        // The interval is written after both comparisons because they read the old value through
        // currentInterval.
        locationRequest.b = intervalMillis;

        // getLatestMillis is checked under the max-wait message; 0 passes the >= 0 test.
        long limitMillis = request.getLatestMillis();
        boolean validLimit = limitMillis >= 0L;
        Object[] formatArgs = new Object[]{limitMillis};
        ltf.p(validLimit, "illegal max wait time: %d", formatArgs);
        locationRequest.d = limitMillis;

        // limitMillis and validLimit are reused for getEarliestMillis, which is checked under the
        // fastest-interval message and assigned last.
        limitMillis = request.getEarliestMillis();
        validLimit = limitMillis >= 0L;
        formatArgs = new Object[]{limitMillis};
        ltf.p(validLimit, "illegal fastest interval: %d", formatArgs);
        locationRequest.c = limitMillis;

        ((FusedLocationProviderClient) fusedClient).requestLocationUpdates(locationRequest, pendingIntent)
            .b(new UpdatesTaskListener(this, emitter, 1));
    }

    /**
     * Static entry for emitAvailability; any Throwable is rethrown unchanged through sneakyThrow.
     */
    public static void emitAvailabilitySafely(Intent intent, MaybeEmitter consumer) {
        try {
            emitAvailability(intent, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Static entry for fetchLastLocation; maxAgeMillis is passed straight through.
     */
    public static void fetchLastLocationSafely(FusedLocationProvider owner, long maxAgeMillis, MaybeEmitter consumer) {
        try {
            owner.fetchLastLocation(maxAgeMillis, consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Asks the client for its last known location. maxUpdateAgeMillis > 0 is handed to ltf.n with
     * its message (0 fails that test). The Task outcome goes through a LocationTaskListener, and a
     * synchronous SecurityException becomes onError.
     */
    private void fetchLastLocation(long maxUpdateAgeMillis, MaybeEmitter emitter) throws Throwable {
        try {
            ltf.n("maxUpdateAgeMillis must be greater than 0", maxUpdateAgeMillis > 0L);
            ((FusedLocationProviderClient) fusedClient).getLastLocation()
                .b(new LocationTaskListener(this, emitter, 0));
        } catch (SecurityException e) {
            ((MaybeEmitter) emitter).onError(e);
        }
    }

    /**
     * Same branch order as handleCurrentLocationResult: a non-null result succeeds, a null result,
     * a disposed emitter or a cancelled Task end empty, and only an uncancelled Task carrying an
     * exception errors.
     */
    private void handleLocationResult(MaybeEmitter emitter, Task task) {
        MaybeEmitter consumer = (MaybeEmitter) emitter;
        if (task.isSuccessful() && task.getResult() != null) {
            final var location = (Location) task.getResult();
            consumer.onSuccess(location);
        } else if (consumer.isDisposed()) {
            getName();
            task.getException();
            consumer.onComplete();
        } else if (task.isCanceled()) {
            consumer.onComplete();
        } else {
            final var error = task.getException();

            if (error != null) {
                consumer.onError(error);
            } else {
                consumer.onComplete();
            }
        }
    }

    @Override
    public Maybe<Location> getLastLocation(long maxUpdateAgeMillis) {
        // maxUpdateAgeMillis travels inside the ArgumentDispatcher; the signal is moved to an io
        // thread.
        return new SourceMaybe(new ArgumentDispatcher(this, maxUpdateAgeMillis, 1), 1)
            .observeOn(Schedulers.io());
    }

    /**
     * Returns null without reading any extra when LocationResult.a rejects the Intent.
     */
    private static LocationResult getLocationResult(Intent intent) {
        return LocationResult.a(intent)
            ? getLocationResultExtra(intent)
            : null
            ;
    }

    @Override
    public Maybe<Boolean> extractAvailability(Intent intent) {
        // Unlike the request methods, neither extract method adds observeOn, so signals arrive on
        // whatever thread runs the source.
        return new SourceMaybe(new IntentSource(intent, 0), 1);
    }

    @Override
    public Maybe<List<Location>> extractLocations(Intent intent) {
        return new SourceMaybe(new IntentSource(intent, 1), 1);
    }

    /**
     * Emits true when the availability's d value is below 1000 and false otherwise (0 gives true,
     * 1000 gives false); an absent or unreadable extra completes empty.
     */
    private static void emitAvailability(Intent intent, MaybeEmitter emitter) throws Throwable {
        if (hasLocationAvailability(intent)) {
            final var availability = getLocationAvailabilityExtra(intent);
            if (availability != null) {
                Boolean available = availability.d < 1000;
                ((MaybeEmitter) emitter).onSuccess(available);
                return;
            }
        }

        ((MaybeEmitter) emitter).onComplete();
    }

    private static boolean hasLocationAvailability(Intent intent) {
        // A null Intent counts as having no availability extra.
        return intent != null && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY");
    }

    private static LocationAvailability getLocationAvailabilityExtra(Intent intent) {
        if (intent == null || !intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")) {
            return null;
        } else {
            LocationAvailability availability;
            try {
                availability = (LocationAvailability) intent.getParcelableExtra(
                    "com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY");
            } catch (ClassCastException e) {
                availability = null;
            }

            return availability;
        }
    }


    /**
     * Reads the byte-array extra first and passes it to zaa.g with LocationResult.CREATOR; the
     * parcelable extra is tried only when the bytes are missing or that call yields null.
     */
    private static LocationResult getLocationResultExtra(Intent intent) {
        LocationResult result = null;
        byte[] bytes = intent.getByteArrayExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES");
        if (bytes != null) {
            result = (LocationResult) zaa.g(bytes, LocationResult.CREATOR);
        }

        if (result == null) {
            result = (LocationResult) intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
        }
        return result;
    }

    @Override
    public Completable removeLocationUpdates() {
        // Uses the same FusedProviderSource type as getCurrentLocation, wrapped here as a
        // Completable; the signal is moved to an io thread.
        return new CompletableFromSource(new FusedProviderSource(this), 0)
            .observeOn(Schedulers.io());
    }

    /**
     * Static bridges like this one take the owner explicitly and forward the emitter and Task to
     * the matching private handler.
     */
    public static void onRemoveResult(FusedLocationProvider owner, CompletableEmitter consumer, Task task) {
        owner.handleRemoveResult(consumer, task);
    }

    public static void requestCurrentLocationSafely(FusedLocationProvider owner, MaybeEmitter consumer) {
        try {
            owner.requestCurrentLocation(consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void onRequestResult(FusedLocationProvider owner, CompletableEmitter consumer, Task task) {
        owner.handleRequestResult(consumer, task);
    }

    public static void onLocationResult(FusedLocationProvider owner, MaybeEmitter consumer, Task task) {
        owner.handleLocationResult(consumer, task);
    }

    public static void onCurrentLocationResult(FusedLocationProvider owner, MaybeEmitter consumer, Task task) {
        owner.handleCurrentLocationResult(consumer, task);
    }

    /**
     * Unregisters updates tied to pendingIntent; the Task goes to an UpdatesTaskListener built
     * with 0, while the request path uses 1.
     */
    private void removeUpdates(CompletableEmitter disposable) throws Throwable {
        ((FusedLocationProviderClient) fusedClient).removeLocationUpdates(pendingIntent)
            .b(new UpdatesTaskListener(this, disposable, 0));
    }

    /**
     * Completes only on success. A disposed emitter gets no signal at all, unlike the Maybe
     * handlers, which complete. A cancelled Task becomes a CancellationException, and a failure
     * without an exception becomes an UnknownError, so a live emitter always ends in error when
     * the Task fails.
     */
    private void handleRequestResult(CompletableEmitter emitter, Task task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) emitter).onComplete();
            return;
        }

        CompletableEmitter consumer = (CompletableEmitter) emitter;
        if (consumer.isDisposed()) {
            getName();
            task.getException();
            return;
        }

        if (task.isCanceled()) {
            consumer.onError(new CancellationException("Location request was cancelled"));
        } else {
            final var error = task.getException();

            if (error != null) {
                consumer.onError(error);
            } else {
                consumer.onError(new UnknownError("Unknown error setting up request"));
            }
        }
    }

    public static void removeUpdatesSafely(FusedLocationProvider owner, CompletableEmitter consumer) {
        try {
            owner.removeUpdates(consumer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Same branches as handleRequestResult; only the messages for the cancellation and
     * missing-exception errors differ.
     */
    private void handleRemoveResult(CompletableEmitter emitter, Task task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) emitter).onComplete();
            return;
        }

        CompletableEmitter consumer = (CompletableEmitter) emitter;
        if (consumer.isDisposed()) {
            getName();
            task.getException();
            return;
        }

        if (task.isCanceled()) {
            consumer.onError(new CancellationException("Request was cancelled"));
        } else {
            final var error = task.getException();

            if (error != null) {
                consumer.onError(error);
            } else {
                consumer.onError(new UnknownError("Unknown error clearing location updates request"));
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(error) for flow
        // analysis; the cast to T is erased, so the original Throwable propagates as is and
        // nothing is ever returned.
        throw (T) thrown;
    }

}
