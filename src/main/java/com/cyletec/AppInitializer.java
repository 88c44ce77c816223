package com.cyletec;

import android.app.Application;
import android.content.Context;

public final class AppInitializer {
    public final AppContext app;
    public final FractionPair settings;

    public AppInitializer(AppContext appContext, FractionPair fractionPair, CancelHandler coroutineScope, ActivityLifecycleTracker activityLifecycleTracker) {
        appContext.getClass();
        fractionPair.getClass();
        coroutineScope.getClass();
        activityLifecycleTracker.getClass();
        this.app = appContext;
        this.settings = fractionPair;
        this.app.initialize();
        Context applicationContext = this.app.context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(activityLifecycleTracker);
            CoroutineLauncher.startCoroutineDefault(FlowCollector.asScope(coroutineScope), null, null, new NavigateErrorBlock(this, activityLifecycleTracker, null, 22), 3);
            return;
        }
        applicationContext.getClass().toString();
    }
}
