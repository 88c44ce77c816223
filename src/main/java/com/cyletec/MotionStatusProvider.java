/*
 * Motion status provider that turns activity-probability reports into activity estimates and
 * stores them. subscribeToUpdatesWith observes the motion source on the IO scheduler with retries.
 * It passes the stream through transform and error-routing stages and saves each result through
 * the activity DAO. It also hooks the emitter's cancellation to a runnable that holds this
 * provider and the subscriptions. The static call methods forward to private steps, so outside
 * objects that hold this provider can reach them.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.MaybeSource;

import java.time.Instant;
import java.util.Comparator;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MotionStatusProvider extends FeatureStatusProvider {
  /**
   * Motion source whose update stream subscribeToUpdatesWith observes.
   */
  private final MotionDataSource locationProvider;
  /**
   * Receives each saved estimate, including the UNKNOWN estimate written by disposeHandle.
   */
  private final ActivityRecordDao estimateSink;

  public MotionStatusProvider(
      TicketDao ticketDao,
      Clock clock,
      MotionDataSource motionDataSource,
      ActivityRecordDao activityRecordDao) {
    super("motion", ticketDao, clock, new SwitchingSupplier(motionDataSource, 29));
    // Fails with a NullPointerException when the motion source is null.
    motionDataSource.getClass();
    this.locationProvider = motionDataSource;
    this.estimateSink = activityRecordDao;
  }

  public static MaybeSource callCreateMostAccurateStream(
      MotionStatusProvider provider, ProbabilityReport probabilityReport) {
    return provider.createMostAccurateStream(probabilityReport);
  }

  /**
   * Returns the first estimate when activity type and confidence both match, otherwise the second.
   * When nothing relevant changed, the first instance is kept together with its timestamps.
   */
  private static ActivityEvent selectPreferredEstimate(ActivityEvent ceb1,
      ActivityEvent ceb2) {
    return ceb1.getActivityType() == ceb2.getActivityType()
            && ceb1.getConfidence() == ceb2.getConfidence()
        ? ceb1
        : ceb2;
  }

  public static void callSubscribeToUpdates(
      MotionStatusProvider provider, DisposableSubscriber subscriber) {
    provider.subscribeToUpdatesWith(subscriber);
  }

  // Maps a count to a confidence level: up to 50 low, up to 75 medium, above that high.
  private int toAccuracyLevel(int i) {
    return i <= 50 ? 0 : i <= 75 ? 1 : 2;
  }

  /**
   * Uses the report's creation time as the start time only when it is after the epoch. A report
   * stamped at or before the epoch starts at the current clock time, which is also the recorded
   * time. Confidence comes from the entry's count.
   */
  private ActivityEvent buildEstimate(
      ProbabilityReport probabilityReport, ProbabilityReport.ProbabilityEntry probabilityEntry) {
    Instant instant = scheduler.now();
    return new ActivityEvent.Builder(probabilityEntry.getProbability())
        .startTimestamp(
            probabilityReport.getCreatedTimestamp().isAfter(Instant.EPOCH)
                ? probabilityReport.getCreatedTimestamp()
                : instant)
        .recordedTimestamp(instant)
        .confidence(toAccuracyLevel(probabilityEntry.getCount()))
        .build();
  }

  public static void callOnEstimateChanged(
      MotionStatusProvider provider, ActivityEvent ceb) {
    provider.onEstimateChanged(ceb);
  }

  /**
   * Disposes every subscription in the composite first. It then saves an UNKNOWN estimate with
   * confidence 0, stamped with the current time as both start and recorded time.
   */
  private void disposeHandle(CompositeDisposable compositeDisposable) {
    compositeDisposable.dispose();
    Instant instant = scheduler.now();
    ActionChainHelper.runChainedAction(
        this.estimateSink.save(
            new ActivityEvent.Builder(ActivityType.UNKNOWN)
                .startTimestamp(instant)
                .recordedTimestamp(instant)
                .confidence(0)
                .build()));
  }

  private void onEstimateChanged(ActivityEvent ceb) {
    ceb.getActivityType();
    ceb.getConfidence();
  }

  /**
   * Keeps the entries that pass ActiveEntryFilter and takes the largest by the key
   * EntryPlaceMapper extracts. When no entry is left the Maybe is empty, so no estimate follows.
   */
  private Maybe<ProbabilityReport.ProbabilityEntry> filterBestActivity(
      ProbabilityReport probabilityReport) {
    return Maybe.fromOptional(
        probabilityReport.getProbabilities().stream()
            .filter(new ActiveEntryFilter(24))
            .max(Comparator.comparing(new EntryPlaceMapper(15))));
  }

  private void subscribeToUpdatesWith(CompletableEmitter completableEmitter) {
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    // The update stream runs on the IO scheduler, and a callback holding this provider controls
    // when it resubscribes after an error.
    RetryWhenSubscriber retry =
        this.locationProvider
            .observeUpdates()
            .subscribeOn(Schedulers.io())
            .retryWhen(new ProviderCallback(this));
    DefaultDurationAction durationAction = new DefaultDurationAction(0);
    TransformedFlowable transformed = new TransformedFlowable(retry, durationAction, 5);
    ActionConsumer executor = BufferSize.CONSUMER;
    ErrorMapper2 errorMapper = AdLoadListener.ERROR_MAPPER;
    ErrorRouting routing = new ErrorRouting(transformed, errorMapper, executor, 1);
    ProviderCallback callback = new ProviderCallback(this);
    ErrorConsumer2 errorConsumer = AdLoadListener.ON_ERROR;
    NoOpAction noOp = Functions.EMPTY_ACTION;
    Flowable dispatcher = new EventDispatcher(routing, callback, errorConsumer, noOp);
    ActivityRecordDao estimateSink = this.estimateSink;
    Objects.requireNonNull(estimateSink);
    // Each item is turned into a save completable on the DAO, and these saves are merged into one
    // completable.
    Completable completable = dispatcher.flatMapCompletable(new ForwardingMapper(estimateSink, 3));
    Objects.requireNonNull(completableEmitter);
    UriConsumer uriConsumer = new UriConsumer(completableEmitter, 11);
    TaskCallback taskCallback = new TaskCallback(14, completableEmitter);
    // Both consumers in the pair hold the emitter, so the outcome of the save chain is reported
    // through it.
    ConsumerPair pair = new ConsumerPair(0, taskCallback, uriConsumer);
    completable.subscribe(pair);
    // Adding the pair to the composite lets a single dispose of the composite cancel the whole
    // chain.
    compositeDisposable.add(pair);
    SwitchRunnable runnable = new SwitchRunnable(12, this, compositeDisposable);
    DisposableAction action = new DisposableAction(runnable, 0);
    // Setting the emitter's disposable means that cancelling the emitter runs the runnable that
    // holds this provider and the composite.
    DisposableHelper.set((DisposableSubscriber) completableEmitter, action);
  }

  /**
   * Pairs the best-entry Maybe with a callback that holds this provider and the same report.
   */
  private MaybeSource createMostAccurateStream(
      ProbabilityReport probabilityReport) {
    Maybe<ProbabilityReport.ProbabilityEntry> filterMaybe = filterBestActivity(probabilityReport);
    SwitchedCallback callback = new SwitchedCallback(19, this, probabilityReport);
    filterMaybe.getClass();
    return new DelegatingObserver(filterMaybe, callback, 1);
  }

  public static boolean callIsRelevantState(ProbabilityReport.ProbabilityEntry entry) {
    return isRelevantState(entry);
  }

  public static ActivityEvent callSelectPreferredEstimate(ActivityEvent a1, ActivityEvent a2) {
    return selectPreferredEstimate(a1, a2);
  }

  /**
   * Excludes TILTING and ON_FOOT entries; every other activity type counts as relevant.
   */
  private static boolean isRelevantState(ProbabilityReport.ProbabilityEntry entry) {
    return ActivityType.TILTING != entry.getProbability()
        && ActivityType.ON_FOOT != entry.getProbability();
  }

  public static ActivityEvent callBuildEstimate(
      MotionStatusProvider provider,
      ProbabilityReport probabilityReport,
      ProbabilityReport.ProbabilityEntry probabilityEntry) {
    return provider.buildEstimate(probabilityReport, probabilityEntry);
  }

  public static void callDisposeHandle(
      MotionStatusProvider provider, CompositeDisposable compositeDisposable) {
    provider.disposeHandle(compositeDisposable);
  }

  @Override
  public Completable buildStatusFlow() {
    ProviderCallback callback = new ProviderCallback(this);
    return new CompletableFromCallable(callback, 0);
  }
}
