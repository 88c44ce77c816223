package com.cyletec.service;

import android.app.Notification;
import android.content.Context;

import com.cyletec.Runnable2;
import com.cyletec.model.api.VibeState;

/**
 * Runs one static VibeService call with two stored arguments. $dispatcherField picks the call and
 * the types the arguments are cast to, so a mismatch fails with ClassCastException only when run.
 */
public final class ServiceArgRunnable implements Runnable2 {

    public final int $dispatcherField;

    public final Object arg$systemService;

    public final Object arg$hashFlags$weakRef$notificationId;

    public ServiceArgRunnable(int $dispatcherField, Object arg$systemService, Object arg$hashFlags_weakRef_notificationId) {
        this.$dispatcherField = $dispatcherField;
        this.arg$systemService = arg$systemService;
        this.arg$hashFlags$weakRef$notificationId = arg$hashFlags_weakRef_notificationId;
    }

    @Override
    public final void run() {
        // 0: callback and state; 1: controller and Notification; 2: controller and Boolean; 3:
        // controller and state; 4: worker binder and String; any other value: connector and
        // Context.
        switch ($dispatcherField) {
            case 0:
                VibeService.ClientBinder.notifyState((VibeServiceCallback) arg$systemService, (VibeState) arg$hashFlags$weakRef$notificationId);
                break;

            case 1:
                VibeService.ForegroundController.postNotification((VibeService.ForegroundController) arg$systemService, (Notification) arg$hashFlags$weakRef$notificationId);
                break;
            case 2:
                VibeService.ForegroundController.applyFlag((VibeService.ForegroundController) arg$systemService, (Boolean) arg$hashFlags$weakRef$notificationId);
                break;

            case 3:
                VibeService.ForegroundController.applyState((VibeService.ForegroundController) arg$systemService, (VibeState) arg$hashFlags$weakRef$notificationId);
                break;

            case 4:
                VibeService.WorkerBinder.handleMessage((VibeService.WorkerBinder) arg$systemService, (String) arg$hashFlags$weakRef$notificationId);
                break;

            default:
                VibeService.WorkerConnector.connect((VibeService.WorkerConnector) arg$systemService, (Context) arg$hashFlags$weakRef$notificationId);
        }
    }

}
