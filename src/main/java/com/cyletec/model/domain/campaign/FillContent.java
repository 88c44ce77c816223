package com.cyletec.model.domain.campaign;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.cyletec.ColorDeserializer;
import com.cyletec.ColorSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Objects;

/**
 * Background of a nudge: an image, a color, or none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FillContent implements Parcelable {

    public static final Creator<FillContent> CREATOR = new Creator<FillContent>() {
        @Override
        public FillContent createFromParcel(final Parcel in) {
            return new FillContent(in);
        }

        @Override
        public FillContent[] newArray(final int size) {
            return new FillContent[size];
        }
    };

    /** No image and no color. */
    public static final FillContent EMPTY = new FillContent(Uri.EMPTY, 0);

    /** What a nudge builder starts with: no image and no color. */
    public static final FillContent DEFAULT = EMPTY;

    @JsonProperty("image")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    @NonNull
    private final Uri image;

    @JsonProperty("color")
    @JsonSerialize(using = ColorSerializer.class)
    @JsonDeserialize(using = ColorDeserializer.class)
    @ColorInt
    private final int color;

    @JsonCreator
    public FillContent(@JsonProperty("image") final Uri image, @JsonProperty("color") final Integer color) {
        this.image = image == null ? Uri.EMPTY : image;
        this.color = color == null ? 0 : color;
    }

    private FillContent(final Parcel in) {
        this(ParcelUtils.readParcelable(in, Uri.CREATOR), in.readInt());
    }

    @NonNull
    public Uri getImage() {
        return image;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeParcelable(dest, flags, image);
        dest.writeInt(color);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final FillContent that = (FillContent) o;
        return color == that.color && image.equals(that.image);
    }

    @Override
    public int hashCode() {
        return Objects.hash(image, color);
    }

    /**
     * Builds a {@link FillContent}.
     */
    public static final class Builder {
        private Uri image = Uri.EMPTY;
        private int color;

        public Builder setImage(final Uri image) {
            this.image = image;
            return this;
        }

        public Builder setColor(@ColorInt final int color) {
            this.color = color;
            return this;
        }

        public FillContent build() {
            return new FillContent(image, color);
        }
    }
}
