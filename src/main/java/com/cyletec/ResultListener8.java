/*
 * Callback interface with one method that receives a zzt from the Mobile Ads client package.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zzt;

public interface ResultListener8 {
    void onResult(zzt zzt);
}
