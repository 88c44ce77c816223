package com.cyletec.internal.work;

import com.cyletec.ey8;
import com.cyletec.internal.OperationResult;
import com.cyletec.ly8;
import com.cyletec.sb5;
import com.cyletec.service.VibeWorkerCallback;
import com.cyletec.tb5;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binder callback from VibeService that hands the remote result to the waiting worker.
 */
class ServiceResultCallback extends VibeWorkerCallback.Stub {

    final AtomicBoolean finished;
    final ly8 observer;
    final String taskTag;
    final DelegatingWorker worker;

    public ServiceResultCallback(DelegatingWorker worker, AtomicBoolean finishedOperation, ly8 emitter, String tag) {
        this.worker = worker;
        this.finished = finishedOperation;
        this.observer = emitter;
        this.taskTag = tag;
    }

    @Override
    public void onResult(OperationResult result) {
        result.isSuccess();
        // Set before emitting so the cancel action on dispose sees the work as finished.
        finished.set(true);
        if (result.isSuccess()) {
            ((ey8) observer).onSuccess(new tb5());
            return;
        }
        Throwable error = result.getError();
        // A failure without an error maps to an sb5 result; one with an error goes to the error
        // path and is reported.
        if (error == null) {
            ((ey8) observer).onSuccess(new sb5());
            return;
        }
        ((ey8) observer).onError(error);
    }
}
