package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

/**
 * The library half of CallbackAdapter2 (its attachCompleter, the work-runtime executeAsync resolver
 * over a completer), moved out of it as it stands; no file builds CallbackAdapter2 with an executor
 * and a task or calls attachCompleter, so this file stays out of the build.
 */
final class CallbackAdapter2Library {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter2Library(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The cancel listener is attached before the task is submitted, so cancelling the future can
     * set the flag the task checks. If the completer has no future, no listener is added and the
     * flag stays false.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor) this.first;
        AsyncSupplier task = (AsyncSupplier) this.second;
        // This flag is fresh for each call, so each submitted task has its own cancellation state.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        FlagSetter listener = new FlagSetter(cancelled, 1);
        ImmediateExecutor direct = ImmediateExecutor.INSTANCE;
        ResolvableFutureBase future = completer.future;
        if (future != null) {
            future.addListener(listener, direct);
        }
        executor.execute(new CompleterTask(cancelled, completer, task, 1));
        return Unit.INSTANCE;
    }
}
