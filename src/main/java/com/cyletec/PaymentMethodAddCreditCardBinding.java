package com.cyletec;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;

/** View binding of the fragment_payment_method_add_credit_card layout, written from the fragment that builds it. */
public final class PaymentMethodAddCreditCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProfileHeaderView header;
    public final Barrier headerBarrier;
    public final SbbToolbar toolbar;

    public PaymentMethodAddCreditCardBinding(ConstraintLayout rootView, ProfileHeaderView header, Barrier headerBarrier, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.headerBarrier = headerBarrier;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
