/*
 * Decides whether the foreground service should run and keeps its ongoing notification up to date,
 * all through RxJava streams. initSubscriptions wires everything together. It feeds running-state
 * decisions to the service environment, pushes the cached notification stream to it, and turns
 * notification-content changes into configs that are stored and emitted. The shared state includes
 * currentNotification, which is always read and written under the instance lock. Configs flow
 * through notificationSubject, timeSubject ticks after every notification change, and
 * foregroundSubject holds the active flag that seeds the foreground flow. initSubscriptions must
 * run before any method that reads runInForeground, settings or channelManager.
 */
package com.cyletec.internal;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;

import com.cyletec.ArtifactSource;
import com.cyletec.BoundControllerFunction;
import com.cyletec.CapturingAction;
import com.cyletec.CapturingFunction;
import com.cyletec.Disposables;
import com.cyletec.ConfigAction;
import com.cyletec.ContextCallable;
import com.cyletec.ControllerCallable;
import com.cyletec.ControllerFunction;
import com.cyletec.ControllerResumeFunction;
import com.cyletec.ControllerSupplier;
import com.cyletec.CoreFunction;
import com.cyletec.DebugLog;
import com.cyletec.Dependencies;
import com.cyletec.Disposable;
import com.cyletec.DisposeCancellable;
import com.cyletec.EmitterCallback;
import com.cyletec.FireAndForget;
import com.cyletec.ForegroundNotifier;
import com.cyletec.IdRes;
import com.cyletec.IdResources;
import com.cyletec.MessageSupplier;
import com.cyletec.ActionDispatcher3;
import com.cyletec.MonitoringMode;
import com.cyletec.NotificationAction;
import com.cyletec.NotificationFactory;
import com.cyletec.NotificationSupplier;
import com.cyletec.NotificationType;
import com.cyletec.OperationMode;
import com.cyletec.VibeStateProvider;
import com.cyletec.RegionInfo;
import com.cyletec.RxUtils;
import com.cyletec.StateCallable;
import com.cyletec.StaticAction;
import com.cyletec.StaticCallback;
import com.cyletec.FunctionDispatcher;
import com.cyletec.StationArea;
import com.cyletec.StringRes;
import com.cyletec.SubjectCallable;
import com.cyletec.VibeCore;
import com.cyletec.CompletableFromSource;
import com.cyletec.DoOnEachFlow;
import com.cyletec.CachedSingleTask;
import com.cyletec.MaybeFlatMapToMaybe;
import com.cyletec.if6;
import com.cyletec.jq5;
import com.cyletec.SingleDoOnSuccessOrError;
import com.cyletec.nd3;
import com.cyletec.nfd;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.TypedFlowableMap;
import com.cyletec.CompletableCallbackObserver;
import com.cyletec.s41;
import com.cyletec.service.VibeService;
import com.cyletec.MaybeFlatMap;
import com.cyletec.ud3;
import com.cyletec.uq2;
import com.cyletec.uq5;
import com.cyletec.FlowableBufferOrDistinct;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class ForegroundServiceController {
    /**
     * Assigned only in initSubscriptions; read by verifyForegroundState, which takes its first
     * value and falls back to false when it completes empty.
     */
    private Flowable<Boolean> runInForeground;
    /**
     * Created lazily under the instance lock in getCachedNotificationStream and then shared by
     * every subscriber.
     */
    private Flowable<Notification> cachedNotification;
    /**
     * Built on the first call to getForegroundDecision and reused on later calls, whatever
     * VibeCore is passed then.
     */
    private Flowable<Boolean> foregroundDecision;
    /**
     * Filled on the first call to buildNotificationStream; later calls return the same cached
     * Single.
     */
    private Single<Notification> notificationStream;
    private VibeStateProvider settings;
    /**
     * Null until initSubscriptions runs; updateChannel checks for null, while
     * updateNotificationChannel dereferences it directly.
     */
    private ArtifactSource channelManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Completed by completeStopSignal; updateChannel routes its deferred channel update through it
     * while channelManager is still unset.
     */
    private final s41 stopSignal = new s41();
    /**
     * Holds the latest active flag; createForegroundFlow reads only its first value, so one value
     * must be pushed by setActiveState or completeStopSignal before that flow can pass the flag
     * on.
     */
    private final BehaviorSubject foregroundSubject = BehaviorSubject.create();
    /**
     * Carries Notification2 configs from emitConfig and emitConfigValue; startForegroundStream
     * observes every value, and getNotificationFlow reads it once per subscription.
     */
    private final BehaviorSubject notificationSubject = BehaviorSubject.create();
    /**
     * Gets Instant.now() after every setNotificationValue call, which makes subscribeNotifications
     * restart its work.
     */
    private final PublishSubject timeSubject = PublishSubject.create();
    /**
     * Every read and write in this class happens inside synchronized(this), so a reader never sees
     * a value midway through a setNotificationValue call.
     */
    private final AtomicReference<Notification> currentNotification = new AtomicReference<>();
    private final ForegroundNotifier environment;

    public ForegroundServiceController(ForegroundNotifier environment) {
        this.environment = environment;
    }

    /**
     * Volatile so that a value written on one thread is visible to reads on any other thread.
     */
    private volatile boolean backgroundLaunch;

    public void setBackgroundLaunch(boolean backgroundLaunch) {
        this.backgroundLaunch = backgroundLaunch;
    }

    // Static accessors below are invoked by the lambda classes of this controller.
    public static LogMessage accessInconsistentStateMessage(Boolean foreground) {
        return inconsistentStateMessage(foreground);
    }

    private static void ignoreError(Throwable error) {
    }

    public static boolean accessIsErrorIgnorable(Throwable error) {
        return isErrorIgnorable(error);
    }

    public static Notification accessReadCurrentNotification(ForegroundServiceController controller) {
        return controller.readCurrentNotification();
    }

    private Notification buildNotification(Notification2 config) {
        return NotificationFactory.build(environment.getContext(), config);
    }

    public static void accessInitSubscriptions(ForegroundServiceController controller, VibeCore vibeCore) {
        controller.initSubscriptions(vibeCore);
    }

    private static CompletableSource emitNotification(FlowableEmitter emitter, Notification notification) {
        return Completable.fromAction(new CapturingAction(5, emitter, notification));
    }

    /**
     * Casts to FlowableEmitter, so passing any other Emitter type throws ClassCastException.
     */
    public static CompletableSource emitNotification(io.reactivex.rxjava3.core.Emitter emitter, Notification notification) {
        return emitNotification((FlowableEmitter) emitter, notification);
    }

    public static Single accessBuildNotificationStream(ForegroundServiceController controller) {
        return controller.buildNotificationStream();
    }

    /**
     * Builds a Single that produces the initial config through ControllerCallable(this, 1), maps
     * it through ControllerFunction(this, 4), and wraps the result in CachedSingleTask. The field
     * then keeps that Single for reuse.
     */
    private Single<Notification> buildNotificationStream() {
        if (notificationStream == null) {
            Single initialConfig = Single.fromCallable(new ControllerCallable(this, 1));
            ControllerFunction toNotification = new ControllerFunction(this, 4);
            SingleFlatMapOrMap notification = new SingleFlatMapOrMap(initialConfig, toNotification, 1);
            notificationStream = new CachedSingleTask(notification);
        }
        return notificationStream;
    }

    public static Notification2 accessCreateInitNotificationConfig(ForegroundServiceController controller) {
        return controller.createInitNotificationConfig();
    }

    /**
     * Compares by reference. Autoboxed values are the shared Boolean.TRUE and Boolean.FALSE
     * instances, so for them this matches equals.
     */
    private static Boolean isSameState(Boolean state, Boolean runningState) {
        return state == runningState;
    }

    public static CompletableSource accessStartForegroundStream(ForegroundServiceController controller, FlowableEmitter emitter,
            Instant instant) {
        return controller.startForegroundStream(emitter, instant);
    }

    /**
     * Needs initSubscriptions to have set channelManager first; if it is null, this throws
     * NullPointerException.
     */
    private void updateNotificationChannel(Notification notification) {
        channelManager.ensureChannel(notification.getChannelId());
    }

    public static Boolean accessContinuousForegroundState(Boolean active, Boolean appForeground, OperationMode mode,
            Boolean allowHide) {
        return continuousForegroundState(active, appForeground, mode, allowHide);
    }

    /**
     * Must run before verifyForegroundState, getNotificationFlow users or
     * updateNotificationChannel, because those rely on the fields assigned here. Each subscription
     * is added to disposables, so disposing the composite cancels them all.
     */
    private void initSubscriptions(VibeCore vibeCore) {
        // settings and channelManager are assigned first because the running-state stream built
        // next reads settings.
        settings = vibeCore.getConfig().getOptions();
        channelManager = vibeCore.getDependencies().getChannelManager();
        // replay(1).refCount() lets the subscriber below and verifyForegroundState share one
        // upstream subscription. A late subscriber immediately gets the most recent decision.
        Flowable decision = runInForeground = getRunningStateStream(vibeCore, settings).replay(1).refCount();
        Scheduler scheduler = Schedulers.io();
        // Every decision is handled on an io thread by CoreFunction(this, vibeCore, 0), so service
        // start and stop work never runs on the emitting thread.
        Completable foregroundChanges = decision.observeOn(scheduler).flatMapCompletable(new CoreFunction(this, vibeCore, 0));
        CompletableCallbackObserver foregroundObserver = new CompletableCallbackObserver(0, nfd.f, new StaticAction(5));
        foregroundChanges.subscribe(foregroundObserver);
        disposables.add(foregroundObserver);
        // App-foreground changes are passed through ControllerFunction(this, 8); the subscription
        // is kept in disposables.
        Disposables.subscribeInto(settings.observeAppForeground().s(new ControllerFunction(this, 8)), disposables);
        Flowable<Notification> notifications = getCachedNotificationStream();
        // Each cached notification goes to the environment through CapturingFunction(environment,
        // 2). subscribeOn(io) moves the upstream subscription off the caller's thread.
        Completable notificationUpdates = notifications.flatMapCompletable(new CapturingFunction(environment, 2)).subscribeOn(scheduler);
        CompletableCallbackObserver notificationObserver = new CompletableCallbackObserver(0, new FunctionDispatcher(15), new StaticAction(6));
        notificationUpdates.subscribe(notificationObserver);
        disposables.add(notificationObserver);
        // Content updates are mapped to configs on an io thread by ControllerFunction(this, 9),
        // and each config is then handled by CoreFunction(this, vibeCore, 1).
        Completable contentUpdates = vibeCore.getDependencies().getForegroundNotificationContent().observe().M()
                .observeOn(scheduler)
                .map(new ControllerFunction(this, 9))
                .flatMapCompletable(new CoreFunction(this, vibeCore, 1));
        Disposables.subscribeInto(new CompletableFunctionOperator(2, contentUpdates, new FunctionDispatcher(17)), disposables);
        // Changes to the granted permissions are also fed into this controller, through
        // ControllerFunction(this, 10).
        Disposables.subscribeInto(vibeCore.getConfig().getPermissions().getGrantedPermissions().observe()
                .s(new ControllerFunction(this, 10)), disposables);
    }

    public static Notification accessCreateNotification(ForegroundServiceController controller, Notification2 config) {
        return controller.createNotification(config);
    }

    private static void logForegroundState(Boolean foreground) {
        DebugLog.log(new MessageSupplier(1, foreground));
    }

    public static boolean accessIsRecoverable(Throwable error) {
        return isRecoverable(error);
    }

    private static boolean isRecoverable(Throwable error) {
        // Always returns true, whatever error is passed.
        return true;
    }

    public static void accessSetNotificationValue(ForegroundServiceController controller, Notification notification) {
        controller.setNotificationValue(notification);
    }

    private Notification createNotification(Notification2 config) {
        return NotificationFactory.build(environment.getContext(), config);
    }

    public static Notification accessBuildNotificationConfig(ForegroundServiceController controller,
            Notification2 config) {
        return controller.buildNotificationConfig(config);
    }

    public static Notification accessGetCurrentNotification(ForegroundServiceController controller) {
        return controller.getCurrentNotification();
    }

    /**
     * When consistent is true, it only logs and starts nothing. When it is false, it logs the
     * mismatch and returns environment.start(). For example, (true, false) yields the start
     * Completable.
     */
    private CompletableSource stopOrStartForeground(Boolean foreground, Boolean consistent) {
        if (consistent) {
            return DebugLog.logCompletable(new MessageSupplier(0, foreground));
        }
        DebugLog.log(new MessageSupplier(2, foreground));
        return environment.start();
    }

    public static Boolean accessIsSameState(Boolean state, Boolean runningState) {
        return isSameState(state, runningState);
    }

    public static void accessDispose(uq2 disposable) {
        dispose(disposable);
    }

    /**
     * If initSubscriptions has not yet set channelManager, a Completable carrying this
     * notification is wrapped with stopSignal and subscribed fire-and-forget instead of
     * dereferencing null.
     */
    private void updateChannel(Notification notification) {
        ArtifactSource channelManager = this.channelManager;
        if (channelManager == null) {
            FireAndForget.subscribe(stopSignal.e(Completable.fromAction(new NotificationAction(this, notification, 1))));
            return;
        }
        channelManager.ensureChannel(notification.getChannelId());
    }

    public static void accessLogForegroundState(Boolean foreground) {
        logForegroundState(foreground);
    }

    private static boolean isInactive(Boolean active) {
        return !active;
    }

    public static CompletableSource accessRefreshNotification(ForegroundServiceController controller, List list) {
        return controller.refreshNotification(list);
    }

    private static boolean alwaysIgnorable(Throwable error) {
        return true;
    }

    public static void accessUpdateChannel(ForegroundServiceController controller, Notification notification) {
        controller.updateChannel(notification);
    }

    private Notification getCurrentNotification() {
        // Takes the same lock as setNotificationValue, so the read stays consistent with writers.
        synchronized (this) {
            return currentNotification.get();
        }
    }

    public static void accessSubscribeNotifications(ForegroundServiceController controller, nd3 emitter) {
        controller.subscribeNotifications(emitter);
    }

    /**
     * Zips the expected state, which is the first value of runInForeground or false, with the
     * state of the running service. That service state comes through FunctionDispatcher(20), or is
     * false when no running service is found. FunctionDispatcher(21) combines the two, and the
     * result is handed to BoundControllerFunction(14, this, foreground).
     */
    private CompletableSource verifyForegroundState(Boolean foreground) {
        Flowable<Boolean> runInForeground = this.runInForeground;
        Boolean defaultValue = Boolean.FALSE;
        Single expectedState = runInForeground.first(defaultValue);
        Maybe<ActivityManager.RunningServiceInfo> runningService = VibeService.findRunningService(environment.getContext());
        Single states = expectedState.zipWith(new MaybeFlatMap(runningService, new FunctionDispatcher(20), 1).defaultIfEmpty(defaultValue),
                new FunctionDispatcher(21));
        return new CompletableFunctionOperator(6, states, new BoundControllerFunction(14, this, foreground));
    }

    public static Boolean accessCheckInForegroundState(Boolean active, Boolean checkedOrCheckingIn) {
        return checkInForegroundState(active, checkedOrCheckingIn);
    }

    private void setNotificationValue(Notification notification) {
        // Both branches store the argument itself, so passing null clears the current
        // notification.
        synchronized (this) {
            if (notification != null) {
                currentNotification.set(notification);
            } else {
                currentNotification.set(null);
            }
        }

        // Emitted outside the lock and on every call, even when the notification did not change;
        // subscribeNotifications then switches to fresh work.
        timeSubject.onNext(Instant.now());
    }

    public static CompletableSource accessStopOrStartForeground(ForegroundServiceController controller,
            Boolean foreground, Boolean consistent) {
        return controller.stopOrStartForeground(foreground, consistent);
    }

    private void emitConfig(Notification2 config) {
        notificationSubject.onNext(config);
    }

    public static Optional accessDiffConfig(Notification2 config, NotificationWrapper notificationWrapper) {
        return diffConfig(config, notificationWrapper);
    }

    private static boolean isErrorIgnorable(Throwable error) {
        return true;
    }

    public static CompletableSource accessHandleStateChange(VibeCore vibeCore, ForegroundServiceController controller,
            Boolean active) {
        return controller.handleStateChange(vibeCore, active);
    }

    public static Notification2 accessToConfig(ForegroundServiceController controller, NotificationContent content) {
        return controller.toConfig(content);
    }

    /**
     * Returns an empty Maybe unless the application context implements NotificationSupplier. In
     * that case the app-supplied notification is read lazily at subscription and mapped through
     * ControllerFunction(this, 5).
     */
    private Maybe createServiceStateSource() {
        Context applicationContext = environment.getContext().getApplicationContext();
        if (applicationContext instanceof NotificationSupplier) {
            Maybe applicationNotification = Maybe.fromCallable(new ContextCallable(1, applicationContext));
            ControllerFunction toServiceState = new ControllerFunction(this, 5);
            return new MaybeFlatMapToMaybe(2, applicationNotification, toServiceState);
        }
        return Maybe.empty();
    }

    public static CompletableSource accessHandleForegroundChange(VibeCore vibeCore,
            ForegroundServiceController controller, Boolean active) {
        return controller.handleForegroundChange(active, vibeCore);
    }

    private static LogMessage consistentStateMessage(Boolean foreground) {
        return new TextLogMessage("App entering foreground: " + foreground
                + ", foreground service state matches running service state, all is well");
    }

    public static void accessIgnoreError(Throwable error) {
        ignoreError(error);
    }

    private void emitConfigValue(Notification2 config) {
        notificationSubject.onNext(config);
    }

    public static LogMessage accessConsistentStateMessage(Boolean foreground) {
        return consistentStateMessage(foreground);
    }

    private static Notification getApplicationNotification(Context context) {
        // Throws ClassCastException unless the context implements NotificationSupplier;
        // createServiceStateSource checks this before calling it.
        return ((NotificationSupplier) context).getForegroundNotification();
    }

    public static void accessUpdateNotificationChannel(ForegroundServiceController controller,
            Notification notification) {
        controller.updateNotificationChannel(notification);
    }

    private Notification buildNotificationConfig(Notification2 config) {
        return NotificationFactory.build(environment.getContext(), config);
    }

    private static LogMessage inconsistentStateMessage(Boolean foreground) {
        return new TextLogMessage("App entering foreground: " + foreground
                + ", but foreground service state inconsistent with running service state, attempting to start foreground service");
    }

    public static void accessPushNotification(FlowableEmitter emitter, Notification notification) {
        pushNotification(emitter, notification);
    }

    /**
     * Prefers the current notification: Maybe.fromCallable turns a null result into empty. Only
     * when none is stored does it fall back to configs from notificationSubject, kept at the
     * latest under backpressure and mapped by ControllerFunction(this, 7). Each result is handed
     * to the emitter through EmitterCallback(emitter, 22).
     */
    private CompletableSource startForegroundStream(FlowableEmitter emitter, Instant instant) {
        Flowable currentNotification = Maybe.fromCallable(new ControllerCallable(this, 2)).toFlowable();
        Flowable configs = notificationSubject.toFlowable(BackpressureStrategy.LATEST);
        TypedFlowableMap notifications = new TypedFlowableMap(configs, new ControllerFunction(this, 7), 0);
        return currentNotification.switchIfEmpty(new FlowableBufferOrDistinct(notifications, Functions.identity(), ObjectHelper.equalsPredicate(), 1)).flatMapCompletable(new EmitterCallback(emitter, 22));
    }

    /**
     * Flags the config as initial, unlike toConfig, which passes false for the same builder.
     */
    private Notification2 createInitNotificationConfig() {
        return buildConfig(new NotificationContent.Builder()
                .setTitle(StringRes.cyletec_notification_init_title)
                .setText(StringRes.cyletec_notification_init_text)
                .build(), true);
    }

    public static Notification accessGetApplicationNotification(Context context) {
        return getApplicationNotification(context);
    }

    /**
     * mergeArray subscribes to both parts at once. The settings update, wrapped and run on io,
     * does not hold back emitting the config to notificationSubject through ConfigAction. The
     * result completes only once both have completed.
     */
    private CompletableSource persistAndEmitConfig(VibeCore vibeCore, Notification2 config) {
        Completable stored = ServiceStateSetting.of(vibeCore.getConfig().getSettingsStream(), vibeCore.getConfig().getVersion())
                .update(new StaticCallback(20), new CapturingFunction(config, 3));
        return Completable.mergeArray(new CompletableFunctionOperator(2, stored, new FunctionDispatcher(18)).subscribeOn(Schedulers.io()),
                Completable.fromAction(new ConfigAction(this, config, 1)));
    }

    private Notification readCurrentNotification() {
        // Same lock as the writer in setNotificationValue.
        synchronized (this) {
            return currentNotification.get();
        }
    }

    public static LogMessage accessDefaultStrategyMessage(Boolean active) {
        return defaultStrategyMessage(active);
    }

    /**
     * Completable.defer rebuilds the state-change work for each subscriber from
     * StateCallable(this, active, vibeCore, 8), and the result is wrapped with CoreFunction(this,
     * vibeCore, 2).
     */
    private CompletableSource handleStateChange(VibeCore vibeCore, Boolean active) {
        Completable deferred = Completable.defer(new StateCallable(this, active, vibeCore, 8));
        CoreFunction onError = new CoreFunction(this, vibeCore, 2);
        return new CompletableFunctionOperator(3, deferred, onError);
    }

    private static void noop() {
    }

    public static boolean accessIsInactive(Boolean active) {
        return isInactive(active);
    }

    /**
     * Ignores the error itself: it stops the service environment and only then clears the stored
     * service state, because andThen runs the clear after stop completes.
     */
    private CompletableSource handleErrorState(VibeCore vibeCore, Throwable error) {
        return environment.stop().andThen(ServiceStateSetting.of(vibeCore.getConfig().getSettingsStream(),
                vibeCore.getConfig().getVersion()).clear());
    }

    private static NotificationWrapper emptyState() {
        return NotificationWrapper.EMPTY;
    }

    public static Maybe accessCreateServiceStateSource(ForegroundServiceController controller) {
        return controller.createServiceStateSource();
    }

    private CompletableSource handleForegroundChange(Boolean active, VibeCore vibeCore) {
        // Unboxing a null active throws NullPointerException before any service call.
        boolean run = active;
        ForegroundNotifier environment = this.environment;
        // True starts the service. False stops it and then clears the persisted service state, so
        // the stored state is never cleared while the service may still be running.
        if (run) {
            return environment.start();
        }
        return environment.stop().andThen(ServiceStateSetting.of(vibeCore.getConfig().getSettingsStream(),
                vibeCore.getConfig().getVersion()).clear());
    }

    private static LogMessage subscriptionCompletedMessage() {
        return new TextLogMessage("Unexpected, foreground service state subscription completed");
    }

    public static CompletableSource accessPersistAndEmitConfig(ForegroundServiceController controller,
            VibeCore vibeCore, Notification2 config) {
        return controller.persistAndEmitConfig(vibeCore, config);
    }

    /**
     * The list argument is not used. The notification is resolved through getNotificationFlow,
     * observed on io, and then passed to the environment.
     */
    private CompletableSource refreshNotification(List list) {
        Single notification = getNotificationFlow().observeOn(Schedulers.io());
        CompletableFunctionOperator updated = new CompletableFunctionOperator(6, notification, new CapturingFunction(environment, 2));
        return new CompletableFunctionOperator(2, updated, new FunctionDispatcher(19));
    }

    private static void logCompletion() {
        DebugLog.log(new StaticCallback(21));
    }

    public static Publisher accessCreateForegroundFlow(ForegroundServiceController controller, VibeCore vibeCore,
            VibeStateProvider settings, MonitoringMode monitoringMode) {
        return controller.createForegroundFlow(vibeCore, settings, monitoringMode);
    }

    private void completeStopSignal() {
        // Seeds false only when no flag has been set yet, so createForegroundFlow's firstOrError
        // still receives a value before stopSignal completes.
        if (foregroundSubject.hasValue()) {
            foregroundSubject.getValue();
        } else {
            foregroundSubject.onNext(Boolean.FALSE);
        }
        stopSignal.onComplete();
    }

    public static CompletableSource accessVerifyForegroundState(ForegroundServiceController controller,
            Boolean foreground) {
        return controller.verifyForegroundState(foreground);
    }

    public static void accessEmitConfig(ForegroundServiceController controller, Notification2 config) {
        controller.emitConfig(config);
    }

    /**
     * Picks the input streams by monitoring mode, then merges them with the first
     * foregroundSubject value. The merged stream is debounced conditionally for 500 ms and then
     * passed through FlowableBufferOrDistinct with an identity key and an equality predicate.
     */
    private Publisher createForegroundFlow(VibeCore vibeCore, VibeStateProvider settings, MonitoringMode monitoringMode) {
        Dependencies dependencies = vibeCore.getDependencies();
        Flowable foregroundState;
        // CHECK_IN combines the active flag with the checked-or-checking-in state through
        // FunctionDispatcher(14). CONTINUOUS combines four io-subscribed inputs through
        // FunctionDispatcher(16). Any other mode, including null, uses only the active flag with a
        // per-item hook.
        if (MonitoringMode.CHECK_IN == monitoringMode) {
            foregroundState = Flowable.combineLatest(settings.observeActive(),
                    dependencies.getCheckIns().observeCheckedOrCheckingIn(), new FunctionDispatcher(14));
        } else if (MonitoringMode.CONTINUOUS == monitoringMode) {
            Scheduler scheduler = Schedulers.io();
            foregroundState = Flowable.combineLatest(settings.observeActive().subscribeOn(scheduler),
                    IdRes.observeAppForeground().subscribeOn(scheduler),
                    dependencies.getLocation().getOperationMode().observe().subscribeOn(scheduler),
                    getForegroundDecision(vibeCore).subscribeOn(scheduler), new FunctionDispatcher(16));
        } else {
            foregroundState = new DoOnEachFlow(settings.observeActive(), new FunctionDispatcher(22), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        }
        // flatMap with maxConcurrency 2 subscribes to both sources at once, so mode-based values
        // and the one foregroundSubject value interleave in arrival order.
        Flowable sources = Flowable.fromArray(new Publisher[]{foregroundSubject.firstOrError().toFlowable(), foregroundState});
        int bufferSize = Flowable.bufferSize();
        Function identity = Functions.identity();
        // Only items that match the FunctionDispatcher(23) condition are delayed by the 500 ms
        // debounce.
        Flowable debounced = RxUtils.debounceIf(sources.flatMap(identity, false, 2, bufferSize), new FunctionDispatcher(23), 500L,
                TimeUnit.MILLISECONDS);
        return new FlowableBufferOrDistinct(debounced, identity, ObjectHelper.equalsPredicate(), 1);
    }

    public static Single accessBuildNotificationMarker(ForegroundServiceController controller, Notification notification) {
        return controller.buildNotificationMarker(notification);
    }

    public static void accessLogCompletion() {
        logCompletion();
    }

    /**
     * Runs the NotificationAction for this notification first, then emits the same notification as
     * the Single's value.
     */
    private Single buildNotificationMarker(Notification notification) {
        return buildNotificationCompletableFor(notification).andThen(Single.just(notification));
    }

    public static NotificationWrapper accessEmptyState() {
        return emptyState();
    }

    private static LogMessage defaultStrategyMessage(Boolean active) {
        return new TextLogMessage("Foreground service state update, run in foreground: " + active + " (active: " + active
                + ", default strategy)");
    }

    private static LogMessage checkInStateMessage(boolean run, Boolean active, Boolean checkedOrCheckingIn) {
        return new TextLogMessage("Foreground service state update, run in foreground: " + run + " (active: " + active
                + ", checkedOrCheckingIn: " + checkedOrCheckingIn + ")");
    }

    private static LogMessage continuousStateMessage(boolean run, Boolean active, Boolean appForeground,
            OperationMode mode, Boolean allowHide) {
        return new TextLogMessage("Foreground service state update, run in foreground: " + run + " (active: " + active
                + ", app foreground: " + appForeground + ", operation mode: " + mode + ", allow hide: " + allowHide + ")");
    }

    public static void accessNoop() {
        noop();
    }

    private Notification2 toConfig(NotificationContent content) {
        return buildConfig(content, false);
    }

    public static Boolean accessIsForeground(ActivityManager.RunningServiceInfo info) {
        return isForeground(info);
    }

    /**
     * Every config built here uses the FOREGROUND_SERVICE type, the same notification id, category
     * "status" and ongoing true. Only the content and the initial flag vary.
     */
    private Notification2 buildConfig(NotificationContent content, boolean initial) {
        return new Notification2.NotificationBuilder(NotificationType.FOREGROUND_SERVICE,
                IdResources.cyletec_foreground_service_id)
                .setContent(content)
                .setCategory("status")
                .setInitial(initial)
                .setOngoing(true)
                .build();
    }

    public static void accessCompleteStopSignal(ForegroundServiceController controller) {
        controller.completeStopSignal();
    }

    private static Boolean isForeground(ActivityManager.RunningServiceInfo info) {
        // Unboxing into Boolean reports the service's own foreground flag.
        return info.foreground;
    }

    public static Notification accessBuildNotification(ForegroundServiceController controller, Notification2 config) {
        return controller.buildNotification(config);
    }

    // Inside the station area hiding needs a nearby region and one of the other flags; outside it is always allowed.
    private static Boolean allowHide(StationArea zone, Boolean activityActive, Boolean foregroundFlag,
            Boolean permissionGranted, Boolean nearRegion) {
        // Any zone other than INSIDE or OUTSIDE, including null, gives false. For example, INSIDE
        // with nearRegion true, foregroundFlag false, permissionGranted true and activityActive
        // false gives true. INSIDE with nearRegion false gives false whatever the other flags are.
        // A null flag used inside throws NullPointerException.
        return StationArea.INSIDE == zone
                ? nearRegion.booleanValue() && (foregroundFlag.booleanValue() || permissionGranted.booleanValue()
                        || activityActive.booleanValue())
                : StationArea.OUTSIDE == zone;
    }

    public static void accessEmitConfigValue(ForegroundServiceController controller, Notification2 config) {
        controller.emitConfigValue(config);
    }

    private static Boolean checkInForegroundState(Boolean active, Boolean checkedOrCheckingIn) {
        // Runs if either flag is set. For example, active false with checkedOrCheckingIn true
        // gives true, and both false gives false. Null arguments throw on unboxing.
        boolean run = active || checkedOrCheckingIn;
        // Logged through a supplier, so the message is only built if DebugLog evaluates it.
        DebugLog.log(() -> checkInStateMessage(run, active, checkedOrCheckingIn));
        return run;
    }

    public static LogMessage accessSubscriptionCompletedMessage() {
        return subscriptionCompletedMessage();
    }

    private static Boolean continuousForegroundState(Boolean active, Boolean appForeground, OperationMode mode,
            Boolean allowHide) {
        // The && binds tighter than ||, so ACTIVE alone suffices, while PASSIVE also needs
        // allowHide false. For example, active true, appForeground false, PASSIVE and allowHide
        // true gives false; the same with ACTIVE gives true. The app being in the foreground
        // always gives false.
        boolean run = active && !appForeground
                && (OperationMode.ACTIVE == mode || OperationMode.PASSIVE == mode && !allowHide);
        DebugLog.log(() -> continuousStateMessage(run, active, appForeground, mode, allowHide));
        return run;
    }

    public static Boolean accessAllowHide(StationArea zone, Boolean activityActive, Boolean foregroundFlag,
            Boolean permissionGranted, Boolean nearRegion) {
        return allowHide(zone, activityActive, foregroundFlag, permissionGranted, nearRegion);
    }

    private static Optional diffConfig(Notification2 config, NotificationWrapper notificationWrapper) {
        // Returns empty when the wrapper already holds an equal config, so callers can skip the
        // update. Otherwise it returns a copy of the wrapper carrying the new config.
        if (Objects.equals(notificationWrapper.getNotification(), config)) {
            return Optional.empty();
        }
        return Optional.of(notificationWrapper.builder().notification(config).build());
    }

    public static CompletableSource accessEmitNotification(FlowableEmitter emitter, Notification notification) {
        return emitNotification(emitter, notification);
    }

    private static void dispose(Disposable disposable) {
        disposable.dispose();
    }

    public static CompletableSource accessHandleErrorState(ForegroundServiceController controller, VibeCore vibeCore,
            Throwable error) {
        return controller.handleErrorState(vibeCore, error);
    }

    private void subscribeNotifications(FlowableEmitter emitter) {
        // Starting with Instant.EPOCH makes the first run happen on subscription, without waiting
        // for a notification change.
        Observable ticks = timeSubject.startWithItem(Instant.EPOCH);
        Scheduler scheduler = Schedulers.io();
        // switchMapCompletable disposes the previous run each time timeSubject ticks, so only the
        // work for the latest notification stays active.
        Completable updates = ticks.observeOn(scheduler)
                .switchMapCompletable(new BoundControllerFunction(13, this, emitter));
        Disposable subscription = updates.doOnSubscribe(new EmitterCallback(emitter, 6)).subscribeOn(scheduler).subscribe();
        DisposeCancellable cancellable = new DisposeCancellable((uq2) subscription, 1);
        io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.disposables.Disposable.fromAction(cancellable);
        // Ties the inner subscription to the emitter, so cancelling the downstream Flowable
        // disposes it.
        emitter.setDisposable(disposable);
    }

    public static Boolean combineFlags(Boolean active, Boolean checkedOrCheckingIn) {
        return checkInForegroundState(active, checkedOrCheckingIn);
    }

    public static Boolean mergeFlags(Boolean state, Boolean runningState) {
        return isSameState(state, runningState);
    }

    public static boolean isIgnorableError(Throwable error) {
        return isErrorIgnorable(error);
    }

    public static boolean isRetryableError(Throwable error) {
        return isRecoverable(error);
    }

    public static boolean isExpectedError(Throwable error) {
        return alwaysIgnorable(error);
    }

    /**
     * Returns true when active is false, because it delegates to isInactive.
     */
    public static boolean isEnabled(Boolean active) {
        return isInactive(active);
    }

    public static Boolean mapServiceInfo(ActivityManager.RunningServiceInfo info) {
        return accessIsForeground(info);
    }

    public static void handleError(Throwable error) {
        accessIgnoreError(error);
    }

    public static void onFlagUpdate(Boolean foreground) {
        accessLogForegroundState(foreground);
    }

    public static boolean accessAlwaysIgnorable(Throwable error) {
        return alwaysIgnorable(error);
    }

    private static void pushNotification(FlowableEmitter emitter, Notification notification) {
        emitter.onNext(notification);
    }

    public void setActiveState(boolean active) {
        // Pushes only when the flag differs from the stored value, so subscribers are not
        // re-notified with a duplicate.
        if (foregroundSubject.hasValue() && ((Boolean) foregroundSubject.getValue()).booleanValue() == active) {
            foregroundSubject.getValue();
            return;
        }
        foregroundSubject.onNext(active);
    }

    public Completable buildSettingsCompletable(VibeCore vibeCore) {
        // Errors from the action are passed to ControllerResumeFunction(this, 1) and still
        // propagate to the subscriber.
        return Completable.fromAction(new CapturingAction(4, this, vibeCore)).doOnError(new ControllerResumeFunction(this, 1));
    }

    public Flowable<Notification> getCachedNotificationStream() {
        // The lock keeps two threads from each creating the stream. The field is returned after
        // the lock is released, but it is never reassigned once set.
        synchronized (this) {
            if (cachedNotification == null) {
                // LATEST backpressure keeps only the newest notification for a slow consumer.
                // replay(1).refCount() gives late subscribers the last notification, drops the
                // upstream when the last subscriber leaves, and recreates it on the next
                // subscription.
                cachedNotification = Flowable.create(new ControllerFunction(this, 6), BackpressureStrategy.LATEST).replay(1).refCount();
            }
        }
        return cachedNotification;
    }

    public Completable buildNotificationCompletableFor(Notification notification) {
        return Completable.fromAction(new NotificationAction(this, notification, 0));
    }

    public Completable updateNotification(Notification notification) {
        // Same Completable as buildNotificationCompletableFor.
        return buildNotificationCompletableFor(notification);
    }

    public Completable buildConfigCompletable(Notification2 config) {
        return Completable.fromAction(new ConfigAction(this, config, 0));
    }

    public Flowable<Boolean> getForegroundDecision(VibeCore vibeCore) {
        if (foregroundDecision == null) {
            Flowable<StationArea> zones = vibeCore.getConfig().getStationAreas().observe();
            Flowable<Boolean> activityStates = vibeCore.getConfig().getActivityState().observeForeground();
            Flowable<Boolean> foregroundFlags = vibeCore.getDependencies().getForegroundFlag().observe();
            Boolean defaultValue = Boolean.FALSE;
            // The flag source starts with false so combineLatest can emit before that source
            // produces its first value.
            Flowable foregroundFlagsWithDefault = foregroundFlags.startWithItem(defaultValue);
            Flowable<Boolean> permissionStates = vibeCore.getConfig().getPermissions().getLocationPermission()
                    .observeGranted();
            Flowable<RegionInfo> regions = vibeCore.getConfig().getRegions().observe();
            // Region info is mapped through FunctionDispatcher(24), then deduplicated with an
            // identity key and equality before it is combined.
            TypedFlowableMap nearRegions = new TypedFlowableMap(regions, new FunctionDispatcher(24), 0);
            Function identity = Functions.identity();
            if6 equality = ObjectHelper.equalsPredicate();
            // FunctionDispatcher(25) merges zone, activity, flag, permission and region inputs
            // into one decision. startWithItem(false) gives subscribers an initial decision before
            // every input has emitted.
            ud3 decisions = Flowable.combineLatest(zones, activityStates, foregroundFlagsWithDefault, permissionStates,
                    new FlowableBufferOrDistinct(nearRegions, identity, equality, 1), new FunctionDispatcher(25))
                    .startWithItem(defaultValue)
                    .subscribeOn(Schedulers.io())
                    .l(100L, TimeUnit.MILLISECONDS);
            // The result is deduplicated and then shared through replay(1).refCount(), so every
            // caller observes one upstream and gets the last decision at once.
            foregroundDecision = new FlowableBufferOrDistinct(decisions, identity, equality, 1).replay(1).refCount();
        }
        return foregroundDecision;
    }

    public Flowable<Boolean> getRunningStateStream(VibeCore vibeCore, VibeStateProvider settings) {
        // Built from the monitoring-mode stream with ActionDispatcher3 bound to this controller,
        // vibeCore and settings.
        return settings.observeMonitoringMode().L(new ActionDispatcher3(this, vibeCore, settings, 25));
    }

    public Single<Notification> getNotificationFlow() {
        // The stored notification comes first, because a null from the callable becomes empty. If
        // there is none, the source deferred through ControllerSupplier(this, 0) is tried.
        Maybe current = Maybe.fromCallable(new ControllerCallable(this, 0)).switchIfEmpty(Maybe.defer(new ControllerSupplier(this, 0)));
        uq5 latestConfig = Maybe.fromCallable(new SubjectCallable(notificationSubject, 3));
        ControllerFunction toNotification = new ControllerFunction(this, 2);
        // Next it falls back to the latest config in notificationSubject mapped by
        // ControllerFunction(this, 2). Finally it falls back to the Single deferred through
        // ControllerSupplier(this, 1), so the chain always ends in a Single.
        Single notification = current.switchIfEmpty(new MaybeFlatMap(latestConfig, toNotification, 1))
                .switchIfEmpty(Single.defer(new ControllerSupplier(this, 1)));
        ControllerFunction marker = new ControllerFunction(this, 3);
        // ControllerFunction(this, 3) is attached to the outcome of the resolved notification.
        return new SingleDoOnSuccessOrError(notification, marker, 2);
    }
}
