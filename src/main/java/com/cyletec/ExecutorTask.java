package com.cyletec;

/**
 * Runs the work of a {@link TaskQueue}; mode 0 hands it over to the queue's executor first.
 */
public final class ExecutorTask implements Runnable {
    public final int mode;
    public final TaskQueue queue;

    public ExecutorTask(TaskQueue taskQueue, int mode) {
        this.mode = mode;
        this.queue = taskQueue;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ExecutorTask task = new ExecutorTask(this.queue, 1);
                this.queue.executor.execute(task);
                return;
            }
            case 1:
                this.queue.runPending();
                return;
            default:
                this.queue.runPending();
        }
    }
}
