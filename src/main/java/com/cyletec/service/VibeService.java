/*
 * Runs a background service that builds an SDK runtime, keeps a monitoring manager, and moves
 * itself into and out of the foreground with a location-type notification. onCreate and every bind
 * or start command subscribe to one cached startup Completable per instance, and a partial wake
 * lock is held until that startup ends. onStartCommand acts on the intent action: launch,
 * launch_background (enter the foreground), update_notification, or a null action, which restarts
 * from the running-service info. Three inner classes share the service's fields: ClientBinder
 * serves a state callback, WorkerBinder runs named work for a remote caller, and
 * ServiceForegroundNotifier drives startForeground and stopForeground. foregroundActive is the
 * main shared flag, and most writes to it lock on the service instance. Static helpers start,
 * update or bind the service from outside, and the access$ methods give the nested and helper
 * classes a way to reach private members.
 */
package com.cyletec.service;

import android.app.ActivityManager;
import android.app.BackgroundServiceStartNotAllowedException;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.RemoteException;

import com.cyletec.DisposableAction;
import com.cyletec.ActivityTracker;
import com.cyletec.AppComponent;
import com.cyletec.ContextProvider;
import com.cyletec.ArtifactSource;
import io.reactivex.rxjava3.internal.subscribers.BlockingFirstSubscriber;
import com.cyletec.BoolResources;
import com.cyletec.CachedCompletable;
import com.cyletec.CompletableArray;
import com.cyletec.CompletableFactory;
import com.cyletec.CompletableFromCallable;
import com.cyletec.CompletableTransform;
import com.cyletec.ComponentFunctions;
import com.cyletec.ContextMappers;
import com.cyletec.ContextSuppliers;
import com.cyletec.ControllerActions;
import com.cyletec.CoreFunctions;
import com.cyletec.NotificationChannelManager;
import com.cyletec.DeferredSingle;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.Disposables;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import com.cyletec.ErrorMessages;
import com.cyletec.ErrorWrapper;
import com.cyletec.FatalErrorMessages;
import com.cyletec.FireAndForget;
import com.cyletec.FirstElementMaybe;
import com.cyletec.ForegroundNotifier;
import com.cyletec.ForegroundStartErrors;
import com.cyletec.GraphRequest;
import com.cyletec.IdResources;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.core.Single;
import com.cyletec.MaybeCreate;
import com.cyletec.MaybeHasValue;
import com.cyletec.MaybeMap;
import com.cyletec.MaybeOperator;
import com.cyletec.MaybePeek;
import com.cyletec.MultiModeDisposable;
import com.cyletec.NoOpActions;
import com.cyletec.NotificationHelper;
import com.cyletec.TaskCallable2;
import com.cyletec.ObservableLast;
import com.cyletec.OptionalValues;
import com.cyletec.GraphProvider;
import com.cyletec.DevicePermissionState;
import com.cyletec.PermissionPrompts;
import com.cyletec.DevicePermissionTracker;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.cyletec.SdkRuntime;
import com.cyletec.UserSettings;
import com.cyletec.ServiceCallables;
import com.cyletec.ServiceEnvironment;
import com.cyletec.ServiceFunctions;
import com.cyletec.ServiceGraph;
import com.cyletec.ServiceHandle;
import com.cyletec.ServiceInfoActions;
import com.cyletec.ServiceInfoFilters;
import com.cyletec.ServiceInfoRunnables;
import com.cyletec.AnalyticsEvent3;
import com.cyletec.ServiceModules;
import com.cyletec.ServiceResult;
import com.cyletec.VibeServiceTask;
import com.cyletec.SettingsObservableFactory;
import com.cyletec.SingleCache;
import com.cyletec.SingleFilter;
import com.cyletec.SingleOperator;
import com.cyletec.SingleTransform;
import com.cyletec.StartErrorMessages;
import com.cyletec.StartupCheck;
import com.cyletec.StaticActions;
import com.cyletec.ServiceCallDispatcher;
import com.cyletec.SwitchingFunction3;
import com.cyletec.SwitchingSupplier;
import com.cyletec.TimeUtils;
import com.cyletec.TimingActions;
import com.cyletec.ValueConsumer;
import com.cyletec.VibeCore;
import com.cyletec.VibeStateController;
import com.cyletec.Warnings;
import com.cyletec.WorkDispatcher;
import com.cyletec.ServiceSupplier4;
import com.cyletec.WrappedException;
import com.cyletec.internal.DatabaseModule;
import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.NotificationWrapper;
import com.cyletec.internal.OperationResult;
import com.cyletec.internal.TrackingEvent;
import com.cyletec.internal.UnclassifiedError;
import com.cyletec.model.api.VibeState;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public class VibeService extends Service implements ContextProvider {
    /**
     * Shared by every instance in the process. buildSdk gives it a default only while it is still
     * null, so a value set earlier is kept across service restarts.
     */
    private static String apiBaseUrl;
    /**
     * Process-wide restore check. ensureRestored creates it under the class lock and
     * resetStateCompletable clears it under the same lock, so the next ensureRestored builds a new
     * chain.
     */
    private static Completable stateCompletable;
    /**
     * Written only by launch on API 31 and up: true when the platform rejected the start with
     * BackgroundServiceStartNotAllowedException, false once a start call returned normally.
     */
    private static boolean backgroundStartBlocked;
    public static final int UNUSED_FLAG;
    /**
     * Read once from a boolean resource in onCreate. When false, startForegroundEmitter completes
     * empty and startIfEnabled skips the notification path, so the service never enters the
     * foreground through the notifier.
     */
    private boolean foregroundEnabled;
    /**
     * True while the service counts itself as foreground. onStartCommand sets it after
     * startForeground returns, resumeFromRunningInfo copies it from the system's running info, and
     * the notifier sets or clears it while holding the service lock.
     */
    private boolean foregroundActive;
    /**
     * Assigned in onCreate before getStartup is first subscribed there. The SDK build and the
     * notification channel manager receive this same instance.
     */
    private DevicePermissionState permissionChecker;
    /**
     * Created in onCreate and handed to the notification channel manager. buildSdk completes it
     * with the runtime, so anything waiting on the future resumes only after the SDK is built.
     */
    private CompletableFuture<SdkRuntime> runtimeFuture;
    /**
     * Null until buildSdk assigns it and again after onDestroy. Readers either wrap it with
     * OptionalValues.ofNullable or check it for null before use.
     */
    private MonitoringStatusManager monitoringStatusManager;
    private ArtifactSource artifactSource;
    private WorkDispatcher workDispatcher;
    /**
     * Per-instance startup chain, built lazily by getStartup under the instance lock.
     * stopOnFailure and onDestroy null it, so the next getStartup builds a new chain instead of
     * replaying an old one.
     */
    private Completable cachedCompletable;
    /**
     * Holds the subscriptions from startup, restore, callback registration and channel
     * observation. onDestroy disposes it, which stops any of them still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ClientBinder clientBinder = new ClientBinder(0);
    private final WorkerBinder workerBinder = new WorkerBinder(0);
    private final VibeStateController stateController = new VibeStateController();
    private final ServiceForegroundNotifier foregroundNotifier = new ServiceForegroundNotifier(0);
    /**
     * Field initializers run in order, so foregroundNotifier is already assigned when this
     * controller is built. Moving this line above it would pass null to the controller.
     */
    private final ForegroundServiceController foregroundController = new ForegroundServiceController(foregroundNotifier);

    static {
        UNUSED_FLAG = 0;
        // Installed once, when the class is loaded, for the whole process. It replaces any RxJava
        // error handler set earlier, and errors that cannot be delivered to a subscriber go to it.
        RxJavaPlugins.setErrorHandler(new ServiceCallDispatcher(24));
    }

    public static boolean access$isStarted(ActivityManager.RunningServiceInfo info) {
        return isStarted(info);
    }

    public static MonitoringStatusManager access$getMonitoringStatusManager(VibeService service) {
        return service.monitoringStatusManager;
    }

    // Subscribes once per process to the check of an already running instance of this service.
    public static void ensureRestored(Context context) {
        // Uses the same class lock as launch, updateNotification and resetStateCompletable, so the
        // null check and the assignment below cannot interleave with a reset on another thread.
        synchronized (VibeService.class) {
            // True on the first call in the process and again after resetStateCompletable has
            // cleared the field.
            if (stateCompletable == null) {
                Maybe<ActivityManager.RunningServiceInfo> runningInfo = findRunningInfo(context);
                ServiceCallDispatcher filter = new ServiceCallDispatcher(16);
                // switchIfEmpty is used so that, when no running info passes the filter, the
                // fallback built from the context is created only at subscription time and only in
                // that case.
                Maybe infoOrFallback = new MaybeOperator(runningInfo, filter, 0)
                        .switchIfEmpty(Maybe.defer(new SwitchingSupplier(context, 4)));
                ServiceCallDispatcher mapper = new ServiceCallDispatcher(20);
                // Runs on the io scheduler so that the ActivityManager queries and the restore
                // work stay off the caller's thread; bind calls this method for every client bind.
                Completable restore = new CompletableTransform(5, infoOrFallback, mapper)
                        .doFinally(new StaticActions(4)).subscribeOn(Schedulers.io());
                // The wrapped chain is kept in the static field, so later calls subscribe to this
                // same object instead of building a new one.
                stateCompletable = new CachedCompletable(restore);
            }
            // Subscribes on every call, whether or not the chain was just built. The returned
            // Disposable is not kept, so nothing here can cancel the work.
            stateCompletable.subscribe();
        }
    }

    public static TrackingEvent access$foregroundStartFailure(ForegroundServiceStartNotAllowedException error) {
        return foregroundStartFailure(error);
    }

    public static ArtifactSource access$getArtifactSource(VibeService service) {
        return service.artifactSource;
    }

    private static CompletableSource activeSinceAction(ActivityManager.RunningServiceInfo info) {
        // fromAction delays the runnable until subscription, so building this source has no side
        // effect of its own.
        return Completable.fromAction(new ServiceInfoRunnables(info, 7));
    }

    public static Completable access$observeMonitoring(VibeService service) {
        return service.observeMonitoring();
    }

    public static WorkDispatcher access$getWorkDispatcher(VibeService service) {
        return service.workDispatcher;
    }

    private static TrackingEvent prerequisiteInterruptedMessage() {
        return new InfoMessage("Initial prerequisite check interrupted, service killed while initialising?");
    }

    public static void access$missingRunningInfo() {
        missingRunningInfo();
    }

    public static void access$setForegroundActive(VibeService service, boolean active) {
        service.foregroundActive = active;
    }

    /**
     * Used as a retry predicate: the error is logged, and the result is false only for
     * InterruptedException, so retrying stops when the thread is interrupted and continues for any
     * other error.
     */
    private static boolean shouldRetryPrerequisites(Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 8));
        return !(error instanceof InterruptedException);
    }

    public static CompletableSource access$ignoreKey(String key) {
        return ignoreKey(key);
    }

    /**
     * Loads the pending states from the store and passes them through the filter. A value that
     * passes is peeked with a success action and then applied through the foreground controller.
     * The last wrapper combines this chain with a function built from the same store, so a failure
     * can be handled with access to that store.
     */
    private CompletableSource restorePendingStates(GraphProvider store) {
        Maybe pendingStates = store.load();
        ServiceCallDispatcher filter = new ServiceCallDispatcher(8);
        MaybeMap filtered = new MaybeMap(pendingStates, filter, 0);
        StaticActions onSuccess = new StaticActions(1);
        Consumer empty = Functions.emptyConsumer();
        MaybePeek peek = new MaybePeek(filtered, empty, empty, onSuccess);
        ControllerActions restoreAction = new ControllerActions(foregroundController, 0);
        CompletableTransform restored = new CompletableTransform(5, peek, restoreAction);
        SwitchingFunction3 fallback = new SwitchingFunction3(store, 0);
        return new CompletableTransform(3, restored, fallback);
    }

    /**
     * Builds a permission request that is bounded in time. Measurement starts when this method is
     * called, not when the Completable is subscribed.
     */
    private CompletableSource checkPermissions() {
        long startNanos = System.nanoTime();
        Thread.currentThread().getName();
        Completable check = permissionChecker.createPermissionRequest(getApplicationContext());
        Scheduler timeoutScheduler = Schedulers.computation();
        // If the request has not finished after 15 seconds on the computation scheduler, it fails
        // with TimeoutException. The timing action runs after completion, error and timeout alike.
        Completable timed = check.timeout(15L, TimeUnit.SECONDS, timeoutScheduler)
                .doAfterTerminate(new TimingActions(startNanos, 0));
        ServiceCallDispatcher predicate = new ServiceCallDispatcher(15);
        return new CompletableTransform(2, timed, predicate);
    }

    public static void access$logInitElapsed(long startNanos) {
        logInitElapsed(startNanos);
    }

    /**
     * Logs the error and returns the store's clear operation; handleFailure makes the same call
     * under a public name.
     */
    private static CompletableSource clearAfterFailure(GraphProvider store, Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 4));
        return store.clear();
    }

    /**
     * Marked as a debug metric. The message says the step is retried unless the thread was
     * interrupted, which matches the retry predicates in this class that return false only for
     * InterruptedException.
     */
    private static TrackingEvent asyncInitFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unexpected error during async init, retrying unless interrupted")).asDebugMetric().build();
    }

    public static boolean access$acceptInterrupted(Throwable error) {
        return acceptInterrupted(error);
    }

    private static CompletableSource stopMonitoring(MonitoringStatusManager manager) {
        return manager.setEnabled(false);
    }

    /**
     * Empty when monitoringStatusManager is null, so the mapper runs only after buildSdk and
     * before onDestroy.
     */
    private Completable observeMonitoring() {
        Maybe manager = OptionalValues.ofNullable(monitoringStatusManager);
        ServiceCallDispatcher mapper = new ServiceCallDispatcher(22);
        return new CompletableTransform(5, manager, mapper);
    }

    public static TrackingEvent access$startServiceFailure(Throwable error) {
        return startServiceFailure(error);
    }

    private static CompletableSource removePreference(AppComponent component, String key) {
        return component.getPreferences().edit().remove(key).apply();
    }

    /**
     * Retry predicate for initialisation: the error is logged, and the result is false only for
     * InterruptedException, so an interrupt ends the otherwise unlimited retry.
     */
    private static boolean shouldRetryInit(Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 7));
        return !(error instanceof InterruptedException);
    }

    public static TrackingEvent access$foregroundNotAllowed(ForegroundServiceStartNotAllowedException error) {
        return foregroundNotAllowed(error);
    }

    /**
     * The key does not reach the action; every key gives a Completable that runs the same static
     * action when subscribed.
     */
    private static CompletableSource ignoreKey(String key) {
        return Completable.fromAction(new StaticActions(3));
    }

    private static TrackingEvent creationCompleteMessage() {
        return new InfoMessage("Service sdk creation complete");
    }

    public static void access$logActiveSince(ActivityManager.RunningServiceInfo info) {
        logActiveSince(info);
    }

    private static MaybeSource findRunningService(ActivityManager manager) {
        // Passing Integer.MAX_VALUE asks for every running service the platform will report. The
        // first entry that passes the filter becomes the Maybe's value; if none pass, the Maybe is
        // empty.
        return Maybe.fromOptional(manager.getRunningServices(Integer.MAX_VALUE).stream()
                .filter(new ServiceInfoFilters(5)).findFirst());
    }

    /**
     * Returns true for every error, so a retry that uses this predicate stops only when its count
     * runs out.
     */
    private static boolean alwaysRetry(Throwable error) {
        return true;
    }

    public static CompletableSource access$checkPermissions(VibeService service) {
        return service.checkPermissions();
    }

    private static MaybeSource settingsValue(UserSettings settings) {
        return OptionalValues.fromSupplier(new TaskCallable2(settings, 8));
    }

    private static void afterRestore() {}

    public static CompletableSource access$createSdk(VibeService service, ServiceResult config) {
        return service.createSdk(config);
    }

    private static MaybeSource notificationValue(NotificationWrapper notification) {
        return OptionalValues.fromSupplier(new TaskCallable2(notification, 9));
    }

    /**
     * Clears the cached startup under the same lock getStartup uses, so a later call builds a new
     * chain. It then stops the service and returns true in every case.
     */
    private boolean stopOnFailure(Throwable error) {
        synchronized (this) {
            cachedCompletable = null;
        }
        stopSelf();
        return true;
    }

    public static void access$cancelForegroundNotification(VibeService service) {
        service.cancelForegroundNotification();
    }

    /**
     * Loads the settings, keeps them only if they pass the filter, and maps them through a
     * function bound to the component. The result is turned into a Maybe, which completes empty
     * when the inner Completable finishes.
     */
    private static MaybeSource observeSettings(AppComponent component) {
        Single<UserSettings> settings = component.getSettingsRepository().load();
        ServiceCallDispatcher filter = new ServiceCallDispatcher(23);
        SingleFilter filtered = new SingleFilter(settings, filter, 0);
        ComponentFunctions mapper = new ComponentFunctions(component, 1);
        return new CompletableTransform(5, filtered, mapper).toMaybe();
    }

    /**
     * Waits up to 15 seconds for the VibeCore instance, maps it, and then completes through the
     * given function.
     */
    private static CompletableSource awaitCoreReady() {
        Single<VibeCore> core = VibeCore.waitForInstance(15L, TimeUnit.SECONDS);
        CoreFunctions mapper = new CoreFunctions(15);
        SingleTransform mapped = new SingleTransform(core, mapper, 1);
        ServiceCallDispatcher completer = new ServiceCallDispatcher(19);
        return new CompletableTransform(6, mapped, completer);
    }

    public static CompletableSource access$stopMonitoring(MonitoringStatusManager manager) {
        return stopMonitoring(manager);
    }

    /**
     * Each call uses a new connector, so every connection gets its own latch and binder field.
     */
    public static Single<VibeWorkerBinding> connectWorker(Context context) {
        return new WorkerConnector().connect(context);
    }

    private static TrackingEvent undeliverableError(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Undeliverable exception received, likely due to an already disposed subscriber. This is preventable, please fix, ignoring for now"))
                .build();
    }

    public static TrackingEvent access$previousNotificationFailure(Throwable error) {
        return previousNotificationFailure(error);
    }

    private static TrackingEvent backgroundStartNotAllowed(BackgroundServiceStartNotAllowedException error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage("Not allowed to start background service")).build();
    }

    private GraphProvider openPendingStateStore() {
        return DatabaseModule.openPendingStates(this, AppComponent.getInstance());
    }

    public static TrackingEvent access$initialNotificationFailure(Exception error) {
        return initialNotificationFailure(error);
    }

    private static TrackingEvent foregroundStartFailure(ForegroundServiceStartNotAllowedException error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage("Unexpected failure starting foreground service")).build();
    }

    private static TrackingEvent missingHandlerError(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Exception received, likely due to missing error handler. This is preventable, please make sure error handling is in place"))
                .build();
    }

    public static boolean access$stopOnFailure(VibeService service, Throwable error) {
        return service.stopOnFailure(error);
    }

    private static TrackingEvent startCommandMessage(Intent intent) {
        return new InfoMessage("VibeService.onStartCommand. intent = " + intent);
    }

    private static TrackingEvent unhandledError(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unhandled exception received, likely a bug that should be fixed, ignoring for now")).build();
    }

    public static TrackingEvent access$asyncCreationFailure(Throwable error) {
        return asyncCreationFailure(error);
    }

    private static TrackingEvent initialNotificationFailure(Exception error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage("Unexpected error preparing initial foreground service notification")).build();
    }

    private static void afterStart() {}

    public static void access$handleRxError(Throwable error) {
        handleRxError(error);
    }

    private static TrackingEvent foregroundStillNotAllowed(RuntimeException error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage("Location permission available, but still not allowed to start foreground service, not in an eligible state/exemption?"))
                .build();
    }

    private Context getServiceContext() {
        return this;
    }

    public static TrackingEvent access$startCommandMessage(Intent intent) {
        return startCommandMessage(intent);
    }

    private static void logInitElapsed(long startNanos) {
        System.nanoTime();
    }

    /**
     * A null error yields an empty Maybe, so nothing is logged for it. Any other error is wrapped
     * into one event.
     */
    private static MaybeSource undeliverableUnhandled(Throwable error) {
        if (error == null) {
            return Maybe.empty();
        }
        return Maybe.just(((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Undeliverable and unhandled exception received, ignoring, but was it preventable?")).build());
    }

    public static CompletableSource access$awaitCoreReady() {
        return awaitCoreReady();
    }

    /**
     * Delegates to updateNotification, so the intent carries the update_notification action and
     * goes through startService, not startForegroundService.
     */
    public static void startWithNotification(Context context, Notification notification) {
        updateNotification(context, notification);
    }

    public static void updateNotification(Context context, Notification notification) {
        Class<VibeService> serviceClass = VibeService.class;
        // Uses the same class lock as launch and ensureRestored, so intents from these static
        // entry points are built and sent one at a time.
        synchronized (serviceClass) {
            Intent intent = new Intent(context, serviceClass).setAction("update_notification");
            // A null notification is still stored under the key as an explicit null.
            // onStartCommand then reads null and passes it on to the controller's
            // updateNotification.
            if (notification == null) {
                intent.putExtra("notification", (Parcelable) null);
            } else {
                intent.putExtra("notification", notification);
            }
            // No exception is caught here, so a start that the platform refuses propagates to the
            // caller.
            context.startService(intent);
        }
    }

    private static TrackingEvent noLocationPermission() {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(
                "No location permission, not allowed to start as foreground service", null)
                .withMessage("Unexpected failure starting foreground service")).build();
    }

    public static Context access$getServiceContext(VibeService service) {
        return service.getServiceContext();
    }

    // Starts the service, as a foreground service where that is allowed.
    private static void launch(Context context, Boolean background) {
        // background is unboxed in the first test, so passing null throws NullPointerException.
        Class<VibeService> serviceClass = VibeService.class;
        synchronized (serviceClass) {
            Intent intent = new Intent(context, serviceClass);
            int sdk = Build.VERSION.SDK_INT;
            // true sends the launch action through a plain startService. In onStartCommand that
            // action only sets the controller's background-launch flag to false.
            if (background) {
                intent.setAction("launch");
                context.startService(intent);
            } else if (sdk < Build.VERSION_CODES.S) {
                intent.setAction("launch_background");
                context.startForegroundService(intent);
            } else {
                try {
                    // Without fine or coarse location, the service could not enter the foreground
                    // with the location type on API 34 and up, so the plain start is used instead.
                    if (!DevicePermissionState.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                            && !DevicePermissionState.isPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                        intent.setAction("launch");
                        context.startService(intent);
                    } else {
                        try {
                            intent.setAction("launch_background");
                            context.startForegroundService(intent);
                        } catch (ForegroundServiceStartNotAllowedException error) {
                            CompletableFactory.log(new ForegroundStartErrors(error, 1));
                            intent.setAction("launch");
                            context.startService(intent);
                        }
                    }
                    // Reached only when one of the start calls returned normally.
                    backgroundStartBlocked = false;
                } catch (BackgroundServiceStartNotAllowedException error) {
                    CompletableFactory.log(new TaskCallable2(error, 10));
                    backgroundStartBlocked = true;
                }
            }
        }
    }

    private static TrackingEvent previousNotificationFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Failure to initialize previous foreground notification")).build();
    }

    public static MaybeSource access$settingsValue(UserSettings settings) {
        return settingsValue(settings);
    }

    /**
     * Called from doFinally in onCreate, so the wake lock is released whether the startup
     * completes, fails or is disposed.
     */
    private static void releaseWakeLock(PowerManager.WakeLock lock, long startNanos) {
        lock.release();
        System.nanoTime();
    }

    private static TrackingEvent resetStateFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unexpected failure to reset to previous running state")).build();
    }

    public static ActivityManager access$getActivityManager(Context context) {
        return getActivityManager(context);
    }

    /**
     * Builds the SDK and then wires its parts into this service: the runtime future, the work
     * dispatcher and the monitoring manager. Until this method has run, those fields are null, and
     * the readers in this class either check for that or wrap the value.
     */
    private void buildSdk(ServiceResult config) {
        Thread.currentThread().getName();
        if (apiBaseUrl == null) {
            apiBaseUrl = "https://api.service.example/";
        }
        ServiceFunctions callback = new ServiceFunctions(this, 5);
        // Certificate pinning follows a boolean resource.
        boolean pinningEnabled = getResources().getBoolean(BoolResources.cyletec_certificate_pinning_enabled);
        VibeCore core = VibeCore.create(this, apiBaseUrl, pinningEnabled, config.getCredentials(), permissionChecker,
                stateController, artifactSource, callback);
        AppComponent component = core.getAppComponent();
        ServiceGraph graph = core.getServiceGraph();
        ServiceModules modules = component.getModules();
        // Completing the future here lets its waiters resume before workDispatcher and
        // monitoringStatusManager are assigned below.
        runtimeFuture.complete(component.getRuntimeProvider().get());
        // WorkerBinder.startWork dispatches work through this dispatcher.
        workDispatcher = graph.getWorkDispatcher();
        ServiceHandle handle = new ServiceHandle(this);
        monitoringStatusManager = new MonitoringStatusManager(this, stateController, graph.getLocationSource(),
                graph.getMotionSource(), graph.getTripSource(), graph.getEventSource(), graph.getUploadSource(),
                permissionChecker, modules.getTrackingModule(), modules.getSensorModule(), modules.getSyncModule(),
                component.getPreferences(), handle);
        CompletableFactory.log(new GraphRequest(2));
    }

    /**
     * Sets the artifact source's mode to the foreground service id. artifactSource is assigned in
     * onCreate, so this assumes onCreate has already run.
     */
    private void clearForegroundNotification() {
        ArtifactSource source = this.artifactSource;
        source.setMode(IdResources.cyletec_foreground_service_id);
    }

    public static CompletableSource access$activeSinceAction(ActivityManager.RunningServiceInfo info) {
        return activeSinceAction(info);
    }

    /**
     * Handles errors reported to the plugin error handler. A null error is ignored. An error the
     * subscriber did not handle is logged and ends handling. Any other error goes on to the checks
     * below.
     */
    private static void handleRxError(Throwable error) {
        if (error != null) {
            if (error instanceof OnErrorNotImplementedException) {
                CompletableFactory.log(new ErrorMessages(error, 0));
                return;
            }
            Maybe<Context> currentContext = ActivityTracker.contextFlowable();
            ServiceCallDispatcher mapper = new ServiceCallDispatcher(10);
            MaybeMap mapped = new MaybeMap(currentContext, mapper, 0);
            // The blocking get waits on the calling thread. The checks below run only when the
            // mapped context Maybe has no value.
            if (!(Boolean) new MaybeHasValue(mapped).blockingGet()) {
                // Unwraps a single level. For example, a WrappedException around an IOException
                // logs the wrapper, continues with the IOException, and then skips the fatal log
                // below.
                if (error instanceof WrappedException) {
                    CompletableFactory.log(new ErrorMessages(error, 1));
                    error = error.getCause();
                }
                // Null-pointer, argument and state errors are logged at a lower level and are not
                // passed on as fatal.
                if (error instanceof NullPointerException || error instanceof IllegalArgumentException
                        || error instanceof IllegalStateException) {
                    CompletableFactory.log(new ErrorMessages(error, 2));
                    return;
                }
                // IO errors and interrupts are dropped without further logging. Any other error is
                // logged as fatal.
                if (!(error instanceof IOException) && !(error instanceof InterruptedException)) {
                    CompletableFactory.logError(new FatalErrorMessages(error, 0));
                }
            }
        }
    }

    private CompletableSource restartAction() {
        return Completable.fromAction(new VibeServiceTask(this, 0));
    }

    public static CompletableSource access$deferInit(VibeService service, ServiceResult config) {
        return service.deferInit(config);
    }

    /**
     * Compares only class names, so every running-service entry for this class matches, whatever
     * process it runs in.
     */
    private static boolean isVibeService(ActivityManager.RunningServiceInfo info) {
        return VibeService.class.getName().equals(info.service.getClassName());
    }

    private static boolean logAndContinue(Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 3));
        return true;
    }

    public static boolean access$shouldRetryPrerequisites(Throwable error) {
        return shouldRetryPrerequisites(error);
    }

    public static boolean access$alwaysRetry(Throwable error) {
        return alwaysRetry(error);
    }

    public static boolean bindClient(Context context, ServiceConnection connection) {
        return bind(context, connection, false);
    }

    private static TrackingEvent startServiceFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error, "Unexpected failure calling to start service")).build();
    }

    public static TrackingEvent access$resetStateFailure(Throwable error) {
        return resetStateFailure(error);
    }

    public static CompletableSource access$removePreference(AppComponent component, String key) {
        return removePreference(component, key);
    }

    /**
     * A worker bind skips the restore check. A client bind triggers ensureRestored first.
     * BIND_AUTO_CREATE creates the service if it is not running, and the action selects which
     * binder onBind returns.
     */
    public static boolean bind(Context context, ServiceConnection connection, boolean worker) {
        Intent intent = new Intent(context, VibeService.class);
        if (worker) {
            intent.setAction("worker");
        } else {
            // Runs before bindService, so the restore check is already scheduled by the time the
            // client binds.
            ensureRestored(context);
            intent.setAction("client");
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private static void missingRunningInfo() {
        new IllegalStateException("No running info on re-start?");
    }

    public static boolean access$shouldRetryInit(Throwable error) {
        return shouldRetryInit(error);
    }

    public static boolean access$logAndContinue(Throwable error) {
        return logAndContinue(error);
    }

    /**
     * Builds the startup as two parts that run on the io scheduler. The first part is a deferred
     * step. The second part fetches a value with unlimited retries for as long as the predicate
     * allows, keeps the last emitted item, caches it, and passes it to a continuation bound to
     * this service.
     */
    private Completable createStartup() {
        Single single = Single.defer(new ServiceCallables(this, 1));
        ServiceCallDispatcher retryPredicate = new ServiceCallDispatcher(14);
        // The Single becomes an Observable so it can be retried with a count and a predicate. A
        // count of Long.MAX_VALUE means only the predicate ends the retries.
        Observable retried = single.toObservable().retry(Long.MAX_VALUE, retryPredicate);
        ObservableLast last = new ObservableLast(retried);
        // The cache makes every subscriber share one retried fetch instead of starting another
        // one.
        SingleCache cached = new SingleCache(last);
        Completable deferred = Completable.defer(new ServiceCallables(this, 2));
        Scheduler scheduler = Schedulers.io();
        Completable first = deferred.subscribeOn(scheduler);
        ServiceFunctions continuation = new ServiceFunctions(this, 4);
        CompletableSource[] sources = {first, new CompletableTransform(6, cached, continuation).subscribeOn(scheduler)};
        return new CompletableArray(sources, 3);
    }

    private void requestBackgroundLaunch() {
        foregroundController.setBackgroundLaunch(true);
    }

    public static void access$afterRestore() {
        afterRestore();
    }

    public static void access$buildSdk(VibeService service, ServiceResult config) {
        service.buildSdk(config);
    }

    /**
     * Reports the system's running-service info back into the service.
     */
    private CompletableSource resumeFromRunningInfo(ActivityManager.RunningServiceInfo info) {
        String process = info.process;
        // The assignment inside the condition copies the system's foreground flag into
        // foregroundActive before branching. For example, info.foreground true sets the field to
        // true and runs the first task at once.
        if (foregroundActive = info.foreground) {
            return Completable.fromAction(new VibeServiceTask(this, 1));
        }
        // When the service is not in the foreground, the second task waits until the state
        // controller's Completable has finished.
        return stateController.getCompletable().andThen(Completable.fromAction(new VibeServiceTask(this, 2)));
    }

    private static boolean logAndComplete(Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 5));
        return true;
    }

    public static MaybeSource access$observeSettings(AppComponent component) {
        return observeSettings(component);
    }

    public static boolean access$isVibeService(ActivityManager.RunningServiceInfo info) {
        return isVibeService(info);
    }

    private static CompletableSource launchAction(Context context, Boolean background) {
        return Completable.fromAction(new SettingsObservableFactory(14, context, background));
    }

    private void cancelForegroundNotification() {
        ArtifactSource source = this.artifactSource;
        source.setMode(IdResources.cyletec_foreground_service_id);
    }

    public static void access$clearForegroundNotification(VibeService service) {
        service.clearForegroundNotification();
    }

    public static TrackingEvent access$creationCompleteMessage() {
        return creationCompleteMessage();
    }

    /**
     * Creates the SDK on subscription. The start time is taken when this method is called, and the
     * timing action runs after success or failure.
     */
    private CompletableSource createSdk(ServiceResult config) {
        long startNanos = System.nanoTime();
        return Completable.fromAction(new SettingsObservableFactory(15, this, config))
                .doAfterTerminate(new TimingActions(startNanos, 1));
    }

    /**
     * Takes the class lock so the reset cannot fall between the null check and the assignment in
     * ensureRestored. The next ensureRestored then builds a new chain.
     */
    private static void resetStateCompletable() {
        synchronized (VibeService.class) {
            stateCompletable = null;
        }
    }

    public static TrackingEvent access$backgroundStartNotAllowed(BackgroundServiceStartNotAllowedException error) {
        return backgroundStartNotAllowed(error);
    }

    public static void access$afterStart() {
        afterStart();
    }

    /**
     * Reads the stored state from the preferences. If none is stored, a fallback built from the
     * component is used, and it is created only when needed.
     */
    private static CompletableSource observeStoredState(AppComponent component) {
        Maybe storedState = component.getPreferences().readState()
                .switchIfEmpty(Maybe.defer(new SwitchingSupplier(component, 5)));
        ServiceCallDispatcher mapper = new ServiceCallDispatcher(21);
        return new CompletableTransform(5, storedState, mapper);
    }

    /**
     * Used by onStartCommand when the intent or its action is null, as happens when the platform
     * restarts a sticky service. The completion action runs when no running info was found.
     */
    private void restartFromRunningInfo() {
        Maybe<ActivityManager.RunningServiceInfo> runningInfo = findRunningInfo(this);
        Maybe filtered = runningInfo.doOnComplete(new StaticActions(2));
        ServiceFunctions mapper = new ServiceFunctions(this, 3);
        CompletableTransform restart = new CompletableTransform(5, filtered, mapper);
        ServiceCallDispatcher predicate = new ServiceCallDispatcher(13);
        // Runs without keeping a Disposable, so onDestroy does not cancel this restart.
        FireAndForget.run(new CompletableTransform(2, restart, predicate));
    }

    public static CompletableSource access$observeStoredState(AppComponent component) {
        return observeStoredState(component);
    }

    public static TrackingEvent access$asyncInitFailure(Throwable error) {
        return asyncInitFailure(error);
    }

    public static Maybe<ActivityManager.RunningServiceInfo> getRunningServiceInfo(Context context) {
        return findRunningInfo(context);
    }

    /**
     * Nothing is queried until subscription. The context is mapped to the ActivityManager, and
     * that is then searched for this service's running info, so every subscription queries again.
     */
    public static Maybe<ActivityManager.RunningServiceInfo> findRunningInfo(Context context) {
        Maybe contextSource = Maybe.fromCallable(new ContextSuppliers(0, context));
        ServiceCallDispatcher managerMapper = new ServiceCallDispatcher(11);
        MaybeMap managers = new MaybeMap(contextSource, managerMapper, 0);
        ServiceCallDispatcher infoMapper = new ServiceCallDispatcher(12);
        return new MaybeOperator(managers, infoMapper, 1);
    }

    public static void access$logCreationElapsed(long startNanos) {
        logCreationElapsed(startNanos);
    }

    public static CompletableSource access$launchAction(Context context, Boolean background) {
        return launchAction(context, background);
    }

    private static TrackingEvent foregroundNotAllowed(ForegroundServiceStartNotAllowedException error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage("Not allowed to start foreground service (trying background instead)")).build();
    }

    public static TrackingEvent access$noLocationPermission() {
        return noLocationPermission();
    }

    public static TrackingEvent access$missingHandlerError(Throwable error) {
        return missingHandlerError(error);
    }

    private static TrackingEvent configRequestFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unexpected error requesting config, retrying unless interrupted")).asDebugMetric().build();
    }

    public static TrackingEvent access$unhandledError(Throwable error) {
        return unhandledError(error);
    }

    public static TrackingEvent access$undeliverableError(Throwable error) {
        return undeliverableError(error);
    }

    private static void logConfigElapsed(long startNanos) {
        System.nanoTime();
    }

    public static CompletableSource access$resumeFromRunningInfo(VibeService service,
            ActivityManager.RunningServiceInfo info) {
        return service.resumeFromRunningInfo(info);
    }

    /**
     * Makes the same call as access$resumeFromRunningInfo.
     */
    public static CompletableSource matchesService(VibeService service, ActivityManager.RunningServiceInfo info) {
        return service.resumeFromRunningInfo(info);
    }

    public static MaybeSource access$observeActivity(Context context) {
        return observeActivity(context);
    }

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static CompletableSource access$clearAfterFailure(GraphProvider store, Throwable error) {
        return clearAfterFailure(store, error);
    }

    /**
     * Makes the same call as access$clearAfterFailure.
     */
    public static CompletableSource handleFailure(GraphProvider store, Throwable error) {
        return clearAfterFailure(store, error);
    }

    public static MaybeSource access$notificationValue(NotificationWrapper notification) {
        return notificationValue(notification);
    }

    public static MaybeSource access$findRunningService(ActivityManager manager) {
        return findRunningService(manager);
    }

    public static boolean access$logAndComplete(Throwable error) {
        return logAndComplete(error);
    }

    private CompletableSource deferResume(ActivityManager.RunningServiceInfo info) {
        return Completable.defer(new ServiceInfoActions(3, this, info));
    }

    public static Single access$runStartupCheck(VibeService service) {
        return service.runStartupCheck();
    }

    public static TrackingEvent access$foregroundStillNotAllowed(RuntimeException error) {
        return foregroundStillNotAllowed(error);
    }

    /**
     * Configures the monitoring manager, prepares the notifier, then waits up to 15 seconds for
     * the core instance before handing it to the foreground controller. The timing action runs
     * after success, failure and timeout alike.
     */
    private CompletableSource initMonitoring(ServiceResult config) {
        long startNanos = System.nanoTime();
        Thread.currentThread().getName();
        CompositeDisposable disposables = this.compositeDisposable;
        Disposables.subscribeInto(Completable.defer(new NoOpActions(1)), disposables);
        // Needs monitoringStatusManager, so this has to be called after buildSdk; if the field is
        // null, building the chain throws NullPointerException.
        Completable started = monitoringStatusManager.configure(config).andThen(foregroundNotifier.prepare());
        Single<VibeCore> core = VibeCore.waitForInstance(15L, TimeUnit.SECONDS);
        ControllerActions coreAction = new ControllerActions(foregroundController, 1);
        return started.andThen(new CompletableTransform(6, core, coreAction))
                .doAfterTerminate(new TimingActions(startNanos, 2));
    }

    public static CompletableSource access$retryInit(VibeService service, ServiceResult config) {
        return service.retryInit(config);
    }

    public static CompletableSource access$restartAction(VibeService service) {
        return service.restartAction();
    }

    private static void logCreationElapsed(long startNanos) {
        System.nanoTime();
    }

    public static void access$requestBackgroundLaunch(VibeService service) {
        service.requestBackgroundLaunch();
    }

    public static void access$logConfigElapsed(long startNanos) {
        logConfigElapsed(startNanos);
    }

    /**
     * Retry predicate for the config request: the error is logged, and the result is false only
     * for InterruptedException.
     */
    private static boolean shouldRetryConfig(Throwable error) {
        CompletableFactory.log(new ErrorMessages(error, 6));
        return !(error instanceof InterruptedException);
    }

    public static CompletableSource access$deferResume(VibeService service, ActivityManager.RunningServiceInfo info) {
        return service.deferResume(info);
    }

    public static CompletableSource access$initMonitoring(VibeService service, ServiceResult config) {
        return service.initMonitoring(config);
    }

    /**
     * Hands out the startup chain for this instance and builds it on first use. Every caller gets
     * the same object until stopOnFailure or onDestroy clears the field.
     */
    private Completable getStartup() {
        Completable startup;
        synchronized (this) {
            if (cachedCompletable == null) {
                Completable created = createStartup();
                ServiceFunctions onError = new ServiceFunctions(this, 2);
                // Wraps the startup with an error function bound to this service before the result
                // is cached.
                CompletableTransform guarded = new CompletableTransform(2, created, onError);
                cachedCompletable = new CachedCompletable(guarded);
            }
            // Copied while the lock is held, so the caller keeps a valid reference even if the
            // field is cleared right after.
            startup = cachedCompletable;
        }
        return startup;
    }

    public static GraphProvider access$openPendingStateStore(VibeService service) {
        return service.openPendingStateStore();
    }

    public static void access$launch(Context context, Boolean background) {
        launch(context, background);
    }

    /**
     * Runs two initialisation steps in parallel. Each step is deferred until subscription, retried
     * with no limit for as long as its own predicate returns true, and cached.
     */
    private CompletableSource retryInit(ServiceResult config) {
        Completable first = Completable.defer(new ServiceSupplier4(this, config, 1));
        ServiceCallDispatcher firstPredicate = new ServiceCallDispatcher(17);
        Observable firstRetried = first.toObservable().retry(Long.MAX_VALUE, firstPredicate);
        CompletableFromCallable firstCompletable = new CompletableFromCallable(firstRetried, 6);
        CachedCompletable firstCached = new CachedCompletable(firstCompletable);
        Completable second = Completable.defer(new ServiceSupplier4(this, config, 2));
        ServiceCallDispatcher secondPredicate = new ServiceCallDispatcher(18);
        Observable secondRetried = second.toObservable().retry(Long.MAX_VALUE, secondPredicate);
        CompletableFromCallable secondCompletable = new CompletableFromCallable(secondRetried, 6);
        // mergeArray subscribes to both cached steps at once. It completes when both have
        // completed and fails on the first error.
        return Completable.mergeArray(firstCached, new CachedCompletable(secondCompletable));
    }

    public static CompletableSource access$restorePendingStates(VibeService service, GraphProvider store) {
        return service.restorePendingStates(store);
    }

    public static CompositeDisposable access$getCompositeDisposable(VibeService service) {
        return service.compositeDisposable;
    }

    /**
     * The tracker's foreground flag defaults to false when it emits nothing, and it is then mapped
     * with the context and wrapped with a predicate.
     */
    private static MaybeSource observeActivity(Context context) {
        Single single = ActivityTracker.observeForeground().defaultIfEmpty(Boolean.FALSE);
        ContextMappers mapper = new ContextMappers(3, context);
        CompletableTransform mapped = new CompletableTransform(6, single, mapper);
        ServiceCallDispatcher predicate = new ServiceCallDispatcher(9);
        return new CompletableTransform(2, mapped, predicate).toMaybe();
    }

    public static boolean access$shouldRetryConfig(Throwable error) {
        return shouldRetryConfig(error);
    }

    public static ClientBinder access$getClientBinder(VibeService service) {
        return service.clientBinder;
    }

    /**
     * info.started is set by the platform when the service was started with a start call, not only
     * bound.
     */
    private static boolean isStarted(ActivityManager.RunningServiceInfo info) {
        if (info.started) {
            return true;
        }
        return false;
    }

    public static MaybeSource access$undeliverableUnhandled(Throwable error) {
        return undeliverableUnhandled(error);
    }

    public static VibeStateController access$getStateController(VibeService service) {
        return service.stateController;
    }

    /**
     * Logs only when the error is InterruptedException. It returns true for every error.
     */
    private static boolean acceptInterrupted(Throwable error) {
        if (error instanceof InterruptedException) {
            CompletableFactory.log(new GraphRequest(1));
        }
        return true;
    }

    public static TrackingEvent access$prerequisiteInterruptedMessage() {
        return prerequisiteInterruptedMessage();
    }

    public static ServiceForegroundNotifier access$getForegroundNotifier(VibeService service) {
        return service.foregroundNotifier;
    }

    private CompletableSource deferInit(ServiceResult config) {
        return Completable.defer(new ServiceSupplier4(this, config, 0));
    }

    public static void access$resetStateCompletable() {
        resetStateCompletable();
    }

    public static ForegroundServiceController access$getForegroundController(VibeService service) {
        return service.foregroundController;
    }

    private Single runStartupCheck() {
        return new StartupCheck(new ServiceEnvironment(this, getPackageManager()), getResources()).run(this);
    }

    public static TrackingEvent access$configRequestFailure(Throwable error) {
        return configRequestFailure(error);
    }

    public static boolean access$isForegroundEnabled(VibeService service) {
        return service.foregroundEnabled;
    }

    private static TrackingEvent asyncCreationFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unexpected error during async creation, retrying unless interrupted")).asDebugMetric().build();
    }

    public static boolean access$isForegroundActive(VibeService service) {
        return service.foregroundActive;
    }

    /**
     * activeSince is in milliseconds of uptime, so the elapsed time is measured from when the
     * service first became active.
     */
    private static void logActiveSince(ActivityManager.RunningServiceInfo info) {
        TimeUtils.elapsedSince(info.activeSince);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return super.bindService(intent, connection, flags);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * onStartCommand passes this to the location permission checks.
     */
    @Override
    public Service getService() {
        return this;
    }

    /**
     * Every bind subscribes the shared startup and, when that finishes, runs a notifier task on
     * the io scheduler; the subscription is added to the disposables.
     */
    @Override
    public IBinder onBind(Intent intent) {
        CompositeDisposable disposables = this.compositeDisposable;
        Completable startup = getStartup();
        ServiceForegroundNotifier notifier = foregroundNotifier;
        disposables.add(startup.andThen(Completable.fromAction(new ServiceTaskRunner(notifier, 0)))
                .subscribeOn(Schedulers.io()).subscribe());
        String action = intent.getAction();
        // Returns the binder that matches the action set by bind. Intents with different actions
        // get separate onBind calls, so a client and a worker each receive their own binder.
        if ("client".equals(action)) {
            return clientBinder;
        }
        if ("worker".equals(action)) {
            return workerBinder;
        }
        // Any other action gets a warning and a null binder, and the binding then has no
        // interface.
        Warnings.warn("Must use one of the start method provided when binding to this service");
        return null;
    }

    @Override
    public void onCreate() {
        // super.onCreate is called first, and the initializer then receives the application
        // context.
        super.onCreate();
        long startNanos = System.nanoTime();
        VibeServiceInitializer.initialize(getApplicationContext());
        CompositeDisposable disposables = this.compositeDisposable;
        // Restores the pending states on the io scheduler. It uses only final fields and the
        // pending-state store, so it can run before the fields below are assigned.
        Single pendingStore = Single.create(new TaskCallable2(this, 5));
        ServiceFunctions restore = new ServiceFunctions(this, 0);
        Completable restoreCompletable = new CompletableTransform(6, pendingStore, restore);
        Scheduler scheduler = Schedulers.io();
        disposables.add(restoreCompletable.subscribeOn(scheduler).subscribe());
        PowerManager.WakeLock lock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VibeService::init");
        // The 60 second timeout caps the wake lock even if the startup never terminates.
        lock.acquire(60000L);
        lock.isHeld();
        System.nanoTime();
        // permissionChecker, runtimeFuture and artifactSource are assigned before getStartup runs
        // below, because the SDK build reads all three of them.
        permissionChecker = new DevicePermissionTracker(getApplicationContext());
        System.nanoTime();
        NotificationHelper notificationHelper = new NotificationHelper(this);
        runtimeFuture = new CompletableFuture<>();
        // Receives the same permissionChecker and runtimeFuture, and receives the runtime only
        // once buildSdk completes the future.
        artifactSource = new NotificationChannelManager(new ServiceFunctions(this, 1), permissionChecker,
                notificationHelper, getResources(), runtimeFuture);
        foregroundEnabled = getResources().getBoolean(BoolResources.cyletec_foreground_service_enabled);
        // Subscribes to the startup on the io scheduler; doFinally releases the wake lock acquired
        // above, whether startup ends or is disposed.
        this.compositeDisposable.add(getStartup().doFinally(() -> releaseWakeLock(lock, startNanos))
                .subscribeOn(scheduler).subscribe());
        System.nanoTime();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops the running chains before their fields are cleared. Any exception
        // from these steps is ignored, so super.onDestroy still runs.
        try {
            compositeDisposable.dispose();
            monitoringStatusManager = null;
            // A service object that runs again would build a new startup instead of reusing the
            // one from before.
            cachedCompletable = null;
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CompletableFactory.log(new TaskCallable2(intent, 6));
        CompositeDisposable disposables = this.compositeDisposable;
        // Subscribes to the shared startup on every command. Because it is cached, repeated
        // commands do not start it again.
        Disposables.subscribeInto(getStartup(), disposables);
        String action;
        if (intent == null) {
            action = null;
        } else {
            action = intent.getAction();
        }
        // A null intent or action is treated as a restart by the platform. Without this branch,
        // START_STICKY redeliveries would never resume the previous state.
        if (action == null) {
            restartFromRunningInfo();
            return START_STICKY;
        }
        if ("launch".equals(action)) {
            foregroundController.setBackgroundLaunch(false);
        } else if ("launch_background".equals(action)) {
            foregroundController.setBackgroundLaunch(true);
            int sdk = Build.VERSION.SDK_INT;
            Notification notification;
            try {
                // Blocks the calling thread until the controller gives a notification. If that
                // fails, the command ends without startForeground and without the final state
                // step.
                notification = (Notification) foregroundController.getNotificationFlow().blockingGet();
            } catch (Exception error) {
                CompletableFactory.log(new StartErrorMessages(0, error));
                return START_STICKY;
            }
            // Locks on the same object as the notifier methods, so the foreground start here and
            // those methods cannot run over foregroundActive at the same time.
            synchronized (this) {
                // Each API band calls startForeground differently: with the location type from API
                // 29, with a catch for refused starts from API 31, and with a prior permission
                // check from API 34.
                if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // A location foreground service needs a location permission from API 34 on
                    if (!DevicePermissionState.isPermissionGranted(getService(), "android.permission.ACCESS_FINE_LOCATION")
                            && !DevicePermissionState.isPermissionGranted(getService(), "android.permission.ACCESS_COARSE_LOCATION")) {
                        CompletableFactory.log(new GraphRequest(0));
                        return START_STICKY;
                    }
                    // From API 34 on, the platform can throw SecurityException for this type as
                    // well as refuse the start; either one is logged and the flag stays unchanged.
                    try {
                        startForeground(IdResources.cyletec_foreground_service_id, notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                    } catch (SecurityException | ForegroundServiceStartNotAllowedException error) {
                        CompletableFactory.log(new TaskCallable2(error, 7));
                        return START_STICKY;
                    }
                } else if (sdk >= Build.VERSION_CODES.S) {
                    try {
                        startForeground(IdResources.cyletec_foreground_service_id, notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                    } catch (ForegroundServiceStartNotAllowedException error) {
                        CompletableFactory.log(new ForegroundStartErrors(error, 0));
                        return START_STICKY;
                    }
                } else if (sdk >= Build.VERSION_CODES.Q) {
                    // API 29 and 30 have no ForegroundServiceStartNotAllowedException, so no catch
                    // is needed here.
                    startForeground(IdResources.cyletec_foreground_service_id, notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else {
                    startForeground(IdResources.cyletec_foreground_service_id, notification);
                }
                // Reached only when startForeground returned. For example, on API 33 with a
                // notification, startForeground succeeds, the flag is set, and the state step
                // below is skipped.
                foregroundActive = true;
            }
        } else if ("update_notification".equals(action)) {
            // The typed getParcelableExtra exists from API 33 on, and older versions use the
            // untyped call with a cast.
            Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? intent.getParcelableExtra("notification", Notification.class)
                    : (Notification) intent.getParcelableExtra("notification");
            FireAndForget.run(foregroundController.updateNotification(notification));
        }
        // When the service did not enter the foreground, a deferred step runs after the state
        // controller's Completable finishes. The early returns above skip it.
        if (!foregroundActive) {
            FireAndForget.run(stateController.getCompletable().andThen(Completable.defer(new ServiceCallables(this, 0))));
        }
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means the platform will not call onRebind when clients bind again.
        return false;
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        super.unbindService(connection);
    }

    /**
     * Serves a single client callback through the remote interface. Calls from another process
     * arrive on binder threads.
     */
    public final class ClientBinder extends VibeServiceBinding.Stub {
        /**
         * Holds only the most recent registration; registerCallback replaces it, and the notifier
         * reads it to push state.
         */
        private VibeServiceCallback callback;

        public ClientBinder(int unused) {
            this();
        }

        private ClientBinder() {}

        public static CompletableSource access$observeState(ClientBinder binder) {
            return binder.observeState();
        }

        private static boolean alwaysTrue(Throwable error) {
            int level = VibeService.UNUSED_FLAG;
            return true;
        }

        public static void access$notifyState(VibeServiceCallback callback, VibeState state) throws RemoteException {
            notifyState(callback, state);
        }

        /**
         * Only INITIALIZING counts as not known.
         */
        private static boolean isKnown(VibeState state) {
            return VibeState.INITIALIZING != state;
        }

        private static CompletableSource notifyStateAction(VibeServiceCallback callback, VibeState state) {
            return Completable.fromAction(new ServiceArgRunnable(0, callback, state));
        }

        public static CompletableSource access$notifyStateAction(VibeServiceCallback callback, VibeState state) {
            return notifyStateAction(callback, state);
        }

        public static boolean access$isKnown(VibeState state) {
            return isKnown(state);
        }

        private static void ignore() {
            int level = VibeService.UNUSED_FLAG;
        }

        public static CompletableSource access$observeCurrentState(ClientBinder binder) {
            return binder.observeCurrentState();
        }

        public static void access$ignore() {
            ignore();
        }

        /**
         * Empty when the monitoring manager is null. The completion action runs when the manager
         * is missing or filtered out, and the completer is applied only to a manager that passes.
         */
        private CompletableSource observeState() {
            Maybe manager = OptionalValues.ofNullable(VibeService.access$getMonitoringStatusManager(VibeService.this));
            ServiceCallDispatcher filter = new ServiceCallDispatcher(25);
            MaybeOperator filtered = new MaybeOperator(manager, filter, 0);
            Maybe mapped = filtered.doOnComplete(new ServiceActionRunnable(0));
            ServiceCallDispatcher completer = new ServiceCallDispatcher(26);
            return new CompletableTransform(5, mapped, completer);
        }

        public static boolean access$alwaysTrue(Throwable error) {
            return alwaysTrue(error);
        }

        public static VibeServiceCallback access$getCallback(ClientBinder binder) {
            return binder.callback;
        }

        /**
         * A null callback is a no-op. A RemoteException from the client is thrown to the caller.
         */
        private static void notifyState(VibeServiceCallback callback, VibeState state) throws RemoteException {
            if (callback == null) {
                int level = VibeService.UNUSED_FLAG;
                return;
            }
            int level = VibeService.UNUSED_FLAG;
            callback.onStateChanged(state);
        }

        private CompletableSource observeCurrentState() {
            Maybe manager = OptionalValues.ofNullable(VibeService.access$getMonitoringStatusManager(VibeService.this));
            ServiceCallDispatcher completer = new ServiceCallDispatcher(26);
            return new CompletableTransform(5, manager, completer);
        }

        @Override
        public void registerCallback(VibeServiceCallback callback) {
            int level = VibeService.UNUSED_FLAG;
            // Replaces any earlier callback. Later pushes from the notifier go only to the new
            // one.
            this.callback = callback;
            CompositeDisposable disposables = VibeService.access$getCompositeDisposable(VibeService.this);
            // Waits for the deferred step, then takes the first state that passes the filter.
            // firstOrError fails if the stream ends with no such state.
            Single firstState = Completable.defer(new ServiceValueSupplier(this, 0))
                    .andThen(VibeService.access$getStateController(VibeService.this).createStateStream())
                    .filter(new ServiceFunctionAdapter(0)).firstOrError();
            // Sends the first state to the callback passed to this call, not to whatever is in the
            // field when the state arrives.
            ServiceStateAdapter notify = new ServiceStateAdapter(2, callback);
            CompletableTransform notified = new CompletableTransform(6, firstState, notify);
            ServiceFunctionAdapter predicate = new ServiceFunctionAdapter(1);
            // Added to the service's disposables, so onDestroy cancels a registration that is
            // still waiting.
            Disposables.subscribeInto(new CompletableTransform(2, notified, predicate), disposables);
        }

        @Override
        public void disconnect() {
            int level = VibeService.UNUSED_FLAG;
            // Keeps the registered callback and only syncs the notification with the current
            // monitoring state.
            VibeService.access$getForegroundNotifier(VibeService.this).syncNotification();
        }

        @Override
        public VibeState getState() {
            int level = VibeService.UNUSED_FLAG;
            Thread.currentThread().getName();
            // Blocks the calling binder thread until the first state arrives after the deferred
            // step. An error is thrown from blockingGet.
            io.reactivex.rxjava3.core.Flowable states = Completable.defer(new ServiceValueSupplier(this, 1))
                    .andThen(VibeService.access$getStateController(VibeService.this).createStateStream());
            BlockingFirstSubscriber observer = new BlockingFirstSubscriber();
            states.subscribe(observer);
            Object result = observer.blockingGet();
            // The subscriber yields null if the stream completes without a value; the fail call
            // handles that case.
            if (result != null) {
                return (VibeState) result;
            }
            ServiceCallDispatcher.fail();
            return null;
        }
    }

    /**
     * Runs named work for a remote caller and reports each result through that caller's callback.
     * Both maps are keyed by work name, so enqueueing a name again replaces the earlier entries.
     */
    public final class WorkerBinder extends VibeWorkerBinding.Stub {
        private final Map<String, Disposable> pendingDisposables = new ConcurrentHashMap<>();
        private final Map<String, VibeWorkerCallback> pendingResponses = new ConcurrentHashMap<>();

        public WorkerBinder(int unused) {
            this();
        }

        private WorkerBinder() {}

        private static void sendFailure(VibeWorkerCallback callback, Throwable error) throws RemoteException {
            int level = VibeService.UNUSED_FLAG;
            callback.onResult(OperationResult.fromError(error));
        }

        public static void access$removeWork(WorkerBinder binder, String name) {
            binder.removeWork(name);
        }

        /**
         * Drops both entries for the name, so a later cancel with that name finds nothing to
         * report or dispose.
         */
        private void removeWork(String name) {
            pendingResponses.remove(name);
            pendingDisposables.remove(name);
        }

        public static void access$sendResult(VibeWorkerCallback callback, Boolean success) throws RemoteException {
            sendResult(callback, success);
        }

        public static CompletableSource access$awaitReady(WorkerBinder binder) {
            return binder.awaitReady();
        }

        /**
         * Syncs the notification, registers the callback so cancel can reach it, and then
         * dispatches the work.
         */
        private Single startWork(String name, VibeWorkerCallback callback, Bundle bundle) {
            int level = VibeService.UNUSED_FLAG;
            Thread.currentThread().getName();
            VibeService.access$getForegroundNotifier(VibeService.this).syncNotification();
            pendingResponses.put(name, callback);
            WorkDispatcher dispatcher = VibeService.access$getWorkDispatcher(VibeService.this);
            // workDispatcher is assigned in buildSdk; before that it is null.
            return dispatcher.dispatch(VibeService.this, name, bundle);
        }

        public static Single access$mapWorkError(Throwable error) {
            return mapWorkError(error);
        }

        public static void access$sendFailure(VibeWorkerCallback callback, Throwable error) throws RemoteException {
            sendFailure(callback, error);
        }

        // Interruptions and timeouts are reported as unsuccessful work instead of an error.
        private static Single mapWorkError(Throwable error) {
            // Any other error, including a RemoteException, stays an error.
            if (!(error instanceof InterruptedException) && !(error instanceof TimeoutException)) {
                return Single.error(error);
            }
            return Single.just(Boolean.FALSE);
        }

        /**
         * success is unboxed, so null throws NullPointerException. true sends the success result
         * and false sends the failure result.
         */
        private static void sendResult(VibeWorkerCallback callback, Boolean success) throws RemoteException {
            if (success) {
                callback.onResult(OperationResult.success);
                return;
            }
            callback.onResult(OperationResult.failure);
        }

        /**
         * Waits for the state controller to finish initialising and fails with TimeoutException
         * after 15 seconds on the computation scheduler.
         */
        private CompletableSource awaitReady() {
            Completable initialized = VibeService.access$getStateController(VibeService.this).awaitInitialized();
            Scheduler timeoutScheduler = Schedulers.computation();
            return initialized.timeout(15L, TimeUnit.SECONDS, timeoutScheduler);
        }

        @Override
        public void cancel(String name) {
            int level = VibeService.UNUSED_FLAG;
            // Reports failure to the caller before disposing. A RemoteException, which is thrown
            // when the caller's process has gone, is ignored.
            VibeWorkerCallback callback = pendingResponses.get(name);
            if (callback != null) {
                try {
                    callback.onResult(OperationResult.failure);
                } catch (RemoteException error) {
                    int ignoredLevel = VibeService.UNUSED_FLAG;
                }
            }
            // Removes and disposes the stored observer, so the result and failure consumers are
            // not called after this. The callback stays in pendingResponses.
            Disposable disposable = pendingDisposables.remove(name);
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @Override
        public void enqueue(String name, Bundle bundle, VibeWorkerCallback callback) {
            int level = VibeService.UNUSED_FLAG;
            Thread.currentThread().getName();
            Map<String, Disposable> disposables = pendingDisposables;
            // Nothing runs until subscription. The deferred step comes first, and the work is
            // started only after it completes.
            Single work = Completable.defer(new ServiceSupplier(this, 1))
                    .andThen(Single.defer(() -> startWork(name, callback, bundle)));
            ServiceFunctionAdapter errorMapper = new ServiceFunctionAdapter(6);
            // The error mapper is applied and the work runs on the io scheduler, so the binder
            // thread returns at once.
            Single scheduled = new SingleTransform(work, errorMapper, 2).subscribeOn(Schedulers.io());
            ServiceArgRunnable cleanup = new ServiceArgRunnable(4, this, name);
            Single single = new SingleOperator(5, scheduled, cleanup);
            ServiceStateAdapter onResult = new ServiceStateAdapter(0, callback);
            ServiceStateAdapter onFailure = new ServiceStateAdapter(1, callback);
            // The two adapters send the result or the failure to this call's callback.
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onFailure);
            // The observer is stored before subscribing, so cancel can dispose it by name as soon
            // as the work is scheduled.
            disposables.put(name, observer);
            single.subscribeWith(observer);
        }
    }

    /**
     * Drives the foreground state for the foreground controller. It starts and stops the
     * foreground, shows notifications, and pushes state to the client binder's callback. Its
     * methods lock on the service instance, which is the same lock onStartCommand uses.
     */
    public final class ServiceForegroundNotifier implements ForegroundNotifier {
        @Override
        public Context getContext() {
            return VibeService.this;
        }

        public ServiceForegroundNotifier(int unused) {
            this();
        }

        public static void access$pushState(ServiceForegroundNotifier notifier, VibeState state) {
            notifier.pushState(state);
        }

        @Override
        public Completable showNotification(Notification notification) {
            return Completable.fromAction(new ServiceArgRunnable(1, this, notification));
        }

        private ServiceForegroundNotifier() {}

        /**
         * Both branches call stopForeground with STOP_FOREGROUND_REMOVE, so the notification is
         * removed either way. Only the flag depends on the branch, and the emitter completes after
         * the lock is released.
         */
        private void completeStop(CompletableEmitter emitter) {
            synchronized (VibeService.this) {
                VibeService service = VibeService.this;
                if (VibeService.access$isForegroundActive(service)) {
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                    VibeService.access$setForegroundActive(VibeService.this, false);
                } else {
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                }
            }
            ((CompletableEmitter) emitter).onComplete();
        }

        /**
         * When the foreground is enabled, the flag is set if needed and true is emitted. When
         * disabled, the Maybe completes empty, so anything mapped after it in start does not run.
         */
        private void startForegroundEmitter(MaybeEmitter emitter) {
            synchronized (VibeService.this) {
                VibeService service = VibeService.this;
                if (VibeService.access$isForegroundEnabled(service)) {
                    if (VibeService.access$isForegroundActive(service)) {
                        Boolean started = Boolean.TRUE;
                        ((MultiModeDisposable) emitter).onSuccess(started);
                    } else {
                        // Sets the flag without calling startForeground. startForegroundLocked
                        // acts only when this flag is already true, so the flag must be set before
                        // that method runs.
                        VibeService.access$setForegroundActive(service, true);
                        Boolean started = Boolean.TRUE;
                        ((MultiModeDisposable) emitter).onSuccess(started);
                    }
                } else {
                    ((MultiModeDisposable) emitter).onComplete();
                }
            }
        }

        private static void ignoreError(Throwable error) {
            int level = VibeService.UNUSED_FLAG;
        }

        private static boolean isKnown(VibeState state) {
            return VibeState.INITIALIZING != state;
        }

        /**
         * requested is unboxed. When it is true and the foreground is enabled, the first cached
         * notification is validated, its channel checked, and the foreground started. Every other
         * case runs the fallback task.
         */
        private CompletableSource startIfEnabled(Boolean requested) {
            if (requested) {
                VibeService service = VibeService.this;
                if (VibeService.access$isForegroundEnabled(service)) {
                    io.reactivex.rxjava3.core.Flowable<Notification> notifications =
                            VibeService.access$getForegroundController(service).getCachedNotificationStream();
                    FirstElementMaybe first = new FirstElementMaybe(notifications, 0);
                    ServiceFunctionAdapter validator = new ServiceFunctionAdapter(2);
                    MaybeMap validated = new MaybeMap(first, validator, 1);
                    ServiceCallbackAdapter channelCheck = new ServiceCallbackAdapter(this, 0);
                    MaybeMap checked = new MaybeMap(validated, channelCheck, 1);
                    ServiceCallbackAdapter starter = new ServiceCallbackAdapter(this, 1);
                    return new CompletableTransform(5, checked, starter);
                }
            }
            int level = VibeService.UNUSED_FLAG;
            return Completable.fromAction(new ServiceTaskRunner(this, 1));
        }

        /**
         * Does nothing unless foregroundActive is already set. A channel that is missing from the
         * artifact source shows a notification permission prompt before the start.
         */
        private void startForegroundLocked(Notification notification) {
            synchronized (VibeService.this) {
                VibeService service = VibeService.this;
                if (VibeService.access$isForegroundActive(service)) {
                    try {
                        int sdk = Build.VERSION.SDK_INT;
                        ArtifactSource source = VibeService.access$getArtifactSource(service);
                        if (source != null && !source.hasKey(notification.getChannelId())) {
                            PermissionPrompts.show(getContext(), "android.permission.POST_NOTIFICATIONS");
                        }
                        // Calling startForeground while already in the foreground replaces the
                        // notification. A refusal on API 31 and up is logged and the flag is
                        // cleared.
                        if (sdk >= Build.VERSION_CODES.S) {
                            try {
                                service.startForeground(IdResources.cyletec_foreground_service_id, notification,
                                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                            } catch (ForegroundServiceStartNotAllowedException error) {
                                CompletableFactory.log(() -> notificationUpdateFailure(error));
                                VibeService.access$setForegroundActive(VibeService.this, false);
                            }
                        } else if (sdk >= Build.VERSION_CODES.Q) {
                            service.startForeground(IdResources.cyletec_foreground_service_id, notification,
                                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                        } else {
                            service.startForeground(IdResources.cyletec_foreground_service_id, notification);
                        }
                    } catch (SecurityException error) {
                        int level = VibeService.UNUSED_FLAG;
                        VibeService.access$setForegroundActive(VibeService.this, false);
                    }
                }
            }
        }

        /**
         * Pushes the state to the client's callback. Nothing happens when no callback is
         * registered, and a RemoteException is ignored.
         */
        private void pushState(VibeState state) {
            int level = VibeService.UNUSED_FLAG;
            VibeServiceCallback callback =
                    ClientBinder.access$getCallback(VibeService.access$getClientBinder(VibeService.this));
            if (callback == null) {
                return;
            }
            try {
                callback.onStateUpdated(state);
            } catch (RemoteException error) {
                int ignoredLevel = VibeService.UNUSED_FLAG;
            }
        }

        private static boolean alwaysTrue(Throwable error) {
            int level = VibeService.UNUSED_FLAG;
            return true;
        }

        private CompletableSource pushStateAction(VibeState state) {
            return Completable.fromAction(new ServiceArgRunnable(3, this, state));
        }

        private CompletableSource deferStart(Boolean requested) {
            return Completable.defer(() -> startIfEnabled(requested));
        }

        private static String getChannelId(Notification notification) {
            return notification.getChannelId();
        }

        private static void ignore() {
            int level = VibeService.UNUSED_FLAG;
        }

        /**
         * true adds the disabled-channel issue to the state controller; false removes it.
         */
        private void disableChannelState(Boolean disabled) {
            boolean isDisabled = disabled;
            VibeService service = VibeService.this;
            if (isDisabled) {
                VibeService.access$getStateController(service).addIssue(AnalyticsEvent3.NOTIFICATION_CHANNEL_DISABLED);
                return;
            }
            VibeService.access$getStateController(service).removeIssue(AnalyticsEvent3.NOTIFICATION_CHANNEL_DISABLED);
        }

        /**
         * For each state that passes the filter, a completable is run. switchMapCompletable
         * cancels the previous one when a new state arrives, and the observer is added to the
         * service's disposables.
         */
        private void observeChannelState() {
            VibeService service = VibeService.this;
            CompositeDisposable disposables = VibeService.access$getCompositeDisposable(service);
            Completable channelState = VibeService.access$getStateController(service).createStateStream()
                    .filter(new ServiceFunctionAdapter(3)).switchMapCompletable(new ServiceCallbackAdapter(this, 2));
            ServiceActionRunnable onError = new ServiceActionRunnable(1);
            ServiceFunctionAdapter onComplete = new ServiceFunctionAdapter(4);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onComplete, onError);
            channelState.subscribeWith(observer);
            disposables.add(observer);
        }

        /**
         * Syncs the notification first and then sends the current state to the callback, if one is
         * registered.
         */
        private void refreshState() {
            syncNotification();
            ClientBinder binder = VibeService.access$getClientBinder(VibeService.this);
            if (ClientBinder.access$getCallback(binder) == null) {
                return;
            }
            try {
                // getState blocks until a state arrives, so the callback is read again afterwards
                // in case it was replaced or cleared meanwhile.
                VibeState state = binder.getState();
                VibeServiceCallback current = ClientBinder.access$getCallback(VibeService.access$getClientBinder(VibeService.this));
                if (current != null) {
                    current.onStateChanged(state);
                }
            } catch (RemoteException error) {
                int level = VibeService.UNUSED_FLAG;
            }
        }

        private void markChannelDisabled() {
            VibeService.access$getStateController(VibeService.this).addIssue(AnalyticsEvent3.NOTIFICATION_CHANNEL_DISABLED);
        }

        /**
         * Takes a notification from the controller's flow and shows it through the adapter.
         */
        private CompletableSource showCurrentNotification() {
            Single<Notification> notification = VibeService.access$getForegroundController(VibeService.this).getNotificationFlow();
            ServiceCallbackAdapter show = new ServiceCallbackAdapter(this, 7);
            return new CompletableTransform(6, notification, show);
        }

        public static void access$ignoreError(Throwable error) {
            ignoreError(error);
        }

        public static CompletableSource access$deferStart(ServiceForegroundNotifier notifier, Boolean requested) {
            return notifier.deferStart(requested);
        }

        public static void access$markChannelDisabled(ServiceForegroundNotifier notifier) {
            notifier.markChannelDisabled();
        }

        public static void access$completeStop(ServiceForegroundNotifier notifier, CompletableEmitter emitter) {
            notifier.completeStop(emitter);
        }

        public static CompletableSource access$showCurrentNotification(ServiceForegroundNotifier notifier) {
            return notifier.showCurrentNotification();
        }

        public static String access$getChannelId(Notification notification) {
            return getChannelId(notification);
        }

        public static void access$startForegroundEmitter(ServiceForegroundNotifier notifier, MultiModeDisposable emitter) {
            notifier.startForegroundEmitter(emitter);
        }

        public static boolean access$isKnown(VibeState state) {
            return isKnown(state);
        }

        public static void access$startForegroundLocked(ServiceForegroundNotifier notifier, Notification notification) {
            notifier.startForegroundLocked(notification);
        }

        public static boolean access$alwaysTrue(Throwable error) {
            return alwaysTrue(error);
        }

        public static CompletableSource access$deferRefresh(ServiceForegroundNotifier notifier, Object value) {
            return notifier.deferRefresh(value);
        }

        public static void access$disableChannelState(ServiceForegroundNotifier notifier, Boolean disabled) {
            notifier.disableChannelState(disabled);
        }

        public static Boolean access$isChannelEnabled(ServiceForegroundNotifier notifier, String channelId) {
            return notifier.isChannelEnabled(channelId);
        }

        public static void access$refreshState(ServiceForegroundNotifier notifier) {
            notifier.refreshState();
        }

        public static CompletableSource access$updateAction(ServiceForegroundNotifier notifier, Boolean value) {
            return notifier.updateAction(value);
        }

        public static void access$observeChannelState(ServiceForegroundNotifier notifier) {
            notifier.observeChannelState();
        }

        public static CompletableSource access$pushStateAction(ServiceForegroundNotifier notifier, VibeState state) {
            return notifier.pushStateAction(state);
        }

        public static void access$ignore() {
            ignore();
        }

        private CompletableSource updateAction(Boolean value) {
            return Completable.fromAction(new ServiceArgRunnable(2, this, value));
        }

        private CompletableSource deferRefresh(Object value) {
            return Completable.defer(new ServiceSupplier(this, 0));
        }

        private static TrackingEvent notificationUpdateFailure(ForegroundServiceStartNotAllowedException error) {
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error)
                    .withMessage("Unexpected error updating foreground service notification")).build();
        }

        /**
         * Treats a channel as enabled exactly when the artifact source has its id as a key.
         */
        private Boolean isChannelEnabled(String channelId) {
            ArtifactSource source = VibeService.access$getArtifactSource(VibeService.this);
            return source.hasKey(channelId);
        }

        /**
         * The second task starts only after the first has completed.
         */
        public Completable prepare() {
            return Completable.fromAction(new ServiceTaskRunner(this, 2))
                    .andThen(Completable.fromAction(new ServiceTaskRunner(this, 3)));
        }

        public void syncNotification() {
            MonitoringStatusManager manager = VibeService.access$getMonitoringStatusManager(VibeService.this);
            // Acts only when the manager exists and reports ready, which skips the time before
            // buildSdk and after onDestroy.
            if (manager != null && manager.isReady()) {
                VibeService service = VibeService.this;
                CompositeDisposable disposables = VibeService.access$getCompositeDisposable(service);
                // Waits for the manager to be ready, reads its current state, and applies it
                // through the adapter. The result is added to the service's disposables.
                SingleOperator state = VibeService.access$getMonitoringStatusManager(service).awaitReady()
                        .andThenSingle(VibeService.access$getMonitoringStatusManager(VibeService.this).currentState());
                ServiceCallbackAdapter update = new ServiceCallbackAdapter(this, 6);
                CompletableTransform updated = new CompletableTransform(6, state, update);
                ServiceFunctionAdapter predicate = new ServiceFunctionAdapter(5);
                Disposables.subscribeInto(new CompletableTransform(2, updated, predicate), disposables);
            }
        }

        @Override
        public Completable start() {
            // The Maybe comes from startForegroundEmitter. When it is empty because the foreground
            // is disabled, the show step is skipped and the Completable simply completes.
            ServiceCallbackAdapter emitterSource = new ServiceCallbackAdapter(this, 4);
            MaybeCreate started = new MaybeCreate(emitterSource, 1);
            ServiceCallbackAdapter show = new ServiceCallbackAdapter(this, 5);
            return new CompletableTransform(5, started, show);
        }

        @Override
        public Completable stop() {
            ServiceCallbackAdapter stopSource = new ServiceCallbackAdapter(this, 3);
            // The stop runs when the returned Completable is subscribed.
            return new CompletableFromCallable(stopSource, 0);
        }
    }

    /**
     * Binds a worker connection once and waits for it. The latch starts at one, so the first
     * connect, disconnect or unbind releases the waiter.
     */
    public static class WorkerConnector {
        private VibeWorkerBinding binder;
        private final CountDownLatch connectedLatch = new CountDownLatch(1);
        private final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                int level = VibeService.UNUSED_FLAG;
                // The binder is stored before the countdown, so the waiter always finds it set
                // when the latch opens after a connection.
                WorkerConnector.access$setBinder(WorkerConnector.this, VibeWorkerBinding.Stub.asInterface(service));
                WorkerConnector.access$getLatch(WorkerConnector.this).countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                int level = VibeService.UNUSED_FLAG;
                // A disconnect before any connection opens the latch with binder still null, and
                // the waiter then reports a bind failure.
                WorkerConnector.access$getLatch(WorkerConnector.this).countDown();
            }
        };

        public static void access$unbind(WorkerConnector connector, Context context) {
            connector.unbind(context);
        }

        public static CountDownLatch access$getLatch(WorkerConnector connector) {
            return connector.connectedLatch;
        }

        public static void access$setBinder(WorkerConnector connector, VibeWorkerBinding binder) {
            connector.binder = binder;
        }

        // Blocks until the worker binding is connected or the binding fails.
        private void bindAndWait(Context context, SingleEmitter emitter) {
            int level = VibeService.UNUSED_FLAG;
            Thread.currentThread().getName();
            // The application context is used so the binding does not depend on the lifetime of
            // the caller's context.
            Context applicationContext = context.getApplicationContext();
            // worker is true, so bind skips the restore check and uses the worker action.
            boolean bound = VibeService.bind(applicationContext, connection, true);
            ServiceArgRunnable unbindAction = new ServiceArgRunnable(5, this, applicationContext);
            DisposableAction disposable = new DisposableAction(unbindAction, 0);
            SingleEmitter singleEmitter = (SingleEmitter) emitter;
            // The unbind action is attached to the emitter, so disposing the subscription unbinds.
            singleEmitter.setDisposable(disposable);
            if (bound) {
                try {
                    // Waits with no timeout. Service connection callbacks arrive on the main
                    // thread, so subscribing on the main thread would never let the latch open.
                    connectedLatch.await();
                    if (binder != null) {
                        Thread.currentThread().getName();
                        VibeWorkerBinding connected = binder;
                        ((SingleEmitter) emitter).onSuccess(connected);
                        return;
                    }
                    SingleEmitter pending = (SingleEmitter) emitter;
                    // When the subscription was already disposed, no error is emitted.
                    if (!pending.isDisposed()) {
                        pending.onError(new IllegalStateException("Failure to bind worker to service"));
                        return;
                    }
                } catch (InterruptedException interrupted) {
                    SingleEmitter pending = (SingleEmitter) emitter;
                    if (pending.isDisposed()) {
                        int ignoredLevel = VibeService.UNUSED_FLAG;
                    } else {
                        pending.onError(new IllegalStateException("Waiting for binding to complete was interrupted"));
                    }
                }
                return;
            }
            // Reached when bindService returned false; no wait takes place.
            IllegalStateException error = new IllegalStateException("Unable to bind worker to service");
            ((SingleEmitter) emitter).onError(error);
        }

        /**
         * Counting down first releases a thread that is still waiting; it then sees a null binder
         * or a disposed emitter.
         */
        private void unbind(Context context) {
            connectedLatch.countDown();
            context.unbindService(connection);
        }

        /**
         * Binding happens on each subscription. The latch never closes again, so a second
         * subscription on the same connector does not wait for a new connection.
         */
        public Single<VibeWorkerBinding> connect(Context context) {
            SingleOnSubscribe source = emitter -> bindAndWait(context, emitter);
            return new DeferredSingle(source, 0);
        }
    }
}
