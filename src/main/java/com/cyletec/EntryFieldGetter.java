package com.cyletec;

import java.util.concurrent.Callable;

/**
 * Stand-in written from its callers (NudgeRepository3: Maybes.fromNullable(new
 * EntryFieldGetter(entry, kind))): reads one nullable field of a stored entry, 0 its voucher and 2
 * its offer details. Kind 1 (the entry's actions, NudgeActions) shows no body in any file.
 */
public final class EntryFieldGetter implements Callable {

    public final FeedWithNudges entry;
    public final int kind;

    public EntryFieldGetter(FeedWithNudges entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.entry.getVoucher();
            case 2:
                return this.entry.getOfferDetails();
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
