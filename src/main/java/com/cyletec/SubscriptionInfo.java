package com.cyletec;

/**
 * Stand-in written from its callers (SmartSubscription, MyRideProfileHeaderView): the profile
 * header's subscription data; every kind has a full name.
 */
public interface SubscriptionInfo {
    String getFullName();
}
