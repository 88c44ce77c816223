/*
 * Thread whose run behaviour is chosen by the constructor used. The name-only constructor gives a
 * watchdog loop that fires expired WatchedTimeout entries. The ThreadGroup constructor gives a
 * lowest-priority thread that only waits. The Runnable constructor runs its target. mode is fixed
 * at construction and read once, when run starts.
 */
package com.cyletec;

import android.os.Process;

import java.util.concurrent.locks.Lock;

public final class PoolWorkerThread extends Thread {
    public final int mode;

    public PoolWorkerThread(String name) {
        super(name);
        mode = 0;
    }

    public PoolWorkerThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 2;
    }

    public PoolWorkerThread(Runnable target, String name) {
        super(target, name);
        mode = 1;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Watchdog loop: fires expired timeouts until the idle sentinel comes back
                while (true) {
                    // An InterruptedException is swallowed and the outer loop starts again, so
                    // interrupts do not end this thread; the idle-sentinel check below is the
                    // loop's exit.
                    try {
                        while (true) {
                            WatchedTimeout.access$getCompanion$p().getClass();
                            // awaitTimeout and the sentinel check both run while the shared lock
                            // is held.
                            Lock rl = WatchedTimeout.access$getLock$cp();
                            rl.lock();
                            WatchedTimeout foundWork;
                            try {
                                WatchedTimeout.access$getCompanion$p().getClass();
                                foundWork = TimeoutQueue.awaitTimeout();
                                WatchedTimeout.access$getCompanion$p().getClass();
                                // When the idle sentinel comes back, the shared sentinel field is
                                // cleared before the lock is released, and then the thread ends.
                                if (foundWork == WatchedTimeout.access$getIdleSentinel$cp()) {
                                    WatchedTimeout.access$getCompanion$p().getClass();
                                    WatchedTimeout.access$setIdleSentinel$cp(null);
                                    return;
                                }
                            } finally {
                                rl.unlock();
                            }
                            // timedOut runs after the unlock, so a slow callback does not hold the
                            // lock other threads use.
                            if (foundWork != null) {
                                foundWork.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            case 2:
                // Lowest-priority thread that only waits until interrupted
                Process.setThreadPriority(19);
                // wait needs this thread's own monitor. The loop absorbs spurious wakeups, and
                // only an interrupt breaks out, after which run returns.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            default:
                // Mode 1 runs the Runnable that was passed to the constructor.
                super.run();
                return;
        }
    }
}
