/*
 * Receives the built ad request for a showcase load. On success it creates a new banner view,
 * configures it and starts loading; on error it logs and removes the module.
 */
package ch.sbb.mobile.android.vnext.startscreen.modules.advertisement;

import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import rx.SingleSubscriber;

import start.StartScreenFragment;

class AdRequestSubscriber extends SingleSubscriber<AdManagerAdRequest.Builder> {

    final AdvertisementModuleItem item;
    final StartScreenFragment fragment;

    AdRequestSubscriber(AdvertisementModuleItem item, StartScreenFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        Log.e(AdvertisementModuleItem.LOG_TAG, error.getMessage(), error);

        if (!fragment.isVisible()) {
            return;
        }

        // Skipped when the fragment is not visible, so a hidden screen keeps the module.
        fragment.removeModule(item.getModuleId());
    }

    @Override
    public void onSuccess(AdManagerAdRequest.Builder builder) {
        if (!fragment.isVisible()) {
            return;
        }

        // The ad unit id comes from a string resource chosen by the repository.
        int unitRes = item.adLoader.getAdUnitResId();
        AdManagerAdRequest adRequest = builder.build();

        // Each success replaces the item's adView with a new one; AdLoadListener then reports back
        // through this subscriber's item and fragment.
        item.adView = new AdManagerAdView(fragment.getContext());
        item.adView.setAdSizes(AdvertisementModuleItem.AD_SIZES);
        item.adView.setAdUnitId(fragment.getString(unitRes));
        item.adView.setAdListener(new AdLoadListener(this));
        item.adView.loadAd(adRequest);
    }
}
