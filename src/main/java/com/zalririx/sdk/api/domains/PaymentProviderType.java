/*
 * Kinds of payment provider; only DATATRANS has a JSON name.
 */
package com.zalririx.sdk.api.domains;

import com.google.gson.annotations.SerializedName;

public enum PaymentProviderType {
    @SerializedName("datatrans")
    DATATRANS,
    UNKNOWN
}
