/*
 * Lab experiment mapped to JSON and also parcelable. It carries an id, an app domain, start and
 * end times, an information URL and the support back office to use.
 */
package com.zalririx.sdk.api.domains.lab;

import android.os.Parcelable;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.internal.domains.AppDomain;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class FtqLabExperiment implements Parcelable {

    public static TypeAdapter<FtqLabExperiment> typeAdapter(final Gson gson) {
        return new C$AutoValue_FtqLabExperiment.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    /**
     * @return the app domain as a string
     * @deprecated use {@link #appDomain2()}
     */
    @Deprecated
    @SerializedName("appDomain")
    public abstract String appDomain();

    /**
     * @return the app domain
     */
    public AppDomain appDomain2() {
        // Converts the raw appDomain string on every call through AppDomain.Companion.of. Callers
        // get a typed value while the JSON still holds the deprecated string field.
        return AppDomain.Companion.of(appDomain());
    }

    @SerializedName("startsAt")
    public abstract Instant startsAt();

    @SerializedName("endsAt")
    public abstract Instant endsAt();

    @SerializedName("informationUrl")
    public abstract String informationUrl();

    @SerializedName("supportBackOffice")
    public abstract SupportBackOffice supportBackOffice();
}
