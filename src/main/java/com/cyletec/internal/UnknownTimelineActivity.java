/*
 * Placeholder timeline activity whose type is always RouteStopType.UNKNOWN and which has no state.
 * Jackson ignores unknown properties on it, and parceling writes nothing and reads nothing, so
 * each round trip yields a new empty instance.
 */
package com.cyletec.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.RouteStopType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class UnknownTimelineActivity implements TimelineActivity, Parcelable {
    /**
     * createFromParcel reads nothing from the parcel, which matches writeToParcel writing nothing.
     */
    public static final Parcelable.Creator<UnknownTimelineActivity> CREATOR = new Parcelable.Creator<UnknownTimelineActivity>() {
        @Override
        public UnknownTimelineActivity createFromParcel(Parcel source) {
            return new UnknownTimelineActivity();
        }

        @Override
        public UnknownTimelineActivity[] newArray(int size) {
            return new UnknownTimelineActivity[size];
        }
    };

    @Override
    public RouteStopType getType() {
        return RouteStopType.UNKNOWN;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
