/*
 * Coroutine dispatcher that queues runnables under a lock and schedules the same dispatchCallback
 * both as a Handler post and as a Choreographer frame callback. dispatch appends work and posts
 * only when no trampoline round is already pending. performTrampolineDispatch then pops tasks one
 * at a time under the lock and runs each outside it. The lock guards the trampoline queue and the
 * two scheduling flags used in these methods.
 */
package com.cyletec;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineDispatcher;

public final class FrameTaskDispatcher extends CoroutineDispatcher {
    public static final SynchronizedLazy mainLazy = new SynchronizedLazy(MainDispatcherFactory.INSTANCE);
    public static final CryptoThreadLocal currentThreadLocal = new CryptoThreadLocal(5);
    /**
     * True from the post in dispatch until performTrampolineDispatch sees the queue empty under
     * the lock. While it is true, dispatch only appends and never posts again.
     */
    public boolean scheduledTrampolineDispatch;
    /**
     * dispatch posts a frame callback only while this is false, and sets it when it does.
     */
    public boolean scheduledFrameDispatch;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final TaskDeque toRunTrampolined;
    public ArrayList toRunOnFrame;
    public ArrayList spareToRunOnFrame;
    public final FrameCallbackDispatcher dispatchCallback;
    public final AndroidUiFrameClock frameClock;

    public FrameTaskDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.toRunTrampolined = new TaskDeque();
        this.toRunOnFrame = new ArrayList<>();
        this.spareToRunOnFrame = new ArrayList<>();
        this.dispatchCallback = new FrameCallbackDispatcher(this);
        this.frameClock = new AndroidUiFrameClock(choreographer, this);
    }

    /** Runs queued tasks until the queue stays empty, then clears the scheduled flag. */
    public static final void performTrampolineDispatch(FrameTaskDispatcher frameTaskDispatcher) {
        do {
            Runnable runnable;
            synchronized (frameTaskDispatcher.lock) {
                TaskDeque queue = frameTaskDispatcher.toRunTrampolined;
                runnable = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            }
            // Each task runs outside the lock, so a task that calls dispatch can take the same
            // lock without blocking. The next task is fetched under the lock each time.
            while (runnable != null) {
                runnable.run();
                synchronized (frameTaskDispatcher.lock) {
                    TaskDeque queue = frameTaskDispatcher.toRunTrampolined;
                    runnable = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
                }
            }
            // Final check under the lock. A task added after the inner loop saw an empty queue
            // sends control round the outer loop. Clearing the flag without this check would
            // strand that task, because its dispatch did not post while the flag was still true.
            synchronized (frameTaskDispatcher.lock) {
                if (frameTaskDispatcher.toRunTrampolined.isEmpty()) {
                    frameTaskDispatcher.scheduledTrampolineDispatch = false;
                    return;
                }
            }
        } while (true);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable runnable) {
        // Only the first dispatch after a drain posts anything. For example, three dispatches
        // before the handler runs append three tasks but post dispatchCallback once. The frame
        // callback is considered only inside that branch, when a new trampoline round starts.
        synchronized (lock) {
            this.toRunTrampolined.addLast(runnable);
            if (!this.scheduledTrampolineDispatch) {
                this.scheduledTrampolineDispatch = true;
                this.handler.post(this.dispatchCallback);
                if (!this.scheduledFrameDispatch) {
                    this.scheduledFrameDispatch = true;
                    this.choreographer.postFrameCallback(this.dispatchCallback);
                }
            }
        }
    }
}
