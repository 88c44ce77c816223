/*
 * Runnable that forwards run to the execute method of its stored task; kind is read and switched
 * on, but both branches make the same call, so every kind value behaves the same.
 */
package com.cyletec;

public final class DelegatingRunnable2 implements Runnable {
    public final int kind;
    public final RemoteUrlAndCacheKeyClientTask task;

    public DelegatingRunnable2(RemoteUrlAndCacheKeyClientTask remoteUrlAndCacheKeyClientTask, int i) {
        this.kind = i;
        this.task = remoteUrlAndCacheKeyClientTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ClientTask clientTask = this.task;
        switch (kind) {
            case 0:
                clientTask.execute();
                return;
            default:
                clientTask.execute();
                return;
        }
    }
}
