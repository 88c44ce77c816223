/*
 * Receives the banner view's load events for one ad request. It reaches the module item and the
 * start screen fragment through the AdRequestSubscriber that created it.
 */
package ch.sbb.mobile.android.vnext.startscreen.modules.advertisement;

import android.util.Log;

import ch.sbb.mobile.android.vnext.common.tracking.TouchNavigationTracker;
import ch.sbb.mobile.android.vnext.common.tracking.TouchStartScreen;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdLoadListener extends AdListener {

    final AdRequestSubscriber subscriber;

    AdLoadListener(AdRequestSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(AdvertisementModuleItem.LOG_TAG, error.getMessage());

        // Resources are updated on failure as well as on success, before the visibility check.
        subscriber.item.adHelper.updateResources(subscriber.fragment.getResources());

        if (!subscriber.fragment.isVisible()) {
            return;
        }

        // The module is removed only while the fragment is visible; a hidden screen keeps it.
        subscriber.fragment.removeModule(subscriber.item.getModuleId());
    }

    @Override
    public void onAdLoaded() {
        // Set before the visibility check so a later attachCallback can still show the loaded
        // view.
        subscriber.item.adLoaded = true;
        subscriber.item.adHelper.updateResources(subscriber.fragment.getResources());

        if (!subscriber.fragment.isVisible()) {
            return;
        }

        // Without an attached callback, the view waits until attachCallback hands it over.
        if (subscriber.item.moduleCallback != null) {
            subscriber.item.moduleCallback.showAdView(subscriber.item.adView);
        }
    }

    @Override
    public void onAdOpened() {
        if (!subscriber.fragment.isVisible()) {
            return;
        }

        TouchNavigationTracker.track(TouchStartScreen.ADVERTISEMENT_OPENED);
    }
}
