/*
 * Value object pairing a travel token with its check-in time and a validity duration text, with
 * field-by-field equality, hashing and a readable string.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class TravelTokenData {
    public final TravelTokenDto travelToken;
    public final String validityDuration;
    public final LocalDateTime checkedInSince;

    // The deactivation reason is not kept; it is always treated as null.
    public TravelTokenData(TravelTokenDto travelTokenDto,
                           LocalDateTime checkedInAt,
                           String validityDuration,
                           DeactivationReasonInfo deactivationReasonInfo) {
        this.travelToken = travelTokenDto;
        this.checkedInSince = checkedInAt;
        this.validityDuration = validityDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelTokenData)) {
            return false;
        }
        TravelTokenData travelTokenData = (TravelTokenData) obj;
        // travelToken.equals is called directly, so equals throws NullPointerException if this
        // object's token is null. The trailing areEqual(null, null) is always true, which leaves
        // the three stored fields to decide.
        if (travelToken.equals(travelTokenData.travelToken)) {
            return Intrinsics.areEqual(checkedInSince, travelTokenData.checkedInSince) && Intrinsics.areEqual(validityDuration, travelTokenData.validityDuration) && Intrinsics.areEqual(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int tokenHash = travelToken.hashCode() * 31;
        LocalDateTime checkedInSince = this.checkedInSince;
        int checkedInHash = (tokenHash + (checkedInSince == null ? 0 : checkedInSince.hashCode())) * 31;
        String validityDuration = this.validityDuration;
        // With a token hash h and both other fields null, the result is h * 29791, that is h * 31
        // * 31 * 31. The final + 0 is the deactivation reason's fixed share.
        return ((checkedInHash + (validityDuration == null ? 0 : validityDuration.hashCode())) * 31) + 0;
    }

    @Override
    public final String toString() {
        return "TravelTokenData(travelToken=" + travelToken + ", checkedInSince=" + checkedInSince + ", validityDuration=" + validityDuration + ", deactivationReasonInfo=" + null + ")";
    }
}
