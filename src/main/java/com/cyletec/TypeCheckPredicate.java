/*
 * Packs many one-argument functions into one class and picks the behavior by kind. Most kinds
 * return whether the input is an instance of a given view or item class. Kind 10 checks a dialog's
 * request code, while kinds 8 and 14 only cast the input and return null.
 */
package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;
import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckPredicate implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 0, 1 and 2 run the same JourneyCompanionNavigationItem test, and kinds 5 and 6 the
     * same RoundImageView test. Kinds 12 and 13 have neither a constant nor a case.
     */
    public static final TypeCheckPredicate navigationItemCheck = new TypeCheckPredicate(0);
    public static final TypeCheckPredicate navigationItemCheckAlt = new TypeCheckPredicate(1);
    public static final TypeCheckPredicate navigationItemCheckThird = new TypeCheckPredicate(2);
    public static final TypeCheckPredicate textViewCheck = new TypeCheckPredicate(3);
    public static final TypeCheckPredicate imageViewCheck = new TypeCheckPredicate(4);
    public static final TypeCheckPredicate roundImageCheck = new TypeCheckPredicate(5);
    public static final TypeCheckPredicate roundImageAltCheck = new TypeCheckPredicate(6);
    public static final TypeCheckPredicate coachViewCheck = new TypeCheckPredicate(7);
    public static final TypeCheckPredicate intValueMapper = new TypeCheckPredicate(8);
    public static final TypeCheckPredicate progressBarCheck = new TypeCheckPredicate(9);
    public static final TypeCheckPredicate fragmentUnwrapper = new TypeCheckPredicate(10);
    public static final TypeCheckPredicate priceCalendarCheck = new TypeCheckPredicate(11);
    public static final TypeCheckPredicate trackerCast = new TypeCheckPredicate(14);

    /**
     * Any value other than 0 to 11 or 14 makes invoke throw IllegalArgumentException.
     */
    public final int kind;

    public TypeCheckPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return input instanceof JourneyCompanionNavigationItem;

            case 1:
                return input instanceof JourneyCompanionNavigationItem;

            case 2:
                return input instanceof JourneyCompanionNavigationItem;

            case 3:
                return input instanceof TextView;

            case 4:
                return input instanceof ImageView;

            case 5:
                return input instanceof RoundImageView;

            case 6:
                return input instanceof RoundImageView;

            case 7:
                return input instanceof CheckoutReservationCoachView;

            case 8:
                ((Number) input).intValue();

                return (Boolean) null;

            case 9:
                return input instanceof GradientProgressBar;

            case 10:
                // The cast fails for any input that is not a DialogFragment; a DialogFragment that
                // is not an ErrorDialogFragment leads to a null request code.
                androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) input;
                ErrorDialogFragment errorDialog = (fragment instanceof ErrorDialogFragment) ? (ErrorDialogFragment) fragment : null;

                // Intrinsics.areEqual accepts nulls, so the result is true only when an
                // ErrorDialogFragment's requestCode equals PaymentMethodAddFragment's error
                // request key.
                return Intrinsics.areEqual(errorDialog != null ? errorDialog.requestCode : null, PaymentMethodAddFragment.REQUEST_KEY_ERROR_CEMBRAPAY);

            case 11:
                return input instanceof PriceCalendarMonthView;

            case 14:
                // Only the cast has an effect here: a non-Tracker input throws ClassCastException,
                // while any Tracker or null yields null.
                Tracker journeyCompanionScreenTracker = (Tracker) input;
                return null;

            default:
                throw new IllegalArgumentException();
        }
    }
}
