/*
 * Handles a click on a ListItemViewHolder2 row, with kind choosing the action. Kind 0 reports the
 * holder's leg item and selected position to the holder's itemCallbacks. Any other kind asks the
 * same callbacks to show a fake door sheet built from three text resources and a tracking screen.
 * All state is read from the holder at click time, not when the listener is built.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;
import kotlin.jvm.internal.Intrinsics;

public final class LegItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ListItemViewHolder2 holder;

    public LegItemClickListener(ListItemViewHolder2 listItemViewHolder2, int i) {
        this.kind = i;
        this.holder = listItemViewHolder2;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        ListItemViewHolder2 listItemViewHolder2 = this.holder;
        switch (kind) {
            case 0: {
                TabItem legItem = listItemViewHolder2.legItem;
                // A null legItem means the property was never assigned, so Kotlin's
                // uninitialized-property exception is thrown instead of a plain
                // NullPointerException.
                if (legItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("legItem");
                    throw null;
                }
                if (legItem.leg.interruptsAccessibility) {
                    Context context = listItemViewHolder2.context;
                    // getClass() serves only as a null check, so a null context throws here before
                    // AccessibilityHelper.interrupt is reached.
                    context.getClass();
                    AccessibilityHelper.interrupt(context);
                }
                ReservationListener reservationListener = listItemViewHolder2.itemCallbacks;
                int position = listItemViewHolder2.selectedPosition;
                // legItem is read and checked a second time after the accessibility step, with the
                // same exception if it is null.
                TabItem legItem2 = listItemViewHolder2.legItem;
                if (legItem2 != null) {
                    reservationListener.onLegClicked(position, legItem2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("legItem");
                    throw null;
                }
            }
            // Any kind other than 0 lands here. The three Text values go to showFakeDoorSheet in
            // this order: the meal label, the subtitle, then the message.
            default:
                Text text = new Text(StringResourceIds2.label_reservation_meal_at_seat, null);
                Text text2 = new Text(StringResourceIds2.reservation_fake_door_test_sheet_subtitle, null);
                Text text3 = new Text(StringResourceIds2.reservation_fake_door_test_sheet_message, null);
                TrackingScreen trackingScreen = new TrackingScreen("Essen am Platz", false, null, null, null, 30);
                listItemViewHolder2.itemCallbacks.showFakeDoorSheet(text, text2, text3, trackingScreen);
                return;
        }
    }
}
