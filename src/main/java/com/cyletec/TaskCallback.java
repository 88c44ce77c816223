/*
 * Adapts several callback interfaces onto one TaskEmitter target and forwards each event to a
 * static handler. Only accept uses kind to choose between handlers. onError2 and onSuccess switch
 * on kind but have only a default branch, and the other callbacks ignore kind. onFailure goes
 * through onError2, so both failure callbacks reach the same handler.
 */
package com.cyletec;

import android.os.Bundle;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.time.Instant;

/** Forwards task callbacks to the handler selected by {@code kind}. */
public final class TaskCallback implements Function2, SuccessCallback,
        ErrorCallback2,
        ResultListener, CompletionCallbacks.Listener, CancelListener,
        com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    /**
     * In accept, 0, 2 and 14 have their own branches; any other value goes to the upload error
     * handler.
     */
    public final int kind;
    public final TaskEmitter target;

    public TaskCallback(int kind, TaskEmitter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
        onError2(exception);
    }

    @Override
    public void onError2(Exception exception) {
        switch (kind) {
            default:
                ModuleInstallCallbacks.onRequestError(target, exception);
                break;
        }
    }

    @Override
    public void onCompleted() {
        NudgeRepository3.completeSubscriber(target);
    }

    @Override
    public void accept(Object data) {
        // data is cast to what the chosen branch expects, Throwable or Instant, so data of another
        // type throws ClassCastException. Kind 14 also requires target to be an ErrorReceiver.
        switch (kind) {
            case 0:
                MetricsSubscriber.reportError(target, (Throwable) data);
                break;
            case 2:
                TimeSource.Callbacks.completeWithTimestamp(target, (Instant) data);
                break;
            case 14:
                ((ErrorReceiver) target).onError((Throwable) data);
                break;
            default:
                com.cyletec.internal.UploadManager.reportUploadError(target, (Throwable) data);
                break;
        }
    }

    @Override
    public void onResult(String s, Bundle bundle) {
        NudgeRepository3.handleResult(target, s, bundle);
    }

    @Override
    public void onCancel() {
        ModuleInstallCallbacks.onCanceled(target);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
                ModuleInstallCallbacks.onRequestSuccess(target, (Void) result);
                break;
        }
    }
}
