package com.cyletec.service;

import com.cyletec.Runnable2;

/**
 * Runs one ForegroundController action chosen by $dispatcherField: 0 performAction, 1 start, 2
 * update, any other value end.
 */
public final class ServiceTaskRunner implements Runnable2 {

    public final VibeService.ForegroundController service;

    public final int $dispatcherField;

    public ServiceTaskRunner(VibeService.ForegroundController service, int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
        this.service = service;
    }

    @Override
    public final void run() {
        switch ($dispatcherField) {
            case 0:
                this.service.performAction();
                break;

            case 1:
                VibeService.ForegroundController.handleActionStart(this.service);
                break;

            case 2:
                VibeService.ForegroundController.handleActionUpdate(this.service);
                break;

            default:
                VibeService.ForegroundController.handleActionEnd(this.service);
        }
    }

}
