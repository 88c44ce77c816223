/*
 * Lets a holder get and set its current rewarded-ad data and callback, and be told when the ad is
 * dismissed.
 */
package com.cyletec;

public interface RewardedAdHandler {

    void setAdCallback(AdCallback callback);
    RewardedAdData getAdData();
    void setAdData(RewardedAdData rewardedAd);
    void onAdDismissed();
}
