package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView;

/**
 * Stand-in written from its caller (ChooseDefaultTravelCardFragment.createBinding): the views of
 * fragment_choose_default_travel_card_type that the fragment keeps.
 */
public final class FragmentChooseDefaultTravelCardTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TicketOptionsHeaderView header;

    public FragmentChooseDefaultTravelCardTypeBinding(ConstraintLayout rootView, TicketOptionsHeaderView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

