/*
 * A Runnable that reaches Executor3.runAttempt in two hops: kind 0 posts a kind-1 copy carrying
 * the same two ints to the owner's executor, and any other kind calls runAttempt right away with
 * the first int lowered by one.
 */
package com.cyletec;

public final class DeferredRunnable implements Runnable {
    public final int first;
    public final Executor3 owner;
    public final int second;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int secondArg = this.second;
                int firstArg = this.first;
                Executor3 executor = this.owner;
                DeferredRunnable deferredRunnable = new DeferredRunnable(executor, firstArg, secondArg, 1);
                executor.executor.execute(deferredRunnable);
                return;
            default:
                Executor3 target = this.owner;
                // For example, first 3 and second 7 lead to runAttempt(2, 7).
                int remaining = this.first - 1;
                int other = this.second;
                target.runAttempt(remaining, other);
                return;
        }
    }

    public DeferredRunnable(Executor3 executor, int first, int second, int kind) {
        this.kind = kind;
        this.owner = executor;
        this.first = first;
        this.second = second;
    }
}
