/*
 * Runnable that passes a subscription host and its disposable group to one of two static
 * SubscriptionHost handlers, chosen by the kind fixed at construction.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DispatchRunnable implements Runnable2 {
    public final int kind;
    public final SubscriptionHost owner;
    public final CompositeDisposable callback;

    public DispatchRunnable(SubscriptionHost host, CompositeDisposable group, int kind) {
        this.kind = kind;
        this.owner = host;
        this.callback = group;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CompositeDisposable group = this.callback;
        SubscriptionHost host = this.owner;
        // Kind 0 runs the completion handler, and any other kind runs the disposal handler.
        switch (kind) {
            case 0:
                SubscriptionHost.handleCompletion(host, group);
                return;
            default:
                SubscriptionHost.handleDisposal(host, group);
                return;
        }
    }
}
