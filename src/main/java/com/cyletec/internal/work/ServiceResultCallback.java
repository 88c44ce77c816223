/*
 * Receives the remote job's outcome from VibeService and settles the worker's pending Single with
 * it. It sets the finished flag shared with stopRemoteWork so that a later dispose does not cancel
 * the completed job.
 */
package com.cyletec.internal.work;

import com.cyletec.internal.OperationResult;
import com.cyletec.sb5;
import com.cyletec.service.VibeWorkerCallback;
import com.cyletec.tb5;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.SingleEmitter;

class ServiceResultCallback extends VibeWorkerCallback.Stub {

    final AtomicBoolean finished;
    final SingleEmitter observer;
    final String taskTag;
    final DelegatingWorker worker;

    public ServiceResultCallback(DelegatingWorker worker, AtomicBoolean finishedOperation, SingleEmitter emitter, String tag) {
        this.worker = worker;
        this.finished = finishedOperation;
        this.observer = emitter;
        this.taskTag = tag;
    }

    @Override
    public void onResult(OperationResult result) {
        result.isSuccess();
        // Setting the flag before emitting matters because emitting can dispose the subscription,
        // and the disposal must see the job as finished.
        finished.set(true);
        if (result.isSuccess()) {
            ((SingleEmitter) observer).onSuccess(new tb5());
            return;
        }
        Throwable error = result.getError();
        // A failure that carries no error still succeeds, but with a different value from a
        // success.
        if (error == null) {
            ((SingleEmitter) observer).onSuccess(new sb5());
            return;
        }
        ((SingleEmitter) observer).onError(error);
    }
}
