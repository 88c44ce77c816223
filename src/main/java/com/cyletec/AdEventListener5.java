/*
 * Listener contract with one callback for an AdContext event and one for a completion event
 * carrying a zzcbd.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzcbd;

public interface AdEventListener5 {
    void onAdEvent(AdContext adContext);

    void onCompleteEvent(zzcbd zzcbd);
}
