package com.cyletec;

import com.cyletec.model.domain.monitoring.BiBoReadyState;

import java.util.Objects;

/**
 * Feature status provider registered under "biboState"; its availability follows the monitoring
 * mode repository.
 */
public class BiBoStateBinder extends FeatureStatusProvider {
    private final BiBoStateStore stateSource;
    private final CardReader readyStateProvider;

    public BiBoStateBinder(TicketDao ticketDao, mmb clock, BiBoStateStore stateSource, Options monitoringModeRepository, CardReader readyStateProvider) {
        super("biboState", ticketDao, clock, new SwitchingSupplier(monitoringModeRepository, 9));
        this.stateSource = stateSource;
        this.readyStateProvider = readyStateProvider;
    }

    /**
     * Static entry points let other classes reach the private methods below.
     */
    public static void callSubscribe(BiBoStateBinder binder, z31 observer) {
        binder.subscribe(observer);
    }

    public static q41 callQueryReadyStateFor(BiBoStateBinder binder, BiBoReadyState state) {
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

    public static rm7 callCreateMonitoringStates(Options monitoringModeRepository) {
        return createMonitoringStates(monitoringModeRepository);
    }

    @Override
    public n31 buildStatusFlow() {
        BiBoStateCallback handler = new BiBoStateCallback(this);
        n31 readyProducingCompletable = new a41(handler, 0);
        return readyProducingCompletable;
    }

    /**
     * Ready-state changes are observed on the IO scheduler, and errors are forwarded to the
     * observer. The disposable attached to the observer wraps this binder and the subscription.
     */
    private void subscribe(CompletionObserver observer) {
        oc3<BiBoReadyState> stateChanges = this.stateSource.observeReadyState();
        BiBoStateCallback onReadyStateUpdated = new BiBoStateCallback(this);
        EventDispatcher onSubscribed = new EventDispatcher(stateChanges, onReadyStateUpdated, AdLoadListener.EMPTY_COMPLETER, AdLoadListener.EMPTY_RUNNER);

        n31 readyStateCompletable = onSubscribed.s(new BiBoStateCallback(this)).z(Schedulers2.ioScheduler);
        Objects.requireNonNull(observer);
        UriConsumer onError = new UriConsumer(observer, 11);
        ConsumerPair schedulerExtension = new ConsumerPair(0, AdLoadListener.IGNORE_SUBSCRIPTION, onError);

        readyStateCompletable.x(schedulerExtension);
        SettingsObservableFactory disposableRunner = new SettingsObservableFactory(26, this, schedulerExtension);

        DisposableAction disposable = new DisposableAction(disposableRunner, 0);
        eb2.set((z31) observer, disposable);
    }

    /**
     * Each update is stamped with the current time from TimeSource.
     */
    private q41 queryReadyStateFor(BiBoReadyState enabledState) {
        q41 readyStateCompletable = this.readyStateProvider.updateReadyState(enabledState, TimeSource.now());
        return readyStateCompletable;
    }

    private void onReadyState(BiBoReadyState readyStateWrapper) {
    }

    /**
     * The subscription is disposed before the stored ready state is cleared.
     */
    private void disposeAndRelease(DisposableResource disposable) {
        disposable.dispose();
        ActionChainHelper.runChainedAction(this.readyStateProvider.clearReadyState());
    }

    /**
     * CONTINUOUS and NO_MONITORING both map to NONE; every other mode maps to DISABLED.
     */
    private static ScanState toMonitoringMode(MonitoringMode monitoringMode) {
        ScanState monitoringState = ScanState.DISABLED;
        if (MonitoringMode.CONTINUOUS != monitoringMode && MonitoringMode.NO_MONITORING != monitoringMode) {
        } else {
            monitoringState = ScanState.NONE;
        }
        return monitoringState;
    }

    private static rm7 createMonitoringStates(Options monitoringModeRepository) {
        oc3<MonitoringMode> originalStates = monitoringModeRepository.observeMonitoringMode();
        Int16Holder monitoringStateMapper = new Int16Holder(3);
        originalStates.getClass();

        rm7 mappedFlowable = new MapStateFlowable(originalStates, monitoringStateMapper, 0);
        return mappedFlowable;
    }
}
