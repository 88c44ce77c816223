/*
 * Forwards activity lifecycle events to an ActivityStateTracker: each pause calls its pause() and
 * each resume calls its resume(), so once registered with the Application it follows foreground
 * changes across all activities. The other five callbacks only check their arguments for null and
 * do nothing else.
 */
package com.cyletec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityStateTracker tracker;

    public ActivityLifecycleTracker(ActivityStateTracker tracker) {
        // getClass() throws NullPointerException here for a null tracker, so the callbacks can
        // call it without checking.
        tracker.getClass();
        this.tracker = tracker;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        // Moving from one activity to another gives a pause of the first before the resume of the
        // second, so the tracker gets both calls in that order.
        this.tracker.pause();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        this.tracker.resume();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
