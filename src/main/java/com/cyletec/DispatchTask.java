/*
 * Runnable that, when run, submits a ForwardingTask to the delegate executor of the stored
 * DelegatingExecutor. The ForwardingTask wraps the command and holder, and variant chooses its
 * mode.
 */
package com.cyletec;

public final class DispatchTask implements Runnable {
    public final int variant;
    public final DelegatingExecutor service;
    public final Runnable command;
    public final ServiceHolder handle;

    public DispatchTask(DelegatingExecutor delegatingExecutor, Runnable runnable, ServiceHolder serviceHolder, int i) {
        this.variant = i;
        this.service = delegatingExecutor;
        this.command = runnable;
        this.handle = serviceHolder;
    }

    @Override
    public final void run() {
        int i = this.variant;
        ServiceHolder serviceHolder = this.handle;
        Runnable runnable = this.command;
        DelegatingExecutor delegatingExecutor = this.service;
        // Modes do not follow variant: 0 gives mode 0, 1 gives mode 2, and any other value, such
        // as 2, gives mode 1.
        switch (i) {
            case 0:
                delegatingExecutor.delegate.execute(new ForwardingTask(runnable, serviceHolder, 0));
                return;
            case 1:
                delegatingExecutor.delegate.execute(new ForwardingTask(runnable, serviceHolder, 2));
                return;
            default:
                delegatingExecutor.delegate.execute(new ForwardingTask(runnable, serviceHolder, 1));
                return;
        }
    }
}
