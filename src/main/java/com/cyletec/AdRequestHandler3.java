/*
 * Connects one ad-loading service to an event emitter and forwards listener events to that
 * service. The constructor gets the service from a provider built over the parent supplier, then
 * registers a callback that holds this handler. After that, onAdResult loads an ad, onAdClosed
 * destroys the service and onAdDismissed submits an empty result.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

public final class AdRequestHandler3 implements AdListener {
    public final AdLoaderService adManager;
    /**
     * Creation time passed in by the caller; only stored here.
     */
    public final long timestamp;

    public AdRequestHandler3(long j, Context context, EventEmitter eventEmitter, ClientSupplier clientSupplier, String adUnitId) {
        this.timestamp = j;
        ClientSupplier parentSupplier = clientSupplier.parent;
        zzr adSize = new zzr();
        this.adManager = (AdLoaderService) ((ComponentProvider) new MapHolder(parentSupplier, context, adUnitId, adSize).provider).get();
        this.adManager.setListener(new AdLoadCallback(this, eventEmitter));
    }

    @Override // com.cyletec.AdListener
    public final void onAdResult(zzm zzmVar) {
        this.adManager.loadAd(zzmVar);
    }

    @Override // com.cyletec.AdListener
    public final void onAdClosed() {
        this.adManager.destroy();
    }

    @Override // com.cyletec.AdListener
    public final void onAdDismissed() {
        this.adManager.submitResult(new ResultCode(null));
    }
}
