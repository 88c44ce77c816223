/*
 * Serves as an ActivityResultCallback, an RxJava Function and a Predicate selected by kind. It
 * also provides static helpers that each build an exception from their arguments and throw it.
 * None of the throw helpers returns normally.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cyletec.internal.work.ForegroundDelegatingWorker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class HelperDispatcher implements ActivityResultCallback, io.reactivex.rxjava3.functions.Function, Predicate {
    public final int kind;

    public HelperDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Sets layoutInDisplayCutoutMode on the given params object in place and changes nothing else.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void throwIOException(Object obj, Object obj2) {
        // Builds the message by string concatenation, so null parts appear as "null". sneakyThrow
        // lets the checked IOException escape although no throws clause is declared.
        throw sneakyThrow(new IOException("" + obj + obj2));
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        // The four objects are appended in order right after str with no separators. For example,
        // ("bad ", 1, "/", 2, "") gives "bad 1/2".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwSecurityException(String str, Object obj, Throwable cause) {
        String message = new StringBuilder(str).append(obj).toString();
        // The cause is kept on the SecurityException, so its stack trace travels with the new
        // exception.
        throw new SecurityException(message, cause);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwUnsupported(String str) {
        throwUnsupportedOperation(str);
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        // Every kind only reads a fragment's CLASS_NAME and calls getClass() on the result, which
        // throws NullPointerException for a null result. Nothing else is done with the result.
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
    public Object apply(Object obj) {
        switch (this.kind) {
            // Every kind takes this branch: the Context is passed to getRunningServices.
            default:
                return ForegroundDelegatingWorker.getRunningServices((Context) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            // Kind 27 tests a RunningServiceInfo, while any other kind expects a Boolean, so the
            // element type must match the kind.
            case 27:
                return ForegroundDelegatingWorker.isForegroundService((ActivityManager.RunningServiceInfo) obj);
            default:
                return ForegroundDelegatingWorker.isTrue((Boolean) obj);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
