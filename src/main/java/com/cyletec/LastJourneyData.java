/*
 * Immutable value holding the last journey, its detail model when loaded, and whether loading that
 * detail failed, with equality, hashing and text over all three fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel;
import kotlin.jvm.internal.Intrinsics;

public final class LastJourneyData {
    public final boolean detailFailedLoading;
    public final LastJourneyDetailModel lastJourneyDetail;

    public final LastJourneyDto lastJourney;

    public LastJourneyData(LastJourneyDto lastJourney, LastJourneyDetailModel lastJourneyDetail, boolean detailFailedLoading) {
        this.lastJourney = lastJourney;
        this.lastJourneyDetail = lastJourneyDetail;
        this.detailFailedLoading = detailFailedLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastJourneyData)) {
            return false;
        }
        LastJourneyData lastJourneyData = (LastJourneyData)obj;
        // Intrinsics.areEqual treats two nulls as equal, so two values that both lack a detail can
        // still compare equal.
        return Intrinsics.areEqual(this.lastJourney, lastJourneyData.lastJourney) && Intrinsics.areEqual(this.lastJourneyDetail, lastJourneyData.lastJourneyDetail) && this.detailFailedLoading == lastJourneyData.detailFailedLoading;
    }

    @Override
    public final int hashCode() {
        // lastJourney is dereferenced here, so hashing requires it to be non-null, while a null
        // detail hashes as 0.
        int hash = this.lastJourney.hashCode();
        LastJourneyDetailModel lastJourneyDetailModel = this.lastJourneyDetail;
        // Example: journey hash 1, null detail and flag false give (1*31 + 0)*31 = 961, plus
        // Boolean.hashCode(false) 1237, so 2198.
        int result = ((lastJourneyDetailModel == null ? 0 : lastJourneyDetailModel.hashCode()) + hash * 31) * 31;
        return Boolean.hashCode(this.detailFailedLoading) + result;
    }

    @Override
    public final String toString() {
     return StringBuilderUtils.appendAndBuild(new StringBuilder("LastJourneyData(lastJourney=").append(this.lastJourney)
             .append(", lastJourneyDetail=").append(this.lastJourneyDetail).append(", detailFailedLoading="),
             this.detailFailedLoading, ")");
  }
}
