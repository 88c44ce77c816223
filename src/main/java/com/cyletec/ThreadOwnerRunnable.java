/*
 * Runnable with an empty run that carries a job and a recorded owner thread; setOwner exposes the
 * protected setter, and toString shows the job.
 */
package com.cyletec;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnerRunnable extends AbstractOwnableSynchronizer implements Runnable {

    public final KJobBase job;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return this.job.toString();
    }

    public final void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    public ThreadOwnerRunnable(KJobBase job) {
        this.job = job;
    }
}
