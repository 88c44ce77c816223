/*
 * Keeps a scroll view in step with an easy-ride ticket header, both held by DecodeJobFactory. A
 * header height change sets the scroll view's top padding, and a scroll event shifts the scroll
 * view by the opposite of the reported offset.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;

public final class ScrollSyncListener implements HeaderHeightListener, ScrollOffsetListener {
    public final DecodeJobFactory holder;

    public ScrollSyncListener(DecodeJobFactory scrollManager) {
        this.holder = scrollManager;
    }

    @Override
    public void onHeaderHeightChanged(int whichSide) {
        DecodeJobFactory holderManager = this.holder;
        ListenableScrollView scrollView = (ListenableScrollView) holderManager.scrollView;
        // The top padding is the header's additional height plus the reported value, for example
        // 40 + 120 = 160; the other sides keep their padding.
        scrollView.setPadding(scrollView.getPaddingLeft(), ((EasyRideTicketHeaderView) holderManager.header).getAdditionalHeight() + whichSide, scrollView.getPaddingRight(), scrollView.getPaddingBottom());
    }

    @Override
    public void onScrolled(int i, int dy) {
        DecodeJobFactory holderManager = this.holder;
        ListenableScrollView scrollView = (ListenableScrollView) holderManager.scrollView;
        scrollView.setScrollY(scrollView.getScrollY() - dy);
    }
}
