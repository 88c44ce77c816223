package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (NudgeRepository2: new ObservableSupplier(source, kind)): the
 * stream each LifecycleObserverCache replays: 20 the repository's community count stream, 21 the
 * campaign repository's translated tags.
 */
public final class ObservableSupplier implements Supplier {

    public final Object source;
    public final int kind;

    public ObservableSupplier(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 20:
                return NudgeRepository2.pauseJourney((NudgeRepository2) source);
            default:
                return ((CampaignRepository) source).getTranslations();
        }
    }
}
