/*
 * Runnable that runs one of the host ad container's two actions: id 0 runs the primary action and
 * any other id runs the secondary one.
 */
package com.cyletec;

public final class DispatchRunnable3 implements Runnable {
    public final int id;
    public final AdHost host;

    public DispatchRunnable3(AdHost adHost, int i) {
        this.id = i;
        this.host = adHost;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((AdContainer) this.host.container).primaryAction.execute();
                return;
            default:
                ((AdContainer) this.host.container).secondaryAction.execute();
                return;
        }
    }
}
