/*
 * Stores raw step-counter readings through a DAO and turns consecutive readings into SessionEntity
 * step sessions. buildSampleStream walks the readings in order, keeping a pending start, a pending
 * end and a lookahead. It smooths small counter drops and splits the stream at drops of more than
 * 25. getPrimary builds a load-map-register chain once under the instance lock and caches it until
 * clearCache resets it. The static methods ending in Of give outside code access to the private
 * members.
 */
package com.cyletec;

import com.cyletec.internal.MessageError;
import com.cyletec.internal.ReportedError;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.functions.Supplier;

public final class StepCountRepository implements ResultProvider {

    /**
     * A pending pair is emitted once its span reaches minStepSpan (5 s), or once the next reading
     * lies more than maxStepSpan (10 s) past the pending start.
     */
    static final Duration minStepSpan;
    static final Duration maxStepSpan;
    private final CurrentBiBoReadyStateDao dataSource;
    /**
     * Guarded by this instance's monitor; null until getPrimary builds it, and reset to null by
     * clearCache.
     */
    private Completable cachedSteps;
    private static final String logTag = StepCountRepository.class.getSimpleName();

    static {
        ChronoUnit chronoUnit = ChronoUnit.SECONDS;
        minStepSpan = Duration.of(5L, chronoUnit);
        maxStepSpan = Duration.of(10L, chronoUnit);
    }

    public StepCountRepository(CurrentBiBoReadyStateDao sampleDao) {
        this.dataSource = sampleDao;
    }

    public static Completable mergeRecordsOf(StepCountRepository repository, List list, List list2) {
        return repository.mergeRecords(list, list2);
    }

    public static void doNothingOf() {
        doNothing();
    }

    public static ReportedError stepCountOutOfOrderErrorOf(StepCountEntity start, StepCountEntity end) {
        return stepCountOutOfOrderError(start, end);
    }

    public static Completable buildSampleResultsOf(StepCountRepository repository, List list) {
        return repository.buildSampleResults(list);
    }

    public static ReportedError sensorResetErrorOf(StepCountEntity start, StepCountEntity end) {
        return sensorResetError(start, end);
    }

    public static void clearCacheOf(StepCountRepository repository) {
        repository.clearCache();
    }

    public static boolean isSampleBeforeOf(Instant timestamp, StepCountEntity stepCountEntity) {
        return isSampleBefore(timestamp, stepCountEntity);
    }

    public static ReportedError timestampsOutOfOrderErrorOf(StepCountEntity start, StepCountEntity end) {
        return timestampsOutOfOrderError(start, end);
    }

    public static Completable createSampleStreamOf(StepCountRepository repository, List list) {
        return repository.createSampleStream(list);
    }

    public static Single filterSamplesAfterLastOf(List list, List list2) {
        return filterSamplesAfterLast(list, list2);
    }

    /**
     * Behaves exactly like filterSamplesAfterLastOf.
     */
    public static Single combineSamples(List list, List list2) {
        return filterSamplesAfterLast(list, list2);
    }

    public static Completable createMergedStreamOf(StepCountRepository repository, List list, List list2) {
        return repository.createMergedStream(list, list2);
    }

    public static void buildSampleStreamOf(StepCountRepository repository, List list, Emitter emitter) {
        repository.buildSampleStream(list, emitter);
    }

    private void clearCache() {
        synchronized (this) {
            this.cachedSteps = null;
        }
    }

    private void reportInvalidSamples(StepCountEntity stepCountEntity, StepCountEntity nextEntity) {
        Logger3.e(new SamplePairIssue(stepCountEntity, nextEntity, 2));
    }

    @Override // com.cyletec.ResultProvider
    public Completable getFor(StepCountEntity stepCountEntity) {
        stepCountEntity.getSteps();
        return this.dataSource.insertSample(stepCountEntity);
    }

    private Single<List<SessionEntity>> buildSteps(List<StepCountEntity> list) {
        // A session needs both a start and an end reading. Lists with fewer than two entries
        // therefore yield an empty list without creating the task.
        if (list.size() < 2) {
            return Single.just(Collections.EMPTY_LIST);
        }
        return Observable.create(new StepSampleTask(this, list)).toList();
    }

    private static Single filterSamplesAfterLast(List list, List list2) {
        // Uses the end time of the last session as the cutoff, so the first list must not be
        // empty.
        Instant instant = ((SessionEntity) list.get(list.size() - 1)).getEndTime();
        Stream stream = list2.stream().filter(new InstantFilter(instant, 2));
        int defaultValue = Flowable.bufferSize();
        Objects.requireNonNull(stream, "stream is null");
        return new le3(new w41(stream, 8));
    }

