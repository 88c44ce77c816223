/*
 * Converts an arbitrary object into a tasks-library Task for asynchronous completion.
 */
package com.cyletec;

import com.google.android.gms.tasks.Task;

public interface TaskProvider2 {
    Task toTask(Object obj);
}
