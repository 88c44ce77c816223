/*
 * Runs in two stages chosen by kind: kind 0 posts a new kind-1 instance to the target's executor,
 * and kind 1 (or any nonzero kind) calls runTasks, so the tasks run on that executor rather than
 * the caller.
 */
package com.cyletec;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;
    public final Executor3 target;

    public DispatchRunnable10(Executor3 executor3, int i) {
        this.kind = i;
        this.target = executor3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Executor3 executor3 = this.target;
        switch (kind) {
            case 0:
                DispatchRunnable10 dispatchRunnable10 = new DispatchRunnable10(executor3, 1);
                executor3.executor.execute(dispatchRunnable10);
                break;
            default:
                executor3.runTasks();
                break;
        }
    }
}
