package com.cyletec;

/**
 * The profile
 * header's subscription data; every kind has a full name.
 */
public interface SubscriptionInfo {
    String getFullName();
}
