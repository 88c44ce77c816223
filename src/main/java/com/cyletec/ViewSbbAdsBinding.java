package com.cyletec;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

/**
 * View binding of the ads view: the rounded container the ad is shown in and the ads label.
 * layoutVariant tells which layout the views come from.
 */
public final class ViewSbbAdsBinding implements ViewBinding {
    public final View root;
    public final RoundFrameLayout adsContainer;
    public final TextView adsText;
    public final int layoutVariant;

    public ViewSbbAdsBinding(View root, RoundFrameLayout adsContainer, TextView adsText, int layoutVariant) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.adsText = adsText;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
