/*
 * A runnable that calls one of two static BackgroundWorker methods on its target: runTask for type
 * 0 and runFollowUpTask for any other type.
 */
package com.cyletec;

public final class ServiceRunnable implements Runnable2 {
    public final int type;
    public final BackgroundWorker target;

    public ServiceRunnable(BackgroundWorker target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        BackgroundWorker target = this.target;
        switch (type) {
            case 0:
                BackgroundWorker.runTask(target);
                return;
            default:
                BackgroundWorker.runFollowUpTask(target);
                return;
        }
    }
}
