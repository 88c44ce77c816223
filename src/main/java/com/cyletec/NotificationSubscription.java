/*
 * Wraps a Subscription in a Serializable holder whose toString shows the wrapped subscription
 * inside a fixed label.
 */
package com.cyletec;

import java.io.Serializable;

public final class NotificationSubscription implements Serializable {


    public final Subscription subscription;

    public NotificationSubscription(Subscription subscription) {
        super();
        this.subscription = subscription;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Subscription[" + this.subscription + "]";
    }
}
