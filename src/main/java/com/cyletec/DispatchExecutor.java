package com.cyletec;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A wrapper around a {@link TaskDispatcher} to provide an {@link Executor} interface.
 */
public final class DispatchExecutor implements Executor {

    public final CoroutineDispatcher dispatcher;

    /** Constructs an instance that wraps this dispatcher */
    public DispatchExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable command) {
        // If the dispatcher reports no dispatch is needed, command runs inline on the caller's
        // thread before execute returns.
        if (DispatchUtils.isDispatchNeeded(this.dispatcher, EmptyCoroutineContext.INSTANCE)) {
            DispatchUtils.dispatch(this.dispatcher, EmptyCoroutineContext.INSTANCE, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
