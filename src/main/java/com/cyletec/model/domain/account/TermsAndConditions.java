/*
 * Wraps a list of Terms and picks the highest version, either overall or among accepted entries,
 * using TermsVersion ordering.
 */
package com.cyletec.model.domain.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TermsAndConditions implements Parcelable {

    public static final Creator<TermsAndConditions> CREATOR = new Creator<>() {

        @Override public TermsAndConditions createFromParcel(final Parcel source) {
            return new TermsAndConditions(source);
        }

        @Override public TermsAndConditions[] newArray(final int size) {
            return new TermsAndConditions[size];
        }
    };

    @JsonProperty("terms")
    private final List<Terms> terms = new ArrayList<>();

    private TermsAndConditions(final Parcel source) {
        // Fills the list created at declaration in place, since the field is final.
        ParcelUtils.readTypedList(terms, source, Terms.CREATOR);
    }

    public TermsAndConditions(final List<Terms> terms) {
        // A null list gives an empty collection. Entries are copied in, so later changes to the
        // caller's list do not show here.
        if (terms != null) {
            this.terms.addAll(terms);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    public Terms getLatest() {
        // An empty list gives null, and on equal versions the earlier entry wins. Every entry
        // needs a non-null version, because compareTo is called on it.
        return terms.stream()
            .max(Comparator.comparing(Terms::getVersion))
            .orElse(null);
    }

    public Terms getLatestAccepted() {
        // Filters before taking the max: with 1.0 accepted and 2.0 not, the result is 1.0. Returns
        // null if no entry is accepted.
        return terms.stream()
            .filter(Terms::isAccepted)
            .max(Comparator.comparing(Terms::getVersion))
            .orElse(null);
    }

    @SuppressWarnings("java:S2384")
    public List<Terms> getTerms() {
        return Collections.unmodifiableList(this.terms);
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeTypedList(dest, flags, this.terms);
    }
}
