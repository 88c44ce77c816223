/*
 * Watches device power restrictions and republishes them as reactive streams. The constructor
 * builds one shared PowerState stream from the provider's enabled flag; it replays its latest
 * value to each new subscriber and disconnects upstream once nobody listens. Each public getter
 * maps that stream to one field and passes the result through FlowableBufferOrDistinct with an
 * identity key and an equals predicate. getCombinedState lazily merges those per-field streams,
 * each turned into a Completable, into one cached Completable, which refreshAll subscribes into
 * the monitor-wide container. Small static helpers build a log message or a Completable per field,
 * and public static methods forward to them unchanged.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.TrackingEvent;

import java.time.Instant;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class BatteryStateMonitor implements BatteryStateProvider {
    private static final String TAG = BatteryStateProvider.class.getSimpleName();
    private final PowerStateProvider settings;
    /**
     * Source of the platform streams read in the constructor and in getCombinedState:
     * observeState, observeFlag and observeChanges.
     */
    private final Options platformSource;
    /**
     * Long-lived container owned by the monitor; refreshAll adds to it, and refreshWhenChanged
     * hands it to a DisposableCollector when its flag is false.
     */
    private final CompositeDisposable subscriptions;
    /**
     * Null until the first getCombinedState call, then built once under the instance lock and
     * reused by every later call.
     */
    private Completable cachedState;
    /**
     * Assigned once in the constructor; every per-field getter derives from it, so they all share
     * one upstream subscription.
     */
    private final Flowable<PowerState> stateFlow;

    @Override
    public Flowable<PowerState> getStateFlow() {
        return this.stateFlow;
    }

    private Completable flowForInstant(Instant instant) {
        // Completable.defer builds the ProviderSwitch-backed source anew at each subscription, so
        // the settings provider is read when subscribed, not when this method runs.
        return Completable.defer(new com.cyletec.ProviderSwitch(this.settings, 1));
    }

    private Flowable stateWith(PowerStateProvider powerStateProvider, Boolean value) {
        // BackpressureStrategy.LATEST keeps only the newest undelivered PowerState when the
        // subscriber requests more slowly than values arrive, dropping older ones instead of
        // buffering them.
        return Flowable.create(new com.cyletec.OnCheckOutFunction(this, value, powerStateProvider, 2), BackpressureStrategy.LATEST);
    }

    private static boolean toPrimitive(Boolean value) {
        // Auto-unboxing throws NullPointerException when the value is null.
        return value;
    }

    private static Instant instantOf(Boolean value, Instant instant) {
        // The Boolean is not read; the instant comes back unchanged, so the pair collapses to its
        // timestamp.
        return instant;
    }

    /**
     * Each ...Message helper pairs a fixed pattern with one value for InfoMessage. Each ...Flow
     * helper wraps its value in a task passed to CompletableFactory.create, and the Boolean ones
     * differ only in the number given to BooleanConverterTask.
     */
    private static TrackingEvent newLocationPowerSaverMessage(PowerState.RestrictionMode mode) {
        return new com.cyletec.internal.InfoMessage("Location PowerSaver mode = %s", mode);
    }

    private static Completable newLocationPowerSaverFlow(PowerState.RestrictionMode mode) {
        return CompletableFactory.create(new LocationStateMapper(mode, 7));
    }

    private static TrackingEvent newLowPowerStandbyMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Low Power Standby enabled = %b", value);
    }

    private static Completable newLowPowerStandbyFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(9, value));
    }

    private static BatteryConfig newStateOf(PowerState powerState) {
        // Keeps only the battery mode; every other field of the PowerState is dropped.
        return new BatteryConfig(powerState.getBatteryMode());
    }

    private static TrackingEvent newBatterySaverMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Battery saver enabled = %b", value);
    }

    private static Completable newBatterySaverFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(5, value));
    }

    private static Boolean combineAnd(Boolean value, Boolean value2) {
        // Both operands are unboxed: a null first operand throws. When the first is false, &&
        // never unboxes the second, so a null second operand throws only when the first is true.
        return value && value2;
    }

    private static TrackingEvent newDeviceLightIdleMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Device Light Idle = %b", value);
    }

    private static Completable newDeviceLightIdleFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(8, value));
    }

    private static TrackingEvent newBackgroundRestrictedMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Background usage restricted = %b", value);
    }

    private static Completable newBackgroundRestrictedFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(4, value));
    }

    private static TrackingEvent newBatteryOptimizationMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Battery optimization ignored = %b", value);
    }

    private static Completable newBatteryOptimizationIgnoredFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(6, value));
    }

    private static TrackingEvent newDeviceIdleMessage(Boolean value) {
        return new com.cyletec.internal.InfoMessage("Device Idle = %b", value);
    }

    private static Completable newDeviceIdleFlow(Boolean value) {
        return CompletableFactory.create(new BooleanConverterTask(7, value));
    }

    private void refreshAll() {
        // Because getCombinedState caches its result, repeated calls subscribe the same
        // Completable again instead of assembling new pipelines.
        Disposables.subscribeInto(this.getCombinedState(), this.subscriptions);
    }

    private Completable refreshWhenChanged(Boolean value) {
        // True runs the registration action against this monitor; false falls through and gives
        // the shared subscriptions to a DisposableCollector. Both branches use fromAction, so
        // nothing runs until the returned Completable is subscribed.
        if(value) {
            return Completable.fromAction(new com.cyletec.RegisterReceiverAction(this, 12));
        }
        CompositeDisposable compositeDisposable = this.subscriptions;
        // The field is set in the constructor; this check fails at assembly time, not later inside
        // the deferred action.
        Objects.requireNonNull(compositeDisposable);
        return Completable.fromAction(new com.cyletec.DisposableCollector(compositeDisposable, 3));
    }

    private void subscribeState(Boolean value, PowerStateProvider provider, FlowableEmitter emitter) {
        // Per-emitter container, so everything subscribed in this call lives only as long as this
        // emitter and not as long as the monitor-wide subscriptions.
        CompositeDisposable disposables = new CompositeDisposable();
        // When enabled, the combined Completable is subscribed here. When disabled,
        // PowerState.DEFAULT is emitted first, so subscribers get a value before the provider
        // emits anything.
        if(value) {
            Disposables.subscribeInto(this.getCombinedState(), disposables);
        }
        else {
            emitter.onNext(PowerState.DEFAULT);
        }
        Flowable values = provider.observeValue()
                .subscribeOn(Schedulers.io());
        Objects.requireNonNull(emitter);
        // The three arguments fill RxJava's onNext, onError and onComplete slots, in that order,
        // all built around the same emitter.
        disposables.add(values.subscribe(new com.cyletec.SwitchConsumer(emitter, 27), new com.cyletec.SwitchConsumer(emitter, 6), new com.cyletec.ErrorConsumer(emitter, 1)));
        DisposableCollector disposeAction = new DisposableCollector(disposables, 2);
        Disposable disposable = Disposable.fromAction(disposeAction);
        // When downstream cancels, the emitter is disposed, and that runs the DisposableCollector
        // action over the local container holding both subscriptions made above.
        emitter.setDisposable(disposable);
    }

    /**
     * From here to the constructor, each public static method forwards one-to-one to a private
     * helper with the same arguments; those taking a monitor call the private instance method on
     * it.
     */
    public static Completable batteryOptimizationIgnoredFlow(Boolean value) {
        return BatteryStateMonitor.newBatteryOptimizationIgnoredFlow(value);
    }

    public static Completable batterySaverFlow(Boolean value) {
        return BatteryStateMonitor.newBatterySaverFlow(value);
    }

    public static Completable backgroundRestrictedFlow(Boolean value) {
        return BatteryStateMonitor.newBackgroundRestrictedFlow(value);
    }

    public static TrackingEvent lowPowerStandbyMessage(Boolean value) {
        return BatteryStateMonitor.newLowPowerStandbyMessage(value);
    }

    public static Instant instantPassthrough(Boolean value, Instant instant) {
        return BatteryStateMonitor.instantOf(value, instant);
    }

    public static Completable locationPowerSaverFlow(PowerState.RestrictionMode mode) {
        return BatteryStateMonitor.newLocationPowerSaverFlow(mode);
    }

    public static Completable flowForInstantOf(BatteryStateMonitor monitor, Instant instant) {
        return monitor.flowForInstant(instant);
    }

    public static void refreshStates(BatteryStateMonitor monitor) {
        monitor.refreshAll();
    }

    public static TrackingEvent locationPowerSaverMessage(PowerState.RestrictionMode mode) {
        return BatteryStateMonitor.newLocationPowerSaverMessage(mode);
    }

    public static TrackingEvent deviceLightIdleMessage(Boolean value) {
        return BatteryStateMonitor.newDeviceLightIdleMessage(value);
    }

    public static Completable deviceLightIdleFlow(Boolean value) {
        return BatteryStateMonitor.newDeviceLightIdleFlow(value);
    }

    public static TrackingEvent batteryOptimizationIgnoredMessage(Boolean value) {
        return BatteryStateMonitor.newBatteryOptimizationMessage(value);
    }

    public static Flowable combinedStateWith(BatteryStateMonitor monitor, PowerStateProvider powerStateProvider, Boolean value) {
        return monitor.stateWith(powerStateProvider, value);
    }

    public static Completable lowPowerStandbyFlow(Boolean value) {
        return BatteryStateMonitor.newLowPowerStandbyFlow(value);
    }

    public static void subscribeStateOf(BatteryStateMonitor monitor, Boolean value, PowerStateProvider provider, FlowableEmitter emitter) {
        monitor.subscribeState(value, provider, emitter);
    }

    public static BatteryConfig stateOf(PowerState powerState) {
        return BatteryStateMonitor.newStateOf(powerState);
    }

    public static Completable refreshWhenChangedOf(BatteryStateMonitor monitor, Boolean value) {
        return monitor.refreshWhenChanged(value);
    }

    public static TrackingEvent batterySaverMessage(Boolean value) {
        return BatteryStateMonitor.newBatterySaverMessage(value);
    }

    public static TrackingEvent backgroundRestrictedMessage(Boolean value) {
        return BatteryStateMonitor.newBackgroundRestrictedMessage(value);
    }

    public static TrackingEvent deviceIdleMessage(Boolean value) {
        return BatteryStateMonitor.newDeviceIdleMessage(value);
    }

    public static Completable deviceIdleFlow(Boolean value) {
        return BatteryStateMonitor.newDeviceIdleFlow(value);
    }

    public static boolean isTrue(Boolean value) {
        return BatteryStateMonitor.toPrimitive(value);
    }

    public static Boolean andOf(Boolean value, Boolean value2) {
        return BatteryStateMonitor.combineAnd(value, value2);
    }

    public BatteryStateMonitor(Options platformSource, PowerStateProvider powerStateProvider) {
        this.subscriptions = new CompositeDisposable();
        this.platformSource = platformSource;
        this.settings = powerStateProvider;
        // Each enabled value is flat-mapped through MonitorFunction with delayErrors false, so an
        // inner error ends the stream at once; both bufferSize arguments set concurrency and
        // prefetch to Flowable's default. replay(1).refCount() shares one upstream subscription,
        // hands late subscribers the latest PowerState and disconnects when the last subscriber
        // cancels.
        this.stateFlow = powerStateProvider.observeEnabled().flatMap(new MonitorFunction(13, this, powerStateProvider), false, Flowable.bufferSize(), Flowable.bufferSize()).replay(1).refCount();
        hd3 combined = platformSource.observeState().M(powerStateProvider.observeEnabled(), new com.cyletec.FunctionalAdapter(21));
        // Combined values pass through FlowableBufferOrDistinct with an identity key and equals
        // predicate, then TimestampMapper turns each into a Completable; the pipeline goes to
        // ActionChainHelper and is not kept in subscriptions.
        ActionChainHelper.runChainedAction(new FlowableBufferOrDistinct(combined, Functions.identity(), ObjectHelper.equalsPredicate(), 1).flatMapCompletable(new com.cyletec.TimestampMapper(this, 1)));
    }

    @Override
    public Flowable<Boolean> isBatteryOptimizationIgnored() {
        // Each call builds a fresh pipeline over stateFlow: a TypedFlowableMap picks one field,
        // then FlowableBufferOrDistinct applies an identity key and equals predicate. Two calls
        // give two pipelines that still share stateFlow's single upstream; the other getters below
        // follow the same pattern with their own field.
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(26), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<PowerState.RestrictionMode> getLocationPowerSaverMode() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(24), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<Boolean> isDeviceIdle() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(27), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<Boolean> isBatterySaverEnabled() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(22), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<Boolean> isDeviceLightIdle() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(11), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<Boolean> isBackgroundRestricted() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(23), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<Boolean> isLowPowerStandby() {
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(25), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    @Override
    public Flowable<BatteryConfig> getJourneyState() {
        // Same pattern as the getters above, applied to BatteryConfig values, so BatteryConfig
        // equality decides the predicate's result.
        TypedFlowableMap mapped = new TypedFlowableMap(this.stateFlow, new FunctionalAdapter(10), 0);
        return new FlowableBufferOrDistinct(mapped, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    public Completable getCombinedState() {
        Completable state;
        // The lock makes check-and-assign atomic; without it, two threads could each build and
        // publish a separate merged Completable.
        synchronized(this) {
            if(this.cachedState == null) {
                // Eight sources are merged. The first is the flag stream after its o and F steps,
                // combined with observeChanges, mapped through TimestampMapper and subscribed on
                // io; the other seven are one flatMapCompletable per field getter. mergeArray
                // completes only after all eight complete, and it ends with the first error any of
                // them raises.
                Completable merged = Completable.mergeArray(Flowable.combineLatest(this.platformSource.observeFlag().o(new com.cyletec.FunctionalAdapter(12)).F(Boolean.FALSE), this.platformSource.observeChanges(), new com.cyletec.FunctionalAdapter(13))
                        .flatMapCompletable(new com.cyletec.TimestampMapper(this, 0))
                        .subscribeOn(Schedulers.io()), this.isDeviceIdle().flatMapCompletable(new com.cyletec.FunctionalAdapter(14)), this.isLowPowerStandby().flatMapCompletable(new com.cyletec.FunctionalAdapter(15)), this.isDeviceLightIdle().flatMapCompletable(new com.cyletec.FunctionalAdapter(16)), this.isBackgroundRestricted().flatMapCompletable(new FunctionalAdapter(17)), this.isBatteryOptimizationIgnored().flatMapCompletable(new FunctionalAdapter(18)), this.getLocationPowerSaverMode().flatMapCompletable(new FunctionalAdapter(19)), this.isBatterySaverEnabled().flatMapCompletable(new FunctionalAdapter(20)));
                // Storing the wrapped result means later calls return this same instance instead
                // of assembling all eight pipelines again.
                this.cachedState = new CachedCompletable(merged);
            }
            state = this.cachedState;
        }
        // Read outside the lock, but the field is only ever written inside it.
        return state;
    }
}
