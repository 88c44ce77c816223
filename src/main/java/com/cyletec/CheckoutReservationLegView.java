/*
 * Vertical layout for one reservation leg: it inflates a layout holding a title line and a coach
 * list, and fails at construction if either view is missing. bindLeg sets the title to the leg id
 * and rebuilds the coach list with one coach view per coach. Each coach view also gets the leg's
 * message. Every coach view except the last gets a 16dp bottom padding, so the coaches are spaced
 * apart without extra space after the final one.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationLeg;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;

import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class CheckoutReservationLegView extends LinearLayout {
    /**
     * Holds the root, the coach list as extraView and the title line as secondaryView.
     */
    public final ItemViewBinding binding;

    public CheckoutReservationLegView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(LayoutIds3.view_checkout_reservation_leg, this);
        // i always holds the id being looked up, so the error below names the view that was
        // missing.
        int i = ResourceIds.coachList;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, i);
        if (linearLayout != null) {
            i = ResourceIds.connectionSummary;
            ConnectionTitleLineView connectionTitleLineView = (ConnectionTitleLineView) ViewBindings.findChildViewById(this, i);
            if (connectionTitleLineView != null) {
                this.binding = new ItemViewBinding(this, linearLayout, connectionTitleLineView, 18);
                // Orientation 1 is LinearLayout.VERTICAL; the whole leg view gets a 16dp bottom
                // padding.
                setOrientation(1);
                setPadding(0, 0, 0, getResources().getDimensionPixelSize(DimenRes.dp16));
                return;
            }
        }
        // Reached when either child view is missing; the throw null makes sure the constructor
        // cannot finish if raise returns.
        ErrorReporter2.raise("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    public final void bindLeg(CheckoutReservationLeg checkoutReservationLeg) {
        ItemViewBinding itemViewBinding = this.binding;
        ((ConnectionTitleLineView) itemViewBinding.secondaryView).setText(checkoutReservationLeg.legId);
        ViewGroup coachList = (LinearLayout) itemViewBinding.extraView;
        // Clears earlier coach views so that binding the view again does not add duplicates.
        coachList.removeAllViews();
        List coaches = checkoutReservationLeg.coaches;
        int i = 0;
        for (Object obj : coaches) {
            int i2 = i + 1;
            // i becomes negative only after int overflow, which ends the loop with an index
            // overflow error.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CheckoutReservationCoach checkoutReservationCoach = (CheckoutReservationCoach) obj;
            CheckoutReservationCoachView checkoutReservationCoachView = new CheckoutReservationCoachView(Objects.requireNonNull(getContext()), null);
            checkoutReservationCoachView.bindCoach(checkoutReservationCoach, checkoutReservationLeg.message);
            // With three coaches, indexes 0 and 1 get the 16dp bottom padding and index 2 does
            // not; left, top and right padding are kept.
            if (i != coaches.size() - 1) {
                int dimensionPixelSize = checkoutReservationCoachView.getContext().getResources().getDimensionPixelSize(DimenRes.dp16);
                checkoutReservationCoachView.setPadding(checkoutReservationCoachView.getPaddingLeft(), checkoutReservationCoachView.getPaddingTop(), checkoutReservationCoachView.getPaddingRight(), dimensionPixelSize);
            }
            coachList.addView(checkoutReservationCoachView);
            i = i2;
        }
    }
}
