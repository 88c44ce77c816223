/*
 * Describes one version of the terms: its TermsVersion, its link, and when it was accepted, if
 * ever. It moves through JSON by the annotated fields and through parcels by writeToParcel and the
 * Parcel constructor, which must keep the same field order. TermsAndConditions sorts and filters
 * these entries by version and by isAccepted.
 */
package com.cyletec.model.domain.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public final class Terms implements Parcelable {

    public static final Creator<Terms> CREATOR = new Creator<>() {
        @Override public Terms createFromParcel(final Parcel source) {
            return new Terms(source);
        }

        @Override public Terms[] newArray(final int size) {
            return new Terms[size];
        }
    };

    @JsonProperty("version")
    private final TermsVersion version;

    @JsonProperty("url")
    private final Uri url;

    /**
     * Null means not accepted; any instant, even the epoch, counts as accepted.
     */
    @JsonProperty("acceptedAt")
    private final Instant acceptedAt;

    public Terms(final TermsVersion version, final Uri url, final Instant acceptedAt) {
        this.version = version;
        this.url = url;
        this.acceptedAt = acceptedAt;
    }

    /**
     * Reads version, url, then instant, the order writeToParcel uses.
     */
    private Terms(final Parcel source) {
        this.version = ParcelUtils.readParcelable(source, TermsVersion.CREATOR);
        this.url = ParcelUtils.readParcelable(source, Uri.CREATOR);
        this.acceptedAt = ParcelUtils.readInstant(source);
    }

    @Override public int describeContents() {
        return 0;
    }

    public Uri getUrl() {
        return url;
    }

    public TermsVersion getVersion() {
        return version;
    }

    public boolean isAccepted() {
        return this.acceptedAt != null;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeParcelable(dest, flags, this.version);
        ParcelUtils.writeParcelable(dest, flags, this.url);
        ParcelUtils.writeInstant(dest, this.acceptedAt);
    }
}
