package com.cyletec.service;

import com.cyletec.Runnable2;

/**
 * $dispatcherField 0 completes a ClientBinder action; any other value completes a
 * ForegroundController action.
 */
public final class ServiceActionRunnable implements Runnable2 {

    public final int $dispatcherField;

    public ServiceActionRunnable(int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
    }

    @Override
    public final void run() {
        switch ($dispatcherField) {
            case 0:
                VibeService.ClientBinder.onActionComplete();
                break;

            default:
                VibeService.ForegroundController.onActionComplete();
        }
    }

}
