/*
 * Runs a task on a thread named fonts-androidx at process priority 10.
 */
package com.cyletec;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        // Set inside run because setThreadPriority changes the calling thread.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
