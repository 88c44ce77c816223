package com.cyletec;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new NudgeIdFunction(this, nudgeId, kind)): one
 * function per kind that hands its argument, the repository and the nudge id to the repository's
 * static entry point.
 */
public final class NudgeIdFunction implements Function {

    public final int switchingField;
    public final NudgeRepository3 repository;
    public final String nudgeId;

    public NudgeIdFunction(NudgeRepository3 repository, String nudgeId, int switchingField) {
        this.switchingField = switchingField;
        this.repository = repository;
        this.nudgeId = nudgeId;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.switchingField;
        String nudgeId = this.nudgeId;
        NudgeRepository3 repository = this.repository;
        switch (i) {
            case 0:
                return NudgeRepository3.accessDeferOpenDetails((Uri) value, repository, nudgeId);
            case 1:
                return NudgeRepository3.accessFindRedeemableVoucher(repository, (FeedWithNudges) value, nudgeId);
            case 2:
                return NudgeRepository3.accessFindValidVoucherFor(repository, (OfferDetails) value, nudgeId);
            default:
                return NudgeRepository3.accessDeferShowDetailsIn(repository, nudgeId, (FragmentActivity) value);
        }
    }
}
