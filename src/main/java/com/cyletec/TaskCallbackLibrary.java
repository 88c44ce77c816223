package com.cyletec;
import android.os.Bundle;
import java.time.Instant;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

/**
 * The part of TaskCallback that no file builds, moved out of it as it stands: kind 1 (a session
 * subscriber's failure report), kinds 3, 4 and 5 (the play-services task completions for add,
 * removal and update), kind 15 (the module-install response) and kind 17 (the module-install
 * error). This file stays out of the build.
 * Moved here as they stand: the kinds 6, 7, 8, 9, 10, 11 (no file of the set or the build builds them).
 */
public final class TaskCallbackLibrary {
    public final int kind;
    public final TaskEmitter target;

    public TaskCallbackLibrary(int kind, TaskEmitter target) {
        this.kind = kind;
        this.target = target;
    }

    public void onError2(Exception exception) {
        switch (kind) {
            case 7:
                GeofenceManager.lambdaOnError(target, exception);
                break;
            case 9:
                GeofenceManager.lambdaOnAddError(target, exception);
                break;
            case 11:
                GeofenceManager.lambdaOnRemoveError(target, exception);
                break;
            case 17:
                ModuleInstallCallbacks.onInstallError(target, exception);
                break;
            default:
                break;
        }
    }

    public void accept(Object data) {
        switch (kind) {
            case 1:
                SessionSubscriber.reportFailure(target, (Throwable) data);
                break;
            default:
                break;
        }
    }

    public void onSuccess(Object result) {
        switch (kind) {
            case 6:
                GeofenceManager.completeDelegate(target, (Void) result);
                break;
            case 8:
                GeofenceManager.lambdaOnComplete(target, (Void) result);
                break;
            case 10:
                GeofenceManager.completeCallback(target, (Void) result);
                break;
            case 3:
                com.cyletec.support.play_service_v20.PlayServicesTasks.completeTask(target, (Void) result);
                break;
            case 4:
                com.cyletec.support.play_service_v20.PlayServicesTasks.completeTaskRemoval(target, (Void) result);
                break;
            case 5:
                com.cyletec.support.play_service_v20.PlayServicesTasks.completeTaskUpdate(target, (Void) result);
                break;
            case 15:
                ModuleInstallCallbacks.onInstallResponse(target, (ModuleInstallResponse) result);
                break;
            default:
                break;
        }
    }
}
