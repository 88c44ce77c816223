/*
 * Lazily supplies a value for a ChooseSeatDialogFragment. Mode 0 returns the Tracker for the
 * fragment's context. Every other mode returns the ReservationItem stored under ARG_LEG in the
 * fragment's arguments.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import kotlin.jvm.functions.Function0;

public final class LegArgumentProvider implements Function0 {
    public final ChooseSeatDialogFragment fragment;
    public final int mode;

    public LegArgumentProvider(ChooseSeatDialogFragment chooseSeatDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = chooseSeatDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String name = ChooseSeatDialogFragment.Companion.getCANONICAL_NAME();
                Context context = this.fragment.requireContext();
                return Tracker.getInstance(context);
            default:
                String name2 = ChooseSeatDialogFragment.Companion.getCANONICAL_NAME();
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                Bundle arguments = this.fragment.requireArguments();
                // BundleCompat.getParcelable returns null when the key is absent or holds another
                // type.
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(arguments, "ARG_LEG", ReservationItem.class);
                ReservationItem reservationItem;
                if (parcelable != null) {
                    reservationItem = (ReservationItem) parcelable;
                } else {
                    // A missing or wrongly typed leg is reported through Errors.illegalState with
                    // the standard null-value message.
                    Errors.illegalState("Required value was null.");
                    reservationItem = null;
                }
                return reservationItem;
        }
    }
}
