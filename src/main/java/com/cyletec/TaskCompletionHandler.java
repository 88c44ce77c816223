/*
 * Completion listener for a location client task. It reports the outcome to a Completable emitter,
 * choosing the forwarding helper by kind.
 */
package com.cyletec;

import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class TaskCompletionHandler implements TaskCompletionListener {
    public final CompletableEmitter callback;
    public final int kind;
    public final LocationClient2 owner;

    public TaskCompletionHandler(LocationClient2 fusedLocationClient, CompletableEmitter emitter, int i) {
        this.kind = i;
        this.owner = fusedLocationClient;
        this.callback = emitter;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 forwards a remove-updates result and any other kind forwards a clear result, each
        // with the owner, the emitter and the finished task.
        switch (this.kind) {
            case 0:
                LocationClient2.forwardRemoveUpdatesResult(this.owner, this.callback, task);
                break;
            default:
                LocationClient2.forwardClearResult(this.owner, this.callback, task);
                break;
        }
    }
}
