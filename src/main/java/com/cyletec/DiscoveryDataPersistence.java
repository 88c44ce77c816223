/*
 * Immutable value that pairs discovery data with its expiry date, with equality, hashing and text
 * form built from both fields.
 */
package com.cyletec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.sbb.spc.DiscoveryRepository;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

/**
 * Discovery data together with the date until which it is valid.
 */
public final class DiscoveryDataPersistence {

    /**
     * The discovery data
     */
    @NonNull
    public final DiscoveryRepository.DiscoveryData data;

    /**
     * The date until which this discovery data is valid
     */
    @NonNull
    public final Date validUntil;

    public DiscoveryDataPersistence(@NonNull final DiscoveryRepository.DiscoveryData data, @NonNull final Date validUntil) {
        this.data = data;
        this.validUntil = validUntil;
    }

    @Override
    public boolean equals(@Nullable final Object value) {
        if (this == value) return true;
        if (!(value instanceof DiscoveryDataPersistence)) return false;

        final DiscoveryDataPersistence that = (DiscoveryDataPersistence) value;

        // Intrinsics.areEqual accepts null on either side, but validUntil is dereferenced directly
        // and so must be non-null.
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return this.validUntil.equals(that.validUntil);
    }

    @Override
    public int hashCode() {
        // Result is data hash * 31 + validUntil hash; a null in either field makes this throw
        // NullPointerException.
        int result = data.hashCode();
        result = result * 31 + validUntil.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "DiscoveryDataPersistence(data=" + this.data + ", validUntil=" + this.validUntil + ")";
    }
}
