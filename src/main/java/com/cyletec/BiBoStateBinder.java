/*
 * Publishes a "biboState" feature status driven by the ready states that a BiBoStateStore emits.
 * While subscribed, each ready state passes through callbacks bound to this binder, the work runs
 * on the RxJava io scheduler, and errors go back to the subscriber's emitter. disposeAndRelease
 * cancels a subscription and then clears the card reader's ready state. The static call methods
 * forward to private members so other classes can reach them, and toMonitoringMode maps monitoring
 * modes to scan states.
 */
package com.cyletec;

import com.cyletec.BiBoReadyState;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public class BiBoStateBinder extends FeatureStatusProvider {
    private final BiBoStateStore stateSource;
    private final CardReader readyStateProvider;

    public BiBoStateBinder(TicketDao ticketDao, Clock clock, BiBoStateStore stateSource, Options monitoringModeRepository, CardReader readyStateProvider) {
        // The status supplier is built from the monitoring mode repository with the constant 9.
        super("biboState", ticketDao, clock, new SwitchingSupplier(monitoringModeRepository, 9));
        this.stateSource = stateSource;
        this.readyStateProvider = readyStateProvider;
    }

    public static void callSubscribe(BiBoStateBinder binder, CompletableEmitter observer) {
        binder.subscribe(observer);
    }

    public static Completable callQueryReadyStateFor(BiBoStateBinder binder, BiBoReadyState state) {
        return binder.queryReadyStateFor(state);
    }

    public static void callOnReadyState(BiBoStateBinder binder, BiBoReadyState state) {
        binder.onReadyState(state);
    }

    public static void callDisposeAndRelease(BiBoStateBinder binder, ConsumerPair observer) {
        binder.disposeAndRelease(observer);
    }

    public static ScanState callToMonitoringMode(MonitoringMode monitoringMode) {
        return toMonitoringMode(monitoringMode);
    }

    public static ScanState monitoringStateOf(MonitoringMode monitoringMode) {
        return toMonitoringMode(monitoringMode);
    }

    public static Flowable callCreateMonitoringStates(Options monitoringModeRepository) {
        return createMonitoringStates(monitoringModeRepository);
    }

    @Override
    public Completable buildStatusFlow() {
        // Builds the status Completable from a callback bound to this binder with the constant 0;
        // the store is not read during this call.
        BiBoStateCallback handler = new BiBoStateCallback(this);
        Completable readyProducingCompletable = new CompletableFromSource(handler, 0);
        return readyProducingCompletable;
    }

    private void subscribe(CompletableEmitter observer) {
        // Each call opens a new observation of ready states. The flow goes through the dispatcher,
        // and a fresh callback maps each item to a Completable.
        Flowable<BiBoReadyState> stateChanges = this.stateSource.observeReadyState();
        BiBoStateCallback onReadyStateUpdated = new BiBoStateCallback(this);
        EventDispatcher onSubscribed = new EventDispatcher(stateChanges, onReadyStateUpdated, Functions.emptyConsumer(), Functions.EMPTY_ACTION);

        // subscribeOn(Schedulers.io()) moves the subscription, and with it the store observation,
        // off the caller's thread onto the io pool.
        Completable readyStateCompletable = onSubscribed.flatMapCompletable(new BiBoStateCallback(this)).subscribeOn(Schedulers.io());
        // A null emitter fails here with NullPointerException, before anything is subscribed.
        Objects.requireNonNull(observer);
        UriConsumer onError = new UriConsumer(observer, 11);
        // Completion goes to the empty consumer, while errors go to a wrapper around the emitter.
        ConsumerPair schedulerExtension = new ConsumerPair(0, Functions.emptyConsumer(), onError);

        readyStateCompletable.subscribe(schedulerExtension);
        SettingsObservableFactory disposableRunner = new SettingsObservableFactory(26, this, schedulerExtension);

        DisposableAction disposable = new DisposableAction(disposableRunner, 0);
        // The emitter's disposable is set only after the subscription has started. It is built
        // from this binder and the same ConsumerPair that subscribed.
        observer.setDisposable(disposable);
    }

    private Completable queryReadyStateFor(BiBoReadyState enabledState) {
        // TimeSource.now() is read when this method is called, not when the returned Completable
        // is subscribed, so a late subscription still carries the earlier time.
        Completable readyStateCompletable = this.readyStateProvider.updateReadyState(enabledState, TimeSource.now());
        return readyStateCompletable;
    }

    private void onReadyState(BiBoReadyState readyStateWrapper) {
    }

    private void disposeAndRelease(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Disposing first stops this stream before the card reader's ready state is cleared.
        disposable.dispose();
        ActionChainHelper.runChainedAction(this.readyStateProvider.clearReadyState());
    }

    private static ScanState toMonitoringMode(MonitoringMode monitoringMode) {
        // CONTINUOUS and NO_MONITORING both map to NONE. Every other mode, null included, stays
        // DISABLED, because the checks compare references with !=.
        ScanState monitoringState = ScanState.DISABLED;
        if (MonitoringMode.CONTINUOUS != monitoringMode && MonitoringMode.NO_MONITORING != monitoringMode) {
        } else {
            monitoringState = ScanState.NONE;
        }
        return monitoringState;
    }

    private static Flowable createMonitoringStates(Options monitoringModeRepository) {
        Flowable<MonitoringMode> originalStates = monitoringModeRepository.observeMonitoringMode();
        ActionDispatcher monitoringStateMapper = new ActionDispatcher(3);
        // getClass() throws NullPointerException here if the repository returned no flow, before
        // any mapping is built.
        originalStates.getClass();

        // Each monitoring mode is mapped through the dispatcher created with the constant 3.
        Flowable mappedFlowable = new MapStateFlowable(originalStates, monitoringStateMapper, 0);
        return mappedFlowable;
    }
}
