/*
 * Runnable that carries one long value and, when run, passes it to a static callback chosen by
 * classId. Ids 0 to 2 go to VibeService, ids 3 to 5 go to ScheduledTasks handlers, and any other
 * id goes to ScheduledTasks.onExpiry.
 */
package com.cyletec;

import com.cyletec.service.VibeService;

public final class ServiceCallTask implements Runnable2 {

    public final int classId;

    public final long value;

    public ServiceCallTask(long value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.classId) {
            case 0: {
                VibeService.onScheduledTime(this.value);
                return;
            }
            case 1: {
                VibeService.onDelayElapsed(this.value);
                return;
            }
            case 2: {
                VibeService.onIntervalElapsed(this.value);
                return;
            }
            case 3: {
                ScheduledTasks.onScheduled(this.value);
                return;
            }
            case 4: {
                ScheduledTasks.onTimeout(this.value);
                return;
            }
            case 5: {
                ScheduledTasks.onDeadline(this.value);
                return;
            }
            // An unknown id, including a negative one, is not rejected here but handled as an
            // expiry.
            default: {
                ScheduledTasks.onExpiry(this.value);
                return;
            }
        }
    }
}
