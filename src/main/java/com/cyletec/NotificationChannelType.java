package com.cyletec;

import android.content.Context;

public enum NotificationChannelType {
    COMMUTE("channelCommute_4"),
    TRIPS_AND_TICKETS("channelTripsAndTickets_4"),
    AUTOMATIC_TICKETING("channelAutomaticTicketing_4"),
    AUTOMATIC_TICKETING_WARNINGS("channelAutomaticTicketingWarnings_4"),
    BIBO_SHOW_LAST_JOURNEYS("biboShowLastJourneys_4"),
    MY_RIDE_COMMUNITY("myRideCommunity_4");

    private static final EntryList $ENTRIES = EntryLists.of(values());
    private final String channelId;

    NotificationChannelType(String str) {
        this.channelId = str;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final String channelIdWithLanguage(Context context) {
        context.getClass();
        return StringUtils.concat(this.channelId, "_", context.getString(StringResourceIds2.language_tag_simple));
    }
}
