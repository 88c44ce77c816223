/*
 * Picks, once at class initialization, the DelayHandler held in mainDispatcher. It uses
 * BackgroundExecutor.INSTANCE unless the system property kotlinx.coroutines.main.delay parses as
 * true. In that case it uses MainDispatcherHolder.dispatcher, provided it is non-null.
 */
package com.cyletec;

public abstract class MainDispatcherLoader {
    public static final DelayHandler mainDispatcher;

    static {
        DelayHandler delayHandler;
        int processorCount = ProcessorCount.PROCESSOR_COUNT;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        // A SecurityException during the read leaves property null, which is handled like an
        // absent property. parseBoolean accepts only "true", in any case.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delayHandler = BackgroundExecutor.INSTANCE;
        } else {
            SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcher main = MainDispatcherHolder.dispatcher;
            delayHandler = main;
            MainDispatcher immediate = main != null ? main.immediate : null;
            if (delayHandler == null) {
                delayHandler = BackgroundExecutor.INSTANCE;
            }
        }
        mainDispatcher = delayHandler;
    }
}
