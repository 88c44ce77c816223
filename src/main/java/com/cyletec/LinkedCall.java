package com.cyletec;

import com.cyletec.internal.ContentItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new LinkedCall(this, nudgeId, entry, item, kind)):
 * the function that hands the loaded offer details and the captured redemption values to the
 * repository's static entry point.
 */
public final class LinkedCall implements Function {

    public final int switchingField;
    public final NudgeRepository3 repository;
    public final String nudgeId;
    public final FeedWithNudges entry;
    public final ContentItem item;

    public LinkedCall(NudgeRepository3 repository, String nudgeId, FeedWithNudges entry, ContentItem item, int switchingField) {
        this.switchingField = switchingField;
        this.repository = repository;
        this.nudgeId = nudgeId;
        this.entry = entry;
        this.item = item;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.switchingField) {
            case 3:
                return NudgeRepository3.accessLoadAndRedeemVoucher(this.repository, this.nudgeId, this.entry, this.item, (OfferDetails) value);
            default:
                throw new IllegalStateException("LinkedCall kind " + this.switchingField + " is not built");
        }
    }
}
