/*
 * Runs a request's sources with limited parallelism and keeps one winning result, preferring the
 * source that comes earliest in the request's list. The constructor ranks sources by list index (0
 * is best) and queues them all. Callers take work with pollNextTask and report back through
 * onRequestFinished or onTaskCancelled. A finished result becomes the active one only if it ranks
 * at least as well as the current one. dispatchActiveRequest completes completionFuture once no
 * pending or running source could still beat it. All mutable state is guarded by the queue's own
 * monitor.
 */
package com.cyletec;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PrioritizedTaskQueue {
    /**
     * Best result received so far, or null; it stays here until it is dispatched or replaced by a
     * better one.
     */
    public TaskResult activeRequest;
    public TrackingHost activeTask;
    public final EmptyMessage completionFuture;
    public final LoadMetrics metrics;
    public final int maxConcurrent;
    public final HashMap taskPriorities = new HashMap();
    public final ArrayList pendingTasks = new ArrayList();
    public final ArrayList runningTasks = new ArrayList();
    /**
     * Concurrency keys of running tasks; two tasks with the same non-empty key never run at the
     * same time.
     */
    public final HashSet runningKeys = new HashSet();
    /**
     * Set while a task marked exclusive runs; it blocks every other start until some task finishes
     * or is cancelled.
     */
    public boolean exclusiveRunning = false;
    /**
     * Index of activeRequest's source. MAX_VALUE while nothing has arrived, so any ranked source
     * can beat it.
     */
    public int activePriority = Integer.MAX_VALUE;
    public final String queueName;

    public PrioritizedTaskQueue(AdContext adContext, LoadMetrics loadMetrics, EmptyMessage emptyMessage) {
        this.maxConcurrent = ((AdSettings) adContext.request.settings).parallelism;
        this.metrics = loadMetrics;
        this.completionFuture = emptyMessage;
        this.queueName = RequestIds.fromContext(adContext);
        // Rank is the list index: for sources [A, B, C], A gets 0 and C gets 2. A source listed
        // twice keeps its last index but is queued twice.
        List list = (List) adContext.request.sources;
        for (int i = 0; i < list.size(); i++) {
            this.taskPriorities.put((TrackingHost) list.get(i), Integer.valueOf(i));
        }
        this.pendingTasks.addAll(list);
    }

    /**
     * Looks for a running task whose index is smaller, so better ranked, than the active one; such
     * a task could still replace the active result, so dispatch must wait.
     */
    public final boolean hasLowerPriorityRunning() {
        synchronized (this) {
            Iterator it = this.runningTasks.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) this.taskPriorities.get((TrackingHost) it.next());
                if ((num != null ? num.intValue() : Integer.MAX_VALUE) < this.activePriority) {
                    return true;
                }
            }
            return false;
        }
    }

    public final boolean canStartTask() {
        synchronized (this) {
            if (this.exclusiveRunning) {
                return false;
            }
            ArrayList arrayList = this.pendingTasks;
            // An exclusive task at the head waits until nothing else is running, so it always
            // starts alone.
            if (!arrayList.isEmpty() && ((TrackingHost) arrayList.get(0)).exclusive && !this.runningTasks.isEmpty()) {
                return false;
            }
            boolean isDone = this.completionFuture.isDone();
            boolean z = this.runningTasks.size() < this.maxConcurrent;
            // A start needs an open future, a free slot under maxConcurrent, and a pending task
            // that has a free key and could still beat the active result.
            if (!isDone && z) {
                return hasRunnableTask(false);
            }
            return false;
        }
    }

    public final TrackingHost pollNextTask() {
        synchronized (this) {
            // canStartTask locks the same monitor again; Java monitors are reentrant, so this does
            // not deadlock.
            if (!canStartTask()) {
                return null;
            }
            for (int i = 0; i < this.pendingTasks.size(); i++) {
                TrackingHost trackingHost = (TrackingHost) this.pendingTasks.get(i);
                String str = trackingHost.concurrencyKey;
                // The first pending task whose key is free is taken, so a task blocked by a
                // running key is passed over for later ones. Empty keys are never recorded, so
                // tasks without a key do not block each other.
                if (!this.runningKeys.contains(str)) {
                    if (trackingHost.exclusive) {
                        this.exclusiveRunning = true;
                    }
                    if (!TextUtils.isEmpty(str)) {
                        this.runningKeys.add(str);
                    }
                    this.runningTasks.add(trackingHost);
                    return (TrackingHost) this.pendingTasks.remove(i);
                }
            }
            return null;
        }
    }

    public final void onRequestFinished(TaskResult response, TrackingHost task) {
        synchronized (this) {
            // Every finish clears the exclusive flag, because an exclusive task only runs alone.
            this.exclusiveRunning = false;
            this.runningTasks.remove(task);
            this.runningKeys.remove(task.concurrencyKey);
            // Once the future is done, late results are released instead of kept.
            if (this.completionFuture.isDone()) {
                response.release();
                return;
            }
            Integer num = (Integer) this.taskPriorities.get(task);
            int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
            // A worse-ranked result is recorded as skipped, while an equal rank replaces the
            // active result.
            if (intValue > this.activePriority) {
                this.metrics.recordSkipped(task);
                return;
            }
            if (this.activeRequest != null) {
                this.metrics.recordSkipped(this.activeTask);
            }
            this.activePriority = intValue;
            this.activeRequest = response;
            this.activeTask = task;
            // Trace with sources A(0), B(1), C(2) and two slots: B finishes first and becomes
            // active; C (2) cannot beat 1, but running A (0) can, so dispatch waits. A then
            // finishes and displaces B, and with nothing better left, A's result is dispatched.
            boolean hasRunnableTask = hasRunnableTask(true);
            if (!hasRunnableTask) {
                hasRunnableTask = hasLowerPriorityRunning();
            }
            if (!hasRunnableTask) {
                dispatchActiveRequest();
            }
        }
    }

    public final void onTaskCancelled(TrackingHost task) {
        synchronized (this) {
            this.exclusiveRunning = false;
            this.runningTasks.remove(task);
            this.runningKeys.remove(task.concurrencyKey);
            // A cancel frees a slot and a key, which may leave nothing able to beat the active
            // result, so dispatch is checked again; with no active result at all, this fails the
            // future.
            if (!this.completionFuture.isDone()) {
                boolean hasRunnableTask = hasRunnableTask(true);
                if (!hasRunnableTask) {
                    hasRunnableTask = hasLowerPriorityRunning();
                }
                if (!hasRunnableTask) {
                    dispatchActiveRequest();
                }
            }
        }
    }

    /**
     * With false, tasks whose key is busy are ignored because they cannot start now; with true,
     * they still count because they may run later.
     */
    public final boolean hasRunnableTask(boolean includeRunningKeys) {
        synchronized (this) {
            Iterator it = this.pendingTasks.iterator();
            while (it.hasNext()) {
                TrackingHost trackingHost = (TrackingHost) it.next();
                Integer num = (Integer) this.taskPriorities.get(trackingHost);
                int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
                if (!includeRunningKeys && this.runningKeys.contains(trackingHost.concurrencyKey)) {
                    continue;
                }
                // Only a strictly smaller index beats the active result; tasks of equal rank are
                // stepped over.
                if (intValue < this.activePriority) {
                    return true;
                }
                // Pending tasks are in priority order, so nothing further can beat the active one
                if (intValue > this.activePriority) {
                    break;
                }
            }
            return false;
        }
    }

    public final void dispatchActiveRequest() {
        synchronized (this) {
            LoadMetrics metricsTracker = this.metrics;
            TrackingHost task = this.activeTask;
            // The metrics are updated under their own lock: elapsed time since startMillis, the
            // winning task if any, and the finished flag.
            synchronized (metricsTracker) {
                metricsTracker.clock.getClass();
                metricsTracker.elapsedMillis = SystemClock.elapsedRealtime() - metricsTracker.startMillis;
                if (task != null) {
                    metricsTracker.loadedTasks.add(task);
                }
                metricsTracker.finished = true;
            }
            TaskResult result = this.activeRequest;
            if (result != null) {
                this.completionFuture.complete(result);
            } else {
                // With no result at all, the future fails with a KeyParseException that carries
                // the queue name.
                this.completionFuture.fail(new KeyParseException(3, this.queueName));
            }
        }
    }
}
