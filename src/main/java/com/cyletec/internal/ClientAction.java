package com.cyletec.internal;

import com.cyletec.NudgeAction;
import com.cyletec.Voucher;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client (one captured
 * value), written from its callers: 2 pushes the voucher image to the page, 3 dispatches the opened
 * action. Kinds 0 (reporting an open error) and 1 (acting on a scanned code) show no body and are
 * not handled.
 */
@SuppressWarnings("rawtypes")
public final class ClientAction implements Action, Supplier {
    public final NudgeDetailFragment.NudgeWebViewClient client;
    public final Object value;
    public final int kind;

    public ClientAction(NudgeDetailFragment.NudgeWebViewClient client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                NudgeDetailFragment.NudgeWebViewClient.accessDispatchAction(client, (NudgeAction) value);
                return;
            default:
                throw new IllegalStateException("ClientAction kind " + this.kind + " has no action");
        }
    }

    @Override
    public MaybeSource get() {
        switch (this.kind) {
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.accessPushVoucher(client, (Voucher) value);
            default:
                throw new IllegalStateException("ClientAction kind " + this.kind + " has no source");
        }
    }
}
