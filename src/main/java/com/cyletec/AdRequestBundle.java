/*
 * Holds an ad configuration, the ad response object and load-context signals together in final
 * fields, so they travel as one value.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzcbd;

public final class AdRequestBundle {
    public final zzcbd adResponse;
    public final AdConfig config;
    public final LoadContext signals;

    public AdRequestBundle(AdConfig config, zzcbd adResponse, LoadContext signals) {
        this.config = config;
        this.adResponse = adResponse;
        this.signals = signals;
    }
}
