/*
 * Turns one MonitoringMode on and off as a MonitoringStrategy, keeping local settings and the
 * repository in step. activate needs the first value of the repository's foreground stream to pass
 * a check, then needs the current state to pass a second check, and only then starts the caller's
 * unit. Each failed check is turned into a StrategyStateException. deactivate checks the stored
 * state, stops through dcb and then runs a deferred reset. Writes go to settings.edit() first and
 * to the repository after, chained with andThen, so a failed settings write stops the repository
 * write.
 */
package com.cyletec.internal;

import com.cyletec.CompletableRunner;
import com.cyletec.MonitoringMode;
import com.cyletec.MonitoringStrategy;
import com.cyletec.StrategyStateException;
import com.cyletec.VibeStateController;
import com.cyletec.acb;
import com.cyletec.bcb;
import com.cyletec.ccb;
import com.cyletec.dcb;
import com.cyletec.ecb;
import io.reactivex.rxjava3.functions.Supplier;
import com.cyletec.j4b;
import com.cyletec.FirstElementMaybe;
import com.cyletec.RawMaybeFilter;
import com.cyletec.m85;
import com.cyletec.MaybeFilter;
import com.cyletec.o41;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.p7b;
import com.cyletec.pbb;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;

public class MonitoringController implements MonitoringStrategy {

    /**
     * The one mode this controller owns; it is compared by identity with ==, so callers must pass
     * the same constants, such as MonitoringMode.NO_MONITORING.
     */
    private final MonitoringMode monitoringState;

    private final SensingSettings settings;

    private final VibeStateController repository;

    public MonitoringController(VibeStateController repository, SensingSettings settings, MonitoringMode monitoringState) {
        this.repository = repository;
        this.settings = settings;
        this.monitoringState = monitoringState;
    }

    @Override
    public <T> Single<T> activate(Supplier unit) {
        Flowable<Boolean> foreground = repository.observeForeground();
        FirstElementMaybe firstForeground = new FirstElementMaybe(foreground, 0);
        pbb isTrue = new pbb(2);
        Single authenticated = new RawMaybeFilter(firstForeground, isTrue, 0)
                .o(Single.error(new StrategyStateException("User not authenticated")));
        acb stateMapper = new acb(this, 1);
        SingleFlatMapOrMap currentState = new SingleFlatMapOrMap(authenticated, stateMapper, 0);
        acb stateFilter = new acb(this, 2);
        Single activatable = new MaybeFilter(currentState, stateFilter, 0)
                .o(Single.error(new StrategyStateException("Strategy " + monitoringState + " can not be activated, check current strategy")));
        p7b start = new p7b(10, this, unit);
        return new SingleFlatMapOrMap(activatable, start, 0);
    }

    private boolean matchesState(MonitoringMode mode) {
        // True for this controller's own mode and for NO_MONITORING: a controller for mode X
        // accepts X and NO_MONITORING and rejects every other mode.
        return monitoringState == mode || MonitoringMode.NO_MONITORING == mode;
    }

    private void onActivated() {
    }

    @Override
    public Completable deactivate(Instant communicatedExpiry, Supplier unit)  {
        Single currentState = repository.getMonitoringStateOnce();
        acb stateFilter = new acb(this, 0);
        Single deactivatable = new MaybeFilter(currentState, stateFilter, 0)
                .o(Single.error(new StrategyStateException("Strategy " + monitoringState + " can not be deactivated, check current strategy")));
        dcb stop = new dcb(this, communicatedExpiry, unit, 0);
        // Completable.defer means ecb's work is not created until the stop step completes. Errors
        // from it reach the bcb step and still fail the returned Completable, because doOnError
        // does not consume them.
        var resetOptional = Completable.defer(new ecb(0, this, communicatedExpiry))
                .doOnError(new bcb(this, 2));

        return new CompletableFunctionOperator(6, deactivatable, stop)
                .andThen(resetOptional);
    }

    /**
     * Unlike matchesState, NO_MONITORING does not count here; only this controller's own mode
     * does.
     */
    private boolean isCurrentState(MonitoringMode mode) {
        return monitoringState == mode;
    }

    private void onDeactivated() {
    }

    private Completable stopMonitoring(Instant at) {
        // Only a null instant clears monitoring, first in settings and then in the repository.
        // With a non-null instant the step completes at once and leaves both untouched.
        if (at == null) {
            return  settings.edit()
                    .withMonitoring(MonitoringMode.NO_MONITORING)
                    .apply()
                    .andThen(repository.createMonitoringAsync(MonitoringMode.NO_MONITORING));
        }
        return Completable.complete();
    }

    private void executeAt(Instant instant) {
        Completable pending = this.persistStart(instant);
        // executeAt returns void, so its caller cannot see whether the writes succeed.
        CompletableRunner.run(new CompletableFunctionOperator(2, pending, Functions.alwaysTrue()));
    }

    private Completable persistStart(Instant instant) {
        // The time goes into settings before the repository's last-seen record. An error in either
        // reaches the ccb step and then the subscriber.
        return settings.edit().withTime(instant)
                .apply()
                .andThen(repository.createLastSeenMaybe(instant))
                .doOnError(new ccb(this, instant, 0));
    }

