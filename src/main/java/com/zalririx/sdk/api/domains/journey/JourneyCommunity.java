/*
 * Community a journey belongs to, made of an id and a name. It is parcelable and mapped to JSON
 * through a Gson adapter.
 */
package com.zalririx.sdk.api.domains.journey;

import android.os.Parcelable;

import com.zalririx.sdk.api.services.tracking.domain.CommunityId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class JourneyCommunity implements Parcelable {

    /**
     * Builds an instance straight from an id and a name, without going through JSON.
     */
    public static JourneyCommunity create(CommunityId id, String name) {
        return new JourneyCommunityValue(id, name);
    }

    public static TypeAdapter<JourneyCommunity> typeAdapter(
            final Gson gson) {
        return new C$AutoValue_JourneyCommunity.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract CommunityId id();

    @SerializedName("name")
    public abstract String name();
}
