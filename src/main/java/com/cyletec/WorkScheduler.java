/*
 * Turns WorkManager unique-work scheduling into RxJava sources and keeps a registry of named
 * Action providers. The schedule and enqueue methods build one-time or periodic requests, mostly
 * with the connected-network constraints from buildConstraints, enqueue them under a fixed unique
 * name at call time, and wrap the returned Operation with wrapSource. The worker completables,
 * observeUniqueWork and runWorker go through helper callback objects, and the public static
 * forwarders expose the private steps to such helpers. The providers map is the shared state:
 * register fills it, and lookups and allWorkers read it.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;

import android.content.Context;
import android.os.Bundle;

import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.internal.work.ForegroundDelegatingWorker;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.rxjava3.core.MaybeEmitter;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import kotlin.collections.CollectionsKt;

public class WorkScheduler {
    /**
     * Maps a job name to the provider of its Action; ConcurrentHashMap lets registration and
     * lookup run on different threads and rejects null names or providers with
     * NullPointerException.
     */
    private final Map<String, javax.inject.Provider<? extends Action>> providers = new ConcurrentHashMap();
    private final WorkManager workManager;

    public WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
        // Each new scheduler cancels the unique work under these three names, whatever state it is
        // in.
        workManager.cancelUniqueWork("com.cyletec.jobs.JwtRotationInitiator");
        workManager.cancelUniqueWork("com.cyletec.jobs.DeviceConfigSyncWorker");
        workManager.cancelUniqueWork("com.cyletec.jobs.SensingDaemonWorker");
    }

    /**
     * Cancels with interruption allowed; nothing more happens if that worked or the future had
     * already finished.
     */
    private static void cancelFuture(CallbackFuture callbackFuture, String name) {
        if (callbackFuture.cancel(true) || callbackFuture.isDone()) {
            return;
        }
        callbackFuture.isCancelled();
    }

    /**
     * Names are tried in the given order and the first one that survives the stream's filters and
     * the check against the providers map wins; null, empty or all-rejected input completes the
     * Maybe without a value.
     */
    private void deliverFirstAvailable(String[] names, MaybeEmitter<Action> emitter) {
        String name;
        if (names != null && names.length != 0) {
            Map<String, javax.inject.Provider<? extends Action>> map = this.providers;
            // getClass() here only forces a NullPointerException when the map is null.
            map.getClass();
            name = (String) Arrays.stream(names).filter(new ActiveEntryFilter(18)).map(new EntryPlaceMapper(23)).filter(new MapPredicate(map, 10)).findFirst().orElse(null);
        } else {
            name = null;
        }
        if (name != null) {
            deliverProvider(emitter, name);
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Asks the provider for an instance on each call, so the provider decides whether instances
     * are shared.
     */
    private void deliverProvider(MaybeEmitter<Action> emitter, String name) {
        emitter.onSuccess(this.providers.get(name).get());
    }

    /**
     * A null bundle becomes an empty Bundle, so actions always get one; a null action fails with
     * NullPointerException before execute.
     */
    private static SingleSource runAction(Bundle bundle, Context context, Action action) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        action.getClass();
        return action.execute(context, bundle);
    }

    /**
     * Blocks the subscribing thread on the Operation's result future; the disposable is installed
     * first so disposal can act on that future.
     */
    private static void subscribeFuture(Operation operation, CompletableEmitter completableEmitter) {
        ListenableFuture future = operation.getResult();
        CompletableEmitter disposableSubscriber = completableEmitter;
        disposableSubscriber.getClass();
        disposableSubscriber.setDisposable(new DisposableAction(new UriConsumer(future, 23), 0));
        try {
            future.get();
            disposableSubscriber.onComplete();
        } catch (ExecutionException | InterruptedException | CancellationException e) {
            // After disposal a failure completes quietly instead of being sent as an error, since
            // the subscriber has already gone.
            if (disposableSubscriber.isDisposed()) {
                disposableSubscriber.onComplete();
            } else {
                disposableSubscriber.onError(e);
            }
        }
    }

    /**
     * Unlike subscribeFuture this cancels the unique work and returns at once; completion is
     * signalled by the listener, which runs on a new single-thread executor created for each call.
     */
    private void subscribeWorker(String name, CompletableEmitter completableEmitter) {
        ListenableFuture future = this.workManager.cancelUniqueWork(name).getResult();
        CompletableEmitter disposableSubscriber = completableEmitter;
        disposableSubscriber.getClass();
        disposableSubscriber.setDisposable(new DisposableAction(new SwitchRunnable(15, future, name), 0));
        try {
            future.addListener(new DelayedPauseTask(completableEmitter, 18), Executors.newSingleThreadExecutor());
        } catch (RejectedExecutionException e) {
            if (disposableSubscriber.isDisposed()) {
                disposableSubscriber.onComplete();
            } else {
                disposableSubscriber.onError(e);
            }
        }
    }

    /**
     * Both retry checks ignore their arguments and allow every retry.
     */
    private static boolean canRetry(String name, Throwable throwable) {
        return true;
    }

    private static boolean canRetryFailure(String name, Throwable throwable) {
        return true;
    }

    private static Completable[] newCompletableArray(int size) {
        return new Completable[size];
    }

    /**
     * Every constrained request here requires a connected network, with the four boolean
     * requirements off, -1 for both delay values and an empty trigger set.
     */
    private static Constraints buildConstraints() {
        int flags = ReservationType2.flags;
        NetworkType offerStatus = NetworkType.NOT_REQUIRED;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType offerStatus2 = NetworkType.CONNECTED;
        offerStatus2.getClass();
        return new Constraints(offerStatus2, false, false, false, false, -1L, -1L, CollectionsKt.toSet(linkedHashSet));
    }

    /**
     * Exact match only; a null name counts as not the metrics worker.
     */
    private static boolean isNotMetricsWorker(String name) {
        return !"com.cyletec.jobs.MetricsWorker".equals(name);
    }

    private static void ignore(String name) {
    }

    /**
     * Example: "com.cyletec.jobs.UploadWorker.SingleShot" becomes "com.cyletec.jobs.UploadWorker";
     * replace removes every occurrence, not just the trailing one.
     */
    private static String stripSingleShotSuffix(String name) {
        return name.endsWith(".SingleShot") ? name.replace(".SingleShot", "") : name;
    }

    /**
     * The name is not put into the error message.
     */
    private static SingleSource unknownWorkerError(String name) {
        return Single.error(new IllegalArgumentException("Unexpected, no such worker"));
    }

    private static void cancelNow(CallbackFuture callbackFuture) {
        callbackFuture.cancel(true);
    }

    /**
     * The work is already enqueued when the Operation is passed in, so subscribing to the result
     * does not enqueue it again.
     */
    private Completable wrapSource(Operation operation) {
        return new CompletableFromCallable(new DispatchingCallback3(operation, 19), 0);
    }

    /**
     * Covers both the plain and the ".SingleShot" unique work for a name, each behind its own
     * error filter; the merge finishes only when both branches have finished.
     */
    private Completable workOrSingleShot(String name) {
        return Completable.mergeArray(new ErrorFilteredCompletable(2, workerCompletable(name), new WorkerFailurePredicate(name, 14)), new ErrorFilteredCompletable(2, workerCompletable(name + ".SingleShot"), new WorkerFailurePredicate(name, 15)));
    }

    /**
     * doOnError only observes the failure; it still reaches the subscriber.
     */
    private CompletableSource attemptOnce(String name) {
        return new CompletableFromCallable(new SchedulerTask(0, this, name), 0).doOnError(new WorkerErrorCallback(name, 3));
    }

    /**
     * Single-shot upload at the given time, without exponential backoff.
     */
    private CompletableSource scheduleAt(Instant instant) {
        return scheduleSingleShot(instant, false);
    }

    /**
     * REPLACE drops a pending single-shot upload in favour of this one, which has no initial delay
     * and carries forced=true; scheduleSingleShot uses KEEP for the same name instead.
     */
    private CompletableSource uploadSingleShot() {
        OneTimeWorkRequest.Builder builder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(DelegatingWorker.class).addTag("com.cyletec.jobs.UploadWorker.SingleShot");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("forced", Boolean.TRUE);
        Data byteStringValue2 = new Data(linkedHashMap);
        Data.toByteArrayInternal(byteStringValue2);
        builder.setInputData(byteStringValue2);
        return wrapSource(this.workManager.enqueueUniqueWork("com.cyletec.jobs.UploadWorker.SingleShot", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setConstraints(buildConstraints())).build()));
    }

    // Static entry points used by the callback classes.
    public static String withoutSingleShotSuffix(String name) {
        return stripSingleShotSuffix(name);
    }

    public static void ignoreWorker(String name) {
        ignore(name);
    }

    public static Completable workOrSingleShotFor(WorkScheduler scheduler, String name) {
        return scheduler.workOrSingleShot(name);
    }

    public static SingleSource runActionFor(Bundle bundle, Context context, Action action) {
        return runAction(bundle, context, action);
    }

    public static Completable[] completableArray(int size) {
        return newCompletableArray(size);
    }

    public static boolean isRetryableFailure(String name, Throwable throwable) {
        return canRetryFailure(name, throwable);
    }

    public static boolean isNotMetrics(String name) {
        return isNotMetricsWorker(name);
    }

    public static void subscribeWorkerFor(WorkScheduler scheduler, String name, CompletableEmitter subscriber) {
        scheduler.subscribeWorker(name, subscriber);
    }

    public static CompletableSource scheduleAtFor(WorkScheduler scheduler, Instant instant) {
        return scheduler.scheduleAt(instant);
    }

    public static void cancelImmediately(CallbackFuture future) {
        cancelNow(future);
    }

    public static void subscribeFutureFor(Operation operation, CompletableEmitter subscriber) {
        subscribeFuture(operation, subscriber);
    }

    public static CompletableSource attemptOnceFor(WorkScheduler scheduler, String name) {
        return scheduler.attemptOnce(name);
    }

    public static void deliverFirstAvailableFor(WorkScheduler scheduler, String[] names, MaybeEmitter emitter) {
        scheduler.deliverFirstAvailable(names, emitter);
    }

    public static CompletableSource uploadSingleShotFor(WorkScheduler scheduler) {
        return scheduler.uploadSingleShot();
    }

    public static void cancelFutureFor(CallbackFuture future, String name) {
        cancelFuture(future, name);
    }

    public static SingleSource unknownWorkerErrorFor(String name) {
        return unknownWorkerError(name);
    }

    public static boolean isRetryable(String name, Throwable throwable) {
        return canRetry(name, throwable);
    }

    /**
     * A second registration under the same name replaces the first provider.
     */
    public <T extends Action> void register(String name, javax.inject.Provider<T> provider) {
        this.providers.put(name, provider);
    }

    public Completable metricsSync() {
        return workerCompletable("com.cyletec.jobs.MetricsWorker");
    }

    /**
     * Deferred, so the supplier is called again for each subscriber instead of once here.
     */
    public Completable workerCompletable(String name) {
        return Completable.defer(new DelegateSupplier(20, this, name));
    }

    /**
     * The names go to a SchedulerTask; runWorker relies on an empty result meaning no usable name
     * was found.
     */
    public Maybe<Action> observeUniqueWork(String... names) {
        return new MaybeSourceAdapter(new SchedulerTask(1, this, names), 1);
    }

    public Completable activationStateSync() {
        return workerCompletable("com.cyletec.jobs.ActivationStateSyncWorker");
    }

    public Completable scheduleSingleShot(Instant instant, boolean exponentialBackoff) {
        // Example: an instant 90 s ahead gives 90000 ms; one now or in the past gives 0, so the
        // work may run as soon as constraints allow.
        long millis = Instant.now().isBefore(instant) ? Duration.between(Instant.now(), instant).toMillis() : 0L;
        OneTimeWorkRequest.Builder backoffJobBuilder = new OneTimeWorkRequest.Builder(DelegatingWorker.class);
        // With backoff on, retries grow exponentially from the default backoff delay.
        if (exponentialBackoff) {
            backoffJobBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        }
        backoffJobBuilder.setInitialDelay(millis, TimeUnit.MILLISECONDS);
        backoffJobBuilder.addTag("com.cyletec.jobs.UploadWorker.SingleShot");
        backoffJobBuilder.setConstraints(buildConstraints());
        OneTimeWorkRequest request = (OneTimeWorkRequest) backoffJobBuilder.build();
        List requests = CollectionsKt.listOf(request);
        WorkManager manager = this.workManager;
        if (!requests.isEmpty()) {
            // KEEP leaves an already pending single-shot upload in place, so a later call with a
            // different instant does not move it.
            return wrapSource(manager.beginUniqueWork("com.cyletec.jobs.UploadWorker.SingleShot", ExistingWorkPolicy.KEEP, requests).enqueue());
        }
        Checks.fail("beginUniqueWork needs at least one OneTimeWorkRequest.");
        return null;
    }

    public Single<Boolean> runWorker(Context context, String name, Bundle bundle) {
        // An unregistered name turns the empty Maybe into the Single from the deferred error
        // source, built only when that branch is reached; a found Action goes on to a callback
        // holding the bundle and context.
        MaybeToSingle single = observeUniqueWork(name).switchIfEmpty(Single.defer(new DeferredErrorSource(name, 2)));
        return new ChainedSingle(single, new SwitchedCallback(29, bundle, context), 0);
    }

    public Completable allWorkers() {
        // The key set is read when this method is called, not on subscription, so providers
        // registered later are not included.
        CompletableSource[] sources = (CompletableSource[]) this.providers.keySet().stream().filter(new IntentPredicate(3)).map(new SwitchFunction(this, 12)).toArray(new CompletableArrayFactory(4));
        Objects.requireNonNull(sources, "sources is null");
        return new MergedCompletable(sources, 3);
    }

    public Completable journeyIntentFactSync() {
        return workerCompletable("com.cyletec.jobs.JourneyIntentFactSyncWorker");
    }

    public Completable monitorDaemon() {
        return workerCompletable("com.cyletec.jobs.MonitorDaemonWorker");
    }

    /**
     * Same delay rule as scheduleSingleShot; unlike enqueueCheckInStateSync this request sets no
     * constraints, and KEEP keeps an earlier pending run with its own delay.
     */
    public Completable scheduleCheckInStateSync(Instant instant) {
        long millis = Instant.now().isBefore(instant) ? Duration.between(Instant.now(), instant).toMillis() : 0L;
        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ForegroundDelegatingWorker.class).setInitialDelay(millis, TimeUnit.MILLISECONDS))
                .addTag("com.cyletec.jobs.CheckInStateSyncWorker")).build();
        return wrapSource(this.workManager.enqueueUniqueWork("com.cyletec.jobs.CheckInStateSyncWorker", ExistingWorkPolicy.KEEP, request));
    }

    public Completable deviceSettingsSync() {
        return workerCompletable("com.cyletec.jobs.DeviceSettingsSyncWorker");
    }

    /**
     * Merges the periodic and the single-shot upload names so both are covered.
     */
    public Completable uploadSync() {
        return Completable.mergeArray(workerCompletable("com.cyletec.jobs.UploadWorker"), workerCompletable("com.cyletec.jobs.UploadWorker.SingleShot"));
    }

    public Completable checkInStateSync() {
        return workerCompletable("com.cyletec.jobs.CheckInStateSyncWorker");
    }

    /**
     * Hourly with no initial delay; KEEP means an already enqueued periodic job keeps its old
     * settings when this is called again.
     */
    public Completable scheduleJourneyIntentFactSync() {
        TimeUnit unit = TimeUnit.MINUTES;
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DelegatingWorker.class, 60L, unit).setInitialDelay(0L, unit))
                .addTag("com.cyletec.jobs.JourneyIntentFactSyncWorker")).setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniquePeriodicWork("com.cyletec.jobs.JourneyIntentFactSyncWorker", ExistingPeriodicWorkPolicy.KEEP, request));
    }

    /**
     * Every 16 minutes with no constraints, unlike the other periodic jobs here.
     */
    public Completable scheduleMonitorDaemon() {
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DelegatingWorker.class, 16L, TimeUnit.MINUTES)
                .addTag("com.cyletec.jobs.MonitorDaemonWorker")).build();
        return wrapSource(this.workManager.enqueueUniquePeriodicWork("com.cyletec.jobs.MonitorDaemonWorker", ExistingPeriodicWorkPolicy.KEEP, request));
    }

    /**
     * Every 6 hours with a connected network required.
     */
    public Completable scheduleDeviceSettingsSync() {
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DelegatingWorker.class, 6L, TimeUnit.HOURS)
                .setInitialDelay(0L, TimeUnit.MILLISECONDS)).addTag("com.cyletec.jobs.DeviceSettingsSyncWorker")).setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniquePeriodicWork("com.cyletec.jobs.DeviceSettingsSyncWorker", ExistingPeriodicWorkPolicy.KEEP, request));
    }

    /**
     * Hourly with a connected network required.
     */
    public Completable scheduleMetrics() {
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DelegatingWorker.class, 1L, TimeUnit.HOURS)
                .setInitialDelay(0L, TimeUnit.MILLISECONDS)).addTag("com.cyletec.jobs.MetricsWorker")).setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniquePeriodicWork("com.cyletec.jobs.MetricsWorker", ExistingPeriodicWorkPolicy.KEEP, request));
    }

    /**
     * The DeferredScheduling callback runs on each subscription rather than at call time.
     */
    public Completable deferredSchedule() {
        return Completable.defer(new DeferredScheduling(this, 0));
    }

    /**
     * Every 16 minutes with forced=true input, the same flag the single-shot upload carries.
     */
    public Completable schedulePeriodicUpload() {
        TimeUnit unit = TimeUnit.MINUTES;
        PeriodicWorkRequest.Builder builder = (PeriodicWorkRequest.Builder) ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(DelegatingWorker.class, 16L, unit).setInitialDelay(0L, unit))
                .addTag("com.cyletec.jobs.UploadWorker");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("forced", Boolean.TRUE);
        Data byteStringValue2 = new Data(linkedHashMap);
        Data.toByteArrayInternal(byteStringValue2);
        builder.setInputData(byteStringValue2);
        PeriodicWorkRequest request = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) builder.setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniquePeriodicWork("com.cyletec.jobs.UploadWorker", ExistingPeriodicWorkPolicy.KEEP, request));
    }

    /**
     * REPLACE cancels any pending or running work under this name and enqueues this request in its
     * place.
     */
    public Completable enqueueActivationStateSync() {
        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ForegroundDelegatingWorker.class)
                .addTag("com.cyletec.jobs.ActivationStateSyncWorker")).setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniqueWork("com.cyletec.jobs.ActivationStateSyncWorker", ExistingWorkPolicy.REPLACE, request));
    }

    /**
     * Sharing the unique name with scheduleCheckInStateSync means this replaces a delayed check-in
     * run that is still pending.
     */
    public Completable enqueueCheckInStateSync() {
        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ForegroundDelegatingWorker.class)
                .addTag("com.cyletec.jobs.CheckInStateSyncWorker")).setConstraints(buildConstraints())).build();
        return wrapSource(this.workManager.enqueueUniqueWork("com.cyletec.jobs.CheckInStateSyncWorker", ExistingWorkPolicy.REPLACE, request));
    }

    /**
     * Deferred: the supplier, holding this scheduler and the instant, runs once per subscription.
     */
    public Completable scheduleUploadAt(Instant instant) {
        return Completable.defer(new DelegateSupplier(19, this, instant));
    }

    /**
     * Same forwarding as scheduleAtFor.
     */
    public static CompletableSource scheduleAt(WorkScheduler scheduler, Instant instant) {
        return scheduler.scheduleAt(instant);
    }

    public static SingleSource scheduleAction(Bundle bundle, Context context, Action action) {
        return runAction(bundle, context, action);
    }

    /**
     * Alias of scheduleUploadAt.
     */
    public Completable scheduleUntil(Instant instant) {
        return scheduleUploadAt(instant);
    }
}
