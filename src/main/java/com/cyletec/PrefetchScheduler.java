/*
 * Holds prefetch state for a lazy layout and turns each schedulePrefetch call into one
 * PrefetchTask sharing the same 17-entry cache. Tasks run through the current request scope's
 * executor, and without a request scope nothing is scheduled.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public PrefetchRequestScope requestScope;
    public int prefetchCount;
    public final StableLruCache cache = new StableLruCache(17);
    public int startIndex = -1;
    public int endIndex = -1;
    public final Function1 precomposeScope;

    public PrefetchScheduler(Function1 precomposeScope) {
        this.precomposeScope = precomposeScope;
    }

    /**
     * The task gets the shared cache, the onPreComposed callback and a DelayedStart built from
     * delay; on a MessageRunner it is queued with flag 1 when highPriority and 0 otherwise, and
     * any other executor receives it through execute.
     */
    public final Cancelable schedulePrefetch(int index, long delay, boolean highPriority, Function1 onPreComposed) {
        PrefetchRequestScope requestScope = this.requestScope;
        if (requestScope != null) {
            TaskRunner executor = (TaskRunner) requestScope.executor;
            boolean isMessageRunner = executor instanceof MessageRunner;
            StableLruCache cache = this.cache;
            PrefetchTask task = new PrefetchTask(requestScope, index, cache, onPreComposed);
            task.startDelay = new DelayedStart(delay);
            if (isMessageRunner) {
                if (highPriority) {
                    MessageRunner runner = (MessageRunner) executor;
                    runner.queue.add(new QueuedTask(1, task));
                    // The scheduled flag makes the runner post itself to its handler only once,
                    // however many tasks are queued before it runs.
                    if (!runner.scheduled) {
                        runner.scheduled = true;
                        runner.handler.post(runner);
                    }
                } else {
                    MessageRunner runner = (MessageRunner) executor;
                    runner.queue.add(new QueuedTask(0, task));
                    if (!runner.scheduled) {
                        runner.scheduled = true;
                        runner.handler.post(runner);
                    }
                }
            } else {
                executor.execute(task);
            }
            Modifier.validate(index, "compose:lazy:schedule_prefetch:index");
            // The task itself is returned as the Cancelable handle for this prefetch.
            return task;
        }
        // With no request scope set, callers get a no-op handle and nothing is queued.
        return NoOpSubscription.INSTANCE;
    }
}
