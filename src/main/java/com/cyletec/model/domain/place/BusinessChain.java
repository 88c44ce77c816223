/*
 * Describes a chain of businesses by an id, a name, an optional community id, three image URIs and
 * three ARGB colors, fixed once built. Both field-setting constructors are private, so instances
 * come only from Jackson via the no-arg constructor or from a Parcel. The field constructor
 * replaces null URIs with Uri.EMPTY, which lets equals and hashCode call methods on them directly;
 * only communityId stays nullable. The Parcel form writes and reads the nine fields in one fixed
 * order.
 */
package com.cyletec.model.domain.place;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class BusinessChain implements Parcelable {
    /**
     * Rebuilds a chain through the private Parcel constructor.
     */
    @NonNull
    public static final Creator<BusinessChain> CREATOR = new Creator<>() {
        @NonNull
        @Override
        public BusinessChain createFromParcel(@NonNull Parcel source) {
            return new BusinessChain(source);
        }

        @NonNull
        @Override
        public BusinessChain[] newArray(int size) {
            return new BusinessChain[size];
        }
    };
    @NonNull
    @JsonProperty("id")
    private final String id;
    @NonNull
    @JsonProperty("name")
    private final String name;
    @Nullable
    @JsonProperty("communityId")
    private final String communityId;
    /**
     * Holds Uri.EMPTY rather than null when absent. The custom serializer pair converts between
     * the JSON value and a Uri.
     */
    @NonNull
    @JsonProperty("icon")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri icon;
    @NonNull
    @JsonProperty("alternateIcon")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri alternateIcon;
    @NonNull
    @JsonProperty("logo")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri logo;
    /**
     * A packed ARGB color as an int, whose JSON form is handled by ColorSerializer and
     * ColorDeserializer. The no-arg constructor sets 0.
     */
    @ColorInt
    @JsonProperty("brandColor")
    @JsonSerialize(using = ColorSerializer.class)
    @JsonDeserialize(using = ColorDeserializer.class)
    private final int brandColor;
    @ColorInt
    @JsonProperty("textColor")
    @JsonSerialize(using = ColorSerializer.class)
    @JsonDeserialize(using = ColorDeserializer.class)
    private final int textColor;
    @ColorInt
    @JsonProperty("alternateTextColor")
    @JsonSerialize(using = ColorSerializer.class)
    @JsonDeserialize(using = ColorDeserializer.class)
    private final int alternateTextColor;

    /**
     * Jackson's starting instance: empty id and name, no community, Uri.EMPTY for the images and 0
     * for the colors. These are the values that NON_DEFAULT inclusion compares against.
     */
    private BusinessChain() {
        this("", "", null, null, null, null, 0, 0, 0);
    }

    private BusinessChain(
            @NonNull final String id,
            @NonNull final String name,
            @Nullable final String communityId,
            @Nullable final Uri icon,
            @Nullable final Uri alternateIcon,
            @Nullable final Uri logo,
            @ColorInt final int brandColor,
            @ColorInt final int textColor,
            @ColorInt final int alternateTextColor) {
        this.id = id;
        this.name = name;
        this.communityId = communityId;
        // Null becomes Uri.EMPTY, so the field keeps its @NonNull contract and equals can call
        // icon.equals without a check.
        this.icon = icon != null ? icon : Uri.EMPTY;
        this.alternateIcon = alternateIcon != null ? alternateIcon : Uri.EMPTY;
        this.logo = logo != null ? logo : Uri.EMPTY;
        this.brandColor = brandColor;
        this.textColor = textColor;
        this.alternateTextColor = alternateTextColor;
    }

    private BusinessChain(@NonNull final Parcel source) {
        // requireNonNull throws NullPointerException if the parcel holds a null string here, which
        // keeps id and name non-null.
        this.id = Objects.requireNonNull(source.readString());
        this.name = Objects.requireNonNull(source.readString());
        this.communityId = source.readString();
        // Read with the non-nullable helper to match writeParcelable. The three URIs, then the
        // three colors, follow in the exact order writeToParcel uses.
        this.icon = ParcelUtils.readParcelable(source, Uri.CREATOR);
        this.alternateIcon = ParcelUtils.readParcelable(source, Uri.CREATOR);
        this.logo = ParcelUtils.readParcelable(source, Uri.CREATOR);
        this.brandColor = source.readInt();
        this.textColor = source.readInt();
        this.alternateTextColor = source.readInt();
    }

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
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        final BusinessChain other = (BusinessChain) o;
        // communityId is the only field compared with Objects.equals, because it alone may be
        // null.
        return this.id.equals(other.id)
               && this.name.equals(other.name)
               && Objects.equals(this.communityId, other.communityId)
               && this.icon.equals(other.icon)
               && this.alternateIcon.equals(other.alternateIcon)
               && this.logo.equals(other.logo)
               && this.brandColor == other.brandColor
               && this.textColor == other.textColor
               && this.alternateTextColor == other.alternateTextColor;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal chains hash alike.
        return Objects.hash(this.id,
                this.name,
                this.communityId,
                this.icon,
                this.alternateIcon,
                this.logo,
                this.brandColor,
                this.textColor,
                this.alternateTextColor);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The order must match the Parcel constructor: id, name, communityId, the three URIs, then
        // the three colors.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.communityId);
        ParcelUtils.writeParcelable(dest, flags, this.icon);
        ParcelUtils.writeParcelable(dest, flags, this.alternateIcon);
        ParcelUtils.writeParcelable(dest, flags, this.logo);
        dest.writeInt(this.brandColor);
        dest.writeInt(this.textColor);
        dest.writeInt(this.alternateTextColor);
    }
}
