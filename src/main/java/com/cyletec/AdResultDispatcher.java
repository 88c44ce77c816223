/*
 * Runnable that passes one ad response to one of two delivery targets on the AdContainer held by
 * the host's delegate; the mode fixed at construction picks the target.
 */
package com.cyletec;

public final class AdResultDispatcher implements Runnable {

    public final int mode;
    public final AdHost host;
    public final com.google.android.gms.ads.internal.client.zze adResponse;

    public AdResultDispatcher(AdHost host, com.google.android.gms.ads.internal.client.zze adResponse, int mode) {
        this.mode = mode;
        this.host = host;
        this.adResponse = adResponse;
    }

    @Override
    public final void run() {
        // Mode 0 picks primaryTarget, and any other value, such as 1 or -5, picks secondaryTarget.
        // The cast throws ClassCastException if the delegate is not an AdContainer.
        switch (mode) {
            case 0:
                AdContainer adContainer = (AdContainer) host.delegate;
                adContainer.primaryTarget.deliver(adResponse);
                return;
            default:
                AdContainer container = (AdContainer) host.delegate;
                container.secondaryTarget.deliver(adResponse);
        }
    }
}
