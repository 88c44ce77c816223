/*
 * Binder-facing contract for a single ad. A caller loads or preloads the ad with a request and a
 * load callback, registers callbacks for ad events, rewards and metadata, then shows it through a
 * wrapped object, optionally in immersive mode. The remaining methods report load state, metadata,
 * reward, response details, ad unit id and load time. Because it extends IInterface, it can be
 * exposed through an Android Binder.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzccw;

public interface AdServiceBinder2 extends IInterface {
    void loadAd(zzm request, AdLoadCallbackBinder callback);

    void show(ObjectWrapper objectWrapper, boolean immersive);

    void show(ObjectWrapper objectWrapper);

    void setAdEventCallback(AdEventCallbackBinder callback);

    void setEventListener(EventListenerBinder listener);

    Bundle getAdMetadata();

    String getAdapterClassName();

    boolean isLoaded();

    RewardItemBinder getRewardItem();

    ResponseInfoBinder getResponseInfo();

    void setRewardCallback(RewardCallbackBinder callback);

    long getLoadTime();

    String getAdUnitId();

    void preloadAd(zzm request, AdLoadCallbackBinder callback);

    void setOptions(zzccw options);

    void setMetadataListener(MetadataListenerBinder listener);

    void setLoadTime(long time);

    void setImmersiveMode(boolean enabled);
}
