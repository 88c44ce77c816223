/*
 * Temporarily multiplies a session's timeout by a configured scale and puts it back the next time
 * an activity starts. registerCallbacks scales the timeout and listens for activity lifecycle
 * events; onActivityStarted then calls unregisterCallbacks, which stops listening and restores the
 * base timeout read from the controller's defaults. The session is held through a weak reference,
 * and both methods do nothing when the scale is 1.0.
 */
package com.cyletec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ScaledTimeoutCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionReference sessionRef;
    public final double timeoutScale;

    public ScaledTimeoutCallbacks(SessionReference sessionRef, Session session) {
        this.sessionRef = sessionRef;
        SessionConfig config = session.config;
        OptionKey defaultOption = SessionOptions.DEFAULT_OPTION;
        OptionMap options = config.settings.options;
        Object value = options.values.get(SessionOptions.TIMEOUT_SCALE);
        // A missing TIMEOUT_SCALE option counts as 1.0, which turns both register and unregister
        // into no-ops.
        this.timeoutScale = ((Number) (value == null ? Double.valueOf(1.0) : value)).doubleValue();
    }

    public final void registerCallbacks(Context context) {
        if (this.timeoutScale == 1.0d) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        // Registration happens before the session check, so a cleared session still leaves the
        // listener registered until the next activity start removes it.
        application.registerActivityLifecycleCallbacks(this);
        Session session = (Session) ((WeakReference) this.sessionRef.reference).get();
        if (session == null) {
            this.sessionRef.onCleared();
            return;
        }
        TimeoutController controller = session.timeoutController();
        if (controller == null) {
            return;
        }
        long baseTimeout;
        synchronized (controller.lock) {
            baseTimeout = controller.defaults.timeoutMillis;
        }
        // The product is truncated toward zero by the long cast, e.g. a scale of 1.5 and a base of
        // 1001 gives 1501.
        controller.setTimeout((long) (this.timeoutScale * baseTimeout));
    }

    public final void unregisterCallbacks(Context context) {
        if (this.timeoutScale == 1.0d) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(this);
        Session session = (Session) ((WeakReference) this.sessionRef.reference).get();
        if (session == null) {
            this.sessionRef.onCleared();
            return;
        }
        TimeoutController controller = session.timeoutController();
        if (controller == null) {
            return;
        }
        long baseTimeout;
        synchronized (controller.lock) {
            baseTimeout = controller.defaults.timeoutMillis;
        }
        // Restores the unscaled timeout.
        controller.setTimeout(baseTimeout);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Restoring on the first start means the scaled timeout lasts only until an activity
        // reaches onStart after registration.
        unregisterCallbacks(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