    /**
     * Out-of-order timestamps are logged as issue 0 and swapped. A negative count difference is
     * logged as issue 1 and clamped to 0. For example, a start of 120 steps at 5 s and an end of
     * 100 steps at 0 s gives a 0-step session from 0 s to 5 s.
     */
    private SessionEntity buildStepSample(StepCountEntity start, StepCountEntity end) {
        Instant startTimestamp = start.getTimestamp();
        Instant endTimestamp = end.getTimestamp();
        if (startTimestamp.isAfter(endTimestamp)) {
            Logger3.e(new SamplePairIssue(start, end, 0));
            Instant swapTemp = start.getTimestamp();
            startTimestamp = endTimestamp;
            endTimestamp = swapTemp;
        }
        int stepDiff = end.getSteps() - start.getSteps();
        if (stepDiff < 0) {
            Logger3.e(new SamplePairIssue(start, end, 1));
            stepDiff = 0;
        }
        return new SessionEntity.Builder().steps(stepDiff).startTime(startTimestamp).endTime(endTimestamp).build();
    }

    // Turns consecutive counter readings into step samples; small counter drops are smoothed, large ones treated as a sensor reset
    private void buildSampleStream(List list, Emitter observer) {
        // Calls next() twice with no check, so the list must hold at least two readings.
        Iterator iterator = list.iterator();
        StepCountEntity currentStart = (StepCountEntity) iterator.next();
        StepCountEntity currentEnd = (StepCountEntity) iterator.next();
        int currentStepDiff = currentEnd.getSteps() - currentStart.getSteps();
        // A first pair that drops with nothing after it ends the stream with no sessions. A drop
        // of more than 25 is reported, and the pair restarts from the second reading. A smaller
        // drop replaces the end with a copy that carries the start's count. For example, 100
        // followed by 90 becomes 100, giving a difference of 0.
        if (currentStepDiff < 0) {
            if (iterator.hasNext()) {
                if (currentStepDiff < -25) {
                    reportInvalidSamples(currentStart, currentEnd);
                    currentStart = currentEnd;
                    currentEnd = (StepCountEntity) iterator.next();
                } else {
                    currentEnd = new StepCountEntity(currentEnd.getTimestamp(), currentStart.getSteps());
                }
            } else {
                ((Emitter) observer).onComplete();
                return;
            }
        }
        while (iterator.hasNext()) {
            StepCountEntity nextEntity = (StepCountEntity) iterator.next();
            // The difference is measured from the pending start to the lookahead, not from the
            // pending end.
            int stepDiff = nextEntity.getSteps() - currentStart.getSteps();
            if (stepDiff < 0) {
                // A drop of more than 25 from the pending start emits the pending session and
                // restarts, using the lookahead as the start and the following reading as the end.
                // For example, with start 500, end 520 and next 10, a 20-step session is emitted
                // and 10 becomes the new start. If no reading follows, the stream completes and
                // skips the tail check.
                if (stepDiff < -25) {
                    reportInvalidSamples(currentEnd, nextEntity);
                    SessionEntity session = buildStepSample(currentStart, currentEnd);
                    Emitter emitter = (Emitter) observer;
                    emitter.onNext(session);
                    if (iterator.hasNext()) {
                        currentEnd = (StepCountEntity) iterator.next();
                        currentStart = nextEntity;
                        continue;
                    } else {
                        emitter.onComplete();
                        return;
                    }
                } else {
                    // A small drop is flattened: the lookahead keeps its own time but takes the
                    // pending end's count. The difference is then recomputed over the pending
                    // pair.
                    nextEntity = new StepCountEntity(nextEntity.getTimestamp(), currentEnd.getSteps());
                    stepDiff = currentEnd.getSteps() - currentStart.getSteps();
                }
            }
            // A zero difference never emits and only extends the pending end. Otherwise the
            // pending pair is emitted when its span is at least 5 s, or when the lookahead is more
            // than 10 s past the start. For example, with start 100 at 0 s, end 104 at 3 s and
            // next 108 at 6 s, nothing is emitted. The following reading, 110 at 8 s, emits 8
            // steps spanning 0 to 6 s.
            if (stepDiff != 0 && (stepDiff <= 0 || Duration.between(currentStart.getTimestamp(), currentEnd.getTimestamp()).compareTo(minStepSpan) >= 0 || Duration.between(currentStart.getTimestamp(), nextEntity.getTimestamp()).compareTo(maxStepSpan) > 0)) {
                SessionEntity session = buildStepSample(currentStart, currentEnd);
                ((Emitter) observer).onNext(session);
                currentStart = currentEnd;
            }
            currentEnd = nextEntity;
        }
        // A tail shorter than minStepSpan is dropped. A tail of 5 s or more is emitted even when
        // its step count is zero.
        if (Duration.between(currentStart.getTimestamp(), currentEnd.getTimestamp()).compareTo(minStepSpan) >= 0) {
            SessionEntity allSessions = buildStepSample(currentStart, currentEnd);
            ((Emitter) observer).onNext(allSessions);
        }
        ((Emitter) observer).onComplete();
    }

