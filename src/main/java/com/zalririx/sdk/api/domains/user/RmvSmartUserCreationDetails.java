/*
 * Request body for creating a user from an RmvSmart token. create stores the token and the
 * language tag, leaves user id, customer id and external id null, and throws NullPointerException
 * on a null language. The generated Gson adapter writes each field under its SerializedName key.
 */
package com.zalririx.sdk.api.domains.user;

import com.zalririx.sdk.api.domains.Language;
import com.zalririx.sdk.api.services.authentication.RmvSmartToken;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RmvSmartUserCreationDetails {

    public static RmvSmartUserCreationDetails create(RmvSmartToken rmvSmartToken,
                                                     Language language) {
        return new AutoValue_RmvSmartUserCreationDetails(rmvSmartToken, language.getLanguageTag(), null, null, null);
    }

    public static TypeAdapter<RmvSmartUserCreationDetails> typeAdapter(Gson gson) {
        return new AutoValue_RmvSmartUserCreationDetails.Adapter(gson);
    }

    @Deprecated
    public String rmvSmartToken() {
        // Gives the raw token string, or null when no token is set, for callers that still use the
        // string form.
        RmvSmartToken rmvSmartToken = rmvSmartTokenValue();
        return rmvSmartToken == null ? null : rmvSmartToken.value();
    }

    @SerializedName("rmvSmartToken")
    public abstract RmvSmartToken rmvSmartTokenValue();

    @SerializedName("language")
    public abstract String language();

    @SerializedName("userId")
    public abstract String userId();

    @SerializedName("rmvSmartCustomerId")
    public abstract String rmvSmartCustomerId();

    @SerializedName("userExtId")
    public abstract String userExtId();
}
