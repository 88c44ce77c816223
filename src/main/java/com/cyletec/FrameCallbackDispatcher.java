/*
 * Runs the frame callbacks that a FrameTaskDispatcher collects, acting both as the Choreographer
 * frame callback and as a Runnable on the dispatcher's handler. Each entry point first drains the
 * dispatcher's queue. doFrame then runs the pending callbacks with the frame time, while run
 * unregisters from the Choreographer once no callbacks remain.
 */
package com.cyletec;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameTaskDispatcher scheduler;

    public FrameCallbackDispatcher(FrameTaskDispatcher frameTaskDispatcher) {
        this.scheduler = frameTaskDispatcher;
    }

    @Override
    public final void doFrame(long j) {
        // Any pending run of this object is removed from the handler, since doFrame drains the
        // queue itself.
        this.scheduler.handler.removeCallbacks(this);
        FrameTaskDispatcher.drainQueue(this.scheduler);
        FrameTaskDispatcher dispatcher = this.scheduler;
        int i;
        ArrayList callbacks;
        synchronized (dispatcher.lock) {
            if (!dispatcher.frameScheduled) {
                return;
            }
            i = 0;
            dispatcher.frameScheduled = false;
            // Swap lists so callbacks posted while running land in the other one
            callbacks = dispatcher.frameCallbacks;
            dispatcher.frameCallbacks = dispatcher.spareFrameCallbacks;
            dispatcher.spareFrameCallbacks = callbacks;
        }
        // Callbacks run outside the lock with the frame time, and the list is cleared afterwards
        // so it can be reused as the spare.
        int size = callbacks.size();
        for (; i < size; i++) {
            ((Choreographer.FrameCallback) callbacks.get(i)).doFrame(j);
        }
        callbacks.clear();
    }

    @Override
    public final void run() {
        FrameTaskDispatcher.drainQueue(this.scheduler);
        FrameTaskDispatcher dispatcher = this.scheduler;
        synchronized (dispatcher.lock) {
            if (dispatcher.frameCallbacks.isEmpty()) {
                dispatcher.choreographer.removeFrameCallback(this);
                dispatcher.frameScheduled = false;
            }
        }
    }
}
