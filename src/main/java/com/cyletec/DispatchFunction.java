/*
 * Packs several small one-argument functions into one class, chosen by the kind given to the
 * constructor. invoke switches on kind to read a plate id, a payment flag, a calendar view, a seat
 * number or a cord key, or to return a constant or the argument itself. Kinds without a case
 * throw.
 */
package com.cyletec;

import android.content.Context;
import androidx.compose.ui.text.SpanStyle;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DispatchFunction implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 1: {
                // Kind 1 needs a non-null id. When the id is null, ErrorUtils.throwIllegalState
                // gets the message, and null is returned only if that call comes back.
                String id = ((NumberPlateItem) o).getModel().getId();
                if (id != null) {
                    return id;
                }
                ErrorUtils.throwIllegalState("Required value was null.");
                return null;
            }
            case 4:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Returned as a boxed Boolean.
                return ((PaymentMethodType) o).isSupportedByMyRide();
            case 8:
                return Boolean.TRUE;
            case 11:
                return Boolean.TRUE;
            case 12: {
                PriceCalendarMonthView view = (PriceCalendarMonthView) o;
                return view.getRelevantView();
            }
            case 13:
                return Unit.INSTANCE;
            case 14:
                // True only for items whose type is STATUS_BOX.
                return ((ReservationItem2) o).getType() == ReservationItemType.STATUS_BOX;
            case 15:
                return ((SelectedPlace) o).getPlaceNumber();
            case 17: {
                CordOptions options = (CordOptions) o;
                // This version's CordOptions has no variant/index: the data class's own description keys the cord.
                return options.toString();
            }
            case 19:
                // Kind 19 returns its argument unchanged.
                return o;
            // Kinds 3 and 18 also have no case and land here.
            default:
                // Kinds 0, 2, 5, 9, 10, 16 and the default kind stand in DispatchFunctionLibrary: nothing builds them.
                throw new IllegalStateException("DispatchFunction kind " + kind + " is in DispatchFunctionLibrary");
        }
    }

    public DispatchFunction(int kind) {
        this.kind = kind;
    }
}
