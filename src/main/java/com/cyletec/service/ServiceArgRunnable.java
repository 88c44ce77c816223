/*
 * Wraps a two-argument VibeService call as a Runnable2 and an RxJava Action, so one class can
 * stand for several service operations. The dispatcher number picks the member to call, and run
 * casts the two stored Objects to that member's parameter types.
 */
package com.cyletec.service;

import android.app.Notification;
import android.content.Context;

import com.cyletec.Runnable2;
import io.reactivex.rxjava3.functions.Action;
import android.os.RemoteException;
import com.cyletec.model.api.VibeState;

public final class ServiceArgRunnable implements Runnable2, Action {

    public final int $dispatcherField;

    public final Object arg$systemService;

    /**
     * Its type depends on the case: a VibeState for 0 and 3, a Notification for 1, a Boolean for
     * 2, a String for 4 and a Context otherwise. A mismatch throws ClassCastException when run
     * executes, not at construction.
     */
    public final Object arg$hashFlags$weakRef$notificationId;

    public ServiceArgRunnable(int $dispatcherField, Object arg$systemService, Object arg$hashFlags_weakRef_notificationId) {
        this.$dispatcherField = $dispatcherField;
        this.arg$systemService = arg$systemService;
        this.arg$hashFlags$weakRef$notificationId = arg$hashFlags_weakRef_notificationId;
    }

    @Override
    public final void run() throws RemoteException {
        // Any number not listed, including negative ones, reaches the default branch, which
        // unbinds the worker connector.
        switch ($dispatcherField) {
            case 0:
                VibeService.ClientBinder.access$notifyState((VibeServiceCallback) arg$systemService, (VibeState) arg$hashFlags$weakRef$notificationId);
                break;

            case 1:
                VibeService.ServiceForegroundNotifier.access$startForegroundLocked((VibeService.ServiceForegroundNotifier) arg$systemService, (Notification) arg$hashFlags$weakRef$notificationId);
                break;
            case 2:
                VibeService.ServiceForegroundNotifier.access$disableChannelState((VibeService.ServiceForegroundNotifier) arg$systemService, (Boolean) arg$hashFlags$weakRef$notificationId);
                break;

            case 3:
                VibeService.ServiceForegroundNotifier.access$pushState((VibeService.ServiceForegroundNotifier) arg$systemService, (VibeState) arg$hashFlags$weakRef$notificationId);
                break;

            case 4:
                VibeService.WorkerBinder.access$removeWork((VibeService.WorkerBinder) arg$systemService, (String) arg$hashFlags$weakRef$notificationId);
                break;

            default:
                VibeService.WorkerConnector.access$unbind((VibeService.WorkerConnector) arg$systemService, (Context) arg$hashFlags$weakRef$notificationId);
        }
    }

}
