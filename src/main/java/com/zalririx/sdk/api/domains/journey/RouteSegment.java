/*
 * One segment of a journey route, running from a start station to an end station, and mapped to
 * JSON through a Gson adapter.
 */
package com.zalririx.sdk.api.domains.journey;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RouteSegment {

    public static TypeAdapter<RouteSegment> typeAdapter(final Gson gson) {
        return new C$AutoValue_RouteSegment.GsonTypeAdapter(gson);
    }

    @SerializedName("start")
    public abstract RouteStation start();

    @SerializedName("end")
    public abstract RouteStation end();
}
