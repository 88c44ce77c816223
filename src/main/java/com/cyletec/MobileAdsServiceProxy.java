/*
 * Wraps an IBinder. Each getter builds a request parcel with j0, passes it to I0 with code 2 or 1,
 * reads the reply and recycles it before returning.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzez;

public final class MobileAdsServiceProxy extends zgc implements otd {
  public MobileAdsServiceProxy(IBinder proxyBase, String eventCode, int iconId) {
    super(proxyBase, eventCode, iconId);
  }

  @Override
  public final kgd getAdapterCreator() {
    Parcel data = j0();
    Parcel internalFinder = I0(data, 2);
    // The binder is read out before recycle, because the parcel must not be used after it is
    // recycled.
    kgd creator = ggd.x3(internalFinder.readStrongBinder());
    internalFinder.recycle();
    return creator;
  }

  @Override
  public final zzez getLiteSdkVersion() {
    Parcel data = j0();
    Parcel result = I0(data, 1);
    zzez version = (zzez) h5d.b(result, zzez.CREATOR);
    result.recycle();
    return version;
  }
}
