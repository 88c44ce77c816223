/*
 * Immutable value pairing a purpose id and a restriction type with a set of vendor ids, compared
 * and hashed on all three fields. toString lists the vendor ids by walking the set with a
 * BitSetIterator.
 */
package com.cyletec;

import java.util.Objects;
import java.util.StringJoiner;

public final class PublisherRestriction {
    public final int purposeId;
    public final RestrictionType restrictionType;
    public final IntBitSet vendorIds;

    public PublisherRestriction(int purposeId, RestrictionType restrictionType, IntBitSet vendorIds) {
        // restrictionType must be non-null; vendorIds is not checked here, though equals and
        // toString dereference it.
        Objects.requireNonNull(restrictionType);
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class comparison means an instance equals only another PublisherRestriction
        // with the same purpose id, the same type and an equal vendor set.
        if (other == null || PublisherRestriction.class != other.getClass()) {
            return false;
        }
        PublisherRestriction publisherRestriction = (PublisherRestriction) other;
        return this.purposeId == publisherRestriction.purposeId && this.restrictionType == publisherRestriction.restrictionType && this.vendorIds.equals(publisherRestriction.vendorIds);
    }

    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.purposeId), this.restrictionType, this.vendorIds);
    }

    public final String toString() {
        StringJoiner stringJoiner = new StringJoiner(", ", "[", "]");
        IntBitSet vendorIds = this.vendorIds;
        vendorIds.getClass();
        // For a set yielding 1 and then 5, the list part reads [1, 5]; an empty set gives [].
        BitSetIterator it = new BitSetIterator(vendorIds);
        while (it.hasNext()) {
            stringJoiner.add(it.next().toString());
        }
        return "PublisherRestriction{purposeId=" + this.purposeId + ", restrictionType=" + this.restrictionType + ", vendorIds=" + stringJoiner.toString() + '}';
    }
}
