/*
 * Tracks device permissions and radio and location state as BehaviorSubjects, each holding the
 * latest known Boolean, and exposes them as synchronous getters and deduplicated Flowables. The
 * constructor records BLE support, registers broadcast receivers and starts a refresh each time
 * the app comes to the foreground. createPermissionRequest hands out one shared in-flight check
 * that runs all probes in parallel on the io scheduler, stops after 15 seconds and clears itself
 * on termination so the next call starts afresh. The probes here only write when the stored value
 * is not true, so a granted state stays true until a receiver writes over it.
 */
package com.cyletec;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class DevicePermissionTracker implements DevicePermissionState {

    public static final int UNUSED_FLAG = 0;

    private static final String TAG = DevicePermissionState.class.getSimpleName();

    /**
     * Shared container passed to Disposables.addTo for the foreground refresh here and for each
     * receiver's chain.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every subject starts empty; the is* getters read an empty subject as false and the observe*
     * streams emit nothing until a first value is written. This one is fed from the settings
     * provider's observeEnabled result.
     */
    private final BehaviorSubject<Boolean> locationSubject = BehaviorSubject.create();
    /**
     * Fed from the settings provider's observeActive result and by ProviderChangeReceiver; the
     * adapter's on/off state goes to bluetoothEnabledSubject instead.
     */
    private final BehaviorSubject<Boolean> bluetoothSubject = BehaviorSubject.create();
    /**
     * Written exactly once, in the constructor, from the BLE system feature check.
     */
    private final BehaviorSubject<Boolean> bluetoothLeSupportSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> scanPermissionSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> fineLocationSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> coarseLocationSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> activityRecognitionSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> bluetoothEnabledSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> locationEnabledSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> backgroundLocationSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> notificationSubject = BehaviorSubject.create();

    /**
     * Null when the BLE feature is missing, no BluetoothManager is returned, or fetching it throws
     * SecurityException; isBluetoothEnabled then reports false.
     */
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Null-checked in createBluetoothStateSource and the refresh methods, which fall back to false
     * when it is null.
     */
    private final NamedSettings locationStatusProvider;
    private final LocationManager locationManager;

    /**
     * The shared in-flight check; set by createPermissionRequest and reset to null after it
     * terminates, always under this object's lock.
     */
    private Completable cachedCheck;

    public DevicePermissionTracker(Context context) {
        boolean bleSupport =
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        BluetoothAdapter adapter = null;
        if (bleSupport) {
            bluetoothLeSupportSubject.onNext(true);
            // A SecurityException here only leaves the adapter null; the Bluetooth state receiver
            // is still registered below.
            try {
                BluetoothManager manager = (BluetoothManager) context.getSystemService(
                        Context.BLUETOOTH_SERVICE);
                if (manager != null) {
                    adapter = manager.getAdapter();
                }
            } catch (SecurityException ignore) {

            }
            // The Bluetooth state receiver is registered only on devices that report BLE support.
            context.registerReceiver(new BluetoothStateReceiver(this),
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        } else {
            bluetoothLeSupportSubject.onNext(false);
        }
        bluetoothAdapter = adapter;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationStatusProvider = LocationStatusFactory.create(context);

        // Both location receivers are registered whether or not BLE is present.
        context.registerReceiver(new LocationModeReceiver(this),
                new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        context.registerReceiver(new ProviderChangeReceiver(this),
                new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // Refresh all states whenever the app comes to the foreground.
        Completable foregroundRefresh = ActivityTracker.foregroundObservable()
                .distinctUntilChanged()
                .filter(DevicePermissionTracker::unboxBoolean)
                .flatMapCompletable(isForeground -> refreshOnForeground(context, isForeground));
        // distinctUntilChanged followed by the filter lets only a change into the foreground
        // through: the sequence true, true, false, true triggers two refreshes. Overlapping
        // refreshes share the same cached check.
        Disposables.addTo(foregroundRefresh, disposables);
    }

    @Override
    public Completable createPermissionRequest(final Context context) {
        Completable returnValue;
        // The lock lets concurrent callers, such as the receivers and the foreground refresh,
        // share one cached Completable instead of each starting its own probe chain.
        synchronized (this) {
            if (cachedCheck == null) {
                // defer builds a fresh probe chain for each subscription; a run longer than 15
                // seconds fails with a timeout error, which onErrorComplete then turns into
                // completion, so subscribers see completion either way.
                Completable timeoutCheck = Completable.defer(() -> requestAllPermissions(context))
                        .timeout(15L, TimeUnit.SECONDS, ExecutorHolder2.getTimeoutScheduler());
                Completable continuedCheck =
                        timeoutCheck.onErrorComplete(DevicePermissionTracker::ignoreErrorCheck);
                // doAfterTerminate clears the cache once the check completes or times out, so only
                // calls after that build a new one; cache() makes every subscriber to the same
                // instance share a single run and replay its result.
                final Completable actual = continuedCheck.doAfterTerminate(this::clearCachedCheck)
                        .subscribeOn(Schedulers.io());
                cachedCheck = actual.cache();
            }
            returnValue = cachedCheck;
        }
        return returnValue;
    }

    /**
     * Merges nine probes so they run concurrently: two state refreshes, five permission checks and
     * two enabled-status updates. The last probe has no own subscribeOn and runs on the merge's
     * thread, which is io because of the outer subscribeOn. If one probe fails, mergeArray ends
     * early and disposes the others, so unfinished probes may not write their subjects; the error
     * itself becomes completion.
     */
    private Completable buildPermissionChain(final Context context) {
        Scheduler scheduler = Schedulers.io();
        Completable locationStateCheck = Completable.defer(this::refreshLocationState);
        CompletableSource[] actions = {
                locationStateCheck.subscribeOn(scheduler),
                Completable.defer(this::refreshBluetoothState).subscribeOn(scheduler),
                Completable.fromAction(() -> requestLocationPermissions(context)).subscribeOn(scheduler),
                Completable.fromAction(() -> requestScanPermissions(context)).subscribeOn(scheduler),
                Completable.fromAction(() -> requestActivityRecognition(context)).subscribeOn(scheduler),
                Completable.fromAction(() -> requestBackgroundLocation(context)).subscribeOn(scheduler),
                Completable.fromAction(() -> requestNotificationPermission(context)).subscribeOn(scheduler),
                Completable.fromAction(this::updateBluetoothStatus).subscribeOn(scheduler),
                Completable.fromAction(this::updateLocationStatus)
        };
        Completable combinedCheck = Completable.mergeArray(actions);
        return combinedCheck.onErrorComplete(DevicePermissionTracker::ignoreError).subscribeOn(scheduler);
    }

    /**
     * Unboxes the foreground flag for the filter in the constructor.
     */
    private static boolean unboxBoolean(Boolean input) {
        return input;
    }

    /**
     * Combiner for observeLocationPermission: true when fine or coarse location is granted.
     */
    private static Boolean orBooleans(Boolean a, Boolean b) {
        return a || b;
    }

    /**
     * Runs after each foreground refresh completes: takes the provider's enabled and active
     * results, writes them into locationSubject and bluetoothSubject, and passes the merged work
     * to ActionChainHelper.runChainedAction.
     */
    private void subscribeStatusChanges() {
        Completable enabledChanges = locationStatusProvider.observeEnabled()
                .flatMapCompletable(this::applyLocationStateChange);
        Completable activeChanges = locationStatusProvider.observeActive()
                .flatMapCompletable(this::applyBluetoothStateChange);
        ActionChainHelper.runChainedAction(Completable.mergeArray(enabledChanges, activeChanges));
    }

    // Emits the known state if there is one, otherwise asks the provider once before following updates.
    private Publisher<Boolean> createBluetoothStateSource() {
        if (bluetoothSubject.hasValue()) {
            return bluetoothSubject.toFlowable(BackpressureStrategy.LATEST);
        }
        NamedSettings provider = this.locationStatusProvider;
        if (provider == null) {
            return Flowable.just(Boolean.FALSE);
        }
        Flowable<Boolean> initialState = provider.observeActive()
                .doOnSuccess(bluetoothSubject::onNext)
                .toFlowable();
        // concat waits for the provider result first; doOnSuccess has already written it into the
        // subject, so the subject then replays the same value and distinctUntilChanged in
        // observeBluetoothState drops the repeat. A failed query emits false instead and the
        // subject follows with later writes.
        return Flowable.concat(initialState.onErrorReturnItem(Boolean.FALSE),
                bluetoothSubject.toFlowable(BackpressureStrategy.LATEST));
    }

    /**
     * Like the other subject-backed getters, an empty subject and a stored false both give false.
     */
    @Override
    public boolean isLocationStateActive() {
        return Boolean.TRUE.equals(locationSubject.getValue());
    }

    @Override
    public boolean isActivityRecognitionGranted() {
        return Boolean.TRUE.equals(activityRecognitionSubject.getValue());
    }

    @Override
    public boolean isCoarseLocationGranted() {
        return Boolean.TRUE.equals(coarseLocationSubject.getValue());
    }

    @Override
    public boolean isFineLocationGranted() {
        return Boolean.TRUE.equals(fineLocationSubject.getValue());
    }

    /**
     * Reads the adapter live, while isBluetoothEnabledReported reads the last value published to
     * bluetoothEnabledSubject.
     */
    @Override
    public boolean isBluetoothEnabled() {
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
    }

    @Override
    public boolean isBluetoothEnabledReported() {
        return Boolean.TRUE.equals(bluetoothEnabledSubject.getValue());
    }

    /**
     * defer checks on each subscription whether bluetoothSubject already has a value, so late
     * subscribers skip the provider query.
     */
    @Override
    public Flowable<Boolean> observeBluetoothState() {
        return Flowable.defer(this::createBluetoothStateSource)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged();
    }

    /**
     * hide keeps callers from reaching the subject itself; observeOn moves delivery to io,
     * distinctUntilChanged drops repeats, and LATEST keeps only the newest value for a slow
     * consumer. The other subject-backed observe* methods follow this same pattern.
     */
    @Override
    public Flowable<Boolean> observeActivityRecognition() {
        return activityRecognitionSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeNotificationPermission() {
        return notificationSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged().toFlowable(
                BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeLocationEnabled() {
        return locationEnabledSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeBluetoothEnabled() {
        return bluetoothEnabledSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeLocationState() {
        return locationSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * The coarse stream starts with false so combineLatest can emit once fine location has a
     * value: fine false with coarse still empty gives false, and a later coarse true gives true.
     * The final distinctUntilChanged removes the repeat when the first real coarse value is also
     * false.
     */
    @Override
    public Flowable<Boolean> observeLocationPermission() {
        Flowable<Boolean> fineLocation = observeFineLocation();
        Observable<Boolean> coarseLocation = coarseLocationSubject.hide();
        Scheduler scheduler = Schedulers.io();
        Flowable<Boolean> combined = Flowable.combineLatest(fineLocation,
                        coarseLocation.observeOn(scheduler).distinctUntilChanged().toFlowable(
                                BackpressureStrategy.LATEST).startWithItem(Boolean.FALSE),
                        DevicePermissionTracker::orBooleans)
                .subscribeOn(scheduler);
        return combined.distinctUntilChanged();
    }

    @Override
    public Flowable<Boolean> observeBluetoothLeSupport() {
        return bluetoothLeSupportSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeScanPermission() {
        return scanPermissionSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * A null LocationManager gives false. From API 28 the system setting is read directly; below
     * that location counts as on when either the GPS or the network provider is enabled, e.g. GPS
     * off and network on gives true.
     */
    @Override
    public boolean isLocationEnabled() {
        if (locationManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return locationManager.isLocationEnabled();
        } else {
            boolean gpsLocationEnabled = locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER);
            boolean networkLocationEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gpsLocationEnabled || networkLocationEnabled;
        }
    }

    @Override
    public Flowable<Boolean> observeFineLocation() {
        return fineLocationSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Boolean> observeBackgroundLocation() {
        return backgroundLocationSubject.hide().observeOn(Schedulers.io()).distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public boolean isScanGranted() {
        return Boolean.TRUE.equals(scanPermissionSubject.getValue());
    }

    @Override
    public boolean isLocationEnabledReported() {
        return Boolean.TRUE.equals(locationEnabledSubject.getValue());
    }

    @Override
    public boolean isNotificationGranted() {
        return Boolean.TRUE.equals(notificationSubject.getValue());
    }

    @Override
    public boolean isBackgroundLocationGranted() {
        return Boolean.TRUE.equals(backgroundLocationSubject.getValue());
    }

    /**
     * These negated forms serve as "needs probing" tests and are true for an empty subject as
     * well.
     */
    public boolean isBluetoothStateNotSet() {
        return !isBluetoothStateActive();
    }

    public boolean isBluetoothNotEnabled() {
        return !isBluetoothEnabledReported();
    }

    public boolean isScanNotGranted() {
        return !isScanGranted();
    }

    public boolean isLocationStateNotSet() {
        return !isLocationStateActive();
    }

    public boolean isNotificationNotGranted() {
        return !isNotificationGranted();
    }

    public boolean isFineLocationNotGranted() {
        return !isFineLocationGranted();
    }

    public boolean isCoarseLocationNotGranted() {
        return !isCoarseLocationGranted();
    }

    public boolean isActivityNotGranted() {
        return !isActivityRecognitionGranted();
    }

    public boolean isBackgroundNotEnabled() {
        return !isBackgroundLocationGranted();
    }

    public boolean isLocationNotEnabled() {
        return !isLocationEnabledReported();
    }

    private void setLocationState(final Boolean active) {
        locationSubject.onNext(active);
    }

    private void setLocationStateChange(Boolean isActive) {
        locationSubject.onNext(isActive);
    }

    private void setBluetoothState(Boolean active) {
        bluetoothSubject.onNext(active);
    }

    private void setBluetoothStateChange(Boolean isActive) {
        bluetoothSubject.onNext(isActive);
    }

    /**
     * Each apply* wraps the matching set* in a Completable so a provider result can be written
     * inside a flatMapCompletable chain.
     */
    private CompletableSource applyLocationState(Boolean active) {
        return Completable.fromAction(() -> setLocationState(active));
    }

    private CompletableSource applyLocationStateChange(Boolean active) {
        return Completable.fromAction(() -> setLocationStateChange(active));
    }

    private CompletableSource applyBluetoothState(Boolean active) {
        return Completable.fromAction(() -> setBluetoothState(active));
    }

    private CompletableSource applyBluetoothStateChange(Boolean active) {
        return Completable.fromAction(() -> setBluetoothStateChange(active));
    }

    @Override
    public boolean isBluetoothStateActive() {
        return Boolean.TRUE.equals(bluetoothSubject.getValue());
    }

    /**
     * Queries the provider only while location state is not true. Otherwise, or when there is no
     * provider, it seeds false into an empty subject so getters and observers get a value, and it
     * never overwrites a stored value.
     */
    private CompletableSource refreshLocationState() {
        if (isLocationStateNotSet()) {
            NamedSettings provider = this.locationStatusProvider;
            if (provider != null) {
                return provider.observeEnabled().flatMapCompletable(this::applyLocationState);
            }
        }
        if (!locationSubject.hasValue()) {
            locationSubject.onNext(false);
        }
        return Completable.complete();
    }

    /**
     * Same pattern as refreshLocationState, applied to bluetoothSubject and the provider's
     * observeActive result.
     */
    private CompletableSource refreshBluetoothState() {
        if (isBluetoothStateNotSet()) {
            NamedSettings provider = this.locationStatusProvider;
            if (provider != null) {
                return provider.observeActive().flatMapCompletable(this::applyBluetoothState);
            }
        }
        if (!bluetoothSubject.hasValue()) {
            bluetoothSubject.onNext(false);
        }
        return Completable.complete();
    }

    /**
     * Coarse location is examined only inside the branch where fine location was not yet granted:
     * with both empty, both are written; once fine is true, neither is checked again here.
     */
    private void requestLocationPermissions(final Context context) {
        boolean requestFineLocation = isFineLocationNotGranted();
        if (requestFineLocation) {
            fineLocationSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                    Manifest.permission.ACCESS_FINE_LOCATION));
            boolean requestCoarseLocation = isCoarseLocationNotGranted();
            if (requestCoarseLocation) {
                coarseLocationSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION));
            }
        }
    }

    /**
     * From API 31 the BLUETOOTH_SCAN permission is checked, on older releases BLUETOOTH.
     */
    private void requestScanPermissions(final Context context) {
        boolean requestScanPermissions = isScanNotGranted();
        if (requestScanPermissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                scanPermissionSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.BLUETOOTH_SCAN));
            } else {
                scanPermissionSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.BLUETOOTH));
            }
        }
    }

    /**
     * Below API 29 activity recognition counts as granted without any check.
     */
    private void requestActivityRecognition(final Context context) {
        boolean shouldExecuteRequest = isActivityNotGranted();
        if (shouldExecuteRequest) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.ACTIVITY_RECOGNITION));
            } else {
                activityRecognitionSubject.onNext(true);
            }
        }
    }

    /**
     * Below API 29 background location counts as granted without any check.
     */
    private void requestBackgroundLocation(final Context context) {
        boolean shouldExecuteRequest = isBackgroundNotEnabled();
        if (shouldExecuteRequest) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backgroundLocationSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION));
            } else {
                backgroundLocationSubject.onNext(true);
            }
        }
    }

    /**
     * Below API 33 notification permission counts as granted without any check.
     */
    private void requestNotificationPermission(final Context context) {
        if (isNotificationNotGranted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationSubject.onNext(DevicePermissionState.isPermissionGranted(context,
                        Manifest.permission.POST_NOTIFICATIONS));
            } else {
                notificationSubject.onNext(true);
            }
        }
    }

    /**
     * Writes true when the adapter is on and the subject is not already true; otherwise it only
     * seeds an empty subject with the live adapter state. Stored false with the adapter off leaves
     * the subject unchanged, so this method never writes false over a stored value;
     * BluetoothStateReceiver can.
     */
    private void updateBluetoothStatus() {
        if (isBluetoothNotEnabled() && isBluetoothEnabled()) {
            bluetoothEnabledSubject.onNext(true);
        } else {
            if (!bluetoothEnabledSubject.hasValue()) {
                bluetoothEnabledSubject.onNext(isBluetoothEnabled());
            }
        }
    }

    /**
     * Same rule as updateBluetoothStatus for location: true is written when location is on, and
     * false only seeds an empty subject. LocationModeReceiver can store false over a stored value.
     */
    private void updateLocationStatus() {
        if (isLocationNotEnabled() && isLocationEnabled()) {
            locationEnabledSubject.onNext(true);
        } else {
            if (!locationEnabledSubject.hasValue()) {
                locationEnabledSubject.onNext(isLocationEnabled());
            }
        }
    }

    /**
     * Runs after the shared check terminates and takes the same lock as createPermissionRequest,
     * so the reset cannot interleave with that method's check-and-set.
     */
    private void clearCachedCheck() {
        synchronized (this) {
            cachedCheck = null;
        }
    }

    /**
     * Reuses the shared check and, once it completes, starts status updates from the settings
     * provider through subscribeStatusChanges; the filter upstream means isForeground is always
     * true here.
     */
    private CompletableSource refreshOnForeground(
            final Context context,
            final Boolean isForeground) {
        Completable request = createPermissionRequest(context);
        return request.onErrorComplete(DevicePermissionTracker::ignoreErrorOnDispatch)
                .doOnComplete(this::subscribeStatusChanges);
    }

    /**
     * All three predicates return true for every throwable, turning any error into completion.
     */
    private static boolean ignoreError(Throwable throwable) {
        return true;
    }

    private static boolean ignoreErrorCheck(Throwable throwable) {
        return true;
    }

    private static boolean ignoreErrorOnDispatch(Throwable throwable) {
        return true;
    }

    private CompletableSource requestAllPermissions(Context context) {
        return buildPermissionChain(context);
    }

    /**
     * Static accessors let the receivers reach private state; each returns the live object, so
     * writes through it reach every observer of that subject.
     */
    public static CompositeDisposable getDisposables(DevicePermissionTracker tracker) {
        return tracker.disposables;
    }

    public static BehaviorSubject<Boolean> getBluetoothSubject(DevicePermissionTracker tracker) {
        return tracker.bluetoothSubject;
    }

    public static BehaviorSubject<Boolean> getBluetoothEnabledSubject(DevicePermissionTracker tracker) {
        return tracker.bluetoothEnabledSubject;
    }

    public static BehaviorSubject<Boolean> getLocationEnabledSubject(DevicePermissionTracker tracker) {
        return tracker.locationEnabledSubject;
    }

    public static NamedSettings getLocationStatusProvider(DevicePermissionTracker tracker) {
        return tracker.locationStatusProvider;
    }
}
