package com.cyletec;

import com.google.android.gms.tasks.Task;

/**
 * The library half of Utils2 moved out of it as it stands: the play-services task wrapper that
 * registers a completion callback on a holder (a coroutines task-await copy). Nothing in the app
 * calls it, so this file stays out of the build.
 */
public abstract class Utils2Library {
    public static TaskResultHolder wrapTask(Task task) {
        TaskResultHolder holder = new TaskResultHolder();
        holder.task = task;
        // Registers a completion callback bound to the holder. The holder is returned without
        // waiting for the task.
        task.c(ImmediateExecutor.INSTANCE, new SampleLock(holder, 3));
        return holder;
    }
}
