/*
 * Feature with a Polygon geometry, mapped to JSON through the Gson adapter from typeAdapter. Its
 * type constant is fixed to "Feature".
 */
package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Feature {

    @SerializedName("type")
    public static final String type = "Feature";

    public static TypeAdapter<Feature> typeAdapter(final Gson gson) {
        return new C$AutoValue_Feature.GsonTypeAdapter(gson);
    }

    @SerializedName("geometry")
    public abstract Polygon geometry();
}
