package com.cyletec;

import java.time.Instant;

/**
 * Stand-in written from its callers (FeedWithNudges.getOfferDetails(), NudgeRepository3's voucher
 * lookup and redemption): the details of a campaign offer; a missing start of validity means "now".
 */
public final class OfferDetails {
    private final Instant validFrom;

    public OfferDetails(Instant validFrom) {
        this.validFrom = validFrom;
    }

    public Instant getValidFrom() {
        return validFrom;
    }
}