    private static boolean isSampleBefore(Instant timestamp, StepCountEntity stepCountEntity) {
        return stepCountEntity.getTimestamp().isBefore(timestamp);
    }

    private Completable buildSampleResults(List list) {
        Single<List<SessionEntity>> sessions = buildSteps(list);
        StepSampleTask sampleTask = new StepSampleTask(this, list);
        // Errors from the combined operator also pass to CompletionCallback before reaching the
        // subscriber.
        return new CompletableFunctionOperator(6, sessions, sampleTask).doOnError(new CompletionCallback(29));
    }

    private Completable mergeRecords(List list, List list2) {
        // An empty deletion list completes at once, without touching the DAO. Otherwise the
        // samples are deleted before the deferred replacement is built and handed to
        // SampleDaoCall.
        if (list.isEmpty()) {
            return Completable.complete();
        }
        return dataSource.deleteSamples(list).e(new CompletableFunctionOperator(6, Single.defer(new DeferredFactory(15, list, list2)), new SampleDaoCall(dataSource, 1)));
    }

    /**
     * The message reports both readings' counts and timestamps. The same format is used by the two
     * other error builders below.
     */
    private static ReportedError timestampsOutOfOrderError(StepCountEntity start, StepCountEntity end) {
        Locale locale = Locale.ENGLISH;
        int startSteps = start.getSteps();
        Instant startTimestamp = start.getTimestamp();
        int endSteps = end.getSteps();
        Instant endTimestamp = end.getTimestamp();
        String message = "Unexpected step count timestamps, samples step timestamps out of order: start: " + startSteps + " at "
                + startTimestamp + ", end: " + endSteps + " at " + endTimestamp;
        return new MessageError(message);
    }

    private Completable createSampleStream(List list) {
        // Deferred, so the work is created again on each subscription, not when this method is
        // called.
        return Completable.defer(new DeferredFactory(16, this, list));
    }

    private Completable createMergedStream(List list, List list2) {
        // The lists are passed to the supplier in swapped order, with list2 ahead of list.
        return Completable.defer(new DeferredArgsSupplier(this, list2, list, 17));
    }

    private static ReportedError stepCountOutOfOrderError(StepCountEntity start, StepCountEntity end) {
        Locale locale = Locale.ENGLISH;
        int startSteps = start.getSteps();
        Instant startTimestamp = start.getTimestamp();
        int endSteps = end.getSteps();
        Instant endTimestamp = end.getTimestamp();
        String message = "Unexpected step count, samples step count out of order: start: " + startSteps + " at " + startTimestamp
                + ", end: " + endSteps + " at " + endTimestamp;
        return new MessageError(message);
    }

    private static void doNothing() {}

    private static ReportedError sensorResetError(StepCountEntity start, StepCountEntity end) {
        Locale locale = Locale.ENGLISH;
        int startSteps = start.getSteps();
        Instant startTimestamp = start.getTimestamp();
        int endSteps = end.getSteps();
        Instant endTimestamp = end.getTimestamp();
        String message = "Step count sensor reset detected, start: " + startSteps + " at " + startTimestamp + ", end: " + endSteps
                + " at " + endTimestamp;
        return new MessageError(message);
    }

    @Override // com.cyletec.ResultProvider
    public Completable getPrimary() {
        // Only the first call, or the first call after clearCache, builds the chain: load all
        // samples, map through StateMapper, then apply RegisterReceiverAction, all wrapped in
        // CachedCompletable. Every later call returns that same instance.
        synchronized (this) {
            if (cachedSteps == null) {
                Single<List<StepCountEntity>> allSamples = dataSource.loadSamples();
                CompletableFunctionOperator mapped = new CompletableFunctionOperator(6, allSamples, new StateMapper(this, 26));
                CompletableFunctionOperator registered = new CompletableFunctionOperator(1, mapped, new RegisterReceiverAction(this, 15));
                cachedSteps = new CachedCompletable(registered);
            }
            return cachedSteps;
        }
    }

    @Override // com.cyletec.ResultProvider
    public Completable getSecondary() {
        // Clears the stored samples through the DAO but leaves cachedSteps untouched.
        return dataSource.clearSamples();
    }
}
