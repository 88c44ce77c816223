package com.cyletec.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client, written from its
 * callers: 1 checks the offer's expiry once the page is loaded; 2, 3 and 4 are the fallbacks of an
 * empty step (no voucher: updateVoucher without arguments; no scan: the scan promise is rejected as
 * cancelled; an unsupported code: rejected as invalid). Kinds 0 (the deferred scan) and 5 (after the
 * voucher image update) show no body and are not handled.
 */
public final class ClientTask implements Action, Supplier<CompletableSource> {
    public final NudgeDetailFragment.NudgeWebViewClient client;
    public final int kind;

    public ClientTask(NudgeDetailFragment.NudgeWebViewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                NudgeDetailFragment.NudgeWebViewClient.accessCheckExpiryNow(client);
                return;
            default:
                throw new IllegalStateException("ClientTask kind " + this.kind + " has no action");
        }
    }

    @Override
    public CompletableSource get() {
        switch (this.kind) {
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.accessUpdateNone(client);
            case 3:
                return NudgeDetailFragment.NudgeWebViewClient.accessRejectScanCancelled(client);
            case 4:
                return NudgeDetailFragment.NudgeWebViewClient.accessRejectScanInvalid(client);
            default:
                throw new IllegalStateException("ClientTask kind " + this.kind + " has no source");
        }
    }
}
