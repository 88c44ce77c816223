/*
 * Stand-in for the consent SDK's app-side configuration of its screens, which no served library
 * provides: it holds the logos the app gives for the banner and the preference center.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

import android.graphics.drawable.Drawable;

public final class OTConfiguration {
    private final Drawable bannerLogo;
    private final Drawable pcLogo;

    public OTConfiguration(Drawable bannerLogo, Drawable pcLogo) {
        this.bannerLogo = bannerLogo;
        this.pcLogo = pcLogo;
    }

    public Drawable getBannerLogo() {
        return bannerLogo;
    }

    public Drawable getPcLogo() {
        return pcLogo;
    }
}
