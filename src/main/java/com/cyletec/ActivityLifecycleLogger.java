/*
 * Lifecycle callbacks whose only work is null-checking their arguments: each one calls getClass on
 * the activity, so a null activity throws NullPointerException. onActivitySaveInstanceState also
 * checks the outgoing bundle. onActivityCreated leaves the saved-state bundle unchecked, and
 * Android passes that bundle as null on a first creation. onActivityResumed also computes the
 * activity's local class name and discards it.
 */
package com.cyletec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        activity.getLocalClassName().getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }
}
