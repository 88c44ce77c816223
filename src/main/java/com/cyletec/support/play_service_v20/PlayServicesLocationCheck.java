/*
 * Reports, through RxJava Single and Maybe, whether Play Services location APIs can be used,
 * whether network-based location is switched on, and the device's current location settings
 * states. Play Services availability is checked once in the constructor and cached in available.
 * Every private check reads that flag first and answers FALSE or an error without touching the
 * clients when it is false. The public observables wrap callback objects built with this instance,
 * subscribe on the main scheduler and deliver on IO. The static call... methods forward to the
 * private checks and Task handlers so those callback objects can reach them.
 */
package com.cyletec.support.play_service_v20;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.cyletec.ApiFactory;
import com.cyletec.ApiAvailability;
import com.cyletec.StringUtils;
import com.cyletec.PlayServiceCallback;
import com.cyletec.LocationSettingsResponse;
import com.cyletec.TaskListener;
import com.cyletec.DeferredSingle;
import com.cyletec.ApiRequirement;
import com.cyletec.ConnectionConstants;
import com.cyletec.Schedulers;
import com.cyletec.MaybeSourceAdapter;
import com.cyletec.LocationSettingsState;
import com.cyletec.ActionDispatcher;
import com.cyletec.NamedSettings;
import com.cyletec.AppSchedulers;
import com.cyletec.TaskContinuations;
import com.cyletec.Failures;
import com.cyletec.LocationApi;
import com.cyletec.SettingsApi;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.MaybeObserver;

public class PlayServicesLocationCheck implements NamedSettings {
    private final boolean available;
    private final ContentResolver contentResolver;
    private final LocationManager locationManager;
    private final LocationApi locationClient;
    private final SettingsApi settingsClient;
    private final ApiAvailability apiAvailability = ApiAvailability.INSTANCE;

    public PlayServicesLocationCheck(Context context) {
        // A result code of 0 from checkAvailability is taken as available; because the flag is
        // final, any other code leaves the instance unavailable for its whole lifetime.
        this.available = (this.apiAvailability.checkAvailability(ConnectionConstants.DEFAULT, context) == 0);
        this.locationClient = ApiFactory.createLocationApi(context);
        this.settingsClient = ApiFactory.createSettingsApi(context);
        this.contentResolver = context.getContentResolver();
        // getSystemService may return null here; checkNetworkLocation then treats network location
        // as off.
        this.locationManager = (LocationManager)context.getSystemService("location");
    }

    // Entry points used by the task and emitter callbacks.
    public static void callOnAvailabilityResult(SingleObserver observer, Task task) {
        onAvailabilityResult(observer, task);
    }

