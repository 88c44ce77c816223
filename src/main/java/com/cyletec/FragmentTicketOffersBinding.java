package com.cyletec;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;

/**
 * View binding of the ticket offers layout: the root frame (also bound as container), the GPID
 * text and the offers list.
 */
public final class FragmentTicketOffersBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final TextView gpid;
    public final InterlockableRecyclerView offersList;

    public FragmentTicketOffersBinding(FrameLayout root, FrameLayout container, TextView gpid,
            InterlockableRecyclerView offersList) {
        this.root = root;
        this.container = container;
        this.gpid = gpid;
        this.offersList = offersList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
