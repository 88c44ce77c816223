package com.cyletec;

public interface TaskProvider {
    /**
     * Supplies a scheduled task wrapped in oc3.
     */
    oc3<ScheduledTask> provideTask();
}
