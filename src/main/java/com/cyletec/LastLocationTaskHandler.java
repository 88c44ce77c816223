package com.cyletec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.MaybeEmitter;

/**
 * Stand-in written from its callers (LocationClient2.getLastLocation kind 0, getLastLocationMaxAge
 * kind 1): the completion listener of the location task, handing the task to
 * LocationClient2.accessOnLastLocationComplete (kind 0) or accessOnLastLocationTaskResult (kind 1).
 */
public final class LastLocationTaskHandler implements OnCompleteListener {
    public final LocationClient2 client;
    public final MaybeEmitter emitter;
    public final int kind;

    public LastLocationTaskHandler(LocationClient2 client, MaybeEmitter emitter, int kind) {
        this.client = client;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                LocationClient2.accessOnLastLocationComplete(this.client, this.emitter, task);
                return;
            default:
                LocationClient2.accessOnLastLocationTaskResult(this.client, this.emitter, task);
                return;
        }
    }
}
