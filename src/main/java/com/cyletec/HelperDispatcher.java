package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;

import com.cyletec.internal.work.ForegroundDelegatingWorker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The kind chooses behaviour per method. Kinds missing from a switch take that method's default
 * branch.
 */
public final class HelperDispatcher implements y5, zz9, x51, ek1, sr6, xv2, ms3, Predicate {
    public final int kind;

    public HelperDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The argument is not kept; this constructor always picks kind 5, the event-to-bytes branch of
     * apply.
     */
    public HelperDispatcher(wv2 wv2Var) {
        this.kind = 5;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void throwIOException(Object obj, Object obj2) {
        // IOException is checked but undeclared here. Java callers can only catch it as Exception
        // or Throwable. The leading "" turns a null part into "null".
        throw sneakyThrow(new IOException("" + obj + obj2));
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        // The four parts are appended with no separators, and null parts print as "null".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwSecurityException(String str, Object obj, Throwable cause) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new SecurityException(message, cause);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwUnsupported(String str) {
        throwUnsupportedOperation(str);
    }

    @Override
    public Object j(Task task) {
        // Only kind 11 uses d. Every other kind uses c.
        switch (this.kind) {
            case 11:
                return com.google.firebase.messaging.d.d(task);
            default:
                return com.google.firebase.messaging.d.c(task);
        }
    }

    @Override
    public Object C(iwd container) {
        switch (this.kind) {
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 9:
                // Reading the field first makes ExecutorsRegistrar initialize before qba.INSTANCE
                // is returned.
                g15 g15Var = ExecutorsRegistrar.a;
                return qba.INSTANCE;
            case 20:
                return FirebaseInstallationsRegistrar.a(container);
            case 23:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void a(Object obj) {
        int i = this.kind;
        // The cast and getClass() only check type and non-null. No kind does anything else with
        // the result.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                String str = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                activityResult.getClass();
                break;
            case 1:
                String str2 = EasyRideOnboardingPermissionsFragment.CLASS_NAME;
                activityResult.getClass();
                break;
            default:
                String str3 = ExploreHomeFragment.CLASS_NAME;
                activityResult.getClass();
                break;
        }
    }

    @Override
    public void B(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Each getClass() call throws NullPointerException on a null value. name() does the
            // same if the event's a field is null.
            case 5:
                us8 sessionEvent = (us8) obj;
                String encoded = ws8.b.j(sessionEvent);
                encoded.getClass();
                sessionEvent.a.name();
                byte[] bytes = encoded.getBytes(is0.a);
                bytes.getClass();
                return bytes;
            default:
                return ForegroundDelegatingWorker.getRunningServices((Context) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            // Only kind 27 filters running services. Any other kind treats the argument as a
            // Boolean.
            case 27:
                return ForegroundDelegatingWorker.isForegroundService((ActivityManager.RunningServiceInfo) obj);
            default:
                return ForegroundDelegatingWorker.isTrue((Boolean) obj);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
