/*
 * Lists the app's notification channels, each with a base ID. The ID used at run time also depends
 * on the device language, so every language gets its own channel.
 */
package com.cyletec;

import android.content.Context;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum NotificationChannelType {
    COMMUTE("channelCommute_4"),
    TRIPS_AND_TICKETS("channelTripsAndTickets_4"),
    AUTOMATIC_TICKETING("channelAutomaticTicketing_4"),
    AUTOMATIC_TICKETING_WARNINGS("channelAutomaticTicketingWarnings_4"),
    BIBO_SHOW_LAST_JOURNEYS("biboShowLastJourneys_4"),
    MY_RIDE_COMMUNITY("myRideCommunity_4");

    /**
     * Built once from values(), so getEntries hands out the same list every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String channelId;

    NotificationChannelType(String str) {
        this.channelId = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Combines the base ID, "_" and the localized language_tag_simple string; a null context
     * throws NullPointerException at the getClass call.
     */
    public final String channelIdWithLanguage(Context context) {
        context.getClass();
        return StringUtils.concat(this.channelId, "_", context.getString(StringResourceIds2.language_tag_simple));
    }
}
