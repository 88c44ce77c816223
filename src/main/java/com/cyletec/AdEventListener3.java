/*
 * Binder interface through which an ad request result, an error code and a callback arrive.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener3 extends IInterface {
    void onAdRequestResult(zze result);

    void onErrorCode(int i);

    void setCallback(AdEventCallback callback);
}
