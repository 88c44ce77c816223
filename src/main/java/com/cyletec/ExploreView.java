package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

/**
 * Display callbacks for an explore screen: toggle loading and error visibility, clear state, and
 * render error, offer or ticket-detail view states.
 */
public interface ExploreView {
    void clearState();

    void setErrorVisible(boolean visible);

    void setLoadingIndicator(boolean visible);

    void showError(ViewState state);

    void showOffers(ViewState state);

    void showTicketDetails(ViewState state);
}
