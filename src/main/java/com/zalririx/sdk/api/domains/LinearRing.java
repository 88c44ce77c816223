package com.zalririx.sdk.api.domains;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class LinearRing {

    /**
     * Create a gson type adapter.
     *
     * @param gson gson parser
     * @return type adapter
     */
    public static TypeAdapter<LinearRing> typeAdapter(
            final Gson gson) {
        return new C$AutoValue_LinearRing.GsonTypeAdapter(gson);
    }

    /**
     * Each inner list is one position of raw numbers, not a Coordinates object.
     */
    public abstract List<List<Double>> coordinates();
}
