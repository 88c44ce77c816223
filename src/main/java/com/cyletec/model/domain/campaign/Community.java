package com.cyletec.model.domain.campaign;

import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.cyletec.CampaignStatus;
import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Community of a marketing campaign
 */
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Community implements Parcelable {

    @NonNull
    @JsonProperty("id")
    private final String id;

    @NonNull
    @JsonProperty("title")
    private final String title;

    @Nullable
    @JsonProperty("text")
    private final String text;

    @JsonProperty("terms")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    @NonNull
    private final Uri terms;

    @NonNull
    @JsonProperty(value = "status")
    private final CampaignStatus status;

    @NonNull
    @JsonProperty(value = "category")
    private final String category;

    @NonNull
    @JsonProperty("logo")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri logo;

    @NonNull
    @JsonProperty("logoAlternative")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri logoAlternative;

    @NonNull
    @JsonProperty("backgroundImage")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri backgroundImage;

    @NonNull
    @JsonProperty("backgroundImageAlternative")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri backgroundImageAlternative;

    /**
     * Under the class-level NON_DEFAULT rule, values equal to the ones the no-arg constructor sets
     * can be left out of the JSON. For example, Color.TRANSPARENT (0) may not appear when
     * serialized.
     */
    @JsonProperty("backgroundColor")
    @JsonSerialize(using = ColorSerializer.class)
    @JsonDeserialize(using = ColorDeserializer.class)
    @ColorInt
    private final int backgroundColor;

    @Keep
    @SuppressWarnings("unused")
    private Community() {
        // Kept for reflective creation. It fills every non-null field with an empty value ("",
        // Uri.EMPTY, UNKNOWN, TRANSPARENT), so no @NonNull field is null before JSON values are
        // applied.
        this("", "", null, "", CampaignStatus.UNKNOWN, Uri.EMPTY, Uri.EMPTY, Uri.EMPTY,
                Uri.EMPTY, Uri.EMPTY, Color.TRANSPARENT);
    }

    /**
     * Creates a new instance with given values.
     *
     * @param id                        the id of the community
     * @param title                     the community's title, basically the name of it
     * @param text                      the community's text
     * @param category                  the category of the community
     * @param status                    the community's status
     * @param termsAndConditionsUrl     the Uri to the terms and conditions regarding this
     *                                  community
     * @param logoUrl                   the Uri to the logo to be used to visually represent this
     *                                  community
     * @param logoAlternativeUrl        the Uri to the alternative logo of this community
     * @param backgroundImageUrl        the Uri of the background image related to the community
     * @param backgroundImageAlternativeUrl the Uri of the alternative background image related to the community
     * @param backgroundColor           the color for the visual representation of the community
     */
    @VisibleForTesting
    public Community(
            @NonNull String id,
            @NonNull String title,
            @Nullable String text,
            @NonNull String category,
            @NonNull CampaignStatus status,
            @NonNull Uri termsAndConditionsUrl,
            @NonNull Uri logoUrl,
            @NonNull Uri logoAlternativeUrl,
            @NonNull Uri backgroundImageUrl,
            @NonNull Uri backgroundImageAlternativeUrl,
            @ColorInt int backgroundColor
    ) {
        // Stores the arguments as given with no validation. Parameter order differs from the field
        // order, so check positions when adding fields.
        this.id = id;
        this.title = title;
        this.text = text;
        this.terms = termsAndConditionsUrl;
        this.status = status;
        this.category = category;
        this.logo = logoUrl;
        this.logoAlternative = logoAlternativeUrl;
        this.backgroundImage = backgroundImageUrl;
        this.backgroundImageAlternative = backgroundImageAlternativeUrl;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Constructor to be used by static {@code CREATOR} of {@link Parcelable}.
     *
     * @param p the {@link Parcel} containing this object information
     */
    private Community(@NonNull Parcel p) {
        // Read order must match writeToParcel exactly: id, title, text, category, terms, status,
        // logo, logoAlternative, backgroundImage, backgroundImageAlternative, color. This is not
        // the order of the assignments in the value constructor. Only text may come back null. A
        // null id, title or category throws.
        this.id = Objects.requireNonNull(p.readString());
        this.title = Objects.requireNonNull(p.readString());
        this.text = p.readString();
        this.category = Objects.requireNonNull(p.readString());
        this.terms = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.status = ParcelUtils.readEnum(p, CampaignStatus.class);
        this.logo = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.logoAlternative = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.backgroundImage = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.backgroundImageAlternative = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.backgroundColor = p.readInt();
    }

    @NonNull
    @Keep
    @SuppressWarnings("unused")
    public static final Creator<Community> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public Community createFromParcel(@NonNull Parcel parcel) {
            return new Community(parcel);
        }

        @Override
        @NonNull
        public Community[] newArray(int i) {
            return new Community[i];
        }
    };

    @VisibleForTesting
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Community that = (Community) o;
        // category takes part in equality and hashing like every other field.
        return id.equals(that.id)
                && title.equals(that.title)
                && Objects.equals(text, that.text)
                && terms.equals(that.terms)
                && (status == that.status)
                && category.equals(that.category)
                && logo.equals(that.logo)
                && logoAlternative.equals(that.logoAlternative)
                && backgroundImage.equals(that.backgroundImage)
                && backgroundImageAlternative.equals(that.backgroundImageAlternative)
                && backgroundColor == that.backgroundColor;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, text, terms, status, category, logo, logoAlternative,
                backgroundImage, backgroundImageAlternative, backgroundColor);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Layout written here is read back positionally by the parcel constructor. Reordering or
        // inserting a field requires the same change there.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.category);
        ParcelUtils.writeParcelable(dest, flags, this.terms);
        ParcelUtils.writeEnum(dest, this.status);
        ParcelUtils.writeParcelable(dest, flags, this.logo);
        ParcelUtils.writeParcelable(dest, flags, this.logoAlternative);
        ParcelUtils.writeParcelable(dest, flags, this.backgroundImage);
        ParcelUtils.writeParcelable(dest, flags, this.backgroundImageAlternative);
        dest.writeInt(this.backgroundColor);
    }

    /**
     * Builder class for a {@link Community}
     */
    @SuppressWarnings("unused")
    @ParametersAreNonnullByDefault
    public static class Builder {

        @NonNull
        private final String id;

        @Nullable
        private String title;

        @Nullable
        private String text;

        /**
         * Non-null fields start with empty defaults, so only title and category must be set before
         * build() succeeds.
         */
        @NonNull
        private Uri terms = Uri.EMPTY;

        @Nullable
        private String category;

        @NonNull
        private CampaignStatus status = CampaignStatus.UNKNOWN;

        @NonNull
        private Uri logo = Uri.EMPTY;

        @NonNull
        private Uri logoAlternative = Uri.EMPTY;

        @NonNull
        private Uri backgroundImage = Uri.EMPTY;

        @NonNull
        private Uri backgroundImageAlternative = Uri.EMPTY;

        @ColorInt
        private int backgroundColor = Color.TRANSPARENT;

        /**
         * Creates this {@link Community} builder instance with the mandatory field of the object,
         * namely its ID.
         *
         * @param id the mandatory ID of this object
         */
        public Builder(@NonNull String id) {
            // The id is taken as given, with no null or empty check.
            this.id = id;
        }

        /**
         * Builds this community.
         *
         * @return this built {@link Community} object, or {@code null} if the title or the
         * category is missing
         */
        @Nullable
        public Community build() {
            // Missing values are logged and build() returns null instead of throwing. Title is
            // checked first, so when both are missing only the title message is logged.
            if (this.title == null) {
                Logger2.log("Community title must be provided");
            } else if (this.category == null) {
                Logger2.log("Community category must be provided");
            } else {
                return new Community(this.id, this.title, this.text, category, this.status, this.terms,
                        this.logo, this.logoAlternative, this.backgroundImage,
                        this.backgroundImageAlternative, this.backgroundColor);
            }
            return null;
        }

        /**
         * Sets the title for this community.
         *
         * @param title the {@link String} that will determine the title of the resulting object
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the text for this community.
         *
         * @param text the {@link String} that will determine the text of the resulting object
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setText(@NonNull String text) {
            this.text = text;
            return this;
        }

        /**
         * Sets the terms for this community.
         *
         * @param terms the {@link Uri} that points to the terms of this object
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setTerms(@NonNull Uri terms) {
            this.terms = terms;
            return this;
        }

        /**
         * Sets the status for this community.
         *
         * @param status the {@link CampaignStatus} that determines the status of this object
         * @return this {@link Builder} instance
         */
        public Builder setStatus(@NonNull CampaignStatus status) {
            this.status = status;
            return this;

        }

        /**
         * Sets the category for this community
         *
         * @param category the category of the community
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setCategory(@NonNull String category) {
            this.category = category;
            return this;
        }

        /**
         * Sets the logo for this community.
         *
         * @param logo the {@link Uri} that points to the logo for this object
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setLogo(@NonNull Uri logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Sets the logos for this community, the default one as well as an alternative
         *
         * @param logo for the default one
         * @param logoAlternative for the alternative
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setLogoWithAlternative(@NonNull Uri logo, @NonNull Uri logoAlternative) {
            // The alternative is stored first, then setLogo sets the primary and supplies the
            // builder for chaining.
            this.logoAlternative = logoAlternative;
            return setLogo(logo);
        }

        /**
         * Sets the background image for this community.
         *
         * @param backgroundImage an {@link Uri} that points to the image to be used as the
         *                        background for this community
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setBackgroundImage(@NonNull Uri backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        /**
         * Sets the background image for this community, the default one as well as an alternative
         *
         * @param backgroundImage for the default one
         * @param backgroundImageAlternative for the alternative
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setBackgroundImageWithAlternative(@NonNull Uri backgroundImage, @NonNull Uri backgroundImageAlternative) {
            // Same pattern as setLogoWithAlternative: store the alternative, then delegate for the
            // primary and the return value.
            this.backgroundImageAlternative = backgroundImageAlternative;
            return setBackgroundImage(backgroundImage);
        }

        /**
         * Sets the background color for this community.
         *
         * @param backgroundColor the background color of the resulting object
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

    }
}
