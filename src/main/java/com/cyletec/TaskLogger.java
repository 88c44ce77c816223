/*
 * Builds log events on top of a setup Task that create starts on an executor. Which setup runnable
 * runs depends on the enabled flag. When enabled, logInternal fills a LogEventProto builder with
 * the package name, an event value, the current log source and any exception, message and detail.
 * It then chains a continuation on the setup task that receives the builder, so nothing is handed
 * on before setup finishes. When disabled, every call only chains a no-op continuation.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public class TaskLogger {
    /**
     * Static and volatile, so a change made on any thread applies to every logger's next event.
     */
    public static volatile int logSource = 1;

    public final Context context;

    public final Executor executor;

    public final Task task;

    public final boolean enabled;

    public TaskLogger(Context context, Executor executor, Task zzwVar, boolean z) {
        this.context = context;
        this.executor = executor;
        this.task = zzwVar;
        this.enabled = z;
    }

    public static TaskLogger create(Executor executor, final Context context, final boolean z) {
        final ResultListener2 taskCompletionSourceVar = new ResultListener2();
        // The same flag becomes enabled, so a logger created with false never builds events.
        if (z) {
            executor.execute(new DualArgRunnable(28, context, taskCompletionSourceVar));
        } else {
            executor.execute(new SingleArgRunnable(1, taskCompletionSourceVar));
        }
        return new TaskLogger(context, executor, taskCompletionSourceVar.task, z);
    }

    public void logEvent(final int i, final long j) {
        logInternal(i, j, null, null, null);
    }

    public void logError(final int i, final long j, final Exception exc) {
        logInternal(i, j, exc, null, null);
    }

    public void logMessage(final int i, final String str) {
        // Message-only events carry 0 as their value.
        logInternal(i, 0L, null, null, str);
    }

    public final Task logInternal(final int i, final long j, final Exception exc, final String str, final String str2) {
        if (!this.enabled) {
            // Still returns a Task that completes after the setup task, so callers can chain on it
            // in both modes.
            return this.task.continueWith(this.executor, Continuations.noop);
        }
        final Context context = this.context;
        final MessageBuilder2 builder = LogEventProto.newBuilder();
        String packageName = context.getPackageName();
        // copyOnWrite is called before each setter on builder.instance.
        builder.copyOnWrite();
        ((LogEventProto) builder.instance).setPackageName(packageName);
        builder.copyOnWrite();
        ((LogEventProto) builder.instance).setEventValue(j);
        int i2 = logSource;
        builder.copyOnWrite();
        ((LogEventProto) builder.instance).setLogSource(i2);
        if (exc != null) {
            Object obj = TraceSupport.lock;
            StringWriter stringWriter = new StringWriter();
            // The full stack trace is captured as text through a StringWriter.
            exc.printStackTrace(new PrintWriter(stringWriter));
            String string = stringWriter.toString();
            builder.copyOnWrite();
            ((LogEventProto) builder.instance).setStackTrace(string);
            String name = exc.getClass().getName();
            builder.copyOnWrite();
            ((LogEventProto) builder.instance).setExceptionName(name);
        }
        // The last argument becomes the message and the one before it the detail. logMessage
        // passes its text as the message.
        if (str2 != null) {
            builder.copyOnWrite();
            ((LogEventProto) builder.instance).setMessage(str2);
        }
        if (str != null) {
            builder.copyOnWrite();
            ((LogEventProto) builder.instance).setDetail(str);
        }
        // Runs on the executor after the setup task, receiving the filled builder and the event
        // code i.
        return this.task.continueWith(this.executor, new AlertBuilder(builder, i, 16));
    }
}
