package com.cyletec.internal;

import com.cyletec.ScannedBarcode;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client (no captured
 * values), written from its callers: each kind calls the client's static entry point for that step.
 * Kinds 0 (the found nudge's mapping) and 1 (the parsed action type's mapping) show no body and are
 * not handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultFunction implements Function, Predicate {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 3:
                return NudgeDetailFragment.NudgeWebViewClient.accessBarcodeText((ScannedBarcode) value);
            case 4:
                return NudgeDetailFragment.NudgeWebViewClient.accessVoucherUpdateResult((String) value);
            default:
                throw new IllegalStateException("ResultFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.accessIsSupportedBarcode((ScannedBarcode) value);
            case 5:
                return NudgeDetailFragment.NudgeWebViewClient.accessShouldSuppress((Throwable) value);
            default:
                throw new IllegalStateException("ResultFunction kind " + this.kind + " has no predicate");
        }
    }
}
