/*
 * Creates a repeating ScheduledFuture on the holder's executor, wrapping the task in a new
 * DispatchTask with the given ServiceHolder on each call. Mode 0 schedules at a fixed rate and any
 * other mode with a fixed delay. Both use the stored initial delay, period and time unit.
 */
package com.cyletec;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory implements ScheduledFutureFactory {
    public final int mode;
    public final SchedulerHolder scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit timeUnit;

    public ScheduledTaskFactory(SchedulerHolder scheduler, Runnable task, long initialDelay, long period, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture createFuture(ServiceHolder serviceHolder) {
        switch (this.mode) {
            case 0:
                SchedulerHolder schedulerHolder = this.scheduler;
                // Fixed rate counts each start from the initial delay. With delay 5 and period 10
                // seconds, runs start at 5, 15 and 25 unless a run takes longer than the period,
                // which pushes the next start back.
                return schedulerHolder.executor.scheduleAtFixedRate(new DispatchTask(schedulerHolder, this.task, serviceHolder, 0), this.initialDelay, this.period, this.timeUnit);
            default:
                SchedulerHolder delayScheduler = this.scheduler;
                // Fixed delay counts the period from the end of each run. With period 10, a
                // 3-second run starting at 5 means the next run starts at 18. DispatchTask gets
                // variant 2 here, against 0 in the fixed-rate case.
                DispatchTask dispatchTask = new DispatchTask(delayScheduler, this.task, serviceHolder, 2);
                return delayScheduler.executor.scheduleWithFixedDelay(dispatchTask, this.initialDelay, this.period, this.timeUnit);
        }
    }
}
