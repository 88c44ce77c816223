package com.cyletec;

import com.cyletec.internal.ContentItem;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3.redeemVoucher: new OfferFlowStep(this, nudgeId,
 * item)): the redemption step for the found entry, and the error hook that tracks a failed
 * redemption, both through the repository's static entry points.
 */
public final class OfferFlowStep implements Function, Consumer {

    public final NudgeRepository3 repository;
    public final String nudgeId;
    public final ContentItem item;

    public OfferFlowStep(NudgeRepository3 repository, String nudgeId, ContentItem item) {
        this.repository = repository;
        this.nudgeId = nudgeId;
        this.item = item;
    }

    @Override
    public final Object apply(Object entry) {
        return NudgeRepository3.accessRedeemNudgeEntry(repository, (FeedWithNudges) entry, item, nudgeId);
    }

    @Override
    public final void accept(Object error) {
        NudgeRepository3.accessTrackRedeemFailure(repository, nudgeId, item, (Throwable) error);
    }
}
