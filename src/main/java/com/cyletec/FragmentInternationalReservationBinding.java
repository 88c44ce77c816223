package com.cyletec;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView;

/**
 * View binding of fragment_international_reservation, written from its caller
 * (InternationalReservationFragment): the step-by-step header, the list of reservation items and
 * the bottom sheet with the total price and the payment method stack (the sheet of the ticket
 * offer container).
 */
public final class FragmentInternationalReservationBinding implements ViewBinding {
    public final View root;
    public final TicketOfferBottomSheetBinding bottomSheet;
    public final StepbystepHeaderView header;
    public final InterlockableRecyclerView reservationRecyclerView;

    public FragmentInternationalReservationBinding(View root, TicketOfferBottomSheetBinding bottomSheet,
                                                   StepbystepHeaderView header, InterlockableRecyclerView reservationRecyclerView) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.header = header;
        this.reservationRecyclerView = reservationRecyclerView;
    }

    public static FragmentInternationalReservationBinding bind(View view) {
        // id always holds the view looked up last, so the exception names the missing one.
        int id = R.id.bottomSheet;
        View bottomSheet = ViewBindings.findChildViewById(view, id);
        if (bottomSheet != null) {
            TicketOfferBottomSheetBinding bottomSheetBinding = TicketOfferBottomSheetBinding.bind(bottomSheet);
            id = R.id.header;
            StepbystepHeaderView header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.reservationRecyclerView;
                InterlockableRecyclerView reservationRecyclerView = ViewBindings.findChildViewById(view, id);
                if (reservationRecyclerView != null) {
                    return new FragmentInternationalReservationBinding(view, bottomSheetBinding, header, reservationRecyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
