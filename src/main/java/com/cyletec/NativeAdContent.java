/*
 * Binder interface exposing a native ad's headline, body, call to action, images, extras and
 * response info.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzv;

import java.util.List;

public interface NativeAdContent extends IInterface {
    String getBody();

    String getCallToAction();

    List getImages();

    Bundle getExtras();

    String getHeadline();

    zzv getResponseInfo();
}