    private Single resetOnChange(Boolean as) {
        // The flag is ignored; the result is a fresh read of the stored monitoring state.
        return repository.getMonitoringStateOnce();
    }

    private Single resetTo(Object result) {
        // Puts this controller's mode back into settings and clears the stored time, then clears
        // last-seen and recreates the mode in the repository, and finally emits result unchanged.
        // Any failure skips the later steps, and result is not emitted.
        return settings.edit()
                .withMonitoring(monitoringState)
                .withTime(null)
                .apply()
                .andThen(repository.createLastSeenMaybe(null))
                .andThen(repository.createMonitoringAsync(monitoringState))
                .doOnError(new bcb(this,0))
                .andThen(Single.just(result));
    }

    private Completable recordWithState(Instant persistedExpiry, Supplier unit, MonitoringMode currentState) {
        Single expiry = settings.getExpiry()
                .defaultIfEmpty(Instant.EPOCH);
        dcb record = new dcb(this, persistedExpiry, unit, 1);
        return new CompletableFunctionOperator(6, expiry, record);
    }

    private Completable recordAfterFetch(Supplier unit,
                                 Instant persistedExpiry) {
        // Completable.defer needs unit to supply a CompletableSource here, while emitSample's
        // Single.defer needs a SingleSource. The raw Supplier type hides this, so a source of the
        // wrong kind fails with ClassCastException only at subscription.
        Completable fetch = Completable.defer(unit)
                .doOnError(new bcb(this,1));
        p7b onFetched = new p7b(9, this, persistedExpiry);
        return new CompletableFunctionOperator(3, fetch, onFetched)
                .doOnEvent(new ccb(this, persistedExpiry, 1));
    }

    private Completable recordWindow(Instant lastSeenMarker, Supplier unit, Instant expiryWindow) {
        // persistStart must finish before the deferred j4b step is built. When persistStart fails,
        // m85 receives both instants and the j4b step never runs.
        return persistStart(lastSeenMarker).doOnError(new m85(this, lastSeenMarker, expiryWindow, 5)).andThen(Completable.defer(new j4b(this, unit, expiryWindow, 23)));
    }

    private void onWindowChanged(Instant lastSeen,
                                 Instant window) {
    }

    private void onExpired(Instant expiryWindow) {
    }

    private Completable recordFailure(Instant in, Throwable e) {
        Completable pending = persistStart(in);
        // The original error e is emitted once the persisting step completes, so the caller still
        // sees the failure that led here.
        return new CompletableFunctionOperator(2, pending, Functions.alwaysTrue()).andThen(Completable.error(e));
    }

    private Single emitSample(Supplier unit, MonitoringMode currentState) {
        Single sample = Single.defer(unit);
        return new SingleFlatMapOrMap(sample, new acb(this, 3), 0);
    }

    private void onReset() {
    }

    private static boolean unboxFlag(Boolean as) {
        // Unboxing a null flag throws NullPointerException.
        return as;
    }

    // Entry points for the lambda classes used in the flows above.

    public static void callOnActivated(MonitoringController controller) {
        controller.onActivated();
    }

    public static boolean callMatchesState(MonitoringController controller, MonitoringMode mode) {
        return controller.matchesState(mode);
    }

    public static void callOnReset(MonitoringController controller) {
        controller.onReset();
    }

    public static Single callResetTo(MonitoringController controller, Object result) {
        return controller.resetTo(result);
    }

    public static Completable callRecordAfterFetch(MonitoringController controller, Supplier unit, Instant persistedExpiry) {
        return controller.recordAfterFetch(unit, persistedExpiry);
    }

    public static void callOnWindowChanged(MonitoringController controller, Instant lastSeen, Instant window) {
        controller.onWindowChanged(lastSeen, window);
    }

    public static Completable callRecordWindow(MonitoringController controller, Instant lastSeenMarker, Supplier unit, Instant expiryWindow) {
        return controller.recordWindow(lastSeenMarker, unit, expiryWindow);
    }

    public static Single callResetOnChange(MonitoringController controller, Boolean as) {
        return controller.resetOnChange(as);
    }

    public static boolean callUnboxFlag(Boolean as) {
        return unboxFlag(as);
    }

    public static void callOnExpired(MonitoringController controller, Instant expiryWindow) {
        controller.onExpired(expiryWindow);
    }

    public static Single callEmitSample(MonitoringController controller, Supplier unit, MonitoringMode currentState) {
        return controller.emitSample(unit, currentState);
    }

    public static void callExecuteAt(MonitoringController controller, Instant instant) {
        controller.executeAt(instant);
    }

    public static Completable callStopMonitoring(MonitoringController controller, Instant at) {
        return controller.stopMonitoring(at);
    }

    public static boolean callIsCurrentState(MonitoringController controller, MonitoringMode mode) {
        return controller.isCurrentState(mode);
    }

    public static void callOnDeactivated(MonitoringController controller) {
        controller.onDeactivated();
    }

    public static Completable callRecordWithState(MonitoringController controller, Instant persistedExpiry, Supplier unit, MonitoringMode currentState) {
        return controller.recordWithState(persistedExpiry, unit, currentState);
    }

    public static Completable callRecordFailure(MonitoringController controller, Instant in, Throwable e) {
        return controller.recordFailure(in, e);
    }
}
