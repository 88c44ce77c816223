/*
 * Binder interface exposing a listener setter and a readiness check.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzt;

public interface AdRemoteInterface extends IInterface
{

    void setListener(zzt listener);

    boolean isReady();
}
