/*
 * Executor whose mode picks where tasks run: 0 hands them to the shared TaskExecutorHolder
 * background executor, and any other value runs them synchronously on the calling thread.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                TaskExecutorHolder.getInstance().delegate.backgroundExecutor.execute(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
