/*
 * Extends Nudge with one Offer and fixes the content type to ContentType2.OFFER. The Nudge part is
 * parceled first and the offer after it, and the Parcel constructor reads them back in the same
 * order through super(in). The private no-arg constructor gives Jackson a starting instance
 * holding Offer.EMPTY, and the offer property is declared required for JSON input.
 */
package com.cyletec.model.domain.campaign;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ContentType2;
import com.cyletec.PanelSize;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDateTime;
import java.util.Objects;

/**
 * A nudge that carries an {@link Offer}.
 *
 * @see Nudge
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class OfferNudge extends Nudge implements Parcelable {
    public static final Creator<OfferNudge> CREATOR = new Creator<OfferNudge>() {
        @Override
        public OfferNudge createFromParcel(Parcel in) {
            return new OfferNudge(in);
        }

        @Override
        public OfferNudge[] newArray(int size) {
            return new OfferNudge[size];
        }
    };

    @JsonProperty(value = "offer", required = true)
    private final Offer offer;

    /**
     * Default instance for Jackson, with empty strings and URIs, null optional values, the default
     * panel size and Offer.EMPTY as the offer.
     */
    private OfferNudge() {
        this("", "", null, PanelSize.DEFAULT, "", "", Uri.EMPTY, Uri.EMPTY, null, FillContent.EMPTY, null, Offer.EMPTY);
    }

    private OfferNudge(Parcel in) {
        super(in);
        this.offer = ParcelUtils.readParcelable(in, Offer.CREATOR);
    }

    private OfferNudge(String id, String campaignId, String communityId,
            PanelSize panelSize, String title, String text,
            Uri backgroundImage, Uri image, String imageDescription,
            FillContent fillContent, LocalDateTime expiresOn, Offer offer) {
        super(ContentType2.OFFER, id, campaignId, communityId, panelSize, title, text, backgroundImage, image,
                imageDescription, fillContent, expiresOn);
        this.offer = offer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        OfferNudge that = (OfferNudge)o;
        // Only reached after super.equals has succeeded, so the Nudge fields already match and
        // only the offer is left to compare.
        return offer.equals(that.offer);
    }

    @Override
    public int hashCode() {
        // Mixes in expiresOn, a field inherited from Nudge, alongside the parent hash and the
        // offer.
        return Objects.hash(super.hashCode(), offer, expiresOn);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeParcelable(dest, flags, offer);
    }

    public static class OfferNudgeBuilder extends NudgeBuilder<OfferNudgeBuilder> {
        private final Offer offer;

        public OfferNudgeBuilder(String id, String campaignId, Offer offer) {
            super(id, campaignId);
            this.offer = offer;
        }

        /**
         * Arguments go to the private constructor by position, so their order must follow its
         * parameter list whenever either one changes.
         */
        public OfferNudge buildOfferNudge() {
            return new OfferNudge(id, campaignId, communityId, style, title, text, animationOverlay,
                    image, imageDescription, background, expiresOn, offer);
        }

        /**
         * Returns the builder itself rather than a nudge; buildOfferNudge is the method that
         * actually creates the OfferNudge.
         */
        @Override
        public OfferNudgeBuilder build() {
            return this;
        }
    }
}
