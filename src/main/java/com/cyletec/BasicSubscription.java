package com.cyletec;

import java.util.Objects;

/**
 * The My Ride profile of a traveller with the basic subscription: only the full name is shown
 * (SmartSubscription is the other kind).
 */
public final class BasicSubscription implements SubscriptionInfo {

    public final String fullName;

    public BasicSubscription(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof BasicSubscription && Objects.equals(fullName, ((BasicSubscription) o).fullName));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fullName);
    }

    @Override
    public String toString() {
        return "BasicSubscription(fullName=" + fullName + ")";
    }
}
