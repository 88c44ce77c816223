/*
 * Combines connection, monitoring mode, foreground and refresh signals with the current error and
 * warning sets into one shared stream of VibeState. Inputs enter through subjects fed by the
 * Completable factories and the add and remove methods, and each error or warning change pushes a
 * refresh so the state is rebuilt. No state is built until connection, monitoring and foreground
 * have each received a value, because combineLatest waits for every source. setStateSource
 * finishes initialization: before it, createStateStream starts with INITIALIZING, getCompletable
 * waits, and the disabled branch of the last-seen stream has no source.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.SingleSource;

import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.TrackingEvent;
import com.cyletec.model.api.VibeState;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

public class VibeStateController implements
		VibeStateProvider,
		ItemChangeListener {
	/**
	 * Count stays at 1 until setStateSource counts it down; isInitialized and getCompletable both
	 * read it.
	 */
	private final CountDownLatch initLatch = new CountDownLatch(1);
	private final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Its value only makes combineLatest rebuild; buildVibeState does not read it.
	 */
	private final PublishSubject<Instant> refreshSubject = PublishSubject.create();
	/**
	 * Behavior subjects start with no value: subscribers receive the latest pushed value, and
	 * nothing before the first push.
	 */
	private final BehaviorSubject<Boolean> connectedSubject = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> foregroundSubject = BehaviorSubject.create();
	private final BehaviorSubject<MonitoringMode> monitoringStateSubject = BehaviorSubject.create();
	private final BehaviorSubject<Instant> lastSeenSubject = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> pausedSubject = BehaviorSubject.create();
	/**
	 * Shared through replay(1).refCount(). Late subscribers get the last state while any
	 * subscriber remains, and the pipeline is torn down when the last one leaves.
	 */
	private final Flowable<VibeState> stateStream;
	/**
	 * Completed by setStateSource with the Flowable used while the enabled stream reports false.
	 */
	private final CompletableFuture<Flowable<Instant>> sourceFuture;
	/**
	 * Guarded by this. It is reset to null when waiting fails, so a later call builds a new one.
	 */
	private Completable cachedCompletion;
	private final Flowable<Instant> fallbackStream;

	/**
	 * Each set has its own lock, taken by every reader and writer in this class; buildVibeState
	 * takes errors first, then warnings.
	 */
	private final Set<LocationStatus> errors = new HashSet<>();
	private final Set<AnalyticsEvent3> warnings = new HashSet<>();

	public VibeStateController() {
		final Observable<Boolean> connectionSource = connectedSubject.distinctUntilChanged()
				.doOnNext(VibeStateController::onRefreshFlagChanged);

		// Each distinct mode is converted to MonitoringMode2 by a Single, and an error from any
		// conversion ends the combined state stream.
		final Observable<MonitoringMode2> monitoringSource = monitoringStateSubject.distinctUntilChanged()
				.doOnNext(VibeStateController::onMonitoringStateEmpty)
				.flatMapSingle(VibeStateController::findMonitoringEntity);

		final Observable<Boolean> foregroundSource = foregroundSubject.distinctUntilChanged()
				.doOnNext(VibeStateController::onRefreshRequested);

		// startWithItem gives combineLatest a refresh value up front, so a state appears before
		// any refresh. Refreshes arriving within 10 ms of each other collapse to one.
		final Observable<Instant> refreshSource = refreshSubject.debounce(10L, TimeUnit.MILLISECONDS)
				.startWithItem(Instant.EPOCH)
				.doOnNext(VibeStateController::onInstantUpdated);

		// Any source change triggers a rebuild. Results move to the io scheduler and are debounced
		// by 100 ms, so quick changes yield one state, and equal consecutive states are dropped.
		stateStream = Observable
				.combineLatest(
						connectionSource,
						monitoringSource,
						foregroundSource,
						refreshSource,
						this::buildVibeState)
				.observeOn(Schedulers.io())
				.debounce(100L, TimeUnit.MILLISECONDS)
				.distinctUntilChanged()
				.doOnNext(VibeStateController::onStateChanged)
				.toFlowable(BackpressureStrategy.LATEST)
				.replay(1)
				.refCount();

		this.sourceFuture = new CompletableFuture<>();
		// Reads the enabled stream only at subscription and switches to a fresh last-seen source
		// on every enabled change. The result is shared the same way as stateStream.
		fallbackStream = Flowable.defer(this::isEnabledStream)
				.switchMap(this::createLastSeenSource).replay(1).refCount();
	}

	@Override
	public VibeStateProvider asOwnerInterface() {
		return this;
	}

	@Override
	public Flowable<Boolean> isEnabledStream() {
		return ActivityTracker.foregroundObservable();
	}

	@Override
	public ItemChangeListener asVibeStateOwner() {
		return this;
	}

	/**
	 * While connected, subscribers follow the shared fallback stream; while disconnected, a single
	 * EPOCH is emitted. switchMap in observeTimeoutInstant drops the previous inner stream on each
	 * change.
	 */
	private Flowable selectStateStream(Boolean connected) {
		if (connected) {
			return fallbackStream;
		}
		return Flowable.just(Instant.EPOCH);
	}

	private static boolean isNotMissingApiKey(LocationStatus locationStatus) {
		return locationStatus != LocationStatus.MISSING_API_KEY;
	}

	/**
	 * The errors lock stays held across the push, which can run buildVibeState on this thread
	 * through combineLatest; synchronized is reentrant, so it does not block itself. The refresh
	 * is still needed because distinctUntilChanged drops an unchanged foreground value, for
	 * example staying false while errors are pruned.
	 */
	private void updateForeground(final boolean foreground) {
		synchronized (errors) {
			boolean fallbackUpdated = false;
			if (!foreground) {
				// outside the foreground only a missing API key stays reported
				fallbackUpdated = errors.removeIf(VibeStateController::isNotMissingApiKey);
			}
			foregroundSubject.onNext(foreground);
			if (fallbackUpdated) {
				scheduleStateRefresh();
			}
		}
	}

	private void updateMonitoringState(final MonitoringMode status) {
		monitoringStateSubject.onNext(status);
		// Turning monitoring off also resets last seen to EPOCH.
		if (status == MonitoringMode.NO_MONITORING) {
			lastSeenSubject.onNext(Instant.EPOCH);
		}
	}

	private void pushLastSeen(Instant lastSeen) {
		lastSeenSubject.onNext(lastSeen);
	}

	private void pushConnectionState(boolean status) {
		// On disconnect, the communication-timeout warning is cleared before false is pushed.
		if (!status) {
			removeWarning(AnalyticsEvent3.SERVER_COMMUNICATION_TIMEOUT);
		}
		connectedSubject.onNext(status);
	}

	private void pushRefreshTime() {
		refreshSubject.onNext(Instant.now());
	}

	private void pushPaused(final boolean status) {
		pausedSubject.onNext(status);
	}

	private Completable createMonitoringCompletable(final MonitoringMode status) {
		return Completable.fromAction(() ->
				updateMonitoringState(status)
		);
	}

	public static Completable createMonitoringCompletableFor(VibeStateController controller, MonitoringMode status) {
		return controller.createMonitoringCompletable(status);
	}

	public static Completable createTimeoutCompletableFor(VibeStateController controller, Instant instant) {
		return controller.createTimeoutCompletable(instant);
	}

	private Completable createTimeoutCompletable(final Instant instant) {
		// A null instant is recorded as EPOCH, since RxJava subjects reject null values.
		final Instant futureInstant = instant == null ? Instant.EPOCH : instant;
		return Completable.fromAction(() ->
				pushLastSeen(futureInstant)
		);
	}

	@Override
	public void addError(final LocationStatus status) {
		synchronized (errors) {
			// add returns false for a status already present, so a duplicate logs nothing and
			// triggers no refresh.
			boolean fallbackUpdated = errors.add(status);
			if (fallbackUpdated) {
				CompletableFactory.log(() -> createVibeStateErrorAdded(status));
				scheduleStateRefresh();
			}
		}
	}

	@Override
	public void removeError(final LocationStatus status) {
		synchronized (errors) {
			// Removing a status that is absent does nothing.
			boolean fallbackUpdated = errors.remove(status);
			if (fallbackUpdated) {
				CompletableFactory.log(() -> createVibeStateErrorOld(status));
				scheduleStateRefresh();
			}
		}
	}

	@Override
	public Flowable<Boolean> observeConnected() {
		// hide keeps callers from casting back to the subject. Values arrive on io, repeats are
		// dropped, and only the latest value is kept under backpressure.
		return connectedSubject.hide()
				.observeOn(Schedulers.io())
				.distinctUntilChanged()
				.toFlowable(BackpressureStrategy.LATEST);
	}

	@Override
	public Flowable<VibeState> createStateStream() {
		// defer chooses per subscription, so a subscriber arriving after setStateSource no longer
		// sees INITIALIZING.
		return Flowable.defer(this::selectCurrentState);
	}

	@Override
	public Flowable<Instant> observeTimeoutInstant() {
		return observeConnected().switchMap(this::selectStateStream);
	}

	@Override
	public Flowable<Boolean> observeSensorPaused() {
		return pausedSubject.distinctUntilChanged()
				.toFlowable(BackpressureStrategy.LATEST);
	}

	@Override
	public Flowable<Boolean> observeForeground() {
		return foregroundSubject.hide()
				.distinctUntilChanged()
				.observeOn(Schedulers.io())
				.toFlowable(BackpressureStrategy.BUFFER);
	}

	@Override
	public Flowable<MonitoringMode> observeMonitoringState() {
		// An error on the subject is replaced by NO_MONITORING, which also ends the stream.
		return monitoringStateSubject.onErrorReturnItem(MonitoringMode.NO_MONITORING)
				.distinctUntilChanged()
				.toFlowable(BackpressureStrategy.LATEST);
	}

	@Override
	public Flowable<Instant> observeLastSeen() {
		return lastSeenSubject.distinctUntilChanged()
				.toFlowable(BackpressureStrategy.LATEST);
	}

	@Override
	public Single<MonitoringMode> getMonitoringStateOnce() {
		// Returns the current mode, or waits for the first one. If the subject ends first, with an
		// error or with no value, the result is NO_MONITORING.
		return monitoringStateSubject.firstOrError()
				.onErrorReturnItem(MonitoringMode.NO_MONITORING);
	}

	public Completable createMonitoringAsync(
			final MonitoringMode status) {
		// The subject is updated only when the returned Completable is subscribed, here and in
		// each of these factories.
		return Completable.defer(() ->
				createMonitoringCompletable(status));
	}

	public Completable createLastSeenMaybe(final Instant instant) {
		return Completable.defer(() ->
				createTimeoutCompletable(instant));
	}

	public Completable createConnectedCompletable(final boolean status) {
		return Completable.fromAction(() ->
				pushConnectionState(status));
	}

	public Completable pushPausedCompletable(final boolean paused) {
		return Completable.fromAction(() ->
				pushPaused(paused));
	}

	public Completable createForegroundCompletable(boolean foreground) {
		return Completable.fromAction(() ->
				updateForeground(foreground));
	}

	@Override
	public void removeWarning(final AnalyticsEvent3 warning) {
		synchronized (warnings) {
			boolean fallbackUpdated = warnings.remove(warning);
			if (fallbackUpdated) {
				CompletableFactory.log(() -> createVibeStateWarning(warning));
				scheduleStateRefresh();
			}
		}
	}

	@Override
	public void onItemRemoved(final AnalyticsEvent3 warning) {
		// Adds the warning. A new entry is logged and triggers a refresh; a duplicate does
		// nothing.
		synchronized (warnings) {
			boolean fallbackUpdated = warnings.add(warning);
			if (fallbackUpdated) {
				CompletableFactory.log(() -> createWarningAdded(warning));
				scheduleStateRefresh();
			}
		}
	}

	public void addIssue(final AnalyticsEvent3 warning) {
		onItemRemoved(warning);
	}

	public void removeIssue(final AnalyticsEvent3 warning) {
		removeWarning(warning);
	}

	@Override
	public Completable getCompletable() {
		synchronized (this) {
			// The first caller creates the Completable under this lock, so every call before
			// initialization returns the same instance. A call made after initialization with
			// nothing cached stores Completable.complete().
			if (cachedCompletion == null) {
				if (isInitialized()) {
					cachedCompletion = Completable.complete();
				} else {
					// Blocks an io thread on the latch until setStateSource runs; an error clears
					// the cache through clearCompletableOnError.
					Completable initCompletion = new CompletableFromSource(this::awaitInitialization, 0)
							.subscribeOn(Schedulers.io())
							.doOnError(this::clearCompletableOnError);
					cachedCompletion = new CachedCompletable(initCompletion);
				}
			}
			return cachedCompletion;
		}
	}

	private void awaitInitialization(CompletableEmitter emitter) {
		try {
			initLatch.await();
			emitter.onComplete();
		} catch (InterruptedException e) {
			// An interrupt is reported only to an emitter that is still subscribed, and the
			// thread's interrupt flag is restored either way.
			if (!emitter.isDisposed()) {
				emitter.onError(e);
			}
			Thread.currentThread().interrupt();
		}
	}

	private void clearCompletableOnError(Throwable ignored) {
		synchronized (this) {
			cachedCompletion = null;
		}
	}

	public boolean isInitialized() {
		// The count reaches 0 only after setStateSource, and later calls leave it at 0.
		return initLatch.getCount() <= 0L;
	}

	private Flowable selectCurrentState() {
		if (isInitialized()) {
			return stateStream;
		}

		// Before initialization, subscribers first receive INITIALIZING, then the shared states
		// once they appear.
		return Flowable.concat(Flowable.just(VibeState.INITIALIZING),
				this.stateStream);
	}

	/**
	 * While enabled, emits the current time (in whole seconds) every five seconds;
	 * otherwise follows the source handed in through {@link #setStateSource}.
	 */
	private Flowable createLastSeenSource(Boolean enabled) {
		boolean isEnabled = enabled;
		Action emptyAction = Functions.EMPTY_ACTION;
		io.reactivex.rxjava3.functions.Consumer emptyHandler = Functions.emptyConsumer();
		// Enabled: emits at once and then every 5 seconds on io, and each tick is replaced by the
		// current time cut to whole seconds.
		if (isEnabled) {
			Scheduler scheduler = Schedulers.io();
			int bufferSize = Flowable.bufferSize();
			Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
			Objects.requireNonNull(scheduler, "scheduler is null");
			Flowable<Long> ticks = Flowable.interval(Math.max(0L, 5L), Math.max(0L, 5L), TimeUnit.SECONDS, scheduler).startWithItem(0L);
			TypedFlowableMap secondTicks = new TypedFlowableMap<>(ticks, VibeStateController::truncateToSeconds, 0);
			return new DoOnEachFlow(secondTicks, VibeStateController::onFallbackUpdated, emptyHandler, emptyAction);
		}
		// Disabled: waits for the Flowable that setStateSource put in the future and emits its
		// instants.
		int bufferSize = Flowable.bufferSize();
		Objects.requireNonNull(sourceFuture, "future is null");
		Flowable<Flowable<Instant>> futureSource = Flowable.fromFuture(sourceFuture);
		Single<Flowable<Instant>> suppliedSource = futureSource.singleOrError();
		// asPublisher returns the supplied Flowable unchanged, so ChainedFlowable receives it as
		// is.
		ChainedFlowable flattened = new ChainedFlowable(6, suppliedSource, VibeStateController::asPublisher);
		return new DoOnEachFlow(flattened, VibeStateController::onLastSeen, emptyHandler, emptyAction);
	}

	private static Flowable asPublisher(Flowable source) {
		return source;
	}

	private void scheduleStateRefresh() {
		// The action runs on subscription, pushing the current time into refreshSubject; its
		// disposable is kept in disposables.
		Disposables.subscribeInto(Completable.fromAction(this::pushRefreshTime), disposables);
	}

	/**
	 * The future is completed before the latch is released, so anyone who sees isInitialized true
	 * also finds the source. A second call does not replace the source, because complete on a
	 * finished future returns false, and countDown at 0 changes nothing.
	 */
	public void setStateSource(final Supplier<Flowable<Instant>> lostLocationFlowSupplier) {
		sourceFuture.complete(Flowable.defer(lostLocationFlowSupplier::get));
		initLatch.countDown();
	}

	private static TrackingEvent createVibeStateErrorOld(LocationStatus error) {
		return new InfoMessage(
				"VibeStateError removed: %s",
				EnumConverter.toJsonString(error));
	}

	private static TrackingEvent createWarningAdded(AnalyticsEvent3 warning) {
		return new InfoMessage(
				"VibeStateWarning added: %s",
				EnumConverter.toJsonString(warning));
	}

	private static TrackingEvent createVibeStateWarning(AnalyticsEvent3 analyticsEvent3) {
		return new InfoMessage(
				"VibeStateWarning removed: %s",
				EnumConverter.toJsonString(analyticsEvent3));
	}

	private static Instant truncateToSeconds(Long tick) {
		// The tick value is not read; fractional seconds are dropped, so 7.845 s past the minute
		// becomes 7 s.
		return Instant.now().truncatedTo(ChronoUnit.SECONDS);
	}

	private static TrackingEvent createVibeStateErrorAdded(LocationStatus error) {
		return new InfoMessage(
				"VibeStateError added: %s",
				EnumConverter.toJsonString(error));
	}

	private static SingleSource<MonitoringMode2> findMonitoringEntity(MonitoringMode status) {
		return JsonConverter.convertLazy(status, MonitoringMode2.class);
	}

	/**
	 * These hooks are passed to doOnNext or DoOnEachFlow; their bodies are empty, so items pass
	 * through unchanged.
	 */
	private static void onFallbackUpdated(Instant samplingTime) {
	}

	private static void onStateChanged(VibeState newState) {
	}

	private static void onRefreshRequested(Boolean refreshed) {
	}

	private static void onInstantUpdated(Instant instant) {
	}

	private static void onLastSeen(Instant lastSeen) {
	}

	private static void onRefreshFlagChanged(Boolean connected) {
	}

	private static void onMonitoringStateEmpty(MonitoringMode statusData) {
	}

	/**
	 * The fourth argument comes from refreshSource and is not read. Foreground maps to
	 * setAuthenticated and connected maps to setActive.
	 */
	private VibeState buildVibeState(
			Boolean connected,
			MonitoringMode2 monitoring,
			Boolean foreground,
			Instant lastSeen) {
		// Both locks are held while the builder reads the sets, so no add or remove can run in the
		// middle of a build.
		synchronized (errors) {
			synchronized (warnings) {
				VibeState.VibeStateBuilder builder = new VibeState.VibeStateBuilder()
						.setMonitoringStrategy(monitoring)
						.setErrors(errors)
						.setWarnings(warnings);

				if (foreground) {
					builder.setAuthenticated();
				}
				if (connected) {
					builder.setActive();
				}

				return builder.build();
			}
		}
	}

	@Override
	public void onItemInserted(final AnalyticsEvent3 warning) {
		// Removes the warning, the counterpart of onItemRemoved.
		removeWarning(warning);
	}

	public boolean isReady() {
		return isInitialized();
	}

	public Completable awaitInitialized() {
		return getCompletable();
	}

	public Completable createPausedCompletable(final boolean paused) {
		return pushPausedCompletable(paused);
	}

	public Flowable<Boolean> observeCheckInEnabled() {
		return observeForeground();
	}

	/**
	 * The public static methods from here on each forward to the private helper of the same role.
	 */
	public static Instant currentTimeSeconds(Long tick) {
		return truncateToSeconds(tick);
	}

	public static SingleSource<MonitoringMode2> findMonitoringEntityFor(MonitoringMode status) {
		return findMonitoringEntity(status);
	}

	public static void onLastSeenStatic(Instant lastSeen) {
		onLastSeen(lastSeen);
	}

	public static void onFallbackUpdatedStatic(Instant samplingTime) {
		onFallbackUpdated(samplingTime);
	}

	public static void handleRefreshFlag(Boolean connected) {
		onRefreshFlagChanged(connected);
	}

	public static void onMonitoringReady(MonitoringMode statusData) {
		onMonitoringStateEmpty(statusData);
	}

	public static void onRefreshRequestedFor(Boolean refreshed) {
		onRefreshRequested(refreshed);
	}

	public static void onInstantUpdatedFor(Instant instant) {
		onInstantUpdated(instant);
	}

	public static void logVibeState(VibeState newState) {
		onStateChanged(newState);
	}
}
