/*
 * Runs one of two no-argument service hooks, picked by the number given at construction: 0 calls
 * the client binder's ignore hook, and any other value the foreground notifier's.
 */
package com.cyletec.service;

import com.cyletec.Runnable2;
import io.reactivex.rxjava3.functions.Action;

public final class ServiceActionRunnable implements Runnable2, Action {

    public final int $dispatcherField;

    public ServiceActionRunnable(int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
    }

    @Override
    public final void run() {
        switch ($dispatcherField) {
            case 0:
                VibeService.ClientBinder.access$ignore();
                break;

            default:
                VibeService.ServiceForegroundNotifier.access$ignore();
        }
    }

}