    /**
     * The wrappers rethrow through sneakyThrow, so checked throwables from the private checks pass
     * through unwrapped.
     */
    public static void callCheckLocationSettings(PlayServicesLocationCheck check, MaybeEmitter emitter) {
        try {
            check.checkLocationSettings(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callCheckPlayServicesAvailability(PlayServicesLocationCheck check, SingleEmitter emitter) {
        try {
            check.checkPlayServicesAvailability(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callOnLocationSettingsResult(PlayServicesLocationCheck check, MaybeObserver observer, Task task) {
        check.onLocationSettingsResult(observer, task);
    }

    public static void callCheckNetworkLocation(PlayServicesLocationCheck check, SingleEmitter emitter) {
        try {
            check.checkNetworkLocation(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getName() {
        return "v20";
    }

    @Override
    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public Maybe<LocationSettingsState> getEntries() {
        // Work starts on the main scheduler and results are handed to IO, so downstream code must
        // not assume it runs on the main thread.
        return new MaybeSourceAdapter(new PlayServiceCallback(this, 2), 1)
            .subscribeOn(Schedulers.main())
            .observeOn(AppSchedulers.IO);
    }

    @Override
    public Single<Boolean> observeActive() {
        return new DeferredSingle(new PlayServiceCallback(this, 0), 0)
            .subscribeOn(Schedulers.main())
            .observeOn(AppSchedulers.IO);
    }

    @Override
    public Single<Boolean> observeEnabled() {
        return new DeferredSingle(new PlayServiceCallback(this, 1), 0)
            .subscribeOn(Schedulers.main())
            .observeOn(AppSchedulers.IO);
    }

    private LocationSettingsState toSettingsState(LocationSettingsStates states) {
        // Arguments are passed in the order a, d, b, e, c, f; keep this order in step with the
        // LocationSettingsState constructor's parameters.
        return new LocationSettingsState(states.a, states.d, states.b, states.e, states.c, states.f);
    }

    /**
     * A successful Task gives TRUE. A cancelled Task gives CancellationException unless the
     * subscriber has disposed. Any other failure gives FALSE rather than an error, so a failed API
     * check reads as unavailable.
     */
    private static void onAvailabilityResult(SingleObserver observer, Task task) {
        if (task.isSuccessful()) {
            ((SingleEmitter) observer).onSuccess(Boolean.TRUE);
            return;
        }
        if (task.isCanceled()) {
            SingleEmitter emitter = (SingleEmitter) observer;
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onError(new CancellationException("Location API check request was cancelled"));
            return;
        }
        task.getException();
        ((SingleEmitter) observer).onSuccess(Boolean.FALSE);
    }

    private void checkPlayServicesAvailability(SingleEmitter observer) throws Throwable {
        // When available, it checks the location API with no extra requirements and lets a
        // TaskListener holding the emitter report the outcome; when not, it answers FALSE without
        // calling Play Services.
        if (this.available)
            this.apiAvailability.checkApis(this.locationClient, new ApiRequirement[0])
                .n(TaskContinuations.DEFAULT)
                .b(new TaskListener(0, observer));
        else
            ((SingleEmitter)observer).onSuccess(Boolean.FALSE);
    }

    private void checkNetworkLocation(SingleEmitter observer) throws Throwable {
        if (this.available) {
            LocationManager manager = this.locationManager;
            if (manager != null) {
                // From API 28 onward, the network provider's enabled state is read directly from
                // LocationManager.
                if (Build.VERSION.SDK_INT >= 28) {
                    Boolean enabled = manager.isProviderEnabled("network");
                    ((SingleEmitter) observer).onSuccess(enabled);
                    return;
                }
                // Before API 28 the location_mode secure setting decides, and a missing setting
                // reads as 0. For example, mode 3 or 2 gives true, while mode 1 or 0 gives false.
                int mode = Settings.Secure.getInt(this.contentResolver, "location_mode", 0);
                // location modes that use the network provider: high accuracy and battery saving
                Object[] networkModes = {3, 2};
                HashSet<Object> modes = new HashSet<>(2);
                for (int index = 0; index < 2; index++) {
                    Object networkMode = networkModes[index];
                    Objects.requireNonNull(networkMode);
                    if (!modes.add(networkMode)) {
                        Failures.illegalArgument(StringUtils.withPrefix(networkMode, "duplicate element: "));
                        return;
                    }
                }
                Boolean enabled = Collections.unmodifiableSet(modes).contains(mode);
                ((SingleEmitter) observer).onSuccess(enabled);
                return;
            }
        }
        ((SingleEmitter) observer).onSuccess(Boolean.FALSE);
    }

    /**
     * Success with a non-null response emits the mapped states, or completes empty when the
     * response carries no states. Otherwise nothing reaches a disposed subscriber. A cancelled
     * Task gives CancellationException, and other failures pass the Task's own exception through
     * unconverted.
     */
    private void onLocationSettingsResult(MaybeObserver observer, Task task) {
        if (task.isSuccessful()) {
            LocationSettingsResponse response = (LocationSettingsResponse) task.getResult();
            if (response != null) {
                LocationSettingsStates states = response.result.b;
                if (states == null) {
                    ((MaybeEmitter) observer).onComplete();
                    return;
                }
                ((MaybeEmitter) observer).onSuccess(toSettingsState(states));
                return;
            }
        }
        MaybeEmitter emitter = (MaybeEmitter) observer;
        if (emitter.isDisposed()) {
            return;
        }
        if (task.isCanceled()) {
            emitter.onError(new CancellationException("Location API check request was cancelled"));
            return;
        }
        emitter.onError(task.getException());
    }

    private void checkLocationSettings(MaybeEmitter observer) throws Throwable {
        // Without Play Services this errors, whereas missing states in a successful response
        // complete empty.
        if (!this.available) {
            ((MaybeEmitter) observer).onError(new IllegalStateException("Google Play Services not available"));
            return;
        }
        ArrayList list = new ArrayList<>();
        // The request holds an empty list with both flags false; its result goes to an
        // ActionDispatcher holding this instance and the emitter.
        LocationSettingsRequest request = new LocationSettingsRequest(list, false, false);
        ((SettingsClient) this.settingsClient).checkLocationSettings(request).b(new ActionDispatcher(7, this, observer));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // As in ActivityRecognitionProvider, the cast is erased and the call never returns
        // normally.
        throw (T) thrown;
    }
}
