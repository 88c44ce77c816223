/*
 * Rebuilds the Authorized purchase state from a Parcel in a fixed order: credit card information,
 * then the payment authorization, then a store-card flag.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.Authorized} from
 * {@link Parcel}
 */
public final class AuthorizedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The flag travels as an int, so any nonzero value reads as true, and both Parcelables
        // must be read before it because Parcel reads follow write order.
        return new BaseCheckoutViewModel.PurchaseState.Authorized((CreditCardInformation) source.readParcelable(BaseCheckoutViewModel.PurchaseState.Authorized.class.getClassLoader()), (PaymentMethodAuthorizationDto) source.readParcelable(BaseCheckoutViewModel.PurchaseState.Authorized.class.getClassLoader()), source.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.Authorized[size];
    }
}
