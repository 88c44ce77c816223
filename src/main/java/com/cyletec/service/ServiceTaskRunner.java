/*
 * Runs one of four foreground notifier tasks as a Runnable2 or RxJava Action; the notifier is
 * fixed at construction and the dispatcher number picks the task. 0 syncs the notification, 1
 * marks the channel disabled, 2 observes the channel state, and any other number refreshes the
 * state.
 */
package com.cyletec.service;

import com.cyletec.Runnable2;
import io.reactivex.rxjava3.functions.Action;

public final class ServiceTaskRunner implements Runnable2, Action {

    public final VibeService.ServiceForegroundNotifier service;

    public final int $dispatcherField;

    public ServiceTaskRunner(VibeService.ServiceForegroundNotifier service, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.service = service;
    }

    @Override
    public final void run() {
        switch ($dispatcherField) {
            case 0:
                this.service.syncNotification();
                break;

            case 1:
                VibeService.ServiceForegroundNotifier.access$markChannelDisabled(this.service);
                break;

            case 2:
                VibeService.ServiceForegroundNotifier.access$observeChannelState(this.service);
                break;

            default:
                VibeService.ServiceForegroundNotifier.access$refreshState(this.service);
        }
    }

}
