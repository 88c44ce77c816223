/*
 * List of features mapped to JSON through a Gson adapter.
 */
package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class FeatureCollection {

    public static TypeAdapter<FeatureCollection> typeAdapter(final Gson gson) {
        return new C$AutoValue_FeatureCollection.GsonTypeAdapter(gson);
    }

    @SerializedName("features")
    public abstract List<Feature> features();

    /**
     * True only when the list is present and non-empty, so callers can treat both cases alike.
     */
    public boolean hasFeatures() {
        return features() != null && !features().isEmpty();
    }
}
