/*
 * Link from a point of interest to its parent, holding the parent's id and a GateProximity kind.
 * It is carried as JSON by Jackson and as a Parcelable.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.GateProximity;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParentPoi implements Parcelable {

    @JsonProperty("parentPoiId")
    private final String parentPoiId;

    @JsonProperty("type")
    private final GateProximity type;

    public ParentPoi(String parentPoiId, GateProximity type) {
        this.parentPoiId = parentPoiId;
        // A null type is stored as UNKNOWN, so this constructor never leaves type null.
        this.type = type == null ? GateProximity.UNKNOWN : type;
    }

    /**
     * With class-level NON_DEFAULT, properties equal to this no-arg instance's values (empty id,
     * UNKNOWN) are left out of the JSON.
     */
    private ParentPoi() {
        this("", GateProximity.UNKNOWN);
    }

    private ParentPoi(Parcel in) {
        // A null id written by writeToParcel makes this read throw NullPointerException.
        this.parentPoiId = Objects.requireNonNull(in.readString());
        this.type = ParcelUtils.readEnum(in, GateProximity.class);
    }

    public static final Creator<ParentPoi> CREATOR = new Creator<>() {
        @Override
        public ParentPoi createFromParcel(Parcel in) {
            return new ParentPoi(in);
        }

        @Override
        public ParentPoi[] newArray(int size) {
            return new ParentPoi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParentPoi parentPoi = (ParentPoi) o;
        return Objects.equals(parentPoiId, parentPoi.parentPoiId) && type == parentPoi.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(parentPoiId, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: the id string, then the enum.
        dest.writeString(parentPoiId);
        ParcelUtils.writeEnum(dest, type);
    }
}
