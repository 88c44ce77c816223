/*
 * Layout listener that, after each layout pass of the view, sets the ticket binding's clip path to
 * two side constraints, start and end, from the fixed corner radius and the view's new bottom
 * coordinate.
 */
package com.cyletec;

import android.view.View;
import kotlin.collections.CollectionsKt;

public final class EdgeLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TicketBindingImpl binding;
    public final float cornerRadius;

    public EdgeLayoutChangeListener(TicketBindingImpl binding, float cornerRadius) {
        this.binding = binding;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void onLayoutChange(
            View v,
            int i,
            int i2,
            int i3,
            int i4,
            int i5,
            int i6,
            int i7,
            int i8) {
        int i9 = NativeTicketFragment.initialValue;
        // The fourth int of onLayoutChange is the new bottom edge, so a view laid out from top 0
        // to bottom 480 passes 480.0F here.
        float v1 = i4;

        binding.clipDelegate.setPathOperationsAndUpdate(CollectionsKt.listOf(new SideConstraint[] {
                new SideConstraint(ConstraintSide.START, cornerRadius, 0.0F, v1, false),
                new SideConstraint(ConstraintSide.END, cornerRadius, 0.0F, v1, false)
        }));
    }
}
