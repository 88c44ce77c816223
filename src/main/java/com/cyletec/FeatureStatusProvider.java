/*
 * Base for a named feature whose status lives in a BehaviorSubject seeded with DISABLED. The
 * start, pause and stop methods each read the current state once through firstOrError and pass it
 * to SwitchedHandler steps. The private helpers they reach either write a TicketRecord through the
 * TicketDao, stamped with featureName and the Clock's time, or push a new ValueSource2 into the
 * subject. Settings and passive status observation run on the io scheduler and are held in two
 * CompositeDisposables that clearSubscriptions empties.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class FeatureStatusProvider implements ManagedService {

    /**
     * Taken from the runtime class, so each subclass reports its own simple name rather than this
     * base class's.
     */
    protected final String tagName;
    protected final CompositeDisposable settingsDisposable;
    /**
     * Holds the passive status subscription; buildStatusCompletable clears it before choosing the
     * next step, so an earlier observation is disposed first.
     */
    protected final CompositeDisposable statusDisposable;
    protected final String featureName;
    protected final Clock scheduler;
    private final TicketDao client;
    private final Supplier settings;
    /**
     * Only onNext is ever called on it, so it keeps a latest value and each firstOrError read
     * completes at once with the current state.
     */
    private final BehaviorSubject<ValueSource2> stateSubject;
    /**
     * When true, emitSingleResult emits TRUE before completing if the state is ENABLED; when false
     * it only completes.
     */
    private final boolean reportSuccess;

    /**
     * Passes reportSuccess as false, so emitSingleResult only completes the emitter.
     */
    public FeatureStatusProvider(String sourceValue, TicketDao featureClient, Clock scheduler, Supplier settings) {
        this(sourceValue, featureClient, scheduler, settings, false);
    }

    public FeatureStatusProvider(String sourceValue,
                                 TicketDao featureClient,
                                 Clock scheduler,
                                 Supplier settings,
                                 boolean reportSuccess) {
        this.tagName = this.getClass().getSimpleName();
        this.settingsDisposable = new CompositeDisposable();
        this.statusDisposable = new CompositeDisposable();
        // Seeding with DISABLED means a read before any update reports the feature as off.
        this.stateSubject = BehaviorSubject.createDefault(ValueSource2.DISABLED);
        this.featureName = sourceValue;
        this.scheduler = scheduler;
        this.client = featureClient;
        this.settings = settings;
        this.reportSuccess = reportSuccess;
    }

    public abstract Completable buildStatusFlow();

    private void onEvent(Disposable event) {
    }

    /**
     * Reads the current state and maps it with the given message; differs from errorWithReason
     * only in the ReasonMapper mode, 1 here versus 0.
     */
    public Completable disabledWithMessage(String message) {
        return new CompletableChain(6, fetchState(), new ReasonMapper(this, message, 1));
    }

    public Completable errorWithReason(String reason) {
        return new CompletableChain(6, fetchState(), new ReasonMapper(this, reason, 0));
    }

    @Override
    public Single<ValueSource2> fetchState() {
        // Emits only the value current at subscription and finishes; later state changes are not
        // followed.
        return stateSubject.firstOrError();
    }

    @Override
    public Completable pause() {
        // Chains the current state through SwitchedHandler mode 4 and then mode 5; stop follows
        // the same pattern with modes 6 and 7.
        SingleChain chain = new SingleChain(stateSubject.firstOrError(), new SwitchedHandler(this, 4), 0);
        return new CompletableChain(5, chain, new SwitchedHandler(this, 5));
    }

    @Override
    public Completable stop() {
        CompletableChain chain = new CompletableChain(6, stateSubject.firstOrError(), new SwitchedHandler(this, 6));
        return new CompletableChain(2, chain, new SwitchedHandler(this, 7));
    }

    public Completable unsupportedPull() {
        // Fails each subscriber with UnsupportedOperationException naming the feature; for feature
        // "gps" the message ends "pull data from gps".
        return Completable.error(new UnsupportedOperationException("Method not implemented to pull data from " + featureName));
    }

    @Override
    public String getName() {
        return this.featureName;
    }

    @Override
    public Completable start() {
        // Unlike pause and stop, only one handler step, SwitchedHandler mode 0, receives the
        // current state.
        return new CompletableChain(6, stateSubject.firstOrError(), new SwitchedHandler(this, 0));
    }

    private CompletableSource buildStatusCompletable(ScanState state) {
        statusDisposable.clear();
        // Only NONE leads to ENABLED: StateAction mode 0 runs, then the state is updated and
        // signalled. Each listed failure maps to a reason string, e.g. MISSING_PERMISSION becomes
        // errorWithReason("denied"), and any other ScanState falls to "unknown".
        switch (state) {
            case NONE:
                return Completable.fromAction(new StateAction(this, 0)).andThen(updateStateAndSignal(ValueSource2.ENABLED));
            case DISABLED:
                return errorWithReason("disabled");
            case NOT_AVAILABLE:
                return errorWithReason("unavailable");
            case MISSING_PERMISSION:
                return errorWithReason("denied");
            default:
                return errorWithReason("unknown");
        }
    }

    /**
     * Runs StateAction mode 4 only when the new state is DISABLED; any other state completes with
     * no action.
     */
    private CompletableSource completeIfDisabled(ValueSource2 newState) {
        return ValueSource2.DISABLED == newState
                ? Completable.fromAction(new StateAction(this, 4))
                : Completable.complete();
    }

    /**
     * The emitter must be a MultiModeDisposable or the cast throws. onComplete is called in every
     * case, including right after onSuccess(TRUE) for an ENABLED state when reportSuccess is set.
     */
    private void emitSingleResult(ValueSource2 sourceState, Emitter emitter) {
        if (reportSuccess && ValueSource2.ENABLED == sourceState) {
            ((MultiModeDisposable) emitter).onSuccess(Boolean.TRUE);
        } else if (reportSuccess) {
            sourceState.name();
        }

        ((MultiModeDisposable) emitter).onComplete();
    }

    private CompletableSource completeForReason(ScanState reason) {
        // Deferred, so the supplier builds a fresh Completable for each subscription.
        return Completable.defer(new DelegateSupplier2(23, this, reason));
    }

    /**
     * An already DISABLED state completes at once; any other state runs StateAction mode 5 and
     * then records DISABLED through updateStateAndSignal.
     */
    private CompletableSource disableFeature(ValueSource2 newState) {
        return ValueSource2.DISABLED == newState
                ? Completable.complete()
                : Completable.fromAction(new StateAction(this, 5)).andThen(updateStateAndSignal(ValueSource2.DISABLED));
    }

    /**
     * Writes only for ENABLED: a ticket marked enabled, with the given reason and the Clock's
     * current time, followed by StateAction mode 3. Other states complete without writing.
     */
    private CompletableSource enableFeature(ValueSource2 sourceState, String reason) {
        if (ValueSource2.ENABLED == sourceState) {
            String name = this.featureName;
            Completable insert = this.client.insertTicket(new TicketRecord.Builder(name).setEnabled(true).setReason(reason).setTimestamp(this.scheduler.now()).build());
            return new CompletableChain(2, insert, Functions.alwaysTrue()).andThen(Completable.fromAction(new StateAction(this, 3)));
        }
        return Completable.complete();
    }

    /**
     * ENABLED and DISABLED both write a ticket whose enabled flag is true only for ENABLED; any
     * other state, such as ERROR, completes with no write.
     */
    private CompletableSource enableCompletable(ValueSource2 sourceState) {
        if (ValueSource2.ENABLED != sourceState && ValueSource2.DISABLED != sourceState) {
            sourceState.name();
            return Completable.complete();
        }

        String name = this.featureName;
        return this.client.insertTicket(new TicketRecord.Builder(name).setTimestamp(this.scheduler.now()).setEnabled(ValueSource2.ENABLED == sourceState).build());
    }

    private boolean isRetryable(Throwable error) {
        return true;
    }

    private static boolean isRecoverable(Throwable error) {
        return true;
    }

    private CompletableSource pullNotImplemented(Object match) {
        return unsupportedPull();
    }

    /**
     * ERROR makes no write. Any other state records a ticket with the reason as its message and
     * the current time, leaves the enabled flag unset, and then runs StateAction mode 2.
     */
    private CompletableSource requestFeatureChange(ValueSource2 newState, String reason) {
        if (ValueSource2.ERROR == newState) {
            return Completable.complete();
        } else {
            String name = this.featureName;
            Completable insert = this.client.insertTicket(new TicketRecord.Builder(name).setMessage(reason).setTimestamp(this.scheduler.now()).build());
            FunctionAdapter4 predicate = new FunctionAdapter4(9);
            return new CompletableChain(2, insert, predicate).andThen(Completable.fromAction(new StateAction(this, 2)));
        }
    }

    /**
     * Deferred until subscription; differs from updateStatusDeferred only in the
     * SwitchingSupplier2 mode, 0 here versus 1.
     */
    private CompletableSource statusDeferred(String sourceValue, ValueSource2 replacement) {
        return Completable.defer(new SwitchingSupplier2(this, replacement, sourceValue, 0));
    }

    private CompletableSource unknownErrorCompletable(Throwable error) {
        Completable unknown = this.errorWithReason("unknown");
        return new CompletableChain(2, unknown, Functions.alwaysTrue());
    }

    private Completable updateStateAndSignal(ValueSource2 newState) {
        // The deferred DelegateSupplier2 step must complete before SwitchRunnable runs with
        // newState; if that step errors, andThen skips the action.
        return Completable.defer(new DelegateSupplier2(22, this, newState)).andThen(Completable.fromAction(new SwitchRunnable(4, this, newState)));
    }

    private CompletableSource updateStatusDeferred(String sourceValue, ValueSource2 replacement) {
        return Completable.defer(new SwitchingSupplier2(this, replacement, sourceValue, 1));
    }

    private MaybeStream observeState(ValueSource2 target) {
        SwitchedCallback callback = new SwitchedCallback(1, this, target);
        return new MaybeSourceAdapter(callback, 1);
    }

    private void observeSettings() {
        CompositeDisposable disposable = this.settingsDisposable;
        // defer calls the settings supplier anew for each subscription, and subscribeOn moves that
        // subscription onto the io scheduler.
        Flowable settingsFlow = Flowable.defer(this.settings).subscribeOn(Schedulers.io());
        SwitchedHandler handler = new SwitchedHandler(this, 1);
        // Each settings item goes through SwitchedHandler mode 1 to a Completable; the
        // subscription is kept in settingsDisposable so clearSubscriptions can cancel it.
        disposable.add((new ErrorRouting(settingsFlow, Functions.identity(), BufferSize.a, 1)).flatMapCompletable(handler).subscribe());
    }

    private void startPassiveObserving() {
        // Built lazily on the io scheduler; SwitchedHandler mode 2 is chained after it with
        // CompletableChain mode 3.
        Completable source = Completable.defer(new SwitchingSupplier(this, 27)).subscribeOn(Schedulers.io());
        SwitchedHandler completeHandler = new SwitchedHandler(this, 2);
        CompletableChain chain = new CompletableChain(3, source, completeHandler);
        SwitchedHandler errorHandler = new SwitchedHandler(this, 3);
        // CompletablePeek calls SwitchedHandler mode 3 in its onSubscribe slot; the error,
        // complete, terminate, after-terminate and dispose hooks do nothing. The resulting
        // disposable goes into statusDisposable.
        statusDisposable.add(new io.reactivex.rxjava3.internal.operators.completable.CompletablePeek(chain, errorHandler, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .n(new StateAction(this, 1)).w());
    }

    /**
     * clear disposes the current subscriptions but, unlike dispose, leaves both containers able to
     * accept new ones, so observation can be started again.
     */
    private void clearSubscriptions() {
        this.statusDisposable.clear();
        this.settingsDisposable.clear();
    }

    private void emitEnabled() {
        this.stateSubject.onNext(ValueSource2.ENABLED);
    }

    private void emitError() {
        this.stateSubject.onNext(ValueSource2.ERROR);
    }

    private void emitState(ValueSource2 state) {
        this.stateSubject.onNext(state);
    }

    public static void onEvaluateAllEnabledConditionsOnAnyChange(FeatureStatusProvider provider, ValueSource2 state) {
        provider.emitState(state);
    }

    private void onDisposed() {
    }

    /**
     * These static methods forward to private members so other classes in the package can reach
     * them. Some names differ from their targets: access$checkRetry runs onDisposed,
     * access$onSettingsError runs onEvent and access$notifyState runs emitSingleResult.
     */
    public static boolean access$isRetryable(FeatureStatusProvider $this, Throwable error) {
        return $this.isRetryable(error);
    }

    public static void access$emitState(FeatureStatusProvider $this, ValueSource2 state) {
        $this.emitState(state);
    }

    public static void access$observeSettings(FeatureStatusProvider $this) {
        $this.observeSettings();
    }

    public static CompletableSource access$buildStatusCompletable(FeatureStatusProvider $this, ScanState state) {
        return $this.buildStatusCompletable(state);
    }

    public static CompletableSource access$enableCompletable(FeatureStatusProvider $this, ValueSource2 state) {
        return $this.enableCompletable(state);
    }

    public static boolean access$isRecoverable(Throwable error) {
        return isRecoverable(error);
    }

    public static void access$checkRetry(FeatureStatusProvider $this) {
        $this.onDisposed();
    }

    public static void access$startPassiveObserving(FeatureStatusProvider $this) {
        $this.startPassiveObserving();
    }

    public static MaybeStream access$observeState(FeatureStatusProvider $this, ValueSource2 target) {
        return $this.observeState(target);
    }

    public static void access$emitEnabled(FeatureStatusProvider $this) {
        $this.emitEnabled();
    }

    public static CompletableSource access$completeIfDisabled(FeatureStatusProvider $this, ValueSource2 state) {
        return $this.completeIfDisabled(state);
    }

    public static CompletableSource access$unknownErrorCompletable(FeatureStatusProvider $this, Throwable error) {
        return $this.unknownErrorCompletable(error);
    }

    public static void access$onSettingsError(FeatureStatusProvider $this, Disposable event) {
        $this.onEvent(event);
    }

    /**
     * Callers pass state then reason, while statusDeferred takes reason then state, so the
     * arguments are swapped here; access$updateStatusDeferred swaps them the same way.
     */
    public static CompletableSource access$statusDeferred(FeatureStatusProvider $this, ValueSource2 state, String reason) {
        return $this.statusDeferred(reason, state);
    }

    public static void access$notifyState(FeatureStatusProvider $this, ValueSource2 state, MultiModeDisposable emitter) {
        $this.emitSingleResult(state, emitter);
    }

    public static CompletableSource access$completeForReason(FeatureStatusProvider $this, ScanState reason) {
        return $this.completeForReason(reason);
    }

    public static CompletableSource access$pullNotImplemented(FeatureStatusProvider $this, Object match) {
        return $this.pullNotImplemented(match);
    }

    public static CompletableSource access$enableFeature(FeatureStatusProvider $this, ValueSource2 state, String reason) {
        return $this.enableFeature(state, reason);
    }

    public static CompletableSource access$updateStatusDeferred(FeatureStatusProvider $this, ValueSource2 state, String reason) {
        return $this.updateStatusDeferred(reason, state);
    }

    public static CompletableSource access$requestFeatureChange(FeatureStatusProvider $this, ValueSource2 state, String reason) {
        return $this.requestFeatureChange(state, reason);
    }

    public static void access$clearSubscriptions(FeatureStatusProvider $this) {
        $this.clearSubscriptions();
    }

    public static void access$emitError(FeatureStatusProvider $this) {
        $this.emitError();
    }

    public static CompletableSource access$disableFeature(FeatureStatusProvider $this, ValueSource2 state) {
        return $this.disableFeature(state);
    }
}
