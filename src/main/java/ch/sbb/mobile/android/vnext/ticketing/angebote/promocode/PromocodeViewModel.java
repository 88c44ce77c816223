/*
 * Holds a promo code together with a departure date-time and carries both across Android process
 * boundaries as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order: the code string first, then the serialized LocalDateTime.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.promocode;

import android.os.Parcel;
import android.os.Parcelable;

import j$.time.LocalDateTime;

public class PromocodeViewModel implements Parcelable {
    private final LocalDateTime mAbfahrtSollDateTime;
    private String mPromoCode;

    public PromocodeViewModel(String promoCode, LocalDateTime abfahrtSollDateTime) {
        this.mPromoCode = promoCode;
        this.mAbfahrtSollDateTime = abfahrtSollDateTime;
    }

    private PromocodeViewModel(Parcel in) {
        mPromoCode = in.readString();
        mAbfahrtSollDateTime = (LocalDateTime) in.readSerializable();
    }

    public void setPromoCode(String promoCode) {
        // Trims surrounding whitespace, so "  ABC " is stored as "ABC"; null passes through
        // unchanged. The public constructor stores its argument untrimmed.
        this.mPromoCode = promoCode != null ? promoCode.trim() : promoCode;
    }

    public LocalDateTime getAbfahrtSollDateTime() {
        return mAbfahrtSollDateTime;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPromoCode);
        dest.writeSerializable(mAbfahrtSollDateTime);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the private constructor.
     */
    public static final Creator<PromocodeViewModel> CREATOR = new Creator<PromocodeViewModel>() {
        @Override
        public PromocodeViewModel createFromParcel(Parcel in) {
            return new PromocodeViewModel(in);
        }

        @Override
        public PromocodeViewModel[] newArray(int size) {
            return new PromocodeViewModel[size];
        }
    };
}
