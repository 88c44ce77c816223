/*
 * Listener that keeps an integer mode given at construction; its ad-inspector-closed callback
 * reads that mode and takes no other action.
 */
package com.cyletec;

public final class AdEventHandler extends OnAdInspectorClosedListenerStub {
    public final int mode;

    public AdEventHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAdInspectorClosed(com.google.android.gms.ads.internal.client.zze zze) {
        int mode = this.mode;
    }

    private final void onAdFailedToLoad(com.google.android.gms.ads.internal.client.zze zze) {
    }

    private final void onAdOpened(com.google.android.gms.ads.internal.client.zze zze) {
    }
}
