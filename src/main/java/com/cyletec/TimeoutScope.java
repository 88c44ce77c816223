package com.cyletec;

import java.time.LocalDateTime;

import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;

/**
 * Written from its callers (CheckInManager.computeCheckInState, CheckedInOk / CheckedInWithIssue,
 * TravelTokenFieldGetter): a running check-in: since when, its travel token and its open issue
 * (null without one). reference is the check-in's id as the checkout sends it (the token's
 * checkinId; null without a token).
 */
public final class TimeoutScope {
    public final LocalDateTime checkedInSince;
    public final TravelTokenResponseDto travelTokenResponse;
    public final CheckInIssue issue;
    public final String reference;

    public TimeoutScope(LocalDateTime checkedInSince, TravelTokenResponseDto travelTokenResponse, CheckInIssue issue) {
        this.checkedInSince = checkedInSince;
        this.travelTokenResponse = travelTokenResponse;
        this.issue = issue;
        this.reference = travelTokenResponse != null ? travelTokenResponse.getCheckinId() : null;
    }
}
