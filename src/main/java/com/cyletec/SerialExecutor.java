/*
 * Keeps a tail Task that starts already completed. Under a lock, submit replaces that tail with
 * the result of calling g on it with the wrapped executor and a PageTransformer around the
 * runnable. execute skips the tail and hands work straight to the executor.
 */
package com.cyletec;


import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public Task tail;
    public final Object lock;

    public SerialExecutor(ExecutorService executor) {
        this.lock = new Object();
        // Begins with a completed Task so the first submit has something to call g on.
        this.tail = Tasks.forResult(null);
        this.executor = executor;
    }

    public final Task submit(Runnable runnable) {
        synchronized (this.lock) {
            // The lock makes the read and the replacement of tail one step, so two submits never
            // both work from the same old tail.
            return this.tail = this.tail.g(this.executor, new PageTransformer(runnable, 21));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
