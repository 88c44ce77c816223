/*
 * A value object that pairs a platform with a url. It is built either directly or by a serializer,
 * through the constructor that takes a presence bitmask. Equality, hash and text form all use both
 * fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class FundingLink {
    public static final FundingLinkCompanion Companion = new FundingLinkCompanion();
    public final String platform;
    public final String url;

    public FundingLink(String platform, String url) {
        this.platform = platform;
        this.url = url;
    }

    public FundingLink(int seen0, String seen1, String seen2) {
        // Bits 0 and 1 of seen0 mark whether platform and url were read, and both are required.
        // For example, a mask of 1 lacks url, so the mask, the required mask 3 and the
        // serializer's descriptor go to throwMissingFields.
        if (3 != (seen0 & 3)) {
            SerializationHelper.throwMissingFields(seen0, 3, FundingLinkSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns. Throwing null raises a NullPointerException, so
            // construction never finishes with a field missing.
            throw null;
        }
        this.platform = seen1;
        this.url = seen2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FundingLink)) {
            return false;
        }
        FundingLink fundingLink = (FundingLink) obj;
        if (!Intrinsics.areEqual(this.platform, fundingLink.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, fundingLink.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to 31 times the platform hash plus the url hash. Both fields must be non-null
        // here, whereas equals compares nulls without failing.
        return this.url.hashCode() + (this.platform.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Utils.concat5("Funding(platform=", this.platform, ", url=", this.url, ")");
    }
}
