/*
 * Dispatchable that, on dispatch, attaches a PendingOpenRunnable listener to each CallbackFuture
 * in its list and runs it on DirectExecutor.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;

public final class SubscriberBatch implements Dispatchable {
    public final List subs;

    public SubscriberBatch(List subs) {
        this.subs = subs;
    }

    public SubscriberBatch(ResultFuture sub) {
        // Wraps the single future in an immutable one-element list.
        this.subs = Collections.singletonList(AppUtils2.wrapNullable(sub));
    }

    @Override
    public final void dispatch() {
        for (CallbackFuture sub : (List<CallbackFuture>) subs) {
            // Each future gets its own new DialogArgsFactory instance.
            DialogArgsFactory future = new DialogArgsFactory(18);
            DirectExecutor directExecutor = DirectExecutor.INSTANCE;
            sub.addListener(new PendingOpenRunnable(0, sub, future), directExecutor);
        }
    }
}
