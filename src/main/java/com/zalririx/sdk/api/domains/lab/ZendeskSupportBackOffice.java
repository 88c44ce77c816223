/*
 * Zendesk support back office, which adds a dispatch key read from JSON.
 */
package com.zalririx.sdk.api.domains.lab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ZendeskSupportBackOffice extends SupportBackOffice {

    public static TypeAdapter<ZendeskSupportBackOffice> typeAdapter(final Gson gson) {
        // Builds its adapter from AutoValue_ZendeskSupportBackOffice, not from a C$AutoValue_
        // class like the other models here.
        return new AutoValue_ZendeskSupportBackOffice.GsonTypeAdapter(gson);
    }

    @SerializedName("dispatchKey")
    public abstract String dispatchKey();
}
