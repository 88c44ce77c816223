/*
 * Runs a WorkManager job by handing the job named in one of its tags to a bound VibeService and
 * turning the service's reply into a worker result. createWork picks a tag, fails at once when
 * that tag is blank, and otherwise reaches runWork through doWork and doWorkAsync. runWork checks
 * that the host resolves on the work's network, copies the input data into a Bundle, checks that
 * the service is ready, then binds and enqueues the job. ServiceResultCallback and stopRemoteWork
 * share one AtomicBoolean so that a finished job is never cancelled. Every report goes through
 * postReport, which does not wait for the report to finish.
 */
package com.cyletec.internal.work;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import com.cyletec.CompletableFactory;
import com.cyletec.StringUtils;
import com.cyletec.MaybeFlatMapToMaybe;
import com.cyletec.internal.InfoMessage;
import com.cyletec.internal.TrackingEvent;
import com.cyletec.internal.UnclassifiedError;
import com.cyletec.SingleDoOnSuccessOrError;
import com.cyletec.RawMaybeFilter;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.service.VibeService;
import com.cyletec.service.VibeWorkerBinding;
import com.cyletec.MaybeFlatMap;
import androidx.work.ListenableWorker;
import com.cyletec.uq1;
import com.cyletec.SingleOnErrorReturn;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.SourceMaybe;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class DelegatingWorker extends RxWorker {

    /**
     * Reaching this count only posts a report; the work still runs. WorkManager counts the first
     * run as 0, so the report first appears on the eleventh run, when the count is 10.
     */
    static final int MAX_ATTEMPT_COUNT = 10;

    public DelegatingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        int runAttemptCount = getRunAttemptCount();
        if (runAttemptCount >= MAX_ATTEMPT_COUNT) {
            postReport(() -> retryReport(runAttemptCount));
        }
        // Any one tag that is not one of the worker's own class-name tags is used. When there is
        // no such tag, the empty string makes the loop below skip its body, and the result is
        // Failure.
        String tag = getTags().stream()
                .filter(DelegatingWorker::isWorkTag)
                .findAny()
                .orElse("");
        // the work runs only for a tag that is not blank
        int length = tag.length();
        int codePoint;
        // The loop steps by code points, so a surrogate pair is skipped as one character. It
        // returns at the first non-whitespace character: " \t" gives Failure, while " job1" runs
        // with the untrimmed " job1".
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = tag.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return Single.defer(() -> doWork(getApplicationContext(), tag))
                        .m(getBackgroundScheduler());
            }
        }
        // Failure ends this work without a retry, because a later run would see the same tags.
        return Single.just(new ListenableWorker.Result.Failure());
    }

    /**
     * Runs the work with given tag.
     *
     * @param context the application context
     * @param tag     the work tag
     * @return {@link by8} for the result of the work
     */
    public Single<ListenableWorker.Result> doWork(Context context, String tag) {
        // Passes false, so isServiceReady requires the service to be running and started rather
        // than assuming it is.
        return doWorkAsync(context, tag, false);
    }

    public Single<ListenableWorker.Result> doWorkAsync(Context context, String tag, boolean useForegroundService) {
        // Deferring the call means the start time, the network check and the Bundle are all taken
        // again on each subscription.
        return Single.defer(() -> runWork(tag, useForegroundService, context));
    }

    private Single runWork(String tag, boolean useForegroundService, Context context) {
        long startTime = System.nanoTime();
        Network network;
        // getNetwork needs API 28. Below that the network is null and the DNS check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            network = getNetwork();
        } else {
            network = null;
        }
        if (network != null) {
            // If the host cannot be resolved on this network, a warning is reported and the result
            // is Retry, so WorkManager schedules another attempt instead of failing the work.
            try {
                network.getByName(Uri.parse("https://api.worker.example/").getHost());
                System.nanoTime();
            } catch (UnknownHostException e) {
                postReport(() -> noInternetFailure(e, tag));
                return Single.just(new ListenableWorker.Result.Retry());
            }
        }

        // Only String and Boolean values pass through putValue. For input {a:"x", b:3, c:true},
        // the Bundle holds a and c only.
        Bundle data = toBundle(getInputData());
        SourceMaybe serviceReady = Maybe.defer(() -> isServiceReady(useForegroundService, context));
        // The readiness value itself is ignored: any value means the worker binds to the service
        // and enqueues the job. retryUntilServiceStarts is the alternative that yields Retry.
        Single work = new MaybeFlatMapToMaybe(2, serviceReady, ready -> Single.defer(() -> delegateToService(context, tag, data)))
                .o(Single.defer(() -> retryUntilServiceStarts(tag)));
        SingleDoOnSuccessOrError loggedWork = new SingleDoOnSuccessOrError(work, result -> logCompletion(startTime, tag, (ListenableWorker.Result) result), 2);
        // reportFailure maps any error in the chain to a report plus Failure, so the Single
        // returned to WorkManager ends with a result rather than an error.
        return new SingleOnErrorReturn(loggedWork, error -> reportFailure(startTime, tag, (Throwable) error), null)
                .m(getBackgroundScheduler());
    }

    @Override
    public void onStopped() {
        // getStopReason needs API 31. On older versions no stop report is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int stopReason = getStopReason();
            postReport(() -> stopReport(stopReason));
        } else {
            getTags().stream().collect(Collectors.joining(",", "[", "]"));
        }
        // For RxWorker, super.onStopped disposes the running subscription. That runs the
        // disposable set in enqueueOnService, which cancels the remote job through stopRemoteWork.
        super.onStopped();
    }

    private ListenableWorker.Result reportFailure(long startTime, String tag, Throwable throwable) {
        postReport(() -> unexpectedFailure(startTime, throwable, tag));
        return new ListenableWorker.Result.Failure();
    }

    /**
     * Emits TRUE at once on the foreground path. Otherwise it emits TRUE only when the service
     * info exists and is started, and stays empty when the service is not running or not started.
     */
    private static Maybe isServiceReady(boolean useForegroundService, Context context) {
        if (useForegroundService) {
            return Maybe.just(Boolean.TRUE);
        }
        Maybe<ActivityManager.RunningServiceInfo> runningService = VibeService.getRunningServiceInfo(context);
        RawMaybeFilter startedService = new RawMaybeFilter(runningService,
                info -> ((ActivityManager.RunningServiceInfo) info).started, 0);
        return new MaybeFlatMap(startedService, info -> Boolean.TRUE, 1);
    }

    /**
     * Applies the same started test as the filter in isServiceReady.
     */
    public static boolean isServiceRunning(ActivityManager.RunningServiceInfo info) {
        return info.started;
    }

    private Single<ListenableWorker.Result> startRemoteWork(VibeWorkerBinding service, String tag, Bundle data) {
        // Single.create calls enqueueOnService on each subscription. A RemoteException thrown by
        // enqueue reaches the emitter as an error, and runWork turns it into Failure.
        return Single.create(emitter -> enqueueOnService(tag, service, data, (SingleEmitter) emitter));
    }

    private Single delegateToService(Context context, String tag, Bundle data) {
        Single<VibeWorkerBinding> binding = VibeService.bind(context);
        return new SingleFlatMapOrMap(binding, service -> startRemoteWork((VibeWorkerBinding) service, tag, data), 0);
    }

    private void enqueueOnService(String tag, VibeWorkerBinding service, Bundle data, SingleEmitter emitter)
            throws RemoteException {
        // The flag is shared by the callback and the disposal action. The callback sets it before
        // emitting, so a dispose that follows a result does not cancel the finished job.
        AtomicBoolean finishedOperation = new AtomicBoolean(false);
        service.enqueue(tag, data, new ServiceResultCallback(this, finishedOperation, emitter, tag));
        // cancels the remote work when the subscriber goes away before the result came in
        ((SingleEmitter) emitter).setDisposable(Disposable.fromAction(() -> stopRemoteWork(finishedOperation, tag, service)));
    }

    private Single retryUntilServiceStarts(String tag) {
        String message = StringUtils.concat("DelegatingWorker, VibeService not started, need to retry later for: ", tag);
        postReport(() -> new InfoMessage(message));
        // if the VibeService is not running now, then
        // we need to retry later
        return Single.just(new ListenableWorker.Result.Retry());
    }

    /**
     * Cancels only a job that has not reported a result. A RemoteException is dropped because a
     * dispose action has nowhere to send an error.
     */
    private static void stopRemoteWork(AtomicBoolean finishedOperation, String tag, VibeWorkerBinding service) {
        if (finishedOperation.get()) {
            return;
        }
        try {
            service.cancel(tag);
        } catch (RemoteException ignored) {
        }
    }

    /**
     * For tags {"DelegatingWorker", "sync-42"}, only "sync-42" passes.
     */
    private static boolean isWorkTag(String tag) {
        return !"com.cyletec.jobs.DelegatingWorker".equals(tag) && !"DelegatingWorker".equals(tag)
                && !DelegatingWorker.class.getName().equals(tag);
    }

    private TrackingEvent retryReport(int runAttemptCount) {
        // Tags "a" and "b" render as "[a,b]". Locale.ENGLISH keeps the digits of the count the
        // same on every device.
        String tagsStringRepresentation = getTags().stream().collect(Collectors.joining(",", "[", "]"));
        return new InfoMessage(String.format(Locale.ENGLISH, "DelegatingWorker, retry called for: %s, attempt count: %d",
                tagsStringRepresentation, runAttemptCount));
    }

    private TrackingEvent stopReport(int stopReason) {
        String tagsStringRepresentation = getTags().stream().collect(Collectors.joining(",", "[", "]"));
        return new InfoMessage(String.format(Locale.ENGLISH, "DelegatingWorker, onStopped called for: %s, reason: %d",
                tagsStringRepresentation, stopReason));
    }

    private static TrackingEvent unexpectedFailure(long startTime, Throwable error, String tag) {
        // Elapsed nanoseconds become seconds: 1,500,000,000 ns gives 1.5, which is printed as
        // "1.500000".
        double durationInSeconds = (System.nanoTime() - startTime) / 1E09;
        UnclassifiedError.UnclassifiedErrorBuilder builder = new UnclassifiedError.UnclassifiedErrorBuilder(error);
        return ((UnclassifiedError.UnclassifiedErrorBuilder) builder.withMessage(String.format(Locale.ENGLISH,
                "Worker %s had unexpected failure after %.6f seconds", tag, durationInSeconds))).build();
    }

    private static TrackingEvent noInternetFailure(UnknownHostException error, String tag) {
        return ((UnclassifiedError.Builder) new UnclassifiedError.Builder(error)
                .warning()
                .message("Unexpected, no internet access when trying to do work for tag: " + tag)).build();
    }

    private static void logCompletion(long startTime, String tag, ListenableWorker.Result result) {
        System.nanoTime();
        new ListenableWorker.Result.Success().equals(result);
    }

    /**
     * Null values and values of any type other than String or Boolean are skipped without notice.
     */
    private static void putValue(Bundle bundle, String key, Object value) {
        if (value != null) {
            if (value instanceof String) {
                bundle.putString(key, (String) value);
                return;
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }
    }

    public static Bundle toBundle(uq1 input) {
        Bundle output = new Bundle();
        Map<String, Object> values = Collections.unmodifiableMap(input.a);
        values.forEach((key, value) -> putValue(output, key, value));
        return output;
    }

    /**
     * Sends given report for logging and further reporting
     *
     * @param supplier the supplier for the report
     */
    public void postReport(Callable<? extends TrackingEvent> supplier) {
        // The report is built from the supplier by CompletableFactory.fromReport and subscribed on
        // the background scheduler. The Disposable is discarded, so the caller never waits for the
        // report.
        Completable report = CompletableFactory.fromReport(supplier);
        new CompletableFunctionOperator(2, report, error -> true)
                .subscribeOn(getBackgroundScheduler())
                .subscribe();
    }
}
