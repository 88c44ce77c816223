/*
 * Turns a parse input into an asynchronous signals request on AdsService, chosen by mode. Mode 0
 * treats the input as an ArrayList and requests impression signals. Any other mode treats it as a
 * Uri and requests click signals.
 */
package com.cyletec;

import android.net.Uri;

import java.util.ArrayList;

public final class PublisherSignalsProvider implements ResponseParser {
    public final AdsService mAdsService;
    public final int mode;

    public PublisherSignalsProvider(AdsService adsService, int mode) {
        this.mode = mode;
        this.mAdsService = adsService;
    }

    @Override
    public final CallbackFuture parse(Object obj) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                AdsService adsService = this.mAdsService;
                // The request future is chained through transformAsync with a callback that holds
                // the input, and it runs on the service's own executor.
                return AppUtils2.transformAsync(adsService.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new ImpressionSignalsCallback(0, adsService, arrayList), adsService.executor);
            default:
                Uri uri = (Uri) obj;
                AdsService adsService2 = this.mAdsService;
                return AppUtils2.transformAsync(adsService2.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new ClickSignalsCallback(uri, 0), adsService2.executor);
        }
    }
}
