/*
 * Packages one deferred call into a NudgeWebViewClient. The owner and a single argument are
 * stored, and get() picks by kind which static helper receives them, casting the argument to that
 * helper's parameter type.
 */
package com.cyletec.internal;

import com.cyletec.NudgeAction;
import com.cyletec.Voucher;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplier that calls the {@link NudgeDetailFragment.NudgeWebViewClient} callback selected by kind.
 */
public final class IndexedSupplier implements Supplier {
    public final int kind;

    public final NudgeDetailFragment.NudgeWebViewClient owner;

    public final java.lang.Object value;

    public IndexedSupplier(com.cyletec.internal.NudgeDetailFragment.NudgeWebViewClient owner, java.lang.Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final java.lang.Object get() {
        // Kind 0 expects a Throwable, 1 a String and 2 a Voucher; any other kind treats value as a
        // NudgeAction, so a mismatched value fails with ClassCastException only when get() runs.
        switch (this.kind) {
            case 0:
                return NudgeDetailFragment.NudgeWebViewClient.handleVoucherError(owner, (java.lang.Throwable) value);
            case 1:
                return NudgeDetailFragment.NudgeWebViewClient.scanQrFor(owner, (java.lang.String) value);
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.updateVoucherFlow(owner, (Voucher) value);
            default:
                return NudgeDetailFragment.NudgeWebViewClient.handleActionFor(owner, (NudgeAction) value);
        }
    }
}
