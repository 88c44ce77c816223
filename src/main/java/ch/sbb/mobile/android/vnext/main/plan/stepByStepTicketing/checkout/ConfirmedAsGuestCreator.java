/*
 * Rebuilds the ConfirmedAsGuest purchase state from a Parcel, holding the guest's credit card
 * information, and allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest}
 * from {@link Parcel}
 */
public final class ConfirmedAsGuestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The card information is read with the class loader of ConfirmedAsGuest, so the
        // CreditCardInformation class can be found during unparcelling.
        return new BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest((CreditCardInformation) source.readParcelable(BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.ConfirmedAsGuest[size];
    }
}
