/*
 * A station on a route: the time it was passed, its name and its id, mapped to JSON through a Gson
 * adapter.
 */
package com.zalririx.sdk.api.domains.journey;

import com.zalririx.sdk.api.domains.Instant;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RouteStation {

    public static TypeAdapter<RouteStation> typeAdapter(final Gson gson) {
        return new C$AutoValue_RouteStation.GsonTypeAdapter(gson);
    }

    @SerializedName("timestamp")
    public abstract Instant timestamp();

    @SerializedName("stationName")
    public abstract String stationName();

    @SerializedName("stationId")
    public abstract String stationId();
}
