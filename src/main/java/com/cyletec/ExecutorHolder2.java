/*
 * Creates shared executors and RxJava schedulers once, when the class loads, and hands them out
 * through static getters. The IO pool has a fixed thread count and the transact pool grows on
 * demand; both are wrapped so callers can't reconfigure them, and each is also exposed as a
 * SchedulerWrapper. Timeouts run on a single-threaded scheduler. All pool threads come from
 * NamedThreadFactory, which names them prefix-counter and makes them non-daemon threads with
 * normal priority.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public final class ExecutorHolder2 {
    private static final ExecutorService ioExecutor;
    private static final ExecutorService transactExecutor;
    private static final Executor directExecutor = DirectExecutor.INSTANCE;
    
    static {
        String ioName = "CyleTecIO";
        // One thread more than the processor count: 8 available processors give 9 threads.
        ExecutorService ioExecutor2 = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, new NamedThreadFactory(ioName));
        // The unconfigurable wrapper hides the ThreadPoolExecutor setters, so callers can't cast
        // it and resize the pool.
        ioExecutor = Executors.unconfigurableExecutorService(ioExecutor2);
        
        String transactName = "CyleTecTransact";
        // The cached pool creates threads as needed and reuses idle ones, with no upper bound on
        // their number.
        ExecutorService transactExecutor2 = Executors.newCachedThreadPool(new NamedThreadFactory(transactName));
        transactExecutor = Executors.unconfigurableExecutorService(transactExecutor2);
    }
    
    private static final Scheduler directScheduler = new SchedulerWrapper(directExecutor, false, false);
    private static final Scheduler ioScheduler = new SchedulerWrapper(ioExecutor, false, false);
    private static final Scheduler transactScheduler = new SchedulerWrapper(transactExecutor, false, false);
    private static final Scheduler timeoutScheduler = new SingleScheduler(new NamedThreadFactory("CyleTecTimeout"));
    
    private ExecutorHolder2() {
    }
    
    public static Scheduler getDirectScheduler() {
        return directScheduler;
    }
    
    public static Executor getIoExecutor() {
        return ioExecutor;
    }
    
    public static Scheduler getTransactScheduler() {
        return transactScheduler;
    }

    public static Scheduler getTimeoutScheduler() {
        return timeoutScheduler;
    }

    public static Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public static Executor getTransactExecutor() {
        return transactExecutor;
    }

    public static Executor getDirectExecutor() {
        return directExecutor;
    }
    
    public static class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        /**
         * Starts at 1, so the first thread is named CyleTecIO-1; getAndIncrement keeps names
         * unique even when threads are created concurrently.
         */
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        
        public NamedThreadFactory(String prefix) {
            namePrefix = prefix;
        }
        
        @Override
        public Thread newThread(Runnable runnable) {
            String threadName = namePrefix + "-" + threadCounter.getAndIncrement();
            Thread thread = new Thread(runnable, threadName);
            
            // A new Thread inherits daemon status and priority from the creating thread, so both
            // are reset to keep pool threads uniform.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            
            int currentPriority = thread.getPriority();
            // 5 equals Thread.NORM_PRIORITY.
            int normPriority = 5;
            if (currentPriority != normPriority) {
                thread.setPriority(normPriority);
            }
            
            return thread;
        }
    }
}
