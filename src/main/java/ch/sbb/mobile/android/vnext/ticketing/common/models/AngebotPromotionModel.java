/*
 * Mutable promotion data for an offer: original price, discount, reduced price, a notification
 * text and the promo code, each null until set. Because it is Parcelable, the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them: three BigDecimals through
 * serialization, then the two strings.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AngebotPromotionModel implements Parcelable {
    /**
     * reducedPrice is what ArtikelAngebotModel checks to decide whether a promotional price
     * applies. A null value means the regular price is used.
     */
    private BigDecimal price = null, discount = null, reducedPrice = null;
    private String notification = null, code = null;

    /**
     * Empty instance, filled in through the setters.
     */
    public AngebotPromotionModel() {
    }

    private AngebotPromotionModel(Parcel parcel) {
        price = (BigDecimal) parcel.readSerializable();
        discount = (BigDecimal) parcel.readSerializable();
        reducedPrice = (BigDecimal) parcel.readSerializable();
        notification = parcel.readString();
        code = parcel.readString();
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getNotification() {
        return notification;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getReducedPrice() {
        return reducedPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setReducedPrice(BigDecimal reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializable writing accepts null, so unset amounts survive a round trip as null.
        parcel.writeSerializable(price);
        parcel.writeSerializable(discount);
        parcel.writeSerializable(reducedPrice);
        parcel.writeString(notification);
        parcel.writeString(code);
    }

    public static final Creator<AngebotPromotionModel> CREATOR = new Creator<AngebotPromotionModel>() {
        @Override
        public AngebotPromotionModel createFromParcel(Parcel in) {
            return new AngebotPromotionModel(in);
        }

        @Override
        public AngebotPromotionModel[] newArray(int size) {
            return new AngebotPromotionModel[size];
        }
    };
}
