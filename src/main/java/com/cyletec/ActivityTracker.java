/*
 * Tracks which of the app's activities exist and whether any is visible, through lifecycle
 * callbacks that are registered on the Application when init creates the single tracker. The
 * callbacks write each activity's visible flag into a concurrent map and push the activity into
 * one subject and a foreground Boolean into another. The static reactive methods wait for the
 * tracker and then read these subjects or the map. getInstance returns null until init runs, but
 * methods built on instanceObservable can subscribe earlier and get the tracker once init
 * publishes it.
 */
package com.cyletec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class ActivityTracker {
    public static final int DEFAULT_COUNT = 0;
    /**
     * Read and written only under the class lock, by getInstanceSync and init.
     */
    private static ActivityTracker instance;
    /**
     * A PublishSubject keeps no value, so only subscribers present when init emits receive the
     * tracker.
     */
    private static final PublishSubject instanceSubject = PublishSubject.create();
    /**
     * An activity maps to true after start or resume and to false after create or pre-pause, and
     * its entry is removed on stop; 4 is only the initial capacity.
     */
    private final Map<Activity, Boolean> activityStates = new ConcurrentHashMap(4);
    private final Application application;
    private final PublishSubject activitySubject = PublishSubject.create();
    /**
     * Starts at FALSE and, as a BehaviorSubject, hands its latest value to each new subscriber.
     */
    private final BehaviorSubject foregroundSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    private final ActivityCallbacks lifecycleCallbacks = new ActivityCallbacks();

    private ActivityTracker(Context context) {
        // The cast throws ClassCastException if the application context is not an Application, and
        // lifecycle events are seen only from registration onward.
        Application application = (Application) context.getApplicationContext();
        this.application = application;
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    private static ActivityTracker getInstanceSync() {
        ActivityTracker activityTracker;
        synchronized (ActivityTracker.class) {
            activityTracker = instance;
        }
        return activityTracker;
    }

    public static ActivityTracker getInstance() {
        return getInstanceSync();
    }

    /**
     * Only the first call creates a tracker, and later calls, even with another context, do
     * nothing; instance is assigned before onNext, so a subscriber that calls getInstance from
     * that callback sees the new tracker.
     */
    public static void init(Context context) {
        synchronized (ActivityTracker.class) {
            if (instance == null) {
                ActivityTracker activityTracker = new ActivityTracker(context);
                instance = activityTracker;
                instanceSubject.onNext(activityTracker);
            }
        }
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException.
     */
    public static boolean negate(Boolean value) {
        return invert(value);
    }

    private static boolean invert(Boolean value) {
        return !value;
    }

    public static Context getContext(ActivityTracker activityTracker) {
        return applicationContextOf(activityTracker);
    }

    private static Context applicationContextOf(ActivityTracker activityTracker) {
        return activityTracker.application.getApplicationContext();
    }

    public static Map getActivityStates(ActivityTracker activityTracker) {
        return activityTracker.activityStates;
    }

    public static BehaviorSubject getForegroundSubject(ActivityTracker activityTracker) {
        return activityTracker.foregroundSubject;
    }

    public static PublishSubject getActivitySubject(ActivityTracker activityTracker) {
        return activityTracker.activitySubject;
    }

    /**
     * Concat subscribes to instanceSubject only if the deferred source completes empty, and then
     * waits for the next tracker init publishes; firstOrError fails if both complete without a
     * value.
     */
    private static Single<ActivityTracker> instanceObservable() {
        return Maybe.concat(instanceSource(), instanceSubject.firstElement()).firstOrError();
    }

    private static Maybe<ActivityTracker> instanceSource() {
        return Maybe.defer(new ServiceSupplier3(4));
    }

    public static Maybe<Context> contextFlowable() {
        return new MaybeFlatMap(instanceSource(), new TrackerFunction(29), 1);
    }

    public static Flowable<Boolean> foregroundObservable() {
        return new ChainedFlowable(6, instanceObservable(), new TrackerFunction(26));
    }

    public static Maybe<Boolean> observeForeground() {
        return foregroundObservable().firstElement();
    }

    public static Flowable foregroundFlowable(ActivityTracker activityTracker) {
        return debounceForeground(activityTracker);
    }

    private static Flowable debounceForeground(ActivityTracker activityTracker) {
        // observeOn moves emissions onto the io scheduler, and LATEST backpressure keeps only the
        // newest Boolean when the subscriber falls behind.
        Flowable debounced = rfc.l(activityTracker.foregroundSubject.observeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST), new TrackerFunction(27), 200L, TimeUnit.MILLISECONDS);
        // only pass on changed values
        return new FlowableBufferOrDistinct(debounced, Functions.identity(), ObjectHelper.equalsPredicate(), 1);
    }

    public static Single<Activity> activityWithTimeout(long j, TimeUnit timeUnit) {
        return activityObservable().n(j, timeUnit, ubc.f(), null);
    }

    /**
     * Emissions then continue on the io scheduler rather than on the thread that delivered the
     * tracker.
     */
    public static Single<Activity> activityObservable() {
        return new SingleFlatMapOrMap(instanceObservable(), new TrackerFunction(28), 0).observeOn(Schedulers.io());
    }

    public static Maybe getCurrentActivity() {
        return currentActivitySource();
    }

    public static Single activityTransitions(ActivityTracker activityTracker) {
        return activityChangesFlowable(activityTracker);
    }

    private static Single activityChangesFlowable(ActivityTracker activityTracker) {
        // If the deferred source completes empty, the next activity pushed by a start or resume
        // becomes the result.
        return Maybe.concat(Maybe.defer(new SwitchingSupplier3(activityTracker, 1)), activityTracker.activitySubject.firstElement()).firstOrError();
    }

    private static Maybe currentActivitySource() {
        return rfc.s(new Logger22(3));
    }

    public static Maybe resumedActivity(ActivityTracker activityTracker) {
        return findResumedActivity(activityTracker);
    }

    private static Maybe findResumedActivity(ActivityTracker activityTracker) {
        // findAny over a concurrent map has no fixed order, so when several entries pass the
        // filter any one of them may be returned.
        return Maybe.h(activityTracker.activityStates.entrySet().stream().filter(new IntentPredicate(0)).findAny().map(new KindFunction(27)));
    }

    /**
     * startedCount is a plain int without synchronization and holds starts minus stops.
     */
    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        int startedCount;

        private ActivityCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            int i = ActivityTracker.DEFAULT_COUNT;
            // getClass() throws NullPointerException for a null activity before the map is
            // touched.
            activity.getClass();
            ActivityTracker.this.activityStates.put(activity, Boolean.FALSE);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int i = ActivityTracker.DEFAULT_COUNT;
            activity.getClass();
            ActivityTracker.this.activityStates.put(activity, Boolean.TRUE);
            // TRUE is emitted on every start even when it is already TRUE, so raw subscribers of
            // foregroundSubject see repeats that foregroundFlowable filters out.
            this.startedCount++;
            ActivityTracker.this.activitySubject.onNext(activity);
            ActivityTracker.this.foregroundSubject.onNext(Boolean.TRUE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            int i = ActivityTracker.DEFAULT_COUNT;
            activity.getClass();
            // Example: A starts (count 1) and opens B, B starts (2), A stops (1, no event), then B
            // stops (0) and FALSE is emitted; the old activity stops after the new one starts, so
            // switching screens does not pass through zero.
            int i2 = this.startedCount - 1;
            this.startedCount = i2;
            if (i2 == 0) {
                ActivityTracker.this.foregroundSubject.onNext(Boolean.FALSE);
            }
            ActivityTracker.this.activityStates.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            int i = ActivityTracker.DEFAULT_COUNT;
            activity.getClass();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int i = ActivityTracker.DEFAULT_COUNT;
            activity.getClass();
            // Repeats the start bookkeeping without changing startedCount, so TRUE comes back
            // after a FALSE sent at pre-pause.
            ActivityTracker.this.activityStates.put(activity, Boolean.TRUE);
            ActivityTracker.this.activitySubject.onNext(activity);
            ActivityTracker.this.foregroundSubject.onNext(Boolean.TRUE);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            // With exactly one started activity, pausing reports FALSE ahead of the stop and a
            // later resume reports TRUE; with two or more started, nothing is sent here.
            if (this.startedCount == 1) {
                int i = ActivityTracker.DEFAULT_COUNT;
                ActivityTracker.this.foregroundSubject.onNext(Boolean.FALSE);
            }
            ActivityTracker.this.activityStates.put(activity, Boolean.FALSE);
        }
    }
}
