package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ExternalLinkView;

/**
 * Binding of the fragment_services layout, written from its caller (ServicesFragment): a frame
 * with the seven external links.
 */
public final class ServicesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ExternalLinkView bikeSelfLoadingLink;
    public final ExternalLinkView cateringLink;
    public final ExternalLinkView delayConfirmationLink;
    public final ExternalLinkView lostPropertyLink;
    public final ExternalLinkView luggageLink;
    public final ExternalLinkView railTrafficInfoLink;
    public final ExternalLinkView trainstationsLink;

    public ServicesBinding(FrameLayout rootView, ExternalLinkView bikeSelfLoadingLink, ExternalLinkView cateringLink,
                           ExternalLinkView delayConfirmationLink, ExternalLinkView lostPropertyLink,
                           ExternalLinkView luggageLink, ExternalLinkView railTrafficInfoLink,
                           ExternalLinkView trainstationsLink) {
        this.rootView = rootView;
        this.bikeSelfLoadingLink = bikeSelfLoadingLink;
        this.cateringLink = cateringLink;
        this.delayConfirmationLink = delayConfirmationLink;
        this.lostPropertyLink = lostPropertyLink;
        this.luggageLink = luggageLink;
        this.railTrafficInfoLink = railTrafficInfoLink;
        this.trainstationsLink = trainstationsLink;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
