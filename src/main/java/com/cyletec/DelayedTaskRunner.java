/*
 * Pairs a completed Play services Task with a TaskResultReceiver and delivers it once both have
 * arrived, in either order. Each instance is keyed in the static pendingByKey map and can be
 * posted as a Runnable on a main-looper handler. Delivery clears both the map entry and any
 * pending post.
 */
package com.cyletec;

import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelayedTaskRunner implements TaskCompleteListener, Runnable {
    public static final MainHandler mainHandler;
    public static final SparseArray pendingByKey;
    public static final AtomicInteger nextKey;

    public TaskResultReceiver listener;
    public int key;
    public Task task;

    static {
        MainHandler handler = new MainHandler(Looper.getMainLooper(), 3, false);
        Looper.getMainLooper();
        mainHandler = handler;
        pendingByKey = new SparseArray<>(2);
        nextKey = new AtomicInteger();
    }

    // Hands the task to the receiver once both are present
    public final void dispatchIfReady() {
        if (this.task != null && this.listener != null) {
            pendingByKey.delete(this.key);
            mainHandler.removeCallbacks(this);
            TaskResultReceiver receiver = this.listener;
            if (receiver != null) {
                Task task = this.task;
                int counter = TaskResultReceiver.counter;
                receiver.deliver(task);
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        this.task = task;
        this.dispatchIfReady();
    }

    /**
     * When run from the handler, this only forgets this runner's key in pendingByKey; nothing is
     * delivered, and task and listener keep their values.
     */
    @Override
    public final void run() {
        pendingByKey.delete(this.key);
    }
}
