/*
 * Ties a Subscription to a remembered Compose value: onRemembered creates it by invoking the
 * factory with ValidityTimeUtils.DEFAULT, and onForgotten disposes it and clears the field.
 * onAbandoned does nothing, since only onRemembered sets the field.
 */
package com.cyletec;

import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;

public final class SubscriptionHolder implements RememberObserver {
    public Subscription subscription;
    public final Function1 subscriptionFactory;

    public SubscriptionHolder(Function1 function1) {
        this.subscriptionFactory = function1;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.subscription = null;
    }

    @Override
    public final void onRemembered() {
        this.subscription = (Subscription) this.subscriptionFactory.invoke(ValidityTimeUtils.DEFAULT);
    }
}
