/*
 * Creates shared static handles at class initialization: SINGLE as a kotlin Lazy over
 * MinIntFunction, COMPUTATION over ResourceFactory, and MAIN_THREAD in the static block, right
 * after SchedulerHooks.initScheduler is called.
 */
package com.cyletec;

import kotlin.Lazy;

public abstract class Schedulers {

    public static final Lazy SINGLE = new LazyHolder(MinIntFunction.INSTANCE);

    public static final ResourceWrapper COMPUTATION = new ResourceWrapper(ResourceFactory.INSTANCE);
    public static final LazyScheduler MAIN_THREAD;

    static {
        SchedulerHooks.initScheduler(new IntProvider(21));
        IntProvider provider = new IntProvider(22);
        MAIN_THREAD = new LazyScheduler(provider);
    }

}
