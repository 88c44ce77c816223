package com.cyletec.internal;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment, written from its callers: the
 * tracking event to report, built on demand: 0 an unexpected JS confirmation, 1 an unexpected JS
 * alert (both with the page's message), 2 an unclassified error.
 */
public final class ErrorEventSupplier
        implements java.util.function.Supplier<Object>, io.reactivex.rxjava3.functions.Supplier<Object> {
    public final int kind;
    public final Object value;

    public ErrorEventSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return NudgeDetailFragment.NudgeWebChromeClient.accessConfirmError((String) value);
            case 1:
                return NudgeDetailFragment.NudgeWebChromeClient.accessAlertError((String) value);
            case 2:
                return NudgeDetailFragment.NudgeWebViewClient.accessToTrackingEvent((Throwable) value);
            default:
                throw new IllegalStateException("ErrorEventSupplier kind " + this.kind + " has no event");
        }
    }
}
