/*
 * Request body for creating a user from a SwissPass token. create stores the token and the
 * language tag, leaves user id, SwissPass id and external id null, and throws NullPointerException
 * on a null language. The generated Gson adapter writes each field under its SerializedName key.
 */
package com.zalririx.sdk.api.domains.user;

import com.zalririx.sdk.api.domains.Language;
import com.zalririx.sdk.api.services.authentication.SwissPassToken;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SwissPassUserCreationDetails {

    public static SwissPassUserCreationDetails create(SwissPassToken swissPassToken,
                                                      Language language) {
        return new AutoValue_SwissPassUserCreationDetails(swissPassToken, language.getLanguageTag(), null, null, null);
    }

    public static TypeAdapter<SwissPassUserCreationDetails> typeAdapter(Gson gson) {
        return new AutoValue_SwissPassUserCreationDetails.Adapter(gson);
    }

    @Deprecated
    public String swissPassToken() {
        // Gives the raw token string, or null when no token is set, for callers that still use the
        // string form.
        SwissPassToken swissPassToken = swissPassTokenValue();
        return swissPassToken == null ? null : swissPassToken.value();
    }

    @SerializedName("swissPassToken")
    public abstract SwissPassToken swissPassTokenValue();

    @SerializedName("language")
    public abstract String language();

    @SerializedName("userId")
    public abstract String userId();

    @SerializedName("swissPassId")
    public abstract String swissPassId();

    @SerializedName("userExtId")
    public abstract String userExtId();
}
