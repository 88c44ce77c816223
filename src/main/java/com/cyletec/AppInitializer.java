/*
 * Startup wiring: the constructor rejects null arguments and initializes the app context. Only
 * when the application context is an Application does it register the lifecycle tracker and launch
 * a coroutine on the given context that runs a NavigateErrorBlock with that tracker.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import android.app.Application;
import android.content.Context;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AppInitializer {
    public final AppContext app;
    public final FractionPair settings;

    public AppInitializer(AppContext appContext, FractionPair fractionPair, CoroutineContext coroutineScope, ActivityLifecycleTracker activityLifecycleTracker) {
        // Each getClass() call throws NullPointerException on a null argument, before any field is
        // set.
        appContext.getClass();
        fractionPair.getClass();
        coroutineScope.getClass();
        activityLifecycleTracker.getClass();
        this.app = appContext;
        this.settings = fractionPair;
        // Initialization runs first, before the application context is read below.
        this.app.initialize();
        Context applicationContext = this.app.context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(activityLifecycleTracker);
            BuildersKt.launch(FlowCollector.asScope(coroutineScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateErrorBlock(this, activityLifecycleTracker, null, 22));
            // Returning here means the last line runs only when registration was skipped.
            return;
        }
        applicationContext.getClass().toString();
    }
}
