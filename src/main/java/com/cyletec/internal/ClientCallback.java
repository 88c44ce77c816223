package com.cyletec.internal;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment's web view client, written from its
 * callers: kinds 1, 2 and 3 end the page load, the open and the redeem flows (each started with the
 * loading indicator shown) by hiding the indicator. Kinds 0 (the runnable after the page load) and 4
 * (the open flow's error consumer, holding the action type) show no body and are not handled.
 */
public final class ClientCallback implements Runnable, Action, Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ClientCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                NudgeDetailFragment.NudgeWebViewClient.accessHideLoadingFlag(
                        (NudgeDetailFragment.NudgeWebViewClient) target);
                return;
            case 2:
                NudgeDetailFragment.NudgeWebViewClient.accessHideLoadingIndicator(
                        (NudgeDetailFragment.NudgeWebViewClient) target);
                return;
            case 3:
                NudgeDetailFragment.NudgeWebViewClient.accessHideLoadingSilently(
                        (NudgeDetailFragment.NudgeWebViewClient) target);
                return;
            default:
                throw new IllegalStateException("ClientCallback kind " + this.kind + " has no action");
        }
    }

    @Override
    public void accept(Throwable error) {
        throw new IllegalStateException("ClientCallback kind " + this.kind + " has no consumer");
    }
}
