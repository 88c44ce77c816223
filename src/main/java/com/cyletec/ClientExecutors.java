/*
 * Holds two shared executors created once, when the class is loaded. defaultExecutor keeps two
 * core threads. Because a SynchronousQueue hands each task over directly and the maximum is
 * Integer.MAX_VALUE, it starts a new thread whenever none is idle and retires extra threads after
 * ten idle seconds. singleExecutor runs tasks one at a time, in submission order.
 */
package com.cyletec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {
    public static final ExecutorService singleExecutor;
    public static final ThreadPoolExecutor defaultExecutor;

    static {
        ThreadPoolExecutor threadPoolExecutor;
        ExecutorService executorService;

        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        AdWorkerThreadFactory clientDefault = new AdWorkerThreadFactory("ClientDefault", 0);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        threadPoolExecutor = new ThreadPoolExecutor(2, 2147483647, 10, timeUnit, queue, clientDefault);
        defaultExecutor = threadPoolExecutor;

        AdWorkerThreadFactory clientSingle = new AdWorkerThreadFactory("ClientSingle", 0);
        executorService = Executors.newSingleThreadExecutor(clientSingle);
        singleExecutor = executorService;
    }
}
