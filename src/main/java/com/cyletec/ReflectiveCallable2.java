/*
 * Callable that finds a method by class and method name through the session holder and stores it
 * in method. It then lets the subclass invoke the method and reports the elapsed time to the
 * holder's crash reporter.
 */
package com.cyletec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveCallable2 implements Callable {
    public Method method;
    public final SessionHolder holder;
    public final String className;
    public final String methodName;
    public final StreamWriter writer;
    public final int metricType;
    public final int metricCode;

    public ReflectiveCallable2(
            SessionHolder outerInstance, String str, String str2, StreamWriter streamWriter, int i, int i2) {
        holder = outerInstance;
        className = str;
        methodName = str2;
        writer = streamWriter;
        metricType = i;
        metricCode = i2;
    }

    public abstract void invokeTarget() throws IllegalAccessException, InvocationTargetException;

    @Override
    public final Object call() {
        try {
            long nanoTime = System.nanoTime();
            SessionHolder sessionHolder = holder;
            Method methodLookupMethod = sessionHolder.findMethod(
                    className, methodName);
            // Assigned before invokeTarget() so the subclass can read the method that was found.
            method = methodLookupMethod;
            // A null lookup skips both the invocation and the report.
            if (methodLookupMethod != null) {
                invokeTarget();

                CrashReporter reporter = sessionHolder.crashReporter;
                if (reporter != null) {

                    // A metricType of Integer.MIN_VALUE turns the report off; otherwise 2,500,000
                    // ns elapsed is reported as 2500.
                    if (metricType != Integer.MIN_VALUE) {
                        // Elapsed time is reported in microseconds.
                        reporter.report(metricCode, metricType, (System.nanoTime() - nanoTime) / 1000L, null, null);
                    }
                }
            }
        } catch (IllegalAccessException | InvocationTargetException ex) {
        }
        // Returns null in every case; access and invocation errors are caught above, while other
        // runtime exceptions propagate.
        return null;
    }
}
