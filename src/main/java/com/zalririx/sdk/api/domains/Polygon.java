package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A polygon, composed of a list of rings, each a list of coordinates.
 */
public abstract class Polygon {

    public static TypeAdapter<Polygon> typeAdapter(final Gson gson) {
        return new C$AutoValue_Polygon.GsonTypeAdapter(gson);
    }

    /**
     * The outer list holds rings, and each ring is a list of Coordinates, both read from the
     * coordinates key.
     */
    @SerializedName("coordinates")
    public abstract List<List<Coordinates>> ringList();
}
