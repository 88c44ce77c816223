package com.cyletec;

import java.time.Instant;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new ValueMapper2(this, kind)): one function
 * per kind that hands its argument and the repository to the repository's static entry point.
 */
public final class ValueMapper2 implements Function {

    public final int switchingField;
    public final NudgeRepository3 repository;

    public ValueMapper2(NudgeRepository3 repository, int switchingField) {
        this.switchingField = switchingField;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.switchingField;
        NudgeRepository3 repository = this.repository;
        switch (i) {
            case 0:
                return NudgeRepository3.accessRequireValidVoucher(repository, (Voucher) value);
            case 1:
                return NudgeRepository3.accessRefreshIgnoringErrors(repository, (Instant) value);
            case 2:
                return NudgeRepository3.accessFindValidVoucher(repository, (Voucher) value);
            case 3:
                return NudgeRepository3.accessFindOffer(repository, (CaptureRecord) value);
            case 4:
                return NudgeRepository3.accessLastLocation(repository, (Boolean) value);
            default:
                return NudgeRepository3.accessDeferFilterActive(repository, (List) value);
        }
    }
}
