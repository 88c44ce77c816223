/*
 * Inflates the traveler ticket layout into this ConstraintLayout and binds its six required child
 * views into a CheckoutTicketListBinding. The constructor looks the views up in a fixed order:
 * outward list, outward title, return list, return title, travel cards, traveler name. It builds
 * the binding and applies padding only once every lookup has found its view, so a constructed
 * instance always has a binding.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CheckoutTravelerTicketView extends ConstraintLayout {

    public final CheckoutTicketListBinding binding;

    public CheckoutTravelerTicketView(Context context) {
        super(context, null);
        // Inflating with this as the root attaches the layout's views to this view, so the
        // findChildViewById calls below search its own children.
        LayoutInflater.from(context).inflate(LayoutRes.view_checkout_traveler_ticket_list, this);
        // id always holds the last ID tried, so when a lookup fails it names the first missing
        // view for the error message.
        int id = ch.sbb.mobile.android.vnext.R.id.outwardsTicketsList;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, id);
        if (linearLayout != null) {
            id = ch.sbb.mobile.android.vnext.R.id.outwardsTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, id);
            if (textView != null) {
                id = ch.sbb.mobile.android.vnext.R.id.returnTicketsList;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(this, id);
                if (linearLayout2 != null) {
                    id = ch.sbb.mobile.android.vnext.R.id.returnTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(this, id);
                    if (textView2 != null) {
                        id = ch.sbb.mobile.android.vnext.R.id.travelCards;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(this, id);
                        if (textView3 != null) {
                            id = ch.sbb.mobile.android.vnext.R.id.travelerName;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(this, id);
                            if (textView4 != null) {
                                this.binding = new CheckoutTicketListBinding(this, linearLayout, textView, linearLayout2, textView2, textView3, textView4);
                                // Sets left padding to the dp16 dimension and bottom padding to
                                // dp8, leaving top and right at zero.
                                setPadding(getResources().getDimensionPixelSize(DimenRes.dp16), 0, 0, getResources().getDimensionPixelSize(DimenRes.dp8));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; with the throw below, the constructor never
        // completes normally here, so no instance escapes without its binding.
        ErrorReporter2.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    public final CheckoutTicketListBinding getBinding() {
        return this.binding;
    }
}
