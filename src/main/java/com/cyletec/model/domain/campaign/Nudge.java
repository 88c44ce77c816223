/*
 * Holds the fields shared by every nudge of a campaign: type, ids, style, title and text, media
 * Uris, background fill and an optional expiry time. When reading JSON, Jackson looks at the
 * "type" property to pick the subclass, INFO for InfoNudge and OFFER for OfferNudge, and also
 * keeps that value in the type field. Parcels are written by writeToParcel and read back by the
 * Parcel constructor, which subclasses call through super, so both must keep the same field order.
 * NudgeBuilder collects values for subclass builders; each setter returns build() so that a
 * subclass can hand back its own builder type for chaining.
 */
package com.cyletec.model.domain.campaign;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.cyletec.ContentType2;
import com.cyletec.LocalDateTimeDeserializer;
import com.cyletec.LocalDateTimeSerializer;
import com.cyletec.PanelSize;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Base class for all types of {@link Nudge nudges} containing the basic required properties
 */
@ParametersAreNonnullByDefault
@JsonSubTypes({
        // With EXISTING_PROPERTY, the type name is taken from the regular "type" field rather than
        // from an extra wrapper property. On output, that same field carries it.
        @JsonSubTypes.Type(value = InfoNudge.class, name = "INFO"),
        @JsonSubTypes.Type(value = OfferNudge.class, name = "OFFER")
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type")
public class Nudge implements Parcelable {

    // JsonInclude with no arguments means ALWAYS, so the type is written even where a class-level
    // rule such as InfoNudge's NON_DEFAULT would drop default values. The subtype lookup on
    // reading needs the type to be present.
    @NonNull
    @JsonProperty(required = true, value = "type")
    @JsonInclude
    private final ContentType2 type;

    @NonNull
    @JsonProperty(required = true, value = "id")
    private final String id;

    @JsonProperty("campaignId")
    @NonNull
    private final String campaignId;

    @JsonProperty("communityId")
    @Nullable
    private final String communityId;

    @JsonProperty("style")
    @NonNull
    private final PanelSize style;

    @JsonProperty(required = true, value = "title")
    @NonNull
    private final String title;

    @JsonProperty(required = true, value = "text")
    @NonNull
    private final String text;

    @JsonProperty("animationOverlay")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    @NonNull
    private final Uri animationOverlay;

    @NonNull
    @JsonProperty("image")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri image;

    @JsonProperty("imageDescription")
    @Nullable
    private final String imageDescription;

    @JsonProperty("background")
    @NonNull
    private final FillContent background;

    // Null means the nudge has no expiry. Unlike the other fields, this one is public.
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonProperty("expiresOn")
    @Nullable
    public final LocalDateTime expiresOn;

    public Nudge(
            @NonNull ContentType2 type,
            @NonNull String id,
            @NonNull String campaignId,
            @Nullable String communityId,
            @NonNull PanelSize style,
            @NonNull String title,
            @NonNull String text,
            @NonNull Uri animationOverlay,
            @NonNull Uri image,
            @Nullable String imageDescription,
            @NonNull FillContent background,
            @Nullable LocalDateTime expiresOn
    ) {
        this.type = type;
        this.id = id;
        this.campaignId = campaignId;
        this.communityId = communityId;
        this.style = style;
        this.title = title;
        this.text = text;
        this.animationOverlay = animationOverlay;
        this.image = image;
        this.imageDescription = imageDescription;
        this.background = background;
        this.expiresOn = expiresOn;
    }

    /**
     * Generic constructor to be used by the {@link Parcelable.Creator} of this object;
     *
     * @param p parcel to extract the data from
     */
    public Nudge(@NonNull Parcel p) {
        // Each read must mirror writeToParcel's order, starting with the type enum. The required
        // strings go through requireNonNull, so a parcel with a null id, campaign id, title or
        // text throws NullPointerException here.
        this.type = ParcelUtils.readEnum(p, ContentType2.class);
        this.id = Objects.requireNonNull(p.readString());
        this.campaignId = Objects.requireNonNull(p.readString());
        this.communityId = p.readString();
        this.style = ParcelUtils.readEnum(p, PanelSize.class);
        this.title = Objects.requireNonNull(p.readString());
        this.text = Objects.requireNonNull(p.readString());
        this.animationOverlay = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.image = ParcelUtils.readParcelable(p, Uri.CREATOR);
        this.imageDescription = p.readString();
        this.background = ParcelUtils.readParcelable(p, FillContent.CREATOR);
        // A flag byte of 1 means an instant follows. Any other byte leaves expiresOn null, which
        // matches the 0 written when there is no expiry.
        if (p.readByte() == 1) {
            // The instant is turned back into local time with this device's default zone. The same
            // local date-time therefore comes back only when that zone matches the one
            // writeToParcel used.
            this.expiresOn = LocalDateTime.ofInstant(
                    ParcelUtils.readInstant(p),
                    ZoneId.systemDefault());
        } else {
            this.expiresOn = null;
        }
    }

    @NonNull
    @Keep
    @SuppressWarnings("unused")
    public static final Creator<Nudge> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public Nudge createFromParcel(@NonNull Parcel parcel) {
            // Builds a plain Nudge. InfoNudge has its own CREATOR, which returns its own class.
            return new Nudge(parcel);
        }

        @Override
        @NonNull
        public Nudge[] newArray(int i) {
            return new Nudge[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means an InfoNudge never equals a plain Nudge or another subclass,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Nudge nudge = (Nudge) o;
        // Nullable fields go through Objects.equals, so two nudges that both lack a community id,
        // image description or expiry still compare equal.
        return type.equals(nudge.type)
                && id.equals(nudge.id)
                && campaignId.equals(nudge.campaignId)
                && Objects.equals(communityId, nudge.communityId)
                && style.equals(nudge.style)
                && title.equals(nudge.title)
                && text.equals(nudge.text)
                && animationOverlay.equals(nudge.animationOverlay)
                && image.equals(nudge.image)
                && Objects.equals(imageDescription, nudge.imageDescription)
                && background.equals(nudge.background)
                && Objects.equals(expiresOn, nudge.expiresOn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, campaignId, communityId, style, title, text, animationOverlay,
                image, background, expiresOn);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        ParcelUtils.writeEnum(parcel, this.type);
        parcel.writeString(this.id);
        parcel.writeString(this.campaignId);
        parcel.writeString(this.communityId);
        ParcelUtils.writeEnum(parcel, this.style);
        parcel.writeString(this.title);
        parcel.writeString(this.text);
        ParcelUtils.writeParcelable(parcel, i, this.animationOverlay);
        ParcelUtils.writeParcelable(parcel, i, this.image);
        parcel.writeString(this.imageDescription);
        ParcelUtils.writeParcelable(parcel, i, this.background);
        // A presence byte goes before the optional expiry so the reader knows whether an instant
        // follows. The local date-time is converted to an instant using the device's default zone.
        if (this.expiresOn != null) {
            parcel.writeByte((byte) 1);
            ParcelUtils.writeInstant(parcel, this.expiresOn.atZone(ZoneId.systemDefault())
                    .toInstant());
        } else {
            parcel.writeByte((byte) 0);
        }
    }

    /**
     * Basic builder for any kind of {@link Nudge}
     *
     * @param <T> the concrete builder type
     */
    @ParametersAreNonnullByDefault
    public static abstract class NudgeBuilder<T extends NudgeBuilder<T>> {

        @NonNull
        protected final String id;
        @NonNull
        protected final String campaignId;
        @Nullable
        protected String communityId;

        @NonNull
        protected PanelSize style = PanelSize.DEFAULT;

        @NonNull
        protected String title = "";

        @NonNull
        protected String text = "";

        @NonNull
        protected Uri animationOverlay = Uri.EMPTY;
        @NonNull
        protected Uri image = Uri.EMPTY;
        @Nullable
        protected String imageDescription;
        @NonNull
        protected FillContent background = FillContent.DEFAULT;

        @Nullable
        protected LocalDateTime expiresOn;

        /**
         * Only the id and campaign id are mandatory. Every other field starts from the defaults
         * above, so a nudge built without setters has empty title and text, Uri.EMPTY media,
         * PanelSize.DEFAULT style and FillContent.DEFAULT background.
         */
        public NudgeBuilder(@NonNull String id, @NonNull String campaignId) {
            this.id = id;
            this.campaignId = campaignId;
        }

        @NonNull
        public T setCommunityId(@NonNull String communityId) {
            this.communityId = communityId;
            // Ends with build(), which InfoNudgeBuilder overrides to return the builder itself.
            // This gives chained setter calls the concrete type T instead of the base builder.
            return this.build();
        }

        @NonNull
        public T setStyle(@NonNull PanelSize style) {
            this.style = style;
            return this.build();
        }

        @NonNull
        public T setTitleAndText(@NonNull String title, @NonNull String text) {
            // Title and text are set together, and neither may be null. Both are required when the
            // nudge is read from JSON.
            this.title = title;
            this.text = text;
            return this.build();
        }

        @NonNull
        public T setAnimationOverlay(@NonNull Uri animationOverlay) {
            this.animationOverlay = animationOverlay;
            return this.build();
        }

        @NonNull
        public T setImageWithDescription(@NonNull Uri image, @Nullable String imageDescription) {
            // The description travels with its image and may be null, for example for an image
            // that needs no alternative text.
            this.image = image;
            this.imageDescription = imageDescription;
            return this.build();
        }

        @NonNull
        public T setBackground(@NonNull FillContent background) {
            this.background = background;
            return this.build();
        }

        @VisibleForTesting
        @NonNull
        public T setExpiresOnInstant(@Nullable Instant expiresOn) {
            // Converts the instant to local time in the default zone before storing it, and keeps
            // null as null. For example, an instant at midnight UTC becomes 02:00 local time where
            // the default zone is two hours ahead of UTC.
            return this.setExpiresOn(
                    expiresOn == null
                            ? null
                            : LocalDateTime.ofInstant(expiresOn, ZoneId.systemDefault()));
        }

        /**
         * Returns the concrete builder, not a nudge. Every setter ends by calling it, so an
         * implementation has to return the builder itself for chaining to work.
         */
        @NonNull
        public abstract T build();

        @NonNull
        public T setExpiresOn(@Nullable LocalDateTime expiresOn) {
            // Null clears any earlier expiry, which writeToParcel then marks with a 0 flag byte.
            this.expiresOn = expiresOn;
            return this.build();
        }
    }
}
