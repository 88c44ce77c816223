package com.cyletec;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;

/**
 * View binding of the ticket offer bottom sheet: the sheet layout itself, its total price label and
 * the payment method stack.
 */
public final class TicketOfferBottomSheetBinding implements ViewBinding {
    public final View root;
    public final View bottomSheetLayout;
    public final View totalPriceLabel;
    public final View paymentMethods;

    public TicketOfferBottomSheetBinding(View root, View bottomSheetLayout, View totalPriceLabel, View paymentMethods) {
        this.root = root;
        this.bottomSheetLayout = bottomSheetLayout;
        this.totalPriceLabel = totalPriceLabel;
        this.paymentMethods = paymentMethods;
    }

    public static TicketOfferBottomSheetBinding bind(View view) {
        int id = R.id.totalPriceLabel;
        View totalPriceLabel = ViewBindings.findChildViewById(view, id);
        if (totalPriceLabel != null) {
            id = R.id.paymentMethods;
            View paymentMethods = ViewBindings.findChildViewById(view, id);
            if (paymentMethods != null) {
                return new TicketOfferBottomSheetBinding(view, view, totalPriceLabel, paymentMethods);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
