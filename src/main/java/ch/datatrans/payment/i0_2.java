package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a GooglePayConfig back from a Parcel.
 */
final class i0_2 implements Parcelable.Creator<GooglePayConfig> {

    @Override
    public GooglePayConfig createFromParcel(Parcel in) {
        return new GooglePayConfig(in);
    }

    @Override
    public GooglePayConfig[] newArray(int size) {
        return new GooglePayConfig[size];
    }
}
