package com.cyletec;

import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketDetailView;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketHeaderView;

/** View binding of the dialog_native_ticket_detail layout, written from the fragment that builds it. */
public final class DialogNativeTicketDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout detailSection;
    public final RoundFrameLayout detailSectionContainer;
    public final NativeTicketDetailView details;
    public final NativeTicketHeaderView header;

    public DialogNativeTicketDetailBinding(NestedScrollView rootView, LinearLayout detailSection, RoundFrameLayout detailSectionContainer, NativeTicketDetailView details, NativeTicketHeaderView header) {
        this.rootView = rootView;
        this.detailSection = detailSection;
        this.detailSectionContainer = detailSectionContainer;
        this.details = details;
        this.header = header;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
