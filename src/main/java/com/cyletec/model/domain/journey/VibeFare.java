/*
 * Holds one fare offer: an optional price and currency, a purchase link, a travel class, a
 * discount flag, tariff categories and free string attributes. Jackson builds it through the
 * private no-argument constructor, and Android parcels it through writeToParcel and the private
 * Parcel constructor. Those two must handle the same fields in the same order.
 */
package com.cyletec.model.domain.journey;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.cyletec.model.domain.mobility.TariffCategory;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * With NON_DEFAULT on the class, a property is left out of the JSON when it equals the value in a
 * no-argument instance, so a false discounted flag and an empty list or map are not written.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VibeFare implements Parcelable {
    @JsonProperty("price")
    private final Double price;
    @JsonProperty("currency")
    private final String currency;
    @JsonProperty("purchaseDeepLink")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri purchaseDeepLink;
    @JsonProperty("travelClass")
    private final String travelClass;
    @JsonProperty("discounted")
    private final boolean discounted;
    /**
     * Created once and never replaced. Constructors only add to it, so it is never null and starts
     * empty.
     */
    @JsonProperty("tariffCategories")
    private final List<TariffCategory> tariffCategories = new ArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so an attribute map holding any null makes
     * the constructor throw NullPointerException.
     */
    @JsonProperty("attributes")
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    /**
     * Constructor used by Jackson.
     */
    @SuppressWarnings("unused")
    private VibeFare() {
        // Gives null price, currency, link and travel class, false for discounted, and empty
        // collections.
        this(null, null, null, null, false, null, null);
    }

    /**
     * Constructor for class {@link VibeFare}.
     *
     * @param price the price
     * @param currency the currency
     * @param purchaseDeepLink the purchase deep-link
     * @param travelClass the travel class
     * @param discounted whether it is discounted
     * @param tariffCategories the tariff categories
     * @param attr the attributes
     */
    public VibeFare(final Double price, final String currency, final Uri purchaseDeepLink, final String travelClass,
        final boolean discounted, final List<TariffCategory> tariffCategories, final Map<String, String> attr) {
        this.price = price;
        this.currency = currency;
        this.purchaseDeepLink = purchaseDeepLink;
        this.travelClass = travelClass;
        this.discounted = discounted;
        // A null list leaves tariffCategories empty. The entries are copied, so later changes to
        // the caller's list do not reach this fare.
        if (tariffCategories != null) {
            this.tariffCategories.addAll(tariffCategories);
        }
        if (attr != null) {
            attributes.putAll(attr);
        }
    }

    /**
     * Parcelable constructor; the marker argument is ignored.
     *
     * @param in parcelable
     * @param marker ignored
     */
    public VibeFare(final Parcel in, final int marker) {
        this(in);
    }

    /**
     * Parcelable constructor.
     *
     * @param in parcelable
     */
    private VibeFare(final Parcel in) {
        // Reads in the order writeToParcel writes: price, currency, link, class, discount byte,
        // categories, then attributes. Any change of order shifts every later read.
        price = ParcelUtils.readNullableDouble(in);
        currency = in.readString();
        purchaseDeepLink = ParcelUtils.readNullableParcelable(in, Uri.CREATOR);
        travelClass = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        discounted = in.readByte() != 0;
        // Fills the already created list in place, as the field is final.
        in.readTypedList(tariffCategories, TariffCategory.CREATOR);
        attributes.putAll(ParcelUtils.readStringMap(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a plain VibeFare.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VibeFare vibeFare = (VibeFare) o;
        return Objects.equals(price, vibeFare.price) && Objects.equals(currency, vibeFare.currency)
            && Objects.equals(purchaseDeepLink, vibeFare.purchaseDeepLink)
            && Objects.equals(travelClass, vibeFare.travelClass)
            && discounted == vibeFare.discounted
            && tariffCategories.equals(vibeFare.tariffCategories)
            && attributes.equals(vibeFare.attributes);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal fares give equal hashes.
        return Objects.hash(price, currency, purchaseDeepLink, travelClass, discounted, tariffCategories, attributes);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeNullableDouble(dest, price);
        dest.writeString(currency);
        ParcelUtils.writeNullableParcelable(dest, flags, purchaseDeepLink);
        dest.writeString(travelClass);
        dest.writeByte((byte) (discounted ? 1 : 0));
        // Writes the count and then each category through its own writeToParcel, as readTypedList
        // expects.
        dest.writeTypedList(tariffCategories);
        ParcelUtils.writeStringMap(dest, attributes);
    }

    public static final Parcelable.Creator<VibeFare> CREATOR = new Parcelable.Creator<>() {
        @Override
        public VibeFare createFromParcel(final Parcel in) {
            return new VibeFare(in);
        }

        @Override
        public VibeFare[] newArray(final int size) {
            return new VibeFare[size];
        }
    };
}
