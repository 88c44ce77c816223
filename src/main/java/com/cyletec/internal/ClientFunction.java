package com.cyletec.internal;

import com.cyletec.NudgeAction;
import com.cyletec.NudgeRepository;
import com.cyletec.NudgeService;
import com.cyletec.Voucher;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client, written from its
 * callers: each kind calls the client's static entry point for that step. Kinds 5 (the action
 * filter of runNudgeAction) and 10 (the completion of the voucher update) show no body and are not
 * handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClientFunction implements Function, Predicate {
    public final NudgeDetailFragment.NudgeWebViewClient client;
    public final int kind;

    public ClientFunction(NudgeDetailFragment.NudgeWebViewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return NudgeDetailFragment.NudgeWebViewClient.accessFindNudgeByIdFlow(client, (NudgeRepository) value);
            case 3:
                return NudgeDetailFragment.NudgeWebViewClient.accessSerializeFlow(client, (ObjectMapper) value);
            case 4:
                return NudgeDetailFragment.NudgeWebViewClient.accessCompleteNudge(client, (NudgeService) value);
            case 6:
                return NudgeDetailFragment.NudgeWebViewClient.accessResolveOpenPromise(client, (NudgeAction) value);
            case 7:
                return NudgeDetailFragment.NudgeWebViewClient.accessRejectOpenPromise(client, (Throwable) value);
            case 8:
                return NudgeDetailFragment.NudgeWebViewClient.accessLoadVoucher(client, (NudgeService) value);
            case 9:
                return NudgeDetailFragment.NudgeWebViewClient.accessUpdateVoucherFlow2(client, (Voucher) value);
            case 11:
                return NudgeDetailFragment.NudgeWebViewClient.accessOnExpiryTimer(client, (Long) value);
            case 12:
                return NudgeDetailFragment.NudgeWebViewClient.accessScanQrEval(client, (String) value);
            case 13:
                return NudgeDetailFragment.NudgeWebViewClient.accessRejectScanFailure(client, (Throwable) value);
            case 14:
                return NudgeDetailFragment.NudgeWebViewClient.accessRejectRedeemPromise(client, (Throwable) value);
            default:
                throw new IllegalStateException("ClientFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 1:
                return NudgeDetailFragment.NudgeWebViewClient.accessReportSerializationFailure(client, (Throwable) value);
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.accessReportDisplayError(client, (Throwable) value);
            default:
                throw new IllegalStateException("ClientFunction kind " + this.kind + " has no predicate");
        }
    }
}
