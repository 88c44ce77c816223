package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitchLeftAligned;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the ticket offers container layout (fragment_ticket_offers_container). The
 * renderer names the header headerView and the buy button row goButtonContainer: those names
 * hold the same views.
 */
public final class TicketOffersContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton buyButton;
    public final FrameLayout content;
    public final SbbPaymentMethodsStackView creditCardStack;
    public final ErrorView errorView;
    public final TicketOptionsHeaderView header;
    public final TicketOptionsHeaderView headerView;
    public final SbbLoadingView loadingView;
    public final RoundLinearLayout purchaseButtonLayout;
    public final RoundLinearLayout goButtonContainer;
    public final FragmentContainerView ticketOfferFragmentContainer;
    public final SbbToolbar toolbar;
    public final SbbSwitchLeftAligned validNowToggle;
    public final LinearLayout validNowToggleLayout;

    public TicketOffersContainerBinding(ConstraintLayout root,
            MaterialButton buyButton,
            FrameLayout content,
            SbbPaymentMethodsStackView creditCardStack,
            ErrorView errorView,
            TicketOptionsHeaderView header,
            SbbLoadingView loadingView,
            RoundLinearLayout purchaseButtonLayout,
            FragmentContainerView ticketOfferFragmentContainer,
            SbbToolbar toolbar,
            SbbSwitchLeftAligned validNowToggle,
            LinearLayout validNowToggleLayout) {
        this.root = root;
        this.buyButton = buyButton;
        this.content = content;
        this.creditCardStack = creditCardStack;
        this.errorView = errorView;
        this.header = header;
        this.headerView = header;
        this.loadingView = loadingView;
        this.purchaseButtonLayout = purchaseButtonLayout;
        this.goButtonContainer = purchaseButtonLayout;
        this.ticketOfferFragmentContainer = ticketOfferFragmentContainer;
        this.toolbar = toolbar;
        this.validNowToggle = validNowToggle;
        this.validNowToggleLayout = validNowToggleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

