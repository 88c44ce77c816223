/*
 * Exposes the app's process exit records from ActivityManager as a state source named "t0".
 * observeState returns one availability stream, built in the constructor from SourceLambda, that
 * drops repeated values and is shared by all subscribers. publishAvailability, reached through the
 * static emitAvailability, emits NONE on API 30 and above when an ActivityManager exists and
 * NOT_AVAILABLE otherwise. observeValue wraps the exit reasons from ActivityManagerStreams in an
 * OperatorFlow with a MapperLambda. The static helpers give a deferred stream and a historical
 * stream, the latter oldest first.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public class ExitReasonSource implements StateSource2<ApplicationExitInfo> {
    private static final String SOURCE_NAME = "t0";
    private final ActivityManager activityManager;
    private final Flowable<ScanState> availability;

    public static Flowable deferredExitReasons(ActivityManager manager) {
        return createReasonStream(manager);
    }

    public ExitReasonSource(ContextProvider contextProvider) {
        // getSystemService may return null, which is why publishAvailability checks
        // activityManager before reporting NONE.
        this.activityManager = (ActivityManager) contextProvider.getContext().getSystemService("activity");
        // LATEST keeps only the newest value when a subscriber lags, distinctUntilChanged drops
        // repeated states, and share lets all observers use one upstream subscription.
        availability = Flowable.create(new SourceLambda(this, 16), BackpressureStrategy.LATEST).distinctUntilChanged().share();
    }

    public static Flowable historicalExitReasons(ActivityManager manager) {
        return fetchHistoricalReasons(manager);
    }

    public static void emitAvailability(ExitReasonSource source, FlowableEmitter emitter) {
        source.publishAvailability(emitter);
    }

    // Oldest exit reasons first; empty below API 30.
    private static Flowable fetchHistoricalReasons(ActivityManager manager) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null package selects the caller's own package, and a pid and count of 0 ask for
            // all records; the copy is reversed in place so the returned list stays untouched.
            ArrayList reasons = new ArrayList<>(manager.getHistoricalProcessExitReasons(null, 0, 0));
            Collections.reverse(reasons);
            return Flowable.fromIterable(reasons);
        }
        int bufferSize = Flowable.bufferSize();
        return Flowable.empty();
    }

    private void publishAvailability(FlowableEmitter emitter) {
        // Below API 30, or with no ActivityManager, the source reports NOT_AVAILABLE.
        if (Build.VERSION.SDK_INT >= 30 && activityManager != null) {
            emitter.onNext(ScanState.NONE);
            return;
        }
        emitter.onNext(ScanState.NOT_AVAILABLE);
    }

    private static Flowable createReasonStream(ActivityManager manager) {
        // Flowable.defer runs DeferLambda anew for each subscriber, so no work happens until
        // subscription.
        return Flowable.defer(new DeferLambda(manager, 28));
    }

    @Override
    public Flowable<ScanState> observeState() {
        return this.availability;
    }

    @Override
    public Flowable<ApplicationExitInfo> observeValue() {
        SingleSource exitInfo = ActivityManagerStreams.exitReasons(activityManager);
        MapperLambda mapper = new MapperLambda(3);
        // Throws NullPointerException if ActivityManagerStreams returned null, before the flow is
        // built.
        exitInfo.getClass();
        return new OperatorFlow(4, exitInfo, mapper);
    }

    @Override
    public String getName() {
        return SOURCE_NAME;
    }
}
