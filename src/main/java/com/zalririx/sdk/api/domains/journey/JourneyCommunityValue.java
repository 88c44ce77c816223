package com.zalririx.sdk.api.domains.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalririx.sdk.api.services.tracking.domain.CommunityId;

/**
 * The concrete JourneyCommunity, carried in a Parcel as its id value and its name.
 */
final class JourneyCommunityValue extends C$AutoValue_JourneyCommunity {

    JourneyCommunityValue(CommunityId id, String name) {
        super(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id() == null ? null : id().value());
        dest.writeString(name());
    }

    public static final Parcelable.Creator<JourneyCommunityValue> CREATOR = new Parcelable.Creator<JourneyCommunityValue>() {
        @Override
        public JourneyCommunityValue createFromParcel(Parcel in) {
            String idValue = in.readString();
            String name = in.readString();
            return new JourneyCommunityValue(idValue == null ? null : CommunityId.create(idValue), name);
        }

        @Override
        public JourneyCommunityValue[] newArray(int size) {
            return new JourneyCommunityValue[size];
        }
    };
}
