/*
 * Reacts to an ad event by reading the URL from the event's settings and, when it is non-empty,
 * logging that URL through the shared AdManager with the stored context. The completion callback
 * does nothing.
 */
package com.cyletec;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcbd;

public final class AdRequestListener implements AdEventListener5 {
    public final Context context;
    public final AdManager adManager;

    public AdRequestListener(Context context, AdManager adManager) {
        this.context = context;
        this.adManager = adManager;
    }

    @Override // com.cyletec.AdEventListener5
    public final void onAdEvent(AdContext adContext) {
        // The cast assumes the event's settings object is an AdSettings; any other type fails with
        // ClassCastException.
        AdSettings result = (AdSettings) adContext.data.settings;
        String url = result.url;
        // A null or empty URL skips all work, so nothing is logged.
        if (!TextUtils.isEmpty(url)) {
            AdManager adManager = this.adManager;
            Context context = this.context;
            AdFlag flag = AdFlags.SYNC_ON_EVENT;
            if ((Boolean) AdClientSettings.instance.flags.get(flag) && adManager.isEnabled(context) && AdManager.isSupported(context)) {
                synchronized (adManager.lock) {}
            }
            adManager.logEvent(context, "", url, null);
        }
    }

    @Override // com.cyletec.AdEventListener5
    public final void onCompleteEvent(zzcbd zzcbd) {
    }
}
