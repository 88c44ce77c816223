package com.cyletec;

import com.cyletec.internal.ContentItem;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its caller (NudgeRepository3.redeemNudgeEntry: Single.defer(new
 * EntryRedemptionCall(this, entry, nudgeId, item, 1))): the deferred redemption of a stored entry,
 * handed to the repository's static entry point with the same captures.
 */
public final class EntryRedemptionCall implements Supplier {

    public final NudgeRepository3 repository;
    public final FeedWithNudges entry;
    public final String nudgeId;
    public final ContentItem item;
    public final int kind;

    public EntryRedemptionCall(NudgeRepository3 repository, FeedWithNudges entry, String nudgeId, ContentItem item, int kind) {
        this.repository = repository;
        this.entry = entry;
        this.nudgeId = nudgeId;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return NudgeRepository3.accessRedeemWithOfferDetails(this.repository, this.entry, this.item, this.nudgeId);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
