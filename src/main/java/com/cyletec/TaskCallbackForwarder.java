/*
 * Forwards completion of a com.google.android.gms.tasks Task to a listener through the given
 * executor. The constructor that is called fixes the kind: 0 for cancel, 1 for completion, 2 for
 * failure, 3 for success, and 4 for a continuation with a Task. For kinds 0, 2 and 3, onComplete
 * checks the task outcome, confirms the listener is non-null while holding the lock, and then
 * hands the executor a runnable tagged with a kind number. The other three callbacks cast listener
 * to Task, so they fit only the kind-4 constructor.
 */
package com.cyletec;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackForwarder implements ResultListener, SuccessCallback, ErrorCallback2, CancelListener {
    public final int kind;
    /** Lock for the listener kinds; holds the continuation for kind 4. */
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public TaskCallbackForwarder(Executor executor, CompleteCallback listener) {
        kind = 1;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCallbackForwarder(Executor executor, ErrorCallback2 listener) {
        kind = 2;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCallbackForwarder(Executor executor, SuccessCallback listener) {
        kind = 3;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCallbackForwarder(Executor executor, TaskContinuation lock, Task listener) {
        kind = 4;
        this.executor = executor;
        this.lock = lock;
        this.listener = listener;
    }

    public TaskCallbackForwarder(Executor executor, CancelListener listener) {
        kind = 0;
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Hands the exception to the Task held in listener; with any kind other than 4 the cast throws
     * ClassCastException.
     */
    @Override
    public void onError2(Exception e) {
        ((Task) listener).q(e);
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                // Only a cancelled task is forwarded; a task that completed or failed is ignored.
                if (task.isCanceled()) {
                    Object lock;
                    lock = this.lock;
                    synchronized (lock) {
                        if ((CancelListener) listener == null) {
                            return;
                        }
                    }
                    executor.execute(new ForwardRunnable(this, 19));
                }
                return;
            case 1:
                synchronized (this.lock) {}
                // Kind 1 forwards every outcome alike, whether success, failure or cancellation.
                executor.execute(new TaskForwardRunnable(this, task, 3));
                return;
            case 2:
                // Forwards only when task.isSuccessful() is false and the d flag is clear.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    Object lock;
                    lock = this.lock;
                    synchronized (lock) {
                        if ((ErrorCallback2) listener == null) {
                            return;
                        }
                    }
                    executor.execute(new TaskForwardRunnable(this, task, 6));
                }
                return;
            case 3:
                // Forwards only when task.isSuccessful() is true.
                if (task.isSuccessful()) {
                    Object lock;
                    lock = this.lock;
                    synchronized (lock) {
                        if ((SuccessCallback) listener == null) {
                            return;
                        }
                    }
                    executor.execute(new TaskForwardRunnable(this, task, 9));
                }
                return;
            default:
                {
                    // Kind 4 forwards every outcome, with no lock and no null check.
                    TaskForwardRunnable runnable = new TaskForwardRunnable(this, task, 11);
                    executor.execute(runnable);
                    return;
                }
        }
    }

    /**
     * Signals the Task held in listener; this is valid only for kind 4.
     */
    @Override
    public void onCanceled() {
        ((Task) listener).r();
    }

    /**
     * Hands the result to the Task held in listener; this is valid only for kind 4.
     */
    @Override
    public void onSuccess(Object o) {
        ((Task) listener).o(o);
    }
}
