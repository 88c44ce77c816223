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
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.CancellationException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LocationClient2 implements LocationClient {

    private final LocationApiClient client;
    private final PendingIntent pendingIntent;

    public LocationClient2(Context context, PendingIntent pendingIntent) {
        client = LocationApis.getClient(context);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public String getName() {
        return "";
    }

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
        return new MaybeCreate2(new IntentAction(intent, 2), 1);
    }

    @Override
    public Maybe<List<Location>> getLocationsFromIntent(Intent intent) {
        return new MaybeCreate2(new IntentAction(intent, 3), 1);
    }

    private void clear(CompletableEmitter completableEmitter) throws Throwable {
        LocationApiClient apiClient = this.client;
        PendingIntent pendingIntent = this.pendingIntent;
        PlayServicesApi api = (FusedLocationApiImpl) apiClient;
        api.getClass();
        ApiCallBuilder builder = ApiCallBuilder.builder();
        builder.call = new PendingIntentCall(pendingIntent, 1);
        builder.methodKey = 2418;
        api.execute(1, builder.build()).addOnCompleteListener(new TaskCompletionHandler(this, completableEmitter, 1));
    }

    private void onClearUpdatesComplete(CompletableEmitter completableEmitter, Task task) {
        if (task.isSuccessful()) {
            ((CompletableEmitter) completableEmitter).onComplete();
            return;
        }
        CompletableEmitter emitterImpl = (CompletableEmitter) completableEmitter;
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

    private void getLastLocation(MaybeEmitter emitter) throws Throwable {
        CancellationSource cancellationSource = new CancellationSource();
        try {
            ((FusedLocationApiImpl) client)
                .requestLocation(cancellationSource.token)
                .addOnCompleteListener(new LastLocationTaskHandler(this, emitter, 0));
        } catch (SecurityException securityException) {
            ((MultiModeDisposable) emitter).onError(securityException);
        }
        ((MultiModeDisposable) emitter).getClass();
        DisposableRefs.set(
            (MultiModeDisposable) emitter,
            new WrappedDisposable(new UriConsumer(cancellationSource, 6), 0)
        );
    }

    private void onLastLocationComplete(MaybeEmitter emitter, Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            MultiModeDisposable multiModeDisposable = (MultiModeDisposable) emitter;
            multiModeDisposable.onSuccess(location);
            return;
        }
        MultiModeDisposable multiModeDisposable2 = (MultiModeDisposable) emitter;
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

    private void getLastLocationMaxAge(long maxAge, MaybeEmitter emitter) throws Throwable {
        try {
            LocationApiClient client = this.client;
            Checks.checkArgument(
                "maxUpdateAgeMillis must be greater than 0",
                maxAge > 0
            );
            LastLocationRequest lastLocationRequest = new LastLocationRequest(maxAge, 0, false, null);
            PlayServicesApi api = (FusedLocationApiImpl) client;
            api.getClass();
            ApiCallBuilder builder = ApiCallBuilder.builder();
            builder.call = new IndexedCall(lastLocationRequest, 15);
            builder.methodKey = 2414;
            builder.features = new Feature[]{CoreUtils.GET_LAST_LOCATION_WITH_REQUEST};
            api.execute(0, builder.build()).addOnCompleteListener(new LastLocationTaskHandler(this, emitter, 1));
        } catch (SecurityException securityException) {
            ((MultiModeDisposable) emitter).onError(securityException);
        }
    }

    private void onLastLocationTaskResult(MaybeEmitter emitter, Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            MultiModeDisposable multiModeDisposable = (MultiModeDisposable) emitter;
            multiModeDisposable.onSuccess(location);
            return;
        }
        MultiModeDisposable multiModeDisposable2 = (MultiModeDisposable) emitter;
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
        long maxUpdateDelay = Math.max(latestMillis, intervalMillis);
        LocationRequest locationRequest = new LocationRequest(
            requestPriority,
            intervalMillis,
            earliestMillis,
            maxUpdateDelay,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Integer.MAX_VALUE, 0.0f,
            true,
            -1 == -1 ? intervalMillis : -1L,
            0,
                0,
            false,
            new WorkSource(null),
            null
        );
        LocationApiClient apiClient = this.client;
        PendingIntent pendingIntent = this.pendingIntent;
        PlayServicesApi api = (FusedLocationApiImpl) apiClient;
        api.getClass();
        ApiCallBuilder builder = ApiCallBuilder.builder();
        builder.call = new IndexedPairCall(26, pendingIntent, locationRequest);
        builder.methodKey = 2417;
        api.execute(1, builder.build()).addOnCompleteListener(new TaskCompletionHandler(this, completableEmitter, 0));
    }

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
                    locationAvailability.d < 1000
                );
                ((MultiModeDisposable) emitter).onSuccess(available);
                return;
            }
        }
        ((MultiModeDisposable) emitter).onComplete();
    }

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
                    locationResult = (LocationResult) ParcelSerializer.fromBytes(byteArrayExtra, creator);
                }
                if (locationResult == null) {
                    locationResult = (LocationResult) intent.getParcelableExtra(
                        "com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                }
            }
            if (locationResult != null) {
                List list = locationResult.a;
                ((MultiModeDisposable) emitter).onSuccess(list);
                return;
            }
        }
        ((MultiModeDisposable) emitter).onComplete();
    }

    // Entry points used by the callback classes to reach the private handlers
    public static void accessOnRemoveUpdatesComplete(LocationClient2 locationClient, CompletableEmitter emitter, Task task) {
        locationClient.onRemoveUpdatesComplete(emitter, task);
    }

    public static void accessGetLastLocation(LocationClient2 locationClient, MultiModeDisposable emitter) {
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

    public static void accessExtractLocationResults(Intent intent, MultiModeDisposable emitter) {
        try {
            extractLocationResults(intent, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessGetLastLocationMaxAge(LocationClient2 locationClient, long maxAge, MultiModeDisposable emitter) {
        try {
            locationClient.getLastLocationMaxAge(maxAge, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void accessExtractLocationAvailability(Intent intent, MultiModeDisposable emitter) {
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
        throw (T) thrown;
    }
}
