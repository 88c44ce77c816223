package com.cyletec;

import com.google.android.gms.tasks.Task;


/**
 * Supplies a Task task; implementations decide when it completes.
 */
public interface TaskSource {
    Task getTask();
}
