/*
 * Parcelable holder of a merchant id and a list of payment method types, exposed through getters.
 * The parcel constructor reads the list first and the string second, matching the order used by
 * writeToParcel. CREATOR supplies instances from parcels.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration for GooglePay payments.
 */
public class GooglePayConfig implements Parcelable
{
    private String merchantId;

    private List<PaymentMethodType> paymentMethods;

    public static final Creator<GooglePayConfig> CREATOR = new i0_2();

    /**
     * The read order must mirror writeToParcel. Reordering either side would make the list and the
     * merchant id be read from the wrong positions.
     */
    protected GooglePayConfig(Parcel in) {
        paymentMethods = new ArrayList<>();
        in.readList(paymentMethods, null);
        merchantId = in.readString();
    }

    public String getMerchantId() {
        return merchantId;
    }

    public List<PaymentMethodType> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(paymentMethods);
        dest.writeString(merchantId);
    }



}
