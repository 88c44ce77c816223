/*
 * Parcelable support back office whose JSON "type" field gives its kind; ZENDESK is the only one.
 */
package com.zalririx.sdk.api.domains.lab;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class SupportBackOffice implements Parcelable {

    public enum Type {
        @SerializedName("zendesk")
        ZENDESK
    }

    @SerializedName("type")
    public abstract Type type();
}
