/*
 * Handler called with a coroutine context and an exception. Below API 28 it looks up the
 * platform's uncaught-exception pre-handler by reflection, caches that lookup, and passes the
 * exception to the pre-handler on the current thread. On API 28 and above it does nothing.
 */
package com.cyletec;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.CoroutineContext;

public final class UncaughtExceptionReporter extends q0 implements jl1 {
    /**
     * Holds this object while the lookup has not run, and afterwards the found Method or null;
     * null cannot stand for "not looked up" because it already means "not found".
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionReporter() {
        super(MultiFunctionHandler.kindTwo);
    }

    @Override
    public final void d(CoroutineContext coroutineContext, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        // Before API 28 the platform pre-handler is looked up reflectively once and cached.
        if (Build.VERSION.SDK_INT < 28) {
            Thread.UncaughtExceptionHandler preHandler = null;
            Object cached = this._preHandler;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) {
                        m = null;
                    }
                    method = m;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            // The result is used only if it is an UncaughtExceptionHandler; anything else, null
            // included, means no handler is called.
            Object result = method != null ? method.invoke(null, new Object[0]) : null;
            if (result instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) result;
            }
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
