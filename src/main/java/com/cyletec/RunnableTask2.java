/*
 * Runnable that, when run, calls one action on the controller of the holder's service, chosen by
 * the kind given at construction. Kinds 0 and 1 each select a controller method; any other kind
 * only null-checks the controller.
 */
package com.cyletec;

/**
 * Runnable that triggers one of the actions of the holder's service
 * controller, selected by kind.
 */
public final class RunnableTask2 implements Runnable {
    public final int kind;
    public final ServiceHolder target;

    public RunnableTask2(final ServiceHolder holder, final int n) {
        this.kind = n;
        this.target = holder;
    }

    /**
     * This constructor fixes kind at 2, which takes the default branch of run.
     */
    public RunnableTask2(final ServiceHolder holder, final ScoreBand band) {
        kind = 2;
        this.target = holder;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final ServiceHolder holder = this.target;
        switch (kind) {
            // The service field is cast to ServiceState on every run, so a holder whose service
            // has another type throws ClassCastException.
            case 0: {
                ((ServiceState) holder.service).controller.zzb();
                return;
            }
            case 1: {
                ((ServiceState) holder.service).controller.e();
                return;
            }
            default: {
                ((ServiceState) holder.service).controller.getClass();
                return;
            }
        }
    }
}
