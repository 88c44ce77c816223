/*
 * Holds an offer shown to a user (title, text, icon, optional expiry and optional redemption) as
 * an immutable value that travels both as JSON through Jackson and as an Android Parcel. Instances
 * come from OfferBuilder, from the Parcel constructor via CREATOR, or from Jackson. Jackson starts
 * from the private no-arg constructor and fills the annotated fields directly, because getters and
 * setters are hidden from it. The eight-argument constructor ties expirationText to expiresOn and
 * redeemedOn to redeemed. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, with the same presence flags.
 */
package com.cyletec.model.domain.campaign;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.LocalDateTimeDeserializer;
import com.cyletec.LocalDateTimeSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class Offer implements Parcelable {
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    /**
     * Shared default with empty strings, an empty icon and no expiry or redemption; OfferNudge's
     * no-arg constructor uses it as its placeholder offer.
     */
    public static final Offer EMPTY = new Offer();

    @JsonProperty("title")
    private final String title;

    @JsonProperty("text")
    private final String text;

    @JsonProperty("icon")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri icon;

    @JsonProperty("expired")
    private final boolean expired;

    @JsonProperty("expiresOn")
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private final LocalDateTime expiresOn;

    @JsonProperty("expirationText")
    private final String expirationText;

    @JsonProperty("redeemed")
    private final boolean redeemed;

    @JsonProperty("redeemedOn")
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private final LocalDateTime redeemedOn;

    /**
     * Used for EMPTY and by Jackson as the starting instance; with class-level NON_DEFAULT
     * inclusion, fields still equal to these values are left out of serialized JSON.
     */
    private Offer() {
        this("", "", Uri.EMPTY, false, null, null, false, null);
    }

    private Offer(Parcel in) {
        this.title = Objects.requireNonNull(in.readString());
        this.text = Objects.requireNonNull(in.readString());
        this.icon = ParcelUtils.readParcelable(in, Uri.CREATOR);

        // the expiration block is only present if an expiry date was written
        if (ParcelUtils.readBoolean(in)) {
            this.expired = ParcelUtils.readBoolean(in);
            // Turns the stored instant back into wall-clock time in the device's default zone,
            // mirroring writeToParcel, so the value comes back unchanged when writer and reader
            // use the same zone.
            this.expiresOn = LocalDateTime.ofInstant(ParcelUtils.readInstant(in), ZoneId.systemDefault());
            this.expirationText = in.readString();
        } else {
            // No expiry block was written, so expired is reset to false; an offer built with
            // expired true but no expiresOn comes back from a parcel with expired false.
            this.expired = false;
            this.expiresOn = null;
            this.expirationText = null;
        }

        this.redeemed = ParcelUtils.readBoolean(in);

        // The redemption instant is only present after a true redeemed flag, matching the
        // conditional write in writeToParcel.
        if (this.redeemed) {
            this.redeemedOn = LocalDateTime.ofInstant(ParcelUtils.readInstant(in), ZoneId.systemDefault());
        } else {
            this.redeemedOn = null;
        }
    }

    private Offer(String title, String text, Uri icon, boolean expired,
            LocalDateTime expiresOn, String expirationText, boolean redeemed,
            LocalDateTime redeemedOn) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.expired = expired;
        this.expiresOn = expiresOn;
        // Expiration text is kept only together with a date; for example, expiresOn null with text
        // "Ends soon" stores null text while keeping the expired flag as given.
        this.expirationText = expiresOn == null? null : expirationText;
        this.redeemed = redeemed;
        // A redeemed offer must carry its date, otherwise requireNonNull throws
        // NullPointerException; OfferBuilder derives redeemed from redeemedOn != null, so offers
        // built through it satisfy this.
        this.redeemedOn = redeemed ? Objects.requireNonNull(redeemedOn) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer)o;
        // The redeemed flag itself is not compared; the constructor keeps redeemedOn non-null
        // exactly when redeemed is true, so comparing redeemedOn also covers the flag.
        return title.equals(offer.title) && text.equals(offer.text) && icon.equals(offer.icon)
                && expired == offer.expired
                && Objects.equals(expiresOn, offer.expiresOn)
                && Objects.equals(expirationText, offer.expirationText)
                && Objects.equals(redeemedOn, offer.redeemedOn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, text, icon, expiresOn, expirationText, redeemed);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(text);
        ParcelUtils.writeParcelable(dest, flags, icon);

        // A presence flag goes first so the reader knows whether the expired flag, the instant and
        // the text follow it.
        if (expiresOn == null) {
            ParcelUtils.writeBoolean(dest, false);
        } else {
            ParcelUtils.writeBoolean(dest, true);
            ParcelUtils.writeBoolean(dest, expired);
            ParcelUtils.writeInstant(dest, expiresOn.atZone(ZoneId.systemDefault()).toInstant());
            dest.writeString(expirationText);
        }

        ParcelUtils.writeBoolean(dest, redeemed);

        if (redeemed) {
            ParcelUtils.writeInstant(dest, Objects.requireNonNull(redeemedOn).atZone(ZoneId.systemDefault()).toInstant());
        }
    }

    /**
     * Holds the required title, text and icon plus the optional expiry and redemption; build can
     * be called repeatedly, and each call creates a new Offer from the current settings.
     */
    public static class OfferBuilder {
        private final String title;
        private final String text;
        private final Uri icon;
        boolean expired;
        private LocalDateTime expiresOn;
        private String expirationText;
        private boolean redeemed;
        private LocalDateTime redeemedOn;

        public OfferBuilder(String title, String text, Uri icon) {
            this.title = title;
            this.text = text;
            this.icon = icon;
        }

        public Offer build() {
            return new Offer(title, text, icon, expired, expiresOn, expirationText, redeemed, redeemedOn);
        }

        /**
         * A null instant clears the expiry; otherwise the instant is converted to local time in
         * the device's default zone before delegating to setExpiration.
         */
        public OfferBuilder setExpirationInstant(Instant expiresOn, String expirationText, boolean expired) {
            return setExpiration(expiresOn == null ? null : LocalDateTime.ofInstant(expiresOn, ZoneId.systemDefault()), expirationText, expired);
        }

        public OfferBuilder setExpiration(LocalDateTime expiresOn, String expirationText, boolean expired) {
            this.expired = expired;
            this.expiresOn = expiresOn;
            this.expirationText = expirationText;
            return this;
        }

        public OfferBuilder setRedeemedOnInstant(Instant redeemedOn) {
            return setRedeemedOn(redeemedOn == null ? null : LocalDateTime.ofInstant(redeemedOn, ZoneId.systemDefault()));
        }

        /**
         * Passing null marks the offer as not redeemed, and any non-null date sets redeemed to
         * true, which keeps the constructor's requireNonNull satisfied.
         */
        public OfferBuilder setRedeemedOn(LocalDateTime redeemedOn) {
            this.redeemed = redeemedOn != null;
            this.redeemedOn = redeemedOn;
            return this;
        }
    }
}
