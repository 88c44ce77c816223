/*
 * Represents the information kind of nudge. It adds no fields of its own and passes
 * ContentType2.INFO as the type to Nudge, which handles storage, equality and parceling. Instances
 * come from the no-argument constructor, which fills every field with empty or default values,
 * from a parcel via CREATOR, or from InfoNudgeBuilder. With the builder, callers chain the
 * inherited setters and finish with buildInfoNudge.
 */
package com.cyletec.model.domain.campaign;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ContentType2;
import com.cyletec.PanelSize;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.LocalDateTime;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Model object representation of an information {@link Nudge}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@ParametersAreNonnullByDefault
public final class InfoNudge extends Nudge implements Parcelable {

    @SuppressWarnings("unused")
    private InfoNudge() {
        // Empty strings, Uri.EMPTY, PanelSize.DEFAULT and FillContent.DEFAULT keep every non-null
        // field filled. The type still comes out as INFO through the delegated constructor.
        this("", "", null, PanelSize.DEFAULT, "", "", Uri.EMPTY, Uri.EMPTY, null,
                FillContent.DEFAULT, null);
    }

    /**
     * Private constructor to be used from the static {@link Parcelable.Creator}.
     *
     * @param p {@link Parcel} to extract the data from.
     */
    private InfoNudge(@NonNull Parcel p) {
        // Nudge does all the reading, including the type enum that comes first in the parcel, so
        // an InfoNudge parcel has exactly the base layout.
        super(p);
    }

    @SuppressWarnings("java:S107")
    @ParametersAreNonnullByDefault
    private InfoNudge(
            @NonNull String id,
            @NonNull String campaignId,
            @Nullable String communityId,
            @NonNull PanelSize style,
            @NonNull String title,
            @NonNull String text,
            @NonNull Uri animationOverlay,
            @NonNull Uri image,
            @Nullable String imageDescription,
            @NonNull FillContent backgroundProperties,
            @Nullable LocalDateTime expiresOn

    ) {
        // The type is fixed to INFO here, which matches the "INFO" subtype name that Nudge's JSON
        // subtype mapping uses for this class.
        super(ContentType2.INFO, id, campaignId, communityId, style, title, text, animationOverlay, image,
                imageDescription, backgroundProperties, expiresOn);
    }

    @NonNull
    public static final Creator<InfoNudge> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public InfoNudge createFromParcel(@NonNull Parcel parcel) {
            return new InfoNudge(parcel);
        }

        @Override
        @NonNull
        public InfoNudge[] newArray(int i) {
            return new InfoNudge[i];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static class InfoNudgeBuilder extends NudgeBuilder<InfoNudgeBuilder> {

        public InfoNudgeBuilder(@NonNull String id, @NonNull String campaignId) {
            super(id, campaignId);
        }

        @NonNull
        @Override
        public InfoNudgeBuilder build() {
            // Returns the builder itself rather than a nudge. NudgeBuilder's setters end by
            // calling build(), so this override lets chained calls keep the InfoNudgeBuilder type.
            return this;
        }

        @NonNull
        public InfoNudge buildInfoNudge() {
            // Copies the builder's current values, so any field left unset arrives with
            // NudgeBuilder's defaults, for example empty title and text and Uri.EMPTY media.
            return new InfoNudge(
                    id,
                    campaignId,
                    communityId,
                    style,
                    title,
                    text,
                    animationOverlay,
                    image,
                    imageDescription,
                    background,
                    expiresOn
            );
        }
    }
}
