package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged Rx callback class, written from its callers: NudgeDetailFragment's
 * nudge lookup uses kind 2 to find the nudge with the service, kind 0 to show the nudge found and
 * kind 1 to report a failure.
 */
@SuppressWarnings("rawtypes")
public final class FragmentCallback implements Consumer, Function {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                NudgeDetailFragment.accessSetNudge((NudgeDetailFragment) this.target, (CampaignContent) value);
                return;
            default:
                NudgeDetailFragment.accessReportDisplayFailure((NudgeDetailFragment) this.target, (Throwable) value);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        return NudgeDetailFragment.accessFindNudge((NudgeDetailFragment) this.target, (NudgeService) value);
    }
}
