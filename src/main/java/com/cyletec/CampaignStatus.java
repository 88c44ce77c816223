package com.cyletec;

/**
 * Subscription state of a community campaign; stored by constant name (see CommunityDaoImpl's
 * converters, which list the constants in this order).
 */
public enum CampaignStatus {
    UNKNOWN,
    SUBSCRIBED,
    NOT_SUBSCRIBED
}
