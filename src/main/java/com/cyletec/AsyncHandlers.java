/*
 * Creates Handlers on a given Looper whose messages are asynchronous where the platform allows it,
 * and at class load tries to wrap one for the main looper.
 */
package com.cyletec;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class AsyncHandlers {
    public static final int NONE;
    private static volatile Choreographer choreographer;

    static {
        NONE = 0;
        Object obj;
        try {
            // Any failure while building the main-looper handler is caught and kept as a
            // FailureResult, so loading the class does not fail.
            obj = new MainThreadHandler(createHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            obj = new FailureResult(th);
        }
        MainThreadHandler mainHandler = (MainThreadHandler) (obj instanceof FailureResult ? null : obj);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            // From API 28 the public Handler.createAsync factory is called by reflection, and
            // getClass() throws if it returned null.
            if (Build.VERSION.SDK_INT >= 28) {
                Object invoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, looper);
                invoke.getClass();
                return (Handler) invoke;
            }
            try {
                // Below 28 the (Looper, Callback, boolean) constructor is tried with no callback
                // and true; if it is absent, a plain Handler is returned.
                Constructor declaredConstructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                return (Handler) declaredConstructor.newInstance(new Object[]{looper, null, Boolean.TRUE});
            } catch (NoSuchMethodException unused) {
                return new Handler(looper);
            }
        } catch (Throwable th) {
            // Other throwables, such as reflective access errors, leave unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
