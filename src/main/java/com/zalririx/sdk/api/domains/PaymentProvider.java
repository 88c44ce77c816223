package com.zalririx.sdk.api.domains;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Configuration of a payment provider, along with its type.
 */
public abstract class PaymentProvider implements Parcelable {

    /**
     * Read from the JSON "type" key and names the provider kind.
     */
    @SerializedName("type")
    public abstract PaymentProviderType type();
}
