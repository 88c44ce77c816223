package com.cyletec;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;

/** View binding of the fragment_offers_and_advertising layout, written from the fragment that builds it. */
public final class OffersAndAdvertisingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final NestedScrollView content;
    public final Group emailOrPostalOffersGroup;
    public final ProfileHeaderView header;
    public final Barrier headerBarrier;
    public final SbbSwitch inAppAdvertisingSwitch;
    public final InfosAndOffersView infosAndOffers;
    public final SbbToolbar toolbar;

    public OffersAndAdvertisingBinding(ConstraintLayout rootView, NestedScrollView content, Group emailOrPostalOffersGroup, ProfileHeaderView header, Barrier headerBarrier, SbbSwitch inAppAdvertisingSwitch, InfosAndOffersView infosAndOffers, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.emailOrPostalOffersGroup = emailOrPostalOffersGroup;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.inAppAdvertisingSwitch = inAppAdvertisingSwitch;
        this.infosAndOffers = infosAndOffers;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
